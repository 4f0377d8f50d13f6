/*
 * Runs the mould-growth calculation of CoreData_WUFIBio on a constant hourly climate at 20 °C. The
 * results are watched through one listener that is both a SporeDataListener and an UpdateListener.
 * compute starts the calculation and blocks on a latch until calcFinished arrives, then hands back
 * the last lists each callback reported. The native library wufi1dkernel must load before any
 * test.
 */
package wufi.wufibio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.syvalio.types.wufi1d.CaseType;

import java.io.File;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.util.IniFile;
import wufi.wufi1d.Core;
import wufi.wufi1d.UpdateListener;

/**
 * The mould-growth calculation of a case: CoreData_WUFIBio with its Core and the kernel stand-in.
 */
public class CoreDataTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void loadKernel() {
        // The library is looked up on java.library.path once for the whole class.
        System.loadLibrary("wufi1dkernel");
    }

    /** what a case's listeners were last told */
    private static class Results implements SporeDataListener, UpdateListener {
        /**
         * The count of one is released by the first calcFinished, whether the calculation was
         * aborted or not.
         */
        final CountDownLatch finished = new CountDownLatch(1);
        List<Double> critical, growth, wc;

        public void criticalWaterContentChanged(WUFIBioData core, int id, List<Double> c) {
            // The list is copied, so the test keeps the values of the last call.
            critical = new ArrayList<Double>(c);
        }

        public void growthChanged(WUFIBioData core, int id, List<Double> g) {
            growth = new ArrayList<Double>(g);
        }

        public void waterContentChanged(WUFIBioData core, int id, List<Double> w) {
            wc = new ArrayList<Double>(w);
        }

        public void calcFinished(Core core, boolean aborted) {
            finished.countDown();
        }

        public void calcStarted(Core core) {
        }

        public void stepPerformed(Core core, double t, DoubleBuffer te, DoubleBuffer fi, DoubleBuffer w,
                int iter, double resfi, double reste, int flag, IntBuffer abort) {
        }

        public void stepInitiated(Core core, double t, DoubleBuffer te, DoubleBuffer fi) {
        }

        public void getBoundaryConditions(Core core, DoubleBuffer bc) {
        }

        double last(List<Double> l) {
            // This throws if the list is empty, that is, if the callback never delivered values.
            return l.get(l.size() - 1);
        }
    }

    /** a case of the given substrate class, computed on a constant hourly climate */
    private static Results compute(IniFile ini, Integer substrateClass, double rh, int hours) throws Exception {
        // ini may be null, as the first two tests pass it.
        CoreData_WUFIBio d = new CoreData_WUFIBio(ini);
        CaseType ct = new CaseType();
        // The class is an Integer, and the last test passes null.
        ct.setSubstrateClass(substrateClass);
        ct.setInitialPhi(0.5);
        d.setCaseType(ct);
        Results r = new Results();
        d.addSporeDataListener(r);
        d.addUpdateListener(r);
        List<Double> time = new ArrayList<Double>();
        // Points 0 through hours inclusive, so 24 × 7 hours gives 169 points.
        for (int i = 0; i <= hours; i++) {
            time.add((double) i);
        }
        List<List<Double>> climate = new ArrayList<List<Double>>();
        climate.add(time);
        // Climate columns in order: time, temperature, then humidity as a fraction.
        climate.add(new ArrayList<Double>(Collections.nCopies(hours + 1, 20.0)));
        climate.add(new ArrayList<Double>(Collections.nCopies(hours + 1, rh)));
        // These three calls run in this order on the test thread. The test relies on them to start
        // the calculation, since it next waits for calcFinished.
        d.onUpdateClimate(climate);
        d.onUpdateClimate(0, true);
        d.onClimateUpdated();
        // This fails if no calcFinished arrives within 60 seconds.
        assertTrue(r.finished.await(60, TimeUnit.SECONDS));
        return r;
    }

    @Test
    public void wetClimateMakesMouldGrow() throws Exception {
        // A relative humidity of 0.95 for 336 hours, on substrate class 1.
        Results r = compute(null, 1, 0.95, 24 * 14);
        assertTrue(r.last(r.growth) > 0);
        // the growth accumulates
        for (int i = 1; i < r.growth.size(); i++) {
            // Each value is at least the one before it, and the loop starts at 1 so there is
            // always a predecessor.
            assertTrue(r.growth.get(i) >= r.growth.get(i - 1));
        }
    }

    @Test
    public void dryClimateGivesNoGrowth() throws Exception {
        Results r = compute(null, 1, 0.5, 24 * 7);
        // After a week at 50 % the last water content is 161, to within 1e-3.
        assertEquals(161, r.last(r.wc), 1e-3);
        assertEquals(0, r.last(r.growth), 0);
    }

    @Test
    public void mouldIniReachesTheCriticalWaterContent() throws Exception {
        File ini = folder.newFile("mould.ini");
        // Only key c of section ISOPK_1 is set, to 90.
        Files.write(ini.toPath(), "[ISOPK_1]\nc=90\n".getBytes("ISO-8859-1"));
        // critical RH at 20 C: (cosh(0.128324 * 10) + 90) / 100, on the fruit's storage table
        double phi = (Math.cosh(0.128324 * 10) + 90) / 100;
        // cosh(1.28324) ≈ 1.9428 gives phi ≈ 0.91943, so the expected value is 580 + 120 × 0.01943
        // / 0.05 ≈ 626.6.
        double expected = 580 + (700 - 580) * (phi - 0.9) / 0.05;
        assertEquals(expected, compute(new IniFile(ini.getPath()), 1, 0.5, 2).critical.get(0), 1e-9);
        // With the substrate class null the first critical value is the same, so here it does not
        // depend on the class.
        assertEquals(expected, compute(new IniFile(ini.getPath()), null, 0.5, 2).critical.get(0), 1e-9);
    }
}
