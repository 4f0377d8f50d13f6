/*
 * Builds the line-chart panels used by the GUI and updates them later. Every createChart overload
 * funnels into the single-axis version, which builds an XYPlot whose domain panning is capped at
 * the axis default auto range, applies fonts from Config, and wraps the chart in a ChartPanel.
 * That panel renders copy, save and print with a white background, and can add an x-axis submenu
 * that writes the chosen axis type to Config. The multi-axis overload then adds a second dataset
 * on a second range axis. setData later relabels the axes, resets their ranges and pushes new
 * values into a WUFIXYDataset.
 */
package wufi.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.IOException;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.PeriodAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.WUFIXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.Range;
import org.jfree.data.time.Millisecond;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.ExtensionFileFilter;
import org.jfree.ui.RectangleInsets;

import wufi.wufibio.Config;
import wufi.wufibio.gui.MenuAction;
import wufi.wufibio.gui.translation.Translator;
import wufi.wufibio.gui.util.GuiUtil;
import wufi.wufibio.gui.util.MyNumberAxis;

public class ChartUtil {
    public final static int CHARTWIDTH = 240;
    public final static int CHARTHEIGHT = 240;
    private static final Font CHART_TITLE_FONT = new Font("Sans Serif",
                                                         Font.PLAIN, 12);
    private static final Font CHART_AXIS_LABEL_FONT = new Font("Sans Serif",
            Font.PLAIN, 12);
    private static final Font CHART_AXIS_TICK_LABEL_FONT = new Font(
            "Sans Serif", Font.PLAIN, 12);
    private static Config config = Config.getInstance();

    /**
     * Single-axis shortcut with no caller-supplied domain axis, so the single-axis builder creates
     * a MyNumberAxis for it.
     */
    public static ChartPanel createChart(String title, String x, String y,
                                 NumberAxis rangeAxis,
                                 XYDataset ds, Range xRange, Range yRange, boolean fastRenderer) {
        return createChart(title, x, y, null, rangeAxis, ds, xRange, yRange,
                           fastRenderer);
    }

    /**
     * Multi-axis shortcut that passes no domain axis. Callers must pass a non-null rangeAxes array
     * whenever y has more than one label, because the multi-axis builder reads rangeAxes.length.
     */
    public static ChartPanel createChart(String title, String x, String[] y,
                                 NumberAxis[] rangeAxes,
                                 XYDataset[] ds, Range xRange, Range[] yRange, boolean fastRenderer) {
        return createChart(title, x, y, null, rangeAxes, ds,
                           xRange, yRange, fastRenderer);
    }

    /**
     * Builds the chart for y[0] and ds[0] first, then, when there is a second label, swaps in two
     * styled range axes and attaches ds[1] to axis index 1. ds and yRange must hold at least as
     * many entries as are used; only index 0 of yRange is applied. Labels beyond y[1] are ignored.
     */
    public static ChartPanel createChart(String title, String x, String[] y,
                                 NumberAxis dA,
                                 NumberAxis[] rangeAxes,
                                 XYDataset[] ds, Range xRange, Range[] yRange,
                                 boolean fastRenderer) {
        // rangeAxis is passed as null here, so the single-axis builder never adds the x-axis popup
        // submenu to multi-axis charts.
        ChartPanel cp = ChartUtil.createChart(title, x, y[0], dA, null, ds[0],
                                     xRange,
                                     yRange == null ? null : yRange[0],
                                     fastRenderer);
        if (y.length > 1) {
            XYPlot plot = cp.getChart().getXYPlot();
            // The axis built by the single-axis call already carries the theme's fonts and paints,
            // so it serves as the style template for both replacement axes.
            NumberAxis old = (NumberAxis) plot.getRangeAxis(0);
            NumberAxis axis2;
            NumberAxis axis1;
            // An empty or one-element rangeAxes array gets a fresh NumberAxis for the second
            // series; likewise axis1 is only new when the array is empty.
            if (rangeAxes.length < 2) {
                axis2 = new NumberAxis(y[1]);
            } else {
                axis2 = rangeAxes[1];
                axis2.setLabel(y[1]);
            }
            if (rangeAxes.length == 0) {
                axis1 = new NumberAxis(y[0]);
            } else {
                axis1 = rangeAxes[0];
                axis1.setLabel(y[0]);
            }
            for (NumberAxis axis: new NumberAxis[]{axis1, axis2}) {
                axis.setLabelFont(old.getLabelFont());
                axis.setTickLabelFont(old.getTickLabelFont());
                axis.setAxisLinePaint(old.getAxisLinePaint());
                axis.setTickLabelPaint(old.getTickLabelPaint());
                axis.setLabelPaint(old.getLabelPaint());
                axis.setTickMarkPaint(old.getTickMarkPaint());
                // Autoscaling is not forced to include or stick to zero, so data lying between 100
                // and 120 is not stretched down to 0.
                axis.setAutoRangeIncludesZero(false);
                axis.setAutoRangeStickyZero(false);
                // No margin before data
                axis.setLowerMargin(0);
            }

            plot.setRangeAxis(0, axis1);
            plot.setRangeAxis(1, axis2);
            plot.setDataset(1, ds[1]);
            // Dataset 1 is mapped to range axis 1 and given its own lines-only renderer, so it
            // scales and draws independently of the first series.
            plot.mapDatasetToRangeAxis(1, 1);
            plot.setRenderer(1, new XYLineAndShapeRenderer(true, false));
            // remove upper and lower margins
            plot.getDomainAxis().setUpperMargin(0.0);
            plot.getDomainAxis().setLowerMargin(0.0);
        }
        return cp;
    }

    /**
     * Central builder; the other overloads call it. createPM is true only when the caller supplies
     * rangeAxis, and that flag alone decides whether the popup x-axis submenu is built and shown.
     */
    public static ChartPanel createChart(String title, String x, String y,
                                     NumberAxis dA,
                                     NumberAxis rangeAxis,
                                     XYDataset ds, Range xRange, Range yRange,
                                     boolean fastRenderer) {
        // Erstellen der Chart
        if (dA == null) {
            dA = new MyNumberAxis();
        }
        dA.setLabel(x);
        dA.setAutoRangeIncludesZero(false);
        boolean createPM;
        if (rangeAxis == null) {
            createPM = false;
            rangeAxis = new NumberAxis();
        } else {
            createPM = true;
        }
        rangeAxis.setLabel(y);
        if (config.isFontEnabled()) {
            // When a custom font is enabled, the axis labels get Font.decode of the configured
            // name here. The tick and label fonts are set again further down, after the theme has
            // been applied.
            Font font = Font.decode(config.getDefaultFontName());
            dA.setLabelFont(font);
            rangeAxis.setLabelFont(font);

        }
        XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);
        // Anonymous plot that replaces domain panning so the visible window can never leave each
        // axis default auto range.
        XYPlot plot = new XYPlot(ds, dA, rangeAxis, renderer) {
            private static final long serialVersionUID = 3731945086065560970L;

            @Override
            public void panDomainAxes(double percent, PlotRenderingInfo info, Point2D source) {
                // A zero percent pan or a non-pannable plot leaves the axes untouched.
                if (!isDomainPannable() || percent == 0.0) {
                    return;
                }
                int domainAxisCount = this.getDomainAxisCount();
                Class<?> timePeriod = null;
                for (int i = 0; i < domainAxisCount; i++) {
                    ValueAxis axis = this.getDomainAxis(i);
                    if (axis != null) {
                        if (axis.isInverted()) {
                            // On an inverted axis the same drag moves values the other way, so the
                            // sign is flipped before computing the shift.
                            percent = -percent;
                        }
                        Range range = axis.getRange();
                        final double length = range.getLength();
                        // The shift is a fraction of the visible length. For example, a range of
                        // 0..100 panned by 0.1 becomes 10..110, and if the default range is 0..100
                        // the whole pan is refused by the check below.
                        final double adj = length * percent;
                        double lower = range.getLowerBound() + adj;
                        double upper = range.getUpperBound() + adj;
                        Range defRange = axis.getDefaultAutoRange();
                        if (lower < defRange.getLowerBound()
                                || upper > defRange.getUpperBound()) {
                            return;
                        }
                        // PeriodAxis rounds a new range to its auto-range time period. The class
                        // is switched to Millisecond for this setRange and then restored, so the
                        // shifted window keeps its exact bounds.
                        if (axis instanceof PeriodAxis) {
                            timePeriod =
                                ((PeriodAxis) axis)
                                    .getAutoRangeTimePeriodClass();
                            ((PeriodAxis) axis)
                            .setAutoRangeTimePeriodClass(Millisecond.class);
                            lower = Math.max(defRange.getLowerBound(), lower);
                            upper = Math.min(defRange.getUpperBound(), upper);
                        }
                        axis.setRange(new Range(lower, upper), true, true);
                        if (timePeriod != null && axis instanceof PeriodAxis) {
                            ((PeriodAxis) axis)
                                    .setAutoRangeTimePeriodClass(timePeriod);
                        }
                    }
                }
            }
            
        };
        plot.setOrientation(PlotOrientation.VERTICAL);
        JFreeChart chart = new JFreeChart(title, CHART_TITLE_FONT, plot, false);
        // The chart theme runs after the plot is built. The background is then cleared so the
        // panel's own background shows through on screen.
        ChartFactory.getChartTheme().apply(chart);
        chart.setBackgroundPaint(null);
        rangeAxis.setLabel(y);
        // copylook of axis
        ValueAxis old = plot.getRangeAxis();
        rangeAxis.setAxisLinePaint(old.getAxisLinePaint());
        rangeAxis.setTickLabelPaint(old.getTickLabelPaint());
        rangeAxis.setLabelPaint(old.getLabelPaint());
        rangeAxis.setTickMarkPaint(old.getTickMarkPaint());
        rangeAxis.setLabelFont(old.getLabelFont());
        plot.setRangeAxis(rangeAxis);

        // no margin before data
        plot.setInsets(new RectangleInsets(4.0, 8.0, 4.0, 14.0));
        plot.setAxisOffset(new RectangleInsets(0, 0, 0, 0));

        if (fastRenderer) {
            // The fast renderer, when requested, replaces the default lines-only renderer for
            // dataset 0.
            plot.setRenderer(new WUFIXYItemRenderer());
        }
        plot.setBackgroundPaint(null);
        // The font is built from the configured name at fixed plain 12 pt for tick and axis
        // labels. Without the font option, the static 12 pt Sans Serif fonts are used instead.
        Font font = new Font(config.getDefaultFontName(), Font.PLAIN, 12);
        ValueAxis axis = plot.getDomainAxis();
        if (config.isFontEnabled()) {
            axis.setLabelFont(font);
            axis.setTickLabelFont(font);
        } else {
            axis.setLabelFont(CHART_AXIS_LABEL_FONT);
            axis.setTickLabelFont(CHART_AXIS_TICK_LABEL_FONT);
        }

        if (xRange != null) {
            axis.setRange(xRange);
            // Storing xRange as the default auto range also sets the limit that panDomainAxes
            // enforces, so users can only pan inside xRange.
            axis.setDefaultAutoRange(xRange);
        }
        axis = plot.getRangeAxis();
        if (config.isFontEnabled()) {
            axis.setLabelFont(font);
            axis.setTickLabelFont(font);
        } else {
            axis.setLabelFont(CHART_AXIS_LABEL_FONT);
            axis.setTickLabelFont(CHART_AXIS_TICK_LABEL_FONT);
        }
        // A null yRange leaves the range axis on autoscaling.
        if (yRange != null) {
            axis.setRange(yRange);
            axis.setDefaultAutoRange(yRange);
        }
        chart.getTitle().setExpandToFitSpace(false);
        // The constructor flags turn off the properties item, turn on save and print, and turn off
        // the zoom items and tooltips. The menu methods overridden below build on this
        // configuration.
        ChartPanel cp = new ChartPanel(chart, false, true, true, false, false) {
            private static final long serialVersionUID = 5556929526498674195L;
            private JMenu axisPM;
            private JSeparator axisSep;

            @Override
            public String getToolTipText(MouseEvent e) {
                // Mouse position is ignored; the panel returns the same tooltip wherever the
                // pointer is.
                return this.getToolTipText();
            }

            @Override
            public void doCopy () {
                // Copies to the clipboard with a white background and light gray gridlines, then
                // restores the previous paints. The saved values must be captured before the
                // change, or the on-screen look would be lost.
                JFreeChart chart = this.getChart();
                XYPlot plot = chart.getXYPlot();
               // save backgound
                Paint bp = chart.getBackgroundPaint();
                Paint gpr = plot.getRangeGridlinePaint();
                Paint gpd = plot.getDomainGridlinePaint();
                // set background to white
                chart.setBackgroundPaint(Color.WHITE);
                plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
                plot.setDomainGridlinePaint(Color.LIGHT_GRAY);
                // do copy ...
                super.doCopy();
                // restore backgound
                chart.setBackgroundPaint(bp);
                plot.setRangeGridlinePaint(gpr);
                plot.setDomainGridlinePaint(gpd);
                
            }

            @Override
            protected JPopupMenu createPopupMenu(
                    boolean properties,
                    boolean copy,
                    boolean save,
                    boolean print,
                    boolean zoom) {
                // When createPM is set, a translated x-axis submenu with default, month and
                // quarter entries is placed at position 0, followed by a separator. Each entry
                // only records its choice in Config.
                JPopupMenu pm = super.createPopupMenu(properties, copy, save, print, zoom);
                if (createPM) {
                    Action axisDefault = new MenuAction(
                            Translator.getInstance(), // Translator 
                            "axis.default" // key for translation
                            ){
                        private static final long serialVersionUID = 2442699488679504833L;
                        public void actionPerformed(ActionEvent e) {
                            Config.getInstance().setUsedAxis(Config.DEFAULT_AXIS);
                        }
                    };
                    Action axisMonth = new MenuAction(
                            Translator.getInstance(), // Translator 
                            "axis.month" // key for translation
                            ){
                        private static final long serialVersionUID = -7507043821830482220L;
                        public void actionPerformed(ActionEvent e) {
                            Config.getInstance().setUsedAxis(Config.MONTH_AXIS);
                        }
                    };
                    Action axisQuarter = new MenuAction(
                            Translator.getInstance(), // Translator 
                            "axis.quarter" // key for translation
                            ){
                        private static final long serialVersionUID = -2099833671051460194L;
                        public void actionPerformed(ActionEvent e) {
                            Config.getInstance().setUsedAxis(Config.QUARTER_AXIS);
                        }
                    };
                    axisSep = new JSeparator();
                    axisPM = new JMenu(Translator.getInstance().translate("axis.x"));
                    axisPM.add(axisDefault);
                    axisPM.add(axisMonth);
                    axisPM.add(axisQuarter);
                    // The submenu and separator are kept in fields so displayPopupMenu can hide or
                    // show them on each right-click.
                    pm.insert(axisPM, 0);
                    pm.insert(axisSep,1);
                }
                return pm;
            }
            
            @Override
            protected void displayPopupMenu(int x, int y) {
                // The click position is converted to data coordinates. The axis submenu is shown
                // only when the click falls at or below the range lower bound while lying inside
                // the domain range, that is, on the x axis. For example, with a y range of 0..50,
                // a click under the plot gives a chartY of 0 or less and shows it.
                if (createPM) {
                    Point2D p = new Point(x, y);
                    Rectangle2D plotArea = this.getScreenDataArea();
                    final XYPlot plot = (XYPlot) this.getChart().getPlot();
                    double chartX = plot.getDomainAxis().java2DToValue(p.getX(), plotArea,
                            plot.getDomainAxisEdge());
                    double chartY = plot.getRangeAxis().java2DToValue(p.getY(), plotArea,
                            plot.getRangeAxisEdge());

                    Range rangeAxis = plot.getRangeAxis().getRange();
                    Range domainRange = plot.getDomainAxis().getRange();
                    double minY = rangeAxis.getLowerBound();
                    if (chartY <= minY && chartX >= domainRange.getLowerBound() && 
                            chartX <= domainRange.getUpperBound()) {
                        this.axisPM.setVisible(true);
                        this.axisSep.setVisible(true);
                    } else {
                        this.axisPM.setVisible(false);
                        this.axisSep.setVisible(false);
                    }
                }
                super.displayPopupMenu(x, y);
            }
            
            @Override
            public void doSaveAs() throws IOException {
                JFreeChart chart = this.getChart();
                XYPlot plot = chart.getXYPlot();
               // save backgound
                Paint bp = chart.getBackgroundPaint();
                Paint gpr = plot.getRangeGridlinePaint();
                Paint gpd = plot.getDomainGridlinePaint();
                // set background to white
                chart.setBackgroundPaint(Color.WHITE);
                plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
                plot.setDomainGridlinePaint(Color.LIGHT_GRAY);
                JFileChooser fc = new JFileChooser(config.getLastSaveAsDir());
                ExtensionFileFilter filter = new ExtensionFileFilter(
                        localizationResources.getString("PNG_Image_Files"), ".png");
                fc.addChoosableFileFilter(filter);
                File file = null;
                boolean cancel = false;
                // Loops until a file is written or the user cancels. Answering No to the overwrite
                // prompt reopens the chooser with the same file preselected. Cancel or closing the
                // prompt ends the loop without saving.
                while (!cancel) {
                    if (file != null) {
                        fc.setSelectedFile(file);
                    }
                    int ret = fc.showSaveDialog(this);
                    if (ret == JFileChooser.APPROVE_OPTION) {
                        String filename = fc.getSelectedFile().getPath();
                        // A missing ".png" extension is appended, so "plot" is saved as
                        // "plot.png".
                        if (!filename.endsWith(".png")) {
                            filename += ".png";
                        }
                        file = new File(filename);
                        if (file.exists()) {
                            ret = GuiUtil.showOverwriteDialog(this);
                            //cancel
                            if (ret == JOptionPane.CANCEL_OPTION || ret == JOptionPane.CLOSED_OPTION) {
                                cancel = true;
                                continue;
                            }
                            if (ret == JOptionPane.NO_OPTION) {
                                continue;
                            }
                        }
                        ChartUtilities.saveChartAsPNG(new File(filename), this.getChart(), this.getWidth(), this.getHeight());
                        // The parent folder is remembered in Config so the next chooser opens
                        // there.
                        config.setLastSaveAsDir(file.getParent());
                        cancel = true;                      
                    } else {
                        cancel = true;
                    }
                }
                chart.setBackgroundPaint(bp);
                plot.setRangeGridlinePaint(gpr);
                plot.setDomainGridlinePaint(gpd);
            }

            @Override     
            public int print(Graphics g, PageFormat pf, int pageIndex) {
                JFreeChart chart = this.getChart();
                XYPlot plot = chart.getXYPlot();
               // save backgound
                Paint bp = chart.getBackgroundPaint();
                Paint gpr = plot.getRangeGridlinePaint();
                Paint gpd = plot.getDomainGridlinePaint();
                // set background to white
                chart.setBackgroundPaint(Color.WHITE);
                plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
                plot.setDomainGridlinePaint(Color.LIGHT_GRAY);
                // print
                int result = super.print(g, pf, pageIndex);
                // restore backgound
                chart.setBackgroundPaint(bp);
                plot.setRangeGridlinePaint(gpr);
                plot.setDomainGridlinePaint(gpd);
                return result;
            }

        };
        // Mouse zooming is disabled on both axes.
        cp.setDomainZoomable(false);
        cp.setRangeZoomable(false);
        cp.setDoubleBuffered(true);
        cp.setPreferredSize(new Dimension(CHARTWIDTH, CHARTHEIGHT));
        // Raising the maximum draw size keeps the panel rendering at its real size, however large
        // it becomes.
        cp.setMaximumDrawWidth(Integer.MAX_VALUE);
        cp.setMaximumDrawHeight(Integer.MAX_VALUE);
        return cp;
    }
    
    /**
     * Needs at least two entries, read as lower then upper bound; entries after index 1 are
     * ignored. A shorter array returns null, which the chart methods treat as autoscaling.
     */
    public static Range createRange(double[] minmax) {
        if (minmax.length > 1) {
            return new Range(minmax[0], minmax[1]);
        } else {
            return null;
        }
    }

    /**
     * Updates an existing panel in place. A null range switches that axis back to autoscaling.
     * Values are applied only when data is non-null and the plot's primary dataset is a
     * WUFIXYDataset; otherwise the data stays as it was.
     */
    public static void setData(ChartPanel chartPanel, String title, String x,
                                String y, Object[][] data, Range xRange,
                                Range yRange) {
        JFreeChart chart = chartPanel.getChart();
        chart.setTitle(title);
        XYPlot plot = chart.getXYPlot();
        ValueAxis axis = plot.getDomainAxis();
        axis.setLabel(x);
        if (xRange != null) {
            axis.setRange(xRange);
            axis.setDefaultAutoRange(xRange);
        } else {
            axis.setAutoRange(true);
        }
        axis = plot.getRangeAxis();
        axis.setLabel(y);
        if (yRange != null) {
            axis.setRange(yRange);
            axis.setDefaultAutoRange(yRange);
        } else {
            axis.setAutoRange(true);
        }
        if (data != null) {
            XYDataset ds = plot.getDataset();
            if (ds instanceof WUFIXYDataset) {
                ((WUFIXYDataset)ds).setData(data);
            }
        }
    }

}
