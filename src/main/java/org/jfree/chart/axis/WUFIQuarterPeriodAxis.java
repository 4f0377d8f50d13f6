package org.jfree.chart.axis;

import java.text.DateFormat;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Quarter;
import org.jfree.data.time.Second;

import wufi.util.WufiCalendar;

/**
 * A period axis for displaying quarters; the counterpart of {@link WUFIMonthPeriodAxis},
 * with the same zoom behaviour.
 */
public class WUFIQuarterPeriodAxis extends PeriodAxis {

	private static final long serialVersionUID = 1L;

	public WUFIQuarterPeriodAxis(String label) {
		super(label, new Quarter(), new Quarter());

		// With WufiCalendar the labels use local standard time without daylight saving, like the
		// series themselves.
		DateFormat df = new QuarterDateFormat(getTimeZone(), QuarterDateFormat.REGULAR_QUARTERS);
		df.setCalendar(new WufiCalendar());
		setLabelInfo(new PeriodAxisLabelInfo[] { new PeriodAxisLabelInfo(Quarter.class, df) });
		setAutoRangeTimePeriodClass(Quarter.class);
	}

	@Override
	public void autoAdjustRange() {
		super.autoAdjustRange();
	}

	@Override
	public void zoomRange(double lowerPercent, double upperPercent) {
		Plot plot = super.getPlot();
		// The zoom applies only when series 0 of dataset 0 has items. Otherwise the request is
		// ignored.
		if (plot instanceof XYPlot && ((XYPlot) plot).getDataset(0).getItemCount(0) != 0) {
			// see WUFIMonthPeriodAxis: keep the period from growing, zoom by seconds
			setAutoRangeTimePeriodClass(Second.class);
			// An upper percent of exactly 1.0 becomes 1 - 2^-11, about 0.99951. Other values pass
			// unchanged.
			super.zoomRange(lowerPercent, upperPercent == 1.0 ? upperPercent - 0.00048828125 : upperPercent);
			// Restored so later auto ranges snap to whole quarters again.
			setAutoRangeTimePeriodClass(Quarter.class);
		}
	}
}
