/*
 * Builds a WUFIBioProject with one new case on the event dispatch thread and reaches its pages
 * through the children of the case's tree node. A listener feeds each calcFinished into a queue
 * that the test thread polls, so the calculation runs while the EDT stays free. The tests cover
 * three paths. Climate data set on the case starts a calculation that the results chart shows. The
 * input page's combo box changes the substrate class and the results. The climate page's load
 * button, through a file chooser, replaces the climate and starts a new calculation.
 */
package wufi.wufibio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.gui.ButtonTextField;
import wufi.wufi1d.Core;
import wufi.wufi1d.UpdateListener;
import wufi.wufibio.gui.Edt;
import wufi.wufibio.gui.model.CaseTreeNode;
import wufi.wufibio.gui.translation.Translator;

/**
 * A case's pages as WUFIBioProject joins them: climate, input and results.
 */
public class WUFIBioProjectTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WUFIBioProject project;
    private WUFIBioData data;
    /**
     * Holds each calcFinished's aborted flag. It is filled from the calculation's callback and
     * drained by the test thread, and add never blocks on this unbounded queue.
     */
    private final BlockingQueue<Boolean> finished = new LinkedBlockingQueue<Boolean>();

    /** two weeks, hourly */
    private static final int N = 24 * 14;

    @BeforeClass
    public static void loadKernel() {
        // The translator is set up here too, since page labels and series keys go through it.
        System.loadLibrary("wufi1dkernel");
        Edt.initTranslator();
    }

    /** the page of the case's child node: 0 input, 1 climate, 2 results */
    private Container page(int child) {
        // Child 0 of the root is the case made by createNewCase.
        DefaultMutableTreeNode caseNode = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) project
            .getTreeModel().getRoot()).getChildAt(0);
        // Each child node's user object is a CaseTreeNode, and getDialog gives the page component.
        return ((CaseTreeNode) ((DefaultMutableTreeNode) caseNode.getChildAt(child)).getUserObject()).getDialog();
    }

    /** the water contents (series 0 critical, 1 spore) shown on the results page */
    private XYDataset waterContent() {
        // The results page is a split pane with the chart panel as its top component.
        return ((ChartPanel) ((JSplitPane) page(2)).getTopComponent()).getChart().getXYPlot().getDataset();
    }

    private void awaitCalculation() throws InterruptedException {
        // poll returns null after 60 seconds without a result, which fails the test.
        assertNotNull(finished.poll(60, TimeUnit.SECONDS));
    }

    private static Double[][] climate(int hours, double te, double rh) {
        // Indexed [column][hour]: 0 time, 1 temperature, 2 humidity.
        Double[][] c = new Double[3][hours];
        for (int i = 0; i < hours; i++) {
            c[0][i] = (double) i;
            c[1][i] = te;
            c[2][i] = rh;
        }
        return c;
    }

    /** a new case of substrate class 1, its calculation watched; computed on the climate if one is given */
    private void newCase(final Double[][] climate) throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() {
                project = new WUFIBioProject(Translator.getInstance(), null);
                data = project.createNewCase();
                data.setSubstrateClass(1);
                // The listener is added before setClimateData, so the finish of the calculation it
                // starts cannot be missed.
                data.addUpdateListener(new UpdateListener() {
                    public void calcFinished(Core core, boolean aborted) {
                        finished.add(aborted);
                    }

                    public void calcStarted(Core core) {
                    }

                    public void stepPerformed(Core core, double t, DoubleBuffer te, DoubleBuffer fi,
                            DoubleBuffer w, int it, double resfi, double reste, int flag, IntBuffer abort) {
                    }

                    public void stepInitiated(Core core, double t, DoubleBuffer te, DoubleBuffer fi) {
                    }

                    public void getBoundaryConditions(Core core, DoubleBuffer bc) {
                    }
                });
                if (climate != null) {
                    data.setClimateData(climate);
                }
            }
        });
        // The wait happens outside Edt.run, on the test thread; waiting inside the task would hold
        // the EDT for the whole calculation.
        if (climate != null) {
            awaitCalculation();
        }
    }

    @Test
    public void climateDataStartsTheCalculationAndTheResultsPageShowsIt() throws Throwable {
        newCase(climate(N, 20, 0.95));
        XYDataset wc = waterContent();
        // N points in series 0.
        assertEquals(N, wc.getItemCount(0));
        // At the last hour, spore water content (series 1) is above the critical one (series 0) at
        // 95 %.
        assertTrue(wc.getYValue(1, N - 1) > wc.getYValue(0, N - 1));
        assertTrue(data.getMouldGrowth().getYValue(0, N - 1) > 0);
        assertTrue(data.getMouldGrowth().getSeriesKey(0).toString()
            .contains(Translator.getInstance().translate("class1")));
    }

    @Test
    public void inputPageChangesTheSubstrateClass() throws Throwable {
        newCase(climate(N, 20, 0.95));
        // The critical water content of class 1 at the last hour, kept as the reference for class
        // 0.
        final double critical = waterContent().getYValue(0, N - 1);
        Edt.run(new Edt.Task() {
            public void run() {
                // The assertions follow in the same EDT task with no wait, so the class change
                // reaches the data and the chart synchronously.
                Edt.find(page(0), JComboBox.class).setSelectedIndex(0);
                assertEquals(0, data.getSubstrateClass());
                assertTrue(waterContent().getYValue(0, N - 1) < critical);
                assertTrue(data.getMouldGrowth().getSeriesKey(0).toString()
                    .contains(Translator.getInstance().translate("class0")));
            }
        });
    }

    @Test
    public void climatePageLoadsATextFile() throws Throwable {
        newCase(null);
        final File file = folder.newFile("climate.txt");
        Files.write(file.toPath(), "time\ttemp\trh\n0\t-1.0\t0.80\n1\t2.5\t0.70\n2\t3.0\t0.75\n".getBytes("UTF-8"));
        // The load button sits inside the ButtonTextField of the climate page.
        final JButton load = Edt.find(Edt.find(page(1), ButtonTextField.class), JButton.class);
        // The click opens a modal file chooser that blocks until a file is picked. It is therefore
        // posted with invokeLater, since Edt.run would not return before Edt.choose could pick the
        // file.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                load.doClick();
            }
        });
        // This waits for the chooser to show, then selects and approves the file on the EDT.
        Edt.choose(file);
        awaitCalculation();
        Edt.run(new Edt.Task() {
            public void run() {
                // The header line is skipped, and the temperatures come back in file order.
                assertEquals(Arrays.asList(-1.0, 2.5, 3.0), data.getClimateData().get(1));
                assertEquals(Arrays.asList(0.8, 0.7, 0.75), data.getClimateData().get(2));
                // The case keeps the file's absolute path.
                assertEquals(file.getAbsolutePath(), data.getCaseType().getDataFile());
                // Three points, one for each file row.
                assertEquals(3, waterContent().getItemCount(1));
            }
        });
    }
}
