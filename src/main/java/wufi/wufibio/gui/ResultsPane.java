/*
 * Shows the results of a calculation in a window with three charts that share one time axis: water
 * contents on top, with growth and index below on switchable cards. Spore-data callbacks append
 * incoming values to the dataset lists under a common lock. Climate callbacks set the time list
 * that all three datasets share and move the axis origin. A slider picks an 8760-hour analysis
 * window: the markers shade everything outside it, and the growth at the window's end sets the
 * signal image drawn in the top chart's corner. Popup actions write the series to a tab-separated
 * file.
 */
package wufi.wufibio.gui;

import java.awt.BasicStroke;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.PeriodAxis;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.axis.WUFIMonthPeriodAxis;
import org.jfree.chart.axis.WUFIQuarterPeriodAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.AxisChangeListener;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.WUFIXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.Range;
import org.jfree.data.general.Dataset;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.Second;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.Align;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

import wufi.gui.ChartUtil;
import wufi.util.help.JavaHelp;
import wufi.wufi1d.Core;
import wufi.wufi1d.UpdateListener;
import wufi.wufibio.ClimateDataListener;
import wufi.wufibio.Config;
import wufi.wufibio.SporeDataListener;
import wufi.wufibio.WUFIBioData;
import wufi.wufibio.gui.model.MouldIndexXYDataset;
import wufi.wufibio.gui.model.ResultsXYDataset;
import wufi.wufibio.gui.model.ResultsXYDatasetSplitted;
import wufi.wufibio.gui.util.AbstractNumberAxis;
import wufi.wufibio.gui.util.GuiUtil;

/**
 * Registers as a Config observer in its constructor and reacts to data, climate, axis-mode and
 * threshold changes through the listener methods below.
 */
public class ResultsPane extends JFrame implements Observer, UpdateListener,
		SporeDataListener, ClimateDataListener, AxisChangeListener,
		PropertyChangeListener {

	private static final long serialVersionUID = -8292933177029632597L;

	/**
	 * Two series, critical and spore water content, for the top chart cp1.
	 */
	private ResultsXYDataset ds1;
	/**
	 * Growth dataset; its start and end indices follow the slider window and feed updateGrowthSum.
	 */
	private ResultsXYDatasetSplitted ds21;
	/**
	 * Assigned a MouldIndexXYDataset in the constructor; it receives the same growth values as
	 * ds21 in growthChanged.
	 */
	private ResultsXYDatasetSplitted ds22;

	private ChartPanel cp21;
	private ChartPanel cp22;
	private ChartPanel cp1;

	/**
	 * Serialises the list edits made by the three spore-data callbacks so that a clear-and-refill
	 * never interleaves with an append.
	 */
	private final Object lockObject = new Object();

	/**
	 * Area of the signal image in cp1's corner at (2,2); shared by all instances and rebuilt by
	 * each constructor, then hit-tested by the tooltip and help-click handlers.
	 */
	private static Rectangle SIGNAL_RECT;

	/**
	 * Stays -1 until the first constructor measures the loaded image, so only later instances
	 * request a known size from the loader.
	 */
	private static int SIGNAL_WIDTH = -1;
	private static int SIGNAL_HEIGHT = -1;

	/**
	 * Growth at the end of the analysis window, scaled to 8760 hours when the window is shorter;
	 * shown in the tooltip and compared with the L1 and L2 limits.
	 */
	private double growth_sum = 0;

	private NumberFormat toolTipFormat;
	private final String toolTipText1;
	private final String toolTipText2;

	/**
	 * Static and indexed by the SIGNAL_ constants; each constructor reloads all four entries, so
	 * every open pane uses the latest images.
	 */
	private static final Image[] signal_image = new Image[4];

	private static final int SIGNAL_NONE = 0;
	private static final int SIGNAL_RED = 3;
	private static final int SIGNAL_ORANGE = 2;
	private static final int SIGNAL_GREEN = 1;

	private MyMarker marker;
	private MySlider slider;

	private String legend;
	private String substrateClass;

	/**
	 * Zero means the domain axis counts hours from index 0; any other value is the
	 * epoch-millisecond origin, and hours are converted with Config.MSECPERHOUR.
	 */
	private long _startTime;
	private long _endTime;
	/**
	 * Last non-zero start time, kept so that a switch from the plain hour axis back to a period
	 * axis can restore the dated origin.
	 */
	private long _oldStartTime;

	private ITranslator _translator;

	private Config config = Config.getInstance();
	/**
	 * The domain axis that ChartUtil originally created for cp1, captured before any period axis
	 * replaces it, so that setAxis can return to it.
	 */
	private final ValueAxis defaultAxis;

	/**
	 * Registered on the domain axes by setChartPanelProperties, but axis changes need no handling
	 * here.
	 */
	public void axisChanged(AxisChangeEvent axisChangeEvent) {
	}

	public ResultsXYDataset getDatasetGrowth() {
		return ds21;
	}

	public ResultsXYDataset getDatasetIndex() {
		return ds22;
	}

	/**
	 * Keeps the legend of both lower charts in the form "case (substrate class)"; a new colour is
	 * applied to both as well, and cp1's fixed red and blue series are left alone.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		final String name = evt.getPropertyName();
		final Object value = evt.getNewValue();
		if ("caseName".equals(name)) {
			if (value instanceof String) {
				this.legend = (String) value;
				this.ds21.setLegend(this.legend + " ("
						+ this.substrateClass + ")");
				this.ds22.setLegend(this.legend + " ("
						+ this.substrateClass + ")");
			}
		} else if ("color".equals(name) && (value instanceof Color)) {
			this.ds21.setColor((Color) value);
			this.ds22.setColor((Color) value);
		}
	}

	/**
	 * Range axis for all three charts that gives each plot the same left margin, so their data
	 * areas line up under the shared time axis.
	 */
	private class MyNumberAxis extends AbstractNumberAxis {

		private static final long serialVersionUID = -2146950302306751049L;

		/**
		 * Plain super call that leaves out the alignment logic; the other charts' axes are
		 * measured through it, so that aligning one axis does not re-enter the alignment and
		 * repaint of the others.
		 */
		public AxisSpace reserveSpace1(Graphics2D g2, Plot plot,
				Rectangle2D plotArea, RectangleEdge edge, AxisSpace space) {
			return super.reserveSpace(g2, plot, plotArea, edge, space);
		}

		/**
		 * Measures this axis, then measures the range axes of cp1, cp21 and cp22 (reusing its own
		 * result for whichever plot it belongs to) and keeps the widest left space. For example,
		 * with left widths 40, 55 and 48, all three get 55. The right space grows by the domain
		 * axis's right tick-label inset.
		 */
		@Override
		public AxisSpace reserveSpace(Graphics2D g2, Plot plot,
				Rectangle2D plotArea, RectangleEdge edge, AxisSpace space) {

			AxisSpace as = super.reserveSpace(g2, plot, plotArea, edge, space);

			ValueAxis axis = cp1.getChart().getXYPlot().getRangeAxis();
			AxisSpace as1;
			if (axis != this) {
				if (axis instanceof MyNumberAxis) {
					as1 = ((MyNumberAxis) axis).reserveSpace1(g2, plot,
							plotArea, edge, null);
				} else {
					as1 = axis.reserveSpace(g2, plot, plotArea, edge, null);
				}
			} else {
				as1 = as;
			}
			axis = cp21.getChart().getXYPlot().getRangeAxis();
			AxisSpace as21;
			if (axis != this) {
				if (axis instanceof MyNumberAxis) {
					as21 = ((MyNumberAxis) axis).reserveSpace1(g2, plot,
							plotArea, edge, null);
				} else {
					as21 = axis.reserveSpace(g2, plot, plotArea, edge, null);
				}
			} else {
				as21 = as;
			}

			axis = cp22.getChart().getXYPlot().getRangeAxis();
			AxisSpace as22;
			if (axis != this) {
				if (axis instanceof MyNumberAxis) {
					as22 = ((MyNumberAxis) axis).reserveSpace1(g2, plot,
							plotArea, edge, null);
				} else {
					as22 = axis.reserveSpace(g2, plot, plotArea, edge, null);
				}
			} else {
				as22 = as;
			}

			double l1 = as1.getLeft();
			double l21 = as21.getLeft();
			double l22 = as22.getLeft();

			double l = Math.max(l1, Math.max(l21, l22));
			as.setLeft(l);
			as.setRight(as.getRight()
					+ cp1.getChart().getXYPlot().getDomainAxis()
							.getTickLabelInsets().getRight());

			// Repaints all three charts so that the panels not being laid out right now also pick
			// up the new common width.
			cp1.repaint();
			cp21.repaint();
			cp22.repaint();

			return as;
		}

		/**
		 * A zero percentage resets the view to the full data instead of zooming: the domain runs
		 * from _startTime to the last time value, and the range axes of the growth and index
		 * charts auto-fit their data.
		 */
		@Override
		public void resizeRange(double percent) {

			if (percent == 0) {
				// Moves the slider to 0 during the reset and then restores its value, and update()
				// re-fires the window so the markers and growth sum are recomputed for the new
				// bounds.
				int sliderValue = slider.getValue();
				slider.setValue(0);
				XYPlot plot = cp1.getChart().getXYPlot();
				ValueAxis domainAxis = plot.getDomainAxis();
				domainAxis.setLowerBound(_startTime);
				final int size = ResultsPane.this.ds21.time.size();
				// Without time values the domain collapses to the start point.
				if (size == 0) {
					_endTime = _startTime;
				} else {
					if (_startTime == 0) {
						_endTime = ResultsPane.this.ds21.time
								.get(size - 1).longValue();
					} else {
						// On a dated axis, the last time (hours) becomes milliseconds, less one
						// second. Example: last time 17520 gives _startTime + 17520 * MSECPERHOUR
						// - 1000.
						_endTime = _startTime
								+ ResultsPane.this.ds21.time
										.get(size - 1).longValue() * Config.MSECPERHOUR - 1000L;
					}
				}
				domainAxis.setUpperBound(_endTime);

				for (ChartPanel cp : new ChartPanel[] { cp21, cp22 }) {
					plot = cp.getChart().getXYPlot();
					ValueAxis rangeAxis = plot.getRangeAxis();
					Range range = plot.getDataRange(rangeAxis);
					if (range != null) {
						rangeAxis.setDefaultAutoRange(range);
						rangeAxis.setAutoRange(true);
					}
				}
				slider.setValue(sliderValue);
				slider.update();
			}

			super.resizeRange(percent);
		}
	}

	/**
	 * Applies the zoom, pan, auto-range and legend settings to one chart. A non-zero startTime
	 * swaps in a quarter period axis that copies the old axis's look, with an initial range of
	 * [startTime, startTime + 1]. Otherwise the chart's first dataset gets start time 0 and is
	 * refired.
	 */
	private void setChartPanelProperties(ChartPanel cp, boolean zoomable,
			boolean pannable, boolean autorange, boolean includesZero,
			boolean showLegend, long startTime) {

		cp.setRangeZoomable(zoomable);
		cp.setDomainZoomable(zoomable);

		JFreeChart chart = cp.getChart();
		XYPlot plot = chart.getXYPlot();

		plot.setRangePannable(pannable);
		plot.setDomainPannable(pannable);

		plot.getDomainAxis().setAutoRange(autorange);
		ValueAxis axis = plot.getRangeAxis();
		axis.setAutoRange(autorange);

		// Only numeric range axes have the zero-inclusion switch; other axis types keep their
		// default.
		if (axis instanceof NumberAxis) {
			((NumberAxis) axis).setAutoRangeIncludesZero(includesZero);
		}

		if (showLegend) {
			chart.addLegend(new LegendTitle(plot));
			LegendTitle legend = chart.getLegend();
			legend.setPosition(RectangleEdge.TOP);
		}

		if (startTime != 0) {
			ValueAxis b = plot.getDomainAxis();
			ValueAxis a = new WUFIQuarterPeriodAxis("");

			a.setAxisLinePaint(b.getAxisLinePaint());
			a.setAxisLineStroke(b.getAxisLineStroke());
			a.setLabelFont(b.getLabelFont());
			a.setLabelPaint(b.getLabelPaint());
			a.setTickLabelPaint(b.getTickLabelPaint());
			a.setTickMarkPaint(b.getTickMarkPaint());
			Range range = new Range(startTime, startTime + 1);
			a.setRange(range);
			a.setDefaultAutoRange(range);
			// Tick marks are hidden on the replacement period axis.
			a.setTickMarkInsideLength(0);
			a.setTickMarkOutsideLength(0);
			plot.setDomainAxis(a);
		} else {
			XYDataset ds = plot.getDataset(0);
			if (ds instanceof ResultsXYDataset) {
				((ResultsXYDataset) ds).setStartTime(startTime);
				((ResultsXYDataset) ds).fireDatasetChanged();
			}
		}
		plot.getDomainAxis().addChangeListener(this);
	}

	/**
	 * Builds the requested domain axis (month, quarter or cp1's original axis) and installs that
	 * one instance on all three plots, so zooming or panning one chart moves the others.
	 */
	private void setAxis(int axis) {

		ValueAxis a;
		boolean isPeriodAxis = false;
		Class<?> periodTime = null;

		// 2: Monatsachse, 1: Quartalsachse, sonst Standardachse
		if (axis == Config.MONTH_AXIS) {
			a = new WUFIMonthPeriodAxis("");
		} else if (axis == Config.QUARTER_AXIS) {
			a = new WUFIQuarterPeriodAxis("");
		} else {
			a = this.defaultAxis;
		}

		// While the old axis's settings are copied, a period axis uses Second as its auto-range
		// period class; the class it had before is restored afterwards.
		if (a instanceof PeriodAxis) {
			isPeriodAxis = true;
			periodTime = ((PeriodAxis) a).getAutoRangeTimePeriodClass();
			((PeriodAxis) a).setAutoRangeTimePeriodClass(Second.class);
		}

		ValueAxis b = cp1.getChart().getXYPlot().getDomainAxis();
		a.setAxisLinePaint(b.getAxisLinePaint());
		a.setAxisLineStroke(b.getAxisLineStroke());
		a.setLabelFont(b.getLabelFont());
		a.setLabelPaint(b.getLabelPaint());
		a.setTickLabelPaint(b.getTickLabelPaint());
		a.setTickMarkPaint(b.getTickMarkPaint());
		a.setAutoRange(b.isAutoRange());
		a.setRange(b.getRange());
		a.setDefaultAutoRange(b.getDefaultAutoRange());
		a.setTickMarkInsideLength(b.getTickMarkInsideLength());
		a.setTickMarkOutsideLength(b.getTickMarkOutsideLength());

		if (isPeriodAxis) {
			((PeriodAxis) a).setAutoRangeTimePeriodClass(periodTime);
		}

		cp1.getChart().getXYPlot().setDomainAxis(a);
		cp21.getChart().getXYPlot().setDomainAxis(a);
		cp22.getChart().getXYPlot().setDomainAxis(a);

		// Period axes are redrawn from the remembered dated origin and the plain axis from 0. The
		// start time from before the call is then stored as _oldStartTime, provided it was
		// non-zero.
		final long startTimeTmp = _startTime;
		if (_oldStartTime == 0) {
			this._oldStartTime = this._startTime;
		}
		if (isPeriodAxis) {
			this.onUpdateClimate(this._oldStartTime, false);
		} else {
			this.onUpdateClimate(0, false);
		}
		if (startTimeTmp != 0) {
			this._oldStartTime = startTimeTmp;
		}
	}

	/**
	 * Layout: cp1 sits above a split divider; below it are the growth and index toggle buttons, a
	 * card panel holding cp21 and cp22, and the window slider. The marker must exist before the
	 * slider, because MySlider registers it as a listener in its constructor.
	 */
	public ResultsPane(ITranslator t, String caseName, long startTime,
			Color seriesColor) throws HeadlessException {
		super();

		this._translator = t;
		this._startTime = startTime;

		// On the first construction SIGNAL_WIDTH and SIGNAL_HEIGHT are still -1; they are set only
		// once the first image has been placed on cp1.
		signal_image[SIGNAL_NONE] = ImageLoader.loadScaledImage(
				"res/sig_n.png", SIGNAL_WIDTH, SIGNAL_HEIGHT);
		signal_image[SIGNAL_RED] = ImageLoader.loadScaledImage("res/sig_r.png",
				SIGNAL_WIDTH, SIGNAL_HEIGHT);
		signal_image[SIGNAL_ORANGE] = ImageLoader.loadScaledImage(
				"res/sig_y.png", SIGNAL_WIDTH, SIGNAL_HEIGHT);
		signal_image[SIGNAL_GREEN] = ImageLoader.loadScaledImage(
				"res/sig_g.png", SIGNAL_WIDTH, SIGNAL_HEIGHT);

		Config.getInstance().addObserver(this);

		this.legend = caseName;
		this.substrateClass = t.translate("class"
				+ Config.getInstance().getSubstrateClass());

		// Used as both the minimum and the preferred size of all three chart panels.
		final Dimension minSize = new Dimension(120, 80);

		// Number toolTipFormat:
		toolTipFormat = NumberFormat.getInstance();
		if (toolTipFormat instanceof DecimalFormat) {
			((DecimalFormat) toolTipFormat).applyPattern("####0.###");
		}
		toolTipFormat.setRoundingMode(RoundingMode.HALF_UP);

		toolTipText1 = new StringBuilder(t.translate("growth.pa")).append(": ")
				.toString();

		toolTipText2 = new StringBuilder(" ")
				.append(t.translate("signal.limits.unit")).append("<br/>")
				.append(t.translate("signal.limits.click")).toString();

		// Charts:

		// Chart1: ds1: 2 Series
		ds1 = new ResultsXYDataset(2, "ds1", startTime, 
				new Color[] { Color.red, Color.blue }, new String[] {
						t.translate("crit_wc"), t.translate("spore_wc") });

		String xCaption = t.translate("time") + " " + t.translate("time.unit");
		String yCaption = t.translate("watercontent") + " "
				+ t.translate("watercontent.unit");

		// A range one unit wide at the origin: hours from 0, or milliseconds from the start time.
		Range xRange;
		if (startTime > 0) {
			xRange = new Range(startTime, startTime + 1);
		} else {
			xRange = new Range(0, 1);
		}

		cp1 = ChartUtil.createChart("", xCaption, yCaption, null,
				new MyNumberAxis(), ds1, xRange, null, true);

		// Captured before setChartPanelProperties can replace cp1's domain axis with a quarter
		// axis.
		defaultAxis = cp1.getChart().getXYPlot().getDomainAxis();

		cp1.setMinimumSize(minSize);
		cp1.setPreferredSize(minSize);

		// ToolTip
		cp1.setDisplayToolTips(true);
		cp1.setInitialDelay(0);
		cp1.setReshowDelay(500);
		cp1.setDismissDelay(4000);
		cp1.addChartMouseListener(new ChartMouseListener() {

			// A left click inside the signal image opens the help topic for the signal.
			public void chartMouseClicked(ChartMouseEvent event) {
				if (event.getTrigger().getButton() == MouseEvent.BUTTON1) {
					if (SIGNAL_RECT.contains(event.getTrigger().getPoint())) {
						JavaHelp.setCurrentID("panel.results.signal", true);
					}
				}
			}

			// Over the signal image the tooltip shows growth_sum. It is rounded more coarsely as
			// the sum grows: 3 decimals up to 1, then 2, 1 and 0 above 100. Example: 12.3456 uses
			// prec 10, round(123.456) = 123, shown as 12.3.
			public void chartMouseMoved(ChartMouseEvent event) {
				final Point p = event.getTrigger().getPoint();
				if (SIGNAL_RECT.contains(p)) {
					String s;

					int prec = 1000;

					if (growth_sum > 1) {
						prec /= 10;
					}
					if (growth_sum > 10) {
						prec /= 10;
					}
					if (growth_sum > 100) {
						prec /= 10;
					}

					s = toolTipFormat
							.format((double) Math.round(growth_sum * prec)
									/ prec);

					cp1.setToolTipText(new StringBuilder("<html>")
							.append(toolTipText1).append(s)
							.append(toolTipText2).append("</html>").toString());

				} else {
					cp1.setToolTipText(null);
				}
			}
		});

		setChartPanelProperties(cp1, true, true, false, false, true, startTime);

		JFreeChart chart = cp1.getChart();

		chart.setBackgroundImageAlignment(Align.TOP_LEFT);
		chart.setBackgroundImageAlpha(1);
		chart.setBackgroundImage(signal_image[SIGNAL_NONE]);
		// The measured size of the first image becomes the shared signal size. It also sets the
		// width of the left padding and insets that keep the plots and slider clear of the image.
		SIGNAL_HEIGHT = chart.getBackgroundImage().getHeight(null);
		SIGNAL_WIDTH = chart.getBackgroundImage().getWidth(null);
		SIGNAL_RECT = new Rectangle(2, 2, SIGNAL_WIDTH, SIGNAL_HEIGHT);

		// Chart2: ds21: 1 Series
		ds21 = new ResultsXYDatasetSplitted(1, "ds21", startTime,
				new Color[] { seriesColor }, new String[] { caseName + " ("
						+ substrateClass + ")" });

		yCaption = t.translate("growth") + " " + t.translate("growth.unit");

		cp21 = ChartUtil.createChart("", xCaption, yCaption, null,
				new MyNumberAxis(), ds21, xRange, null, true);

		cp21.setMinimumSize(minSize);
		cp21.setPreferredSize(minSize);
		ds21.setChart(cp21.getChart());

		setChartPanelProperties(cp21, true, true, true, true, true, startTime);
		cp21.getChart().getXYPlot().getRenderer().setSeriesStroke(0,
				new BasicStroke(2));

		// Chart3: ds22: 1 Series
		ds22 = new MouldIndexXYDataset(1, "ds22", startTime,
				new Color[] { seriesColor }, new String[] { caseName + " ("
						+ substrateClass + ")" });

		yCaption = t.translate("index") + " " + t.translate("index.unit");

		cp22 = ChartUtil.createChart("", xCaption, yCaption, null,
				new MyNumberAxis(), ds22, xRange, new Range(0, 6), true);

		cp22.setMinimumSize(minSize);
		cp22.setPreferredSize(minSize);
		ds22.setChart(cp22.getChart());
		setChartPanelProperties(cp22, true, true, true, true, true, startTime);
		cp22.getChart().getXYPlot().getRenderer()
				.setSeriesStroke(0, new BasicStroke(2));

		// Interval Markers fuer den Analysebereich
		marker = new MyMarker(startTime);
		XYPlot cp1Plot = cp1.getChart().getXYPlot();
		XYPlot cp21Plot = cp21.getChart().getXYPlot();
		XYPlot cp22Plot = cp22.getChart().getXYPlot();

		cp21Plot.addDomainMarker(marker.im1, Layer.FOREGROUND);
		cp21Plot.addDomainMarker(marker.im2, Layer.FOREGROUND);
		cp22Plot.addDomainMarker(marker.im1, Layer.FOREGROUND);
		cp22Plot.addDomainMarker(marker.im2, Layer.FOREGROUND);
		cp1Plot.addDomainMarker(marker.im1, Layer.FOREGROUND);
		cp1Plot.addDomainMarker(marker.im2, Layer.FOREGROUND);

		// The growth and index plots take over cp1's domain axis, which replaces the axes that
		// setChartPanelProperties configured for them.
		ValueAxis axis = cp1Plot.getDomainAxis();
		cp21Plot.setDomainAxis(axis);
		cp22Plot.setDomainAxis(axis);

		// Drops the 14 smallest standard tick units from the growth axis and gives the shortened
		// list to the index axis too, so neither axis picks a step finer than the first unit kept.
		if (cp21Plot.getRangeAxis() instanceof NumberAxis) {
			NumberAxis nAxis = (NumberAxis) cp21Plot.getRangeAxis();
			TickUnits tu = (TickUnits) nAxis.getStandardTickUnits();
			final TickUnits units = new TickUnits();
			for (int i = 14; i < tu.size(); i++) {
				units.add(tu.get(i));
			}
			nAxis.setStandardTickUnits(units);

			if (cp22Plot.getRangeAxis() instanceof NumberAxis) {
				cp22Plot.getRangeAxis().setStandardTickUnits(units);
			}
		}

		final JPanel cards = new JPanel(new CardLayout());
		cards.add(cp21, "first");
		cards.add(cp22, "last");

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		JPanel p = new JPanel(layout);

		final ButtonGroup bg = new ButtonGroup();

		// Each repaint of this button re-fires the slider's current value, which refreshes the
		// markers and the growth sum.
		final JToggleButton btnGrowth = new JToggleButton("", true) {

			private static final long serialVersionUID = 2955283383692764809L;

			@Override
			public void paintComponent(Graphics g) {
				slider.update();
				super.paintComponent(g);
			}
		};
		btnGrowth.setAction(new AbstractAction(t.translate("growth")) {

			private static final long serialVersionUID = 4152452774911608731L;

			public void actionPerformed(ActionEvent e) {
				CardLayout l = (CardLayout) cards.getLayout();
				l.first(cards);
			}
		});

		c.gridx = 0;
		c.gridy = 0;
		c.weighty = 0;
		c.fill = GridBagConstraints.NONE;
		p.add(btnGrowth);
		bg.add(btnGrowth);
		layout.setConstraints(btnGrowth, c);

		JToggleButton btnIndex = new JToggleButton(new AbstractAction(
				t.translate("index")) {

			private static final long serialVersionUID = -6861592840363892238L;

			public void actionPerformed(ActionEvent e) {
				CardLayout l = (CardLayout) cards.getLayout();
				l.last(cards);
			}
		});
		c.gridx++;
		p.add(btnIndex);
		bg.add(btnIndex);
		layout.setConstraints(btnIndex, c);

		// Takes the spare width of the button row (weightx 1), so both toggle buttons stay at
		// their natural size on the left.
		JComponent spacer = new JComponent() {

		};
		c.gridx++;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		p.add(spacer);
		layout.setConstraints(spacer, c);

		p.add(cards);
		c.gridx = 0;
		c.gridy++;
		c.weighty = 1;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.BOTH;
		layout.setConstraints(cards, c);

		// The range 0..100 is temporary: datasetChanged sets the maximum from ds1's item count.
		// The renderer of the index chart listens to the slider, with a highlight of 8760.
		slider = new MySlider(JSlider.HORIZONTAL, 0, 100, 0);
		XYItemRenderer renderer = cp22Plot.getRenderer();
		if (renderer instanceof WUFIXYItemRenderer) {
			slider.addChangeListener((WUFIXYItemRenderer) renderer);
			((WUFIXYItemRenderer) renderer).setHighlight(8760);
		}
		ds1.addChangeListener(slider);

		p.add(slider);
		c.gridx = 0;
		c.gridy++;
		c.weighty = 0;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Indents the slider by the signal width plus 4, the same amount as the chart padding and
		// panel border below.
		c.insets.left = SIGNAL_WIDTH + 4;
		layout.setConstraints(slider, c);

		JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, cp1, p);
		sp.setResizeWeight(.5);

		Border b1 = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		Border b2 = BorderFactory.createCompoundBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED), BorderFactory
				.createEmptyBorder(0, 0, 0, 4));
		cp1.setBorder(BorderFactory.createCompoundBorder(b1, b2));
		RectangleInsets insets = cp1.getChart().getPadding();
		// Widens cp1's left padding by the signal width plus 4, so the plot is not drawn over the
		// signal image.
		cp1.getChart().setPadding(
				new RectangleInsets(insets.getTop(), insets.getLeft()
						+ SIGNAL_WIDTH + 4, insets.getBottom(), insets
						.getRight()));

		b1 = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		b2 = BorderFactory.createCompoundBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED), BorderFactory
				.createEmptyBorder(4, SIGNAL_WIDTH + 4, 0, 4));
		p.setBorder(BorderFactory.createCompoundBorder(b1, b2));

		sp.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));

		// Exports all three datasets from the top chart. The loop reopens the chooser, with the
		// chosen file preselected, when the user declines to overwrite. Cancelling or closing
		// either dialog ends the loop without writing, and a successful choice also remembers the
		// folder.
		Action actionExport1 = new MenuAction(t, "export") {

			private static final long serialVersionUID = -2333217646853800971L;

			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser(config.getLastExportDir());
				File file = null;
				boolean cancel = false;
				while (!cancel) {
					if (file != null) {
						fc.setSelectedFile(file);
					}
					if (fc.showSaveDialog(cp1) == JFileChooser.APPROVE_OPTION) {
						file = fc.getSelectedFile();
						if (file.exists()) {
							int ret = GuiUtil.showOverwriteDialog(cp1);
							if (ret == JOptionPane.CANCEL_OPTION
									|| ret == JOptionPane.CLOSED_OPTION) {
								cancel = true;
								continue;
							}
							if (ret == JOptionPane.NO_OPTION) {
								continue;
							}
						}
						config.setLastExportDir(file.getParent());
						exportData(file, ds1, ds21, ds22);
						cancel = true;
						continue;
					}
					cancel = true;
				}
			}
		};
		// Same dialog flow, but exports only growth and index. This single action instance is
		// placed in the popup menus of both cp21 and cp22.
		Action actionExport2 = new MenuAction(t, "export") {

			private static final long serialVersionUID = -3010910001540937783L;

			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser(config.getLastExportDir());
				File file = null;
				boolean cancel = false;
				while (!cancel) {
					if (file != null) {
						fc.setSelectedFile(file);
					}
					if (fc.showSaveDialog(cp1) == JFileChooser.APPROVE_OPTION) {
						file = fc.getSelectedFile();
						if (file.exists()) {
							int ret = GuiUtil.showOverwriteDialog(cp1);
							if (ret == JOptionPane.CANCEL_OPTION
									|| ret == JOptionPane.CLOSED_OPTION) {
								cancel = true;
								continue;
							}
							if (ret == JOptionPane.NO_OPTION) {
								continue;
							}
						}
						config.setLastExportDir(file.getParent());
						exportData(file, ds21, ds22);
						cancel = true;
						continue;
					}
					cancel = true;
				}
			}
		};

		JPopupMenu pm = cp1.getPopupMenu();
		pm.insert(actionExport1, 0);
		pm.insert(new JPopupMenu.Separator(), 1);

		pm = cp21.getPopupMenu();
		pm.insert(actionExport2, 0);
		pm.insert(new JPopupMenu.Separator(), 1);

		pm = cp22.getPopupMenu();
		pm.insert(actionExport2, 0);
		pm.insert(new JPopupMenu.Separator(), 1);

		setAxis(Config.getInstance().getUsedAxis());
		setContentPane(sp);
	}

	/**
	 * Writes a UTF-8 file that starts with a byte order mark, then a header line of series keys, a
	 * line of units, and one tab-separated row per index. The first column is the row index, not a
	 * time. Numbers use three fixed decimals, no grouping and HALF_UP rounding.
	 */
	private void exportData(File file, ResultsXYDataset... ds) {

		NumberFormat nf = DecimalFormat.getInstance();
		nf.setRoundingMode(RoundingMode.HALF_UP);
		nf.setMaximumFractionDigits(3);
		nf.setMinimumFractionDigits(3);
		nf.setGroupingUsed(false);

		final String nullToString = nf.format(0L);
		// Three datasets means the export from the top chart. That export writes both
		// water-content series but only the first series of growth and index.
		final boolean isCP1Export = ds.length == 3;

		try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(file), "UTF-8"))) {
			bw.append('\ufeff'); // UTF8 Byteorderzeichen

			int count = 0;

			if (isCP1Export) {
				count = 5;
			} else {
				for (ResultsXYDataset d1 : ds) {
					count += d1.getSeriesCount();
				}
			}

			// Holds, per exported column, the item count and the start-index offset of split
			// datasets; plain datasets keep offset 0.
			int[][] nItems = new int[count][2];

			int k = 0;
			int maxItems = 0;

			for (ResultsXYDataset d : ds) {
				for (int j = 0; j < d.getSeriesCount(); j++) {
					nItems[k][0] = d.getItemCount(j);
					if (d instanceof ResultsXYDatasetSplitted) {
						nItems[k][1] = ((ResultsXYDatasetSplitted) d)
								.getStartIndex();
					}
					// In the top-chart export, the row count ignores the offsets; otherwise a
					// split column needs offset + count rows.
					if (isCP1Export) {
						maxItems = Math.max(maxItems, nItems[k][0]);
					} else {
						maxItems = Math.max(maxItems, nItems[k][0]
								+ nItems[k][1]);
					}
					k++;

					if (isCP1Export
							&& (d == ResultsPane.this.ds21 || d == ResultsPane.this.ds22)) {
						// Im Chart1 werden nur Daten von den ersten
						// Parametersatz exportiert
						break;
					}
				}
			}

			StringBuilder sb = new StringBuilder();
			sb.setLength(0);

			// UeberTitel
			for (int j = 0, m = 0; j < ds.length; j++) {
				// m counts the series columns written so far, so this block runs only before the
				// first column and puts the time caption, followed by the unit of ds1's two
				// columns when ds1 comes first.
				if (m == 0) { // j == 0
					bw.append(_translator.translate("time"));
					sb.append(_translator.translate("time.unit"));

					if (ds[j] == ResultsPane.this.ds1) {
						// ueber die Referenz herausfinden, welches Dataset
						// gerade exportiert wird
						sb
								.append("\t")
								.append(_translator
										.translate("watercontent.unit"))
								.append("\t").append(
										_translator
												.translate("watercontent.unit"));
					}
				}
				int maxLoop = ds[j].getSeriesCount();
				if (isCP1Export) {
					// Im Chart1 werden nur die ersten Y-Serien der jeweiligen
					// Datensaetze exportiert
					maxLoop = (ds[j] == ResultsPane.this.ds1) ? (2) : (1);
				}
				for (int i = 0; i < maxLoop; i++) {
					bw.append("\t").append(ds[j].getSeriesKey(i).toString());
					if (ds[j] == ResultsPane.this.ds21) {
						sb.append("\t").append(
								_translator.translate("growth.unit"));
					} else if (ds[j] == ResultsPane.this.ds22) {
						sb
								.append("\t").append(
										_translator.translate("index.unit"));
					}
					m++;
				}
			}
			bw.append(Config.NEWLINE);
			bw.append(sb.append(Config.NEWLINE));

			// count1 walks the columns of nItems in the order they are written and is reset for
			// each row.
			int count1 = 0;
			for (int i = 0; i < maxItems; i++) {
				bw.append(Integer.valueOf(i).toString());
				for (ResultsXYDataset d : ds) {
					int maxLoop = d.getSeriesCount();
					if (isCP1Export) {
						// Im Chart1 werden nur die ersten Y-Serien der
						// jeweiligen Datensaetze exportiert
						maxLoop = (d == ResultsPane.this.ds1) ? (2) : (1);
					}
					for (int j = 0; j < maxLoop; j++) {
						// Rows before a column's offset are written as formatted zero, rows after
						// its data stay empty, and rows in between read item i - offset. Example:
						// offset 3 with 5 items gives "0.000" in rows 0 to 2, values in rows 3 to
						// 7 and blanks from row 8 on.
						if (i < nItems[count1][1]) {
							// NULL Wert
							bw.append("\t").append(nullToString);

						} else if (i >= nItems[count1][0] + nItems[count1][1]) {
							bw.append("\t");
						} else {
							double y = d.getYValue(j, i - nItems[count1][1]);
							bw.append("\t").append(nf.format(y));
						}
						count1++;
					}
				}
				bw.append(Config.NEWLINE);
				count1 = 0;
			}

			bw.flush();
			bw.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), file.getPath() + "\n" + e1,
					_translator.translate("error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * The first climate column becomes the time list, shared by reference by all three datasets.
	 * Their series are then cleared for the new data.
	 */
	public void onUpdateClimate(List<List<Double>> cliData) {

		ds1.time = cliData.get(0);
		ds21.time = ds1.time; // growth
		ds22.time = ds1.time; // index
		ds1.clear(null);
		ds21.clear(null);
		ds22.clear(null);
	}

	/**
	 * While the plain hour axis is shown and no origin is set, a new non-zero start time is only
	 * remembered. Otherwise the origin moves and the end time keeps its span. Example: start 0 and
	 * end 100 moved to S gives end S + 100. The charts, markers and datasets then follow the new
	 * origin.
	 */
	public void onUpdateClimate(long startTime, boolean isEditable) {

		if (cp1.getChart().getXYPlot().getDomainAxis() == this.defaultAxis
				&& this._startTime == 0 && startTime != 0) {
			_oldStartTime = startTime;
		} else {
			if (_endTime == 0) {
				_endTime = startTime + 1;
			} else {
				_endTime = startTime + (_endTime - _startTime);
			}
			if (this._startTime != startTime) {
				_oldStartTime = startTime;
			}
			this._startTime = startTime;

			updateCharts();
			marker.setStartTime(startTime);
			marker.stateChanged(new ChangeEvent(slider));
			ds1.setStartTime(startTime);
			ds21.setStartTime(startTime);
			ds22.setStartTime(startTime);

			cp1.restoreAutoBounds(); 
			cp21.restoreAutoBounds(); 
			cp22.restoreAutoBounds(); 

			// If the restored domain starts at -1, all three axes are set to 0..1.
			if (cp1.getChart().getXYPlot().getDomainAxis().getRange()
					.getLowerBound() == -1) {
				Range range = new Range(0, 1);
				for (ChartPanel cp : new ChartPanel[] { cp1, cp21, cp22 }) {
					cp.getChart().getXYPlot().getDomainAxis().setRange(range);
				}
			}
		}
	}

	public void onClimateUpdated() {
		// Nothing to do
	}

	public void onUpdateSourceFile(String fileName) {
		// Nothing to do
	}

	// Sporendaten

	public void criticalWaterContentChanged(WUFIBioData data, int index,
			List<Double> criticalWaterContent) {
		// Appends only the new tail when the incoming list is longer than the stored one, and
		// otherwise replaces it. Example: 10 stored and 15 incoming gives index2 14 and index1 10,
		// so items 10 to 14 are added. With 14 stored and 15 incoming, both indices are 14 and the
		// whole list is replaced. An empty list clears the series.
		synchronized (lockObject) {
			List<Double> critWC = ds1.data.get(0);
			int index2 = criticalWaterContent.size() - 1;
			int index1 = Math.min(critWC.size(), index2);
			if (index1 < 0) {
				index1 = 0;
			}
			if (index2 <= index1) {
				critWC.clear();
				critWC.addAll(criticalWaterContent);
			} else {
				critWC
						.addAll(criticalWaterContent.subList(index1,
								index2 + 1));
			}
			cp1.restoreAutoBounds();
			ds1.fireDatasetChanged();
		}
	}

	/**
	 * Uses the same tail-or-replace rule as the water-content callbacks, but writes the growth
	 * values into both ds21 and ds22. It then re-fires the marker so growth_sum follows the new
	 * data. Any exception is swallowed, so a failed update leaves the charts as they were.
	 */
	public void growthChanged(WUFIBioData data, int index, List<Double> growth) {
		try {
			synchronized (lockObject) {
				List<Double> mm = ds21.data.get(0);
				int index2 = growth.size() - 1;
				int index1 = Math.min(mm.size(), index2);
				if (index1 < 0) {
					index1 = 0;
				}
				if (index2 <= index1) {
					// Es werden Serie 1 und 2 auf den entsprechenden Stand
					// gebracht
					mm.clear();
					mm.addAll(growth);
					mm = ds22.data.get(0);
					mm.clear();
					mm.addAll(growth);
				} else {
					List<Double> g = growth.subList(index1, index2 + 1);
					mm.addAll(g);
					mm = ds22.data.get(0);
					mm.addAll(g);
				}

				marker.stateChanged(new ChangeEvent(slider));

				ds21.fireDatasetChanged();
				cp21.restoreAutoBounds();
				ds22.fireDatasetChanged();
				cp22.restoreAutoBounds();
			}
		} catch (Exception e) {
			// exceptions are ignored
		}
	}

	/**
	 * Reads growth at the window end, relative to the window start in the split dataset. A window
	 * shorter than 8760 hours is scaled up. Example: 0.5 over dt 4380 gives 1.0. A negative end
	 * index leaves growth_sum and the signal unchanged.
	 */
	private void updateGrowthSum() {
		int index1 = ds21.getStartIndex();
		int index2 = ds21.getEndIndex();

		if (index2 > -1) {
			growth_sum = ds21.getYValue(0, index2 - index1);
			double dt = ds21.time.get(index2) - ds21.time.get(index1);
			if (dt > 0 && dt < 8760) {
				growth_sum = (growth_sum * 8760) / dt;
			}
			updateBackgroundImage(dt);
		}
	}

	/**
	 * Follows the same tail-or-replace rule for the second cp1 series and swallows exceptions the
	 * same way.
	 */
	public void waterContentChanged(WUFIBioData data, int index,
			List<Double> wc) {
		try {
			synchronized (lockObject) {
				List<Double> v = ds1.data.get(1);
				int index2 = wc.size() - 1;
				int index1 = Math.min(v.size(), index2);
				if (index1 < 0) {
					index1 = 0;
				}
				if (index2 <= index1) {
					v.clear();
					v.addAll(wc);
				} else {
					v.addAll(wc.subList(index1, index2 + 1));
				}
				ds1.fireDatasetChanged();
				cp1.restoreAutoBounds();
			}
		} catch (Exception e) {
			// exceptions are ignored
		}
	}

	/**
	 * Changing the L1 or L2 limits re-evaluates the signal with the current growth_sum over a
	 * window capped at the last time value. Changing the axis mode rebuilds the axes. A map with a
	 * substrate class updates both lower legends.
	 */
	public void update(Observable o, Object arg) {
		if (o instanceof Config) {
			if ("L1".equals(arg) || "L2".equals(arg)) {
				final int ihi = Math.min(ds21.time.size() - 1, ds21
						.getStartIndex()
						+ 8760);
				if (ihi > -1) {
					double dt = ds21.time.get(ihi)
							- ds21.time.get(ds21.getStartIndex());

					updateBackgroundImage(dt);
				}
			} else if ("UsedAxis".equals(arg)) {
				setAxis(config.getUsedAxis());
			}
		} else if (arg instanceof Map) {
			Map<String, String> m = (Map<String, String>) arg;
			for (String s : m.keySet()) {
				if (s.equals(WUFIBioData.SUBSTRATE_CLASS)) {
					this.substrateClass = m.get(s);
					ds21.setLegend(this.legend + " (" + this.substrateClass
							+ ")");
					ds22.setLegend(this.legend + " (" + this.substrateClass
							+ ")");
				}
			}
		}
	}

	/**
	 * Windows shorter than 8735 show the neutral image. Otherwise growth at or below L1 is green,
	 * between the limits is orange, and at or above L2 is red. Example: with L1 1 and L2 2, a sum
	 * of 1.5 is orange.
	 */
	private void updateBackgroundImage(double dt) {
		Config c = Config.getInstance();
		Image img = signal_image[SIGNAL_NONE];
		if (dt >= 8735) {
			if (growth_sum > c.getL1Val()) {
				if (growth_sum < c.getL2Val()) {
					img = signal_image[SIGNAL_ORANGE];
				} else {
					img = signal_image[SIGNAL_RED];
				}
			} else {
				img = signal_image[SIGNAL_GREEN];
			}
		}
		cp1.getChart().setBackgroundImage(img);
	}

	/**
	 * Turns anti-aliasing back on and makes each domain axis's current range its default.
	 * resizeRange(0) then resets the view; for a period axis, Millisecond is used as the period
	 * class during the reset and the previous class is restored.
	 */
	public void calcFinished(Core core, boolean aborted) {
		for (ChartPanel cp : new ChartPanel[] { cp1, cp21, cp22 }) {
			cp.getChart().setAntiAlias(true);
			ValueAxis axis = cp.getChart().getXYPlot().getDomainAxis();
			Class clazz = null;

			if (axis instanceof AbstractNumberAxis) {
				((AbstractNumberAxis) axis).adjustDomainTickUnits(axis
						.getDefaultAutoRange());
			} else if (axis instanceof PeriodAxis) {
				clazz = ((PeriodAxis) axis).getAutoRangeTimePeriodClass();
				((PeriodAxis) axis)
						.setAutoRangeTimePeriodClass(Millisecond.class);
			}

			axis.setDefaultAutoRange(axis.getRange());
			axis.resizeRange(0);

			if (clazz != null) {
				((PeriodAxis) axis).setAutoRangeTimePeriodClass(clazz);
			}
		}
	}

	/**
	 * Turns anti-aliasing off for all three charts until calcFinished turns it back on.
	 */
	public void calcStarted(Core core) {
		cp1.restoreAutoBounds();
		cp21.restoreAutoBounds();
		cp22.restoreAutoBounds();
		cp1.getChart().setAntiAlias(false);
		cp21.getChart().setAntiAlias(false);
		cp22.getChart().setAntiAlias(false);
	}

	/**
	 * Fits all domain axes to ds1's item count, at least one step wide. Example: 17521 items gives
	 * [0, 17520] hours from origin 0, and 0 or 1 items give [0, 1]. The growth and index range
	 * axes then refit to their data.
	 */
	private void updateCharts() {
		Range range;
		if (_startTime == 0) {
			range = new Range(0, Math.max(ds1.getItemCount(0) - 1, 1));
		} else {
			range = new Range(_startTime, _startTime
					+ Math.max(ds1.getItemCount(0) - 1, 1) * Config.MSECPERHOUR);
		}

		for (ChartPanel cp : new ChartPanel[] { cp1, cp21, cp22 }) {
			ValueAxis axis = cp.getChart().getXYPlot().getDomainAxis();
			axis.setRange(range);
			if (axis instanceof AbstractNumberAxis) {
				((AbstractNumberAxis) axis).autoAdjustRange();
				((AbstractNumberAxis) axis).adjustDomainTickUnits(range);
			} else if (axis instanceof PeriodAxis) {
				// The period class is temporarily Millisecond while the quarter or month axis
				// adjusts its range, then restored.
				PeriodAxis axis1 = (PeriodAxis) axis;
				Class clazz = axis1.getAutoRangeTimePeriodClass();
				axis1.setAutoRangeTimePeriodClass(Millisecond.class);
				if (axis instanceof WUFIQuarterPeriodAxis) {
					((WUFIQuarterPeriodAxis) axis).autoAdjustRange();
				} else if (axis instanceof WUFIMonthPeriodAxis) {
					((WUFIMonthPeriodAxis) axis).autoAdjustRange();
				}
				axis1.setAutoRangeTimePeriodClass(clazz);
			}
			axis.resizeRange(0, 0);
			axis.setAutoRange(true);
			axis.setDefaultAutoRange(range);
		}

		for (ChartPanel cp : new ChartPanel[] { cp21, cp22 }) {
			XYPlot plot = cp.getChart().getXYPlot();
			ValueAxis rangeAxis = plot.getRangeAxis();
			Range range1 = plot.getDataRange(rangeAxis);
			if (range1 != null) {
				rangeAxis.setDefaultAutoRange(range1);
				rangeAxis.setAutoRange(true);
				if (rangeAxis instanceof AbstractNumberAxis) {
					((AbstractNumberAxis) rangeAxis).autoAdjustRange();
				}
			}
		}
	}

	public void stepPerformed(Core core, double currentTime, DoubleBuffer te,
			DoubleBuffer fi, DoubleBuffer w, int iter, double resfi,
			double reste, int flag, IntBuffer abort) {
		// Nothing to do
	}

	public void stepInitiated(Core core, double currentTime, DoubleBuffer te,
			DoubleBuffer fi) {
		// Nothing to do

	}

	public void getBoundaryConditions(Core core, DoubleBuffer bc) {
		// Nothing to do
	}

	/**
	 * Shades the parts of the charts outside the analysis window. im1 covers up to the window
	 * start and im2 runs from the window end onward, both in the panel background colour at alpha
	 * 0.6.
	 */
	class MyMarker implements ChangeListener {
		private IntervalMarker im1 = new IntervalMarker(0, 0);
		private IntervalMarker im2 = new IntervalMarker(31536000000L,
				Long.MAX_VALUE);
		private long startTime;

		/**
		 * Reads cp21's background, so it must be constructed after cp21.
		 */
		public MyMarker(long startTime) {
			this.startTime = startTime;
			im1.setAlpha(0.6F);
			im1.setPaint(cp21.getBackground());
			im2.setAlpha(im1.getAlpha());
			im2.setPaint(cp21.getBackground());
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		/**
		 * The window runs from the slider value (never below 0) to 8760 steps later. On a dated
		 * axis the marker edges are in milliseconds. Example: value 100 puts im1's end at
		 * startTime + 100 * MSECPERHOUR. The same indices go to both lower datasets before
		 * growth_sum is recomputed.
		 */
		public void stateChanged(ChangeEvent e) {
			synchronized (Core.LOCK_OBJECT) {
				int beginIndex = Math.max(((JSlider) e.getSource()).getValue(),
						0);
				int endIndex = beginIndex + 8760;

				if (startTime != 0) {
					im1.setEndValue(startTime + beginIndex * Config.MSECPERHOUR);
					im2.setStartValue(startTime + endIndex * Config.MSECPERHOUR);
				} else {
					im1.setEndValue(beginIndex);
					im2.setStartValue(endIndex);
				}

				ds21.setStartIndex(beginIndex);
				ds21.setEndIndex(endIndex);
				ds22.setStartIndex(beginIndex);
				ds22.setEndIndex(endIndex);
				updateGrowthSum();
			}
		}
	}

	/**
	 * Slider for the start of the analysis window; its maximum follows the length of ds1's data.
	 */
	class MySlider extends JSlider implements DatasetChangeListener,
			ChangeListener {

		private static final long serialVersionUID = -1721008192518505320L;
		private int value;

		public MySlider(int ori, int min, int max, int val) {
			super(ori, min, max, val);
			setPaintTrack(true);
			addChangeListener(marker);
			addChangeListener(this);
		}

		/**
		 * Converts the item count to time through the step size. Example: 17521 items at step 1
		 * gives 17520 and a maximum of 8760. Data of 8760 or less hides the slider and refits the
		 * charts. Either way a state change is fired so the marker follows.
		 */
		public void datasetChanged(DatasetChangeEvent event) {
			synchronized (Core.LOCK_OBJECT) {
				Dataset ds = event.getDataset();
				if (ds instanceof ResultsXYDataset) {
					ResultsXYDataset ds1 = (ResultsXYDataset) ds;
					int max = (int) ((ds1.getItemCount(0) - 1) * ds1
							.getStepSize()); // Umrechnen vom Index zum
												// entsprechenden Zeit (int)
					if (max > 8760) {
						setMaximum(max - 8760);
						setEnabled(true);
						setVisible(true);
					} else {
						setMaximum(0);
						setEnabled(false);
						setVisible(false);
						ResultsPane.this.updateCharts();
					}
					fireStateChanged();
				}
			}
		}

		/**
		 * Setting 1 and then the remembered value, plus an explicit fire, sends a change event
		 * even when the value stays the same.
		 */
		public void update() {
			int oldValue = value;
			setValue(1);
			setValue(oldValue);
			fireStateChanged();
		}

		/**
		 * Remembers the last non-negative value for update().
		 */
		public void stateChanged(ChangeEvent e) {
			synchronized (Core.LOCK_OBJECT) {
				value = Math.max(getValue(), 0);
			}
		}
	}
}
