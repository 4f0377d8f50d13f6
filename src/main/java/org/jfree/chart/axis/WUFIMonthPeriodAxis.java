package org.jfree.chart.axis;

import java.text.SimpleDateFormat;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Month;
import org.jfree.data.time.Second;
import org.jfree.data.xy.XYDataset;

import wufi.util.WufiCalendar;

/**
 * A period axis for displaying monthly values.
 * 
 * Additionally, we introduce an improved version of the zoomRange method. There, the
 * parent zoomRange method is only called for the case that the dataset is not empty
 * (if no data is available, it was not possible to zoom and then the zoomRange method
 * set nonsense values for the min and max bounds, leading to a strange or empty chart).
 * 
 * Another problem to solve with PeriodAxes is that autoAdjustRange only allows two
 * possible time periods for the auto range adjustment (the minimum period and the
 * minimum period plus one sample unit). Since we don't know whether our data comes in
 * month or year steps in advance, we have to set the autoRangeTimePeriod dynamically,
 * which is done in the zoomRange method (see below).
 * This means, we need to access the associated XYPlot and retrieve the dataset (now
 * implemented, but not used for determining the data values / time frequency).
 * 
 * This class's zoomRange is called at the end of the XYPlot's zoomDomainAxes method.
 * 
 */

public class WUFIMonthPeriodAxis extends PeriodAxis {

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = -6029836532577505391L;

	public WUFIMonthPeriodAxis(String label) {
		// Both the first and last period start as the current month until the axis range is
		// adjusted.
		super(label, new Month(), new Month());

		setMonthAxis();
	}

	/**
	 * This only delegates, so auto-ranging behaves exactly as in PeriodAxis.
	 */
	@Override
	public void autoAdjustRange() {
		// Call super class method
		super.autoAdjustRange();
	}

	@Override
	public void zoomRange(double lowerPercent, double upperPercent) {

		// The count stays 0 if the plot is not an XYPlot, or if dataset 0 is null or has no
		// series. In that case the zoom is skipped and the range is left unchanged.
		double count = 0;

		// Number of items
		Plot plot = super.getPlot();
		if (plot instanceof XYPlot) {
			XYPlot xyPlot = (XYPlot) plot;
			XYDataset dataset = xyPlot.getDataset(0);
			if (dataset != null && dataset.getSeriesCount() > 0) {
				// Only the first series of the first dataset decides whether there is data.
				count = dataset.getItemCount(0);
			}
		}
		if (count != 0) {
			// Exactly 1.0 becomes 2047/2048, which is about 0.99951.
			if (upperPercent == 1.0) {
				// HACK - Otherwise, when autoadjustRange is called again, the TimePeriodClass gets
				// automatically enlarged from 1 to 2 ... and we don't want that.
				// 0.00048828125 = 1/2048
				upperPercent = upperPercent - 0.00048828125;
			}
			// ***************************************************
			// This change is necessary in order to make zooming possible for any TimePeriodClass, for which
			// the periodClass used here is not suitable. We'll thus set it to second.
			this.setAutoRangeTimePeriodClass(Second.class);

			// Call super class method
			super.zoomRange(lowerPercent, upperPercent);

			// After finishing the zoom, set the TimePeriodClass back.
			this.setAutoRangeTimePeriodClass(Month.class);
		}
	}

	// Uses month labels and a month auto-range period.
	public void setMonthAxis() {

		PeriodAxisLabelInfo[] periodAxisLabelInfo = new PeriodAxisLabelInfo[1];

		// Month labels:
		SimpleDateFormat sdf = new SimpleDateFormat("MMM. yyyy");
		// Month labels are formatted with WufiCalendar instead of the default calendar.
		sdf.setCalendar(new WufiCalendar());
		periodAxisLabelInfo[0] = new PeriodAxisLabelInfo(Month.class, sdf);
		setLabelInfo(periodAxisLabelInfo);

		// zoomRange switches this to Second while it zooms and then restores Month, so this must
		// stay Month.
		setAutoRangeTimePeriodClass(Month.class);
	}
}
