/*
 * Tests the results page of one case: newPane feeds a ResultsPane two years of constant hourly
 * climate and water contents, growthChanged then supplies growth, and the checks read the mould
 * index and growth datasets, the traffic light drawn in the top chart's background image, and the
 * slider that moves the one-year evaluation window. Two further tests cover scaled light images
 * and the series colours of appended datasets, and one reaches the private export through
 * reflection.
 */
package wufi.wufibio.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JSlider;
import javax.swing.JSplitPane;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.wufibio.Config;
import wufi.wufibio.gui.model.ResultsXYDataset;
import wufi.wufibio.gui.translation.Translator;
import wufi.wufibio.transform.Growth2MI;

/**
 * The results page of a case: mould index, traffic light, evaluation window and export.
 */
public class ResultsPaneTest {

    /** two years and an hour, hourly */
    private static final int N = 2 * 8760 + 1;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The page under test; newPane replaces it, so tests must call newPane first.
     */
    private ResultsPane rp;

    private static List<Double> constant(int n, double v) {
        return new ArrayList<Double>(Collections.nCopies(n, v));
    }

    /** 30 mm in the first year, 300 mm in the second */
    private static List<Double> growth(int n) {
        List<Double> g = new ArrayList<Double>();
        for (int i = 0; i < n; i++) {
            // Cumulative growth: hour 8760 gives 30, and hour 17520 gives 30 + 300 = 330.
            g.add(i <= 8760 ? 30.0 * i / 8760 : 30 + 300.0 * (i - 8760) / 8760);
        }
        return g;
    }

    /** the light shown: 'r', 'y', 'g', or 'n' for none */
    private char light() {
        // The first light whose pixel at x 8, y 7, 19 or 31 has red plus green above 150 counts as
        // lit; checking goes red, yellow, green.
        ChartPanel cp1 = (ChartPanel) ((JSplitPane) rp.getContentPane()).getTopComponent();
        BufferedImage img = (BufferedImage) cp1.getChart().getBackgroundImage();
        char[] lights = {'r', 'y', 'g'};
        for (int i = 0; i < 3; i++) {
            Color c = new Color(img.getRGB(8, 7 + 12 * i));
            if (c.getRed() + c.getGreen() > 150) {
                return lights[i];
            }
        }
        return 'n';
    }

    @BeforeClass
    public static void initTranslator() {
        Edt.initTranslator();
    }

    /** a results page on two years of constant climate with a spore above the critical water content */
    private void newPane() {
        Config config = Config.getInstance();
        // Limits of 50 and 200 put 30 mm below L1 (green), 300 above L2 (red) and 165 between them
        // (yellow).
        config.setL1(50);
        config.setL2(200);
        rp = new ResultsPane(Translator.getInstance(), "case", 0, Color.blue);
        List<Double> time = new ArrayList<Double>();
        for (int i = 0; i < N; i++) {
            time.add((double) i);
        }
        rp.onUpdateClimate(Arrays.asList(time, constant(N, 20), constant(N, 0.9)));
        // Critical water content 180 is below the spore water content 200 at every hour.
        rp.criticalWaterContentChanged(null, 0, constant(N, 180));
        rp.waterContentChanged(null, 0, constant(N, 200));
    }

    @Test
    public void mouldIndexAndTrafficLightFollowTheEvaluationWindow() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                newPane();
                assertEquals('n', light());
                rp.growthChanged(null, 0, growth(N));

                // the first year: 30 mm, below L1
                assertEquals('g', light());
                double mi = rp.getDatasetIndex().getYValue(0, 8760);
                assertTrue(mi > 0);
                // At hour 8760 of the first window growth is 30, so the index must equal
                // Growth2MI's inverse of 30.
                assertEquals(Growth2MI.getInstance().inv_val(30), mi, 1e-9);

                JSlider slider = Edt.find(rp.getContentPane(), JSlider.class);
                // 8760 is the last hour, 17520, less a year of 8760 hours.
                assertEquals(8760, slider.getMaximum());
                // From 8760 to 17520 the window sees 330 - 30 = 300 mm.
                slider.setValue(8760); // the second year: 300 mm, above L2
                assertEquals('r', light());
                assertEquals(300, rp.getDatasetGrowth().getYValue(0, 8760), 1e-9);
                // A window from 4380 to 13140 sees growth of 15 and 180, so 180 - 15 = 165 mm.
                slider.setValue(4380); // half of each: 165 mm
                assertEquals('y', light());
            }
        });
    }

    @Test
    public void lightsKeepTheirTransparencyWhenScaled() {
        BufferedImage img = (BufferedImage) ImageLoader.loadScaledImage("res/half_transparent.png", 8, 8);
        // Shifting by 24 with >>> leaves the alpha byte, which must stay 0 in the corner after
        // scaling to 8 by 8.
        assertEquals(0, img.getRGB(0, 0) >>> 24);
        assertEquals(Color.red.getRGB(), img.getRGB(7, 7));
    }

    /** the results of other cases appended to a chart, one with fewer colours than series */
    @Test
    public void appendedCasesKeepTheirColoursWhenOneIsRemoved() {
        ResultsXYDataset own = new ResultsXYDataset(1, "own", new Color[]{Color.blue});
        ResultsXYDataset other = new ResultsXYDataset(1, "other", new Color[]{Color.red});
        ResultsXYDataset third = new ResultsXYDataset(2, "third", new Color[]{Color.green});
        XYPlot plot = new XYPlot(null, new NumberAxis(), new NumberAxis(), new XYLineAndShapeRenderer());
        own.setChart(new JFreeChart(plot));
        own.addDataset(other);
        own.addDataset(third);
        // Removing other leaves third's two series at 1 and 2; both take its one colour, green.
        own.removeDataset(other);
        assertEquals(Color.green, plot.getRenderer().getSeriesPaint(1));
        assertEquals(Color.green, plot.getRenderer().getSeriesPaint(2));
    }

    @Test
    public void exportGivesEveryHourOfTheClimate() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                newPane();
                // the calculation has got only so far: growth is shorter than the climate
                rp.growthChanged(null, 0, growth(N - 100));
                // ds1 and exportData are private, so both are reached through reflection and made
                // accessible.
                Field ds1 = ResultsPane.class.getDeclaredField("ds1");
                ds1.setAccessible(true);
                Method export = ResultsPane.class.getDeclaredMethod("exportData", File.class,
                    ResultsXYDataset[].class);
                export.setAccessible(true);
                File file = folder.newFile("export.txt");
                export.invoke(rp, file, new ResultsXYDataset[]{(ResultsXYDataset) ds1.get(rp),
                    rp.getDatasetGrowth(), rp.getDatasetIndex()});
                List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
                // Two more lines than hours: every hour of the climate is written even where
                // growth has no value.
                assertEquals(2 + N, lines.size());
                // time, critical and spore water content, growth, mould index
                for (String line : lines) {
                    // A limit of -1 keeps trailing empty fields, so a row with missing values
                    // still splits into five.
                    assertEquals(line, 5, line.split("\t", -1).length);
                }
                // Growth has N - 100 values, so data row N - 100, at list index 2 + N - 100, is
                // the first with an empty growth column.
                assertEquals("", lines.get(2 + N - 100).split("\t", -1)[3]);
            }
        });
    }
}
