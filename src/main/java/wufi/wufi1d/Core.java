/*
 * Drives one native heat and moisture calculation context through libWUFI1DKernel. The constructor
 * creates the context and loads the grid, parameters, surface conditions, per-material properties
 * with seven material functions, and sources from a CoreData. execute starts run on a new thread.
 * Each pass asks the listeners to fill the boundary-condition buffer, pushes it to the kernel,
 * advances one time step and reports the results back to the listeners. The loop ends when the
 * listeners supply a time step of 0 or less, when stop is called, or when a listener sets the
 * abort flag. All listener callbacks share one static lock, and kernel status codes are reported
 * to the PrintStream instead of being thrown.
 */
package wufi.wufi1d;

import ext.libWUFI1DKernel;

import java.io.PrintStream;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class Core implements Runnable {

    /**
     * Static, so the callbacks of every Core instance run under the same monitor and never overlap
     * each other.
     */
    public static final Object LOCK_OBJECT = new Object();

    // Indices into the boundary condition buffer
    /** Time step (in seconds) */
    public static final int BC_TIME = 0;
    /** Temperature on exterior side (west side)(in grad Celsius) */
    public static final int BC_TETAW = 1;
    /** Relative humidity on exterior side (west side) (in %)*/
    public static final int BC_FIW = 2;
    /** Heat transfer coefficient alfaW on exterior side (west side) (in Watts per meter squared Kelvin) */
    public static final int BC_ALFAW = 3;
    /** Water vapor equivalent diffusion thickness on exterior side (west side) (in meters) */
    public static final int BC_SDW = 4;
    /** Solar radiation on exterior side (west side) (in Watts per meter squared) */
    public static final int BC_RADSW = 5;
    /** Long wave radiation on exterior side (west side) (in Watts per meter squared) */
    public static final int BC_RADLW = 6;
    /** Precipitation on exterior side (west side) (in Watts per meter squared) */
    public static final int BC_RAINW = 7;
    /** Temperature on interior side (east side) (in grad Celsius) */
    public static final int BC_TETAE = 8;
    /** Relative humidity on interior side (east side) (in %) */
    public static final int BC_FIE = 9;
    /** Heat transfer coefficient alfaE on interior side (east side) (in Watts per meter squared Kelvin) */
    public static final int BC_ALFAE = 10;
    /** Water vapor equivalent diffusion thickness on interior side (east side) (in meters) */
    public static final int BC_SDE = 11;
    /** Solar radiation on interior side (east side) (in Watts per meter squared) */
    public static final int BC_RADSE = 12;
    /** Long wave radiation on interior side (east side) (in Watts per meter squared) */
    public static final int BC_RADLE = 13;
    /** Precipitation on interior side (east side) (in Watts per meter squared) */
    public static final int BC_RAINE = 14;
    /** Ambient barometric pressure (in Pascals) */
    public static final int BC_PRESS = 15;
    /** Default value for BC_PRESS */
    public static final double AMBIENT_PRESS = 93300.0;

    /**
     * Handle returned by wufiCreateContext; it is passed to every kernel call and released in
     * finalize.
     */
    private int id;

    /**
     * The kernel takes and returns booleans as ints; the abort flag from listeners is compared
     * with ITRUE.
     */
    private static final int ITRUE = 1;
    private static final int IFALSE = 0;

    private int b2i(boolean b) {
        return b ? ITRUE : IFALSE;
    }

    /**
     * Per-node buffers of length nx that wufiStep reads and writes in place. Their first and last
     * entries double as the west and east boundary values.
     */
    private DoubleBuffer te;
    private DoubleBuffer fi;
    private DoubleBuffer w;
    /**
     * One slot per BC_ index (0 to 15), filled by listeners through doGetBoundaryConditions. It is
     * never cleared, so a slot a listener does not write keeps its previous value.
     */
    private DoubleBuffer bc = DoubleBuffer.allocate(16);

    /**
     * Single-value result buffers filled by wufiStep and read in doOnStepPerformed.
     */
    IntBuffer it = IntBuffer.allocate(1);
    DoubleBuffer resfi = DoubleBuffer.allocate(1);
    DoubleBuffer reste = DoubleBuffer.allocate(1);
    IntBuffer flag = IntBuffer.allocate(1);

    /**
     * Node count, taken from getX(); te, fi and w are sized to it.
     */
    int nx;

    private List<UpdateListener> listeners = new ArrayList<UpdateListener>();
    /**
     * Starts true, so calling run directly without execute performs no step and sends no
     * calcFinished.
     */
    private volatile boolean stopped = true;
    private double currentTime=0;
    /**
     * Volatile because stop polls it from another thread while run clears it in finally.
     */
    private volatile boolean isRunning = false;
    private PrintStream out;

    /**
     * Any Throwable during setup, including failures in the native library, is printed instead of
     * thrown. Fields assigned after the failure point then stay at their defaults.
     */
    public Core(PrintStream out, CoreData data) {
        super();
        this.out = out;
        // Gives listeners that never write BC_PRESS the default ambient pressure.
        bc.put(BC_PRESS, AMBIENT_PRESS);
        try {
            id = libWUFI1DKernel.wufiCreateContext();
            double [] grid = data.getX();
            nx = grid.length;
            te = DoubleBuffer.allocate(nx);
            fi = DoubleBuffer.allocate(nx);
            w = DoubleBuffer.allocate(nx);

            int res;
            // The kernel receives the number of intervals: a grid of 4 nodes is passed as 3.
            res = libWUFI1DKernel.wufiSetGrid(id, nx-1, grid, 0, data.getR0(), data.getKs(),0);
            check(out, res);

            res = libWUFI1DKernel.wufiSetParameter(
                    id,
                    b2i(data.getCalcTe()),
                    b2i(data.getCalcFi()),
                    b2i(data.getCalcDw()),
                    b2i(data.getHiac()),
                    b2i(data.getConv()),
                    b2i(data.getHiConv()),
                    b2i(data.getUseHeatOfEvap()),
                    b2i(data.getUseHeatOfFusion()),
                    b2i(data.getUseATSC()),
                    data.getATSCSteps(),
                    data.getATSCStage()
            );
            check(out, res);

            res = libWUFI1DKernel.wufiSetSurfaceCondition(
                    id,
                    data.getPress(),
                    data.getAlfaW(),
                    data.getSdW(),
                    data.getRabsW(),
                    data.getRemisW(),
                    data.getRainW(),
                    b2i(data.getIsOutW()),
                    b2i(data.getRadInclW()),
                    b2i(data.getUseT4W()),
                    data.getAlfaE(),
                    data.getSdE(),
                    data.getRabsE(),
                    data.getRemisE(),
                    data.getRainE(),
                    b2i(data.getIsOutE()),
                    b2i(data.getRadInclE()),
                    b2i(data.getUseT4E())
            );
            check(out, res);

            // Materials are numbered from 1 for the kernel (i + 1), while CoreData indexes them
            // from 0.
            for (int i = 0; i < data.getNks(); i++) {
                res = libWUFI1DKernel.wufiSetMaterial(
                        id,
                        i + 1,
                        data.getRho(i),
                        data.getPor(i),
                        data.getCap(i),
                        b2i(data.getNoFi(i))
                );
                check(out, res);

                // An empty table is passed with offset -1
                double [][] dd = data.getMstg(i);
                // Row 0 holds the n argument values and row 1 the matching results. The same
                // pattern repeats below for FMU, FLAW, FLAT, FFKS, FFKR and FENT.
                int n = dd[0].length;
                int offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FSOR,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);

                dd = data.getMu(i);
                n = dd[0].length;
                offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FMU,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);

                dd = data.getLamW(i);
                n = dd[0].length;
                offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FLAW,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);

                dd = data.getLamT(i);
                n = dd[0].length;
                offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FLAT,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);

                dd = data.getFKS(i);
                n = dd[0].length;
                offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FFKS,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);

                dd = data.getFKR(i);
                n = dd[0].length;
                offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FFKR,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);

                dd = data.getEnt(i);
                n = dd[0].length;
                offset = n == 0 ? -1 : 0;
                res = libWUFI1DKernel.wufiSetMaterialFunction(
                        id,
                        i + 1,
                        libWUFI1DKernel.FENT,
                        libWUFI1DKernel.INTMODE,
                        n,
                        dd[0],
                        offset,
                        dd[1],
                        offset
                );
                check(out, res);
            }

            // Unlike materials, sources keep their 0-based index, and null entries are skipped
            // without using up an index.
            int n = data.getNSources ();
            for ( int i=0; i<n; i++ ) {
                SourceData s = data.getSource(i);
                if ( s != null )
                    check(out, libWUFI1DKernel.wufiSetSource(
                            id,
                            i,
                            s.getModel(),
                            s.getType(),
                            s.getBid(),
                            s.getXpos(),
                            s.getWidth(),
                            s.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills every node, including the two boundary nodes, with the same temperature and humidity.
     */
    public void setInitialConditions(double teta, double phi) {
        for (int i=0; i<nx; i++) {
            te.put(i, teta);
            fi.put(i, phi);
        }
    }

    /**
     * Only stores values in the outer nodes of te and fi without calling the kernel; the
     * 11-argument overload reads them back from there.
     */
    public void setTransientBoundaryConditions(
            double tew,
            double fiw,
            double tee,
            double fie) {
        te.put(0,tew);
        te.put(nx-1,tee);
        fi.put(0,fiw);
        fi.put(nx-1,fie);
    }

    /**
     * Takes the boundary temperatures and humidities from te and fi, so the 4-argument overload or
     * setInitialConditions must set them first.
     */
    public void setTransientBoundaryConditions(
            double press,
            double alfaw,
            double sdw,
            double radsw,
            double radlw,
            double rainw,
            double alfae,
            double sde,
            double radse,
            double radle,
            double raine) {
        check(out, libWUFI1DKernel.wufiTransBound(
                id,
                alfaw,
                sdw,
                te.get(0),
                fi.get(0),
                radsw,
                radlw,
                rainw,
                alfae,
                sde,
                te.get(nx-1),
                fi.get(nx-1),
                radse,
                radle,
                raine,
                press));
    }

    /**
     * Passes every value straight to the kernel; te and fi are left untouched.
     */
    public void setTransientBoundaryConditions(
            double press,
            double tew,
            double fiw,
            double alfaw,
            double sdw,
            double radsw,
            double radlw,
            double rainw,
            double tee,
            double fie,
            double alfae,
            double sde,
            double radse,
            double radle,
            double raine) {
        check(out, libWUFI1DKernel.wufiTransBound(
                id,
                alfaw,
                sdw,
                tew,
                fiw,
                radsw,
                radlw,
                rainw,
                alfae,
                sde,
                tee,
                fie,
                radse,
                radle,
                raine,
                press));
    }

    @Override
    public void run() {
        try {
            // isRunning is raised before anything else, so stop waits for the callbacks as well as
            // the steps.
            isRunning = true;

            currentTime = 0.0;

            doOnCalcStarted();

            // The first fetch decides whether any step runs: a BC_TIME of 0 or less skips the
            // loop.
            doGetBoundaryConditions(bc);

            IntBuffer abort = IntBuffer.wrap(new int[1]);

            while ( bc.get(BC_TIME) > 0 && !stopped ) {

                check(out, libWUFI1DKernel.wufiTransBound(
                        id,
                        bc.get(Core.BC_ALFAW),
                        bc.get(Core.BC_SDW),
                        bc.get(Core.BC_TETAW),
                        bc.get(Core.BC_FIW),
                        bc.get(Core.BC_RADSW),
                        bc.get(Core.BC_RADLW),
                        bc.get(Core.BC_RAINW),
                        bc.get(Core.BC_ALFAE),
                        bc.get(Core.BC_SDE),
                        bc.get(Core.BC_TETAE),
                        bc.get(Core.BC_FIE),
                        bc.get(Core.BC_RADSE),
                        bc.get(Core.BC_RADLE),
                        bc.get(Core.BC_RAINE),
                        bc.get(Core.BC_PRESS)
                ));
                // Only temperatures are copied into the boundary nodes before stepping; fi keeps
                // its current outer values.
                te.put(0, bc.get(Core.BC_TETAW));
                te.put(nx-1, bc.get(Core.BC_TETAE));
                doOnStepInitiated();
                libWUFI1DKernel.wufiStep(
                        id,
                        bc.get(Core.BC_TIME),
                        nx,
                        te,
                        fi,
                        w,
                        it,
                        resfi,
                        reste,
                        flag
                );

                // A listener ends the run by writing ITRUE into abort[0]; the break comes before
                // currentTime advances.
                doOnStepPerformed(abort);

                if (abort.get(0) == ITRUE) {
                    break;
                }

                // Callbacks see the time at the start of the step: with 3600 s steps, both
                // callbacks of step one get 0 and those of step two get 3600.
                currentTime += bc.get(BC_TIME);
                doGetBoundaryConditions(bc);
            }

            if (!stopped) {
                // The argument is true for an abort, since BC_TIME is still the positive step
                // size, and for a negative step; it is false when the listener supplied exactly 0.
                // A run ended by stop sends no calcFinished.
                doOnCalcFinished(bc.get(BC_TIME) != 0);
            }
        } finally {
            isRunning = false;
        }
    }

    /**
     * Blocks the caller, polling every 10 ms, until run has left. The flag is read only between
     * steps, so the current step and its callbacks finish first. Interrupts are ignored.
     */
    public void stop() {
        stopped = true;
        while (isRunning) {
            try {
                synchronized (this) {
                    this.wait(10);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Stopping first ensures one calculation thread at a time. stopped is cleared before start so
     * the new run's loop condition sees false.
     */
    public void execute() {
        stop();
        Thread t = new Thread(this);
        stopped = false;
        t.start();
    }

    /**
     * Listeners receive the live te, fi and w buffers plus the step results, and may set abort.
     */
    protected void doOnStepPerformed(IntBuffer abort) {
        synchronized (LOCK_OBJECT) {
            for (UpdateListener listener : listeners) {
                listener.stepPerformed(
                        this,
                        currentTime,
                        te,
                        fi,
                        w,
                        it.get(0),
                        resfi.get(0),
                        reste.get(0),
                        flag.get(0),
                        abort
                );
            }
        }
    }

    protected void doOnStepInitiated() {
        synchronized (LOCK_OBJECT) {
            for (UpdateListener listener : listeners) {
                listener.stepInitiated(
                        this,
                        currentTime,
                        te,
                        fi
                );
            }
        }
    }

    protected void doOnCalcStarted() {
        synchronized (LOCK_OBJECT) {
            for (UpdateListener listener : listeners) {
                listener.calcStarted(
                        this
                );
            }
        }
    }

    protected void doOnCalcFinished(boolean aborted) {
        synchronized (LOCK_OBJECT) {
            for (UpdateListener listener : listeners) {
                listener.calcFinished(
                        this,
                        aborted
                );
            }
        }
    }

    /**
     * Every listener writes into the same buffer in the order added, so a later listener overrides
     * values set by an earlier one.
     */
    protected void doGetBoundaryConditions(DoubleBuffer bc) {
        synchronized (LOCK_OBJECT) {
            for (UpdateListener listener : listeners) {
                listener.getBoundaryConditions(this, bc);
            }
        }
    }

    public void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void removeUpdateListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void removeUpdateListeners() {
        listeners.clear();
    }

    /**
     * Status 0 prints nothing; known negative codes print a message, anything else its number.
     * Execution always continues.
     */
    void check(PrintStream out, int err) {
        if (err != 0) {
            out.append("ERROR: ");
            switch (err) {
                case -12: out.append("Not enough entries\n"); break;
                case -10: out.append("Invalid interpolation mode\n"); break;
                case -9: out.append("No such source\n"); break;
                case -8: out.append("No such type\n"); break;
                case -6: out.append("Index Error\n"); break;
                case -7: out.append("Incomplete\n"); break;
                case -5: out.append("No material function callback\n"); break;
                case -4: out.append("No material callback\n"); break;
                case -3: out.append("No such function\n"); break;
                case -2: out.append("No such material\n"); break;
                case -1: out.append("No such instance\n"); break;
                case -13: out.append("Already defined\n"); break;
                case -20: out.append("Diverged\n"); break;
                case -31: out.append("Function not found in DLL\n"); break;
                case -66: out.append("Could not free memory\n"); break;
                default: out.append("Code ").append(String.valueOf(err)).append("\n");
            }
        }
    }

    /**
     * Releases the native context only when the garbage collector finalizes this object.
     */
    @Override
    protected void finalize() throws Throwable {
        int res = libWUFI1DKernel.wufiDeleteContext(id);
        check(out, res);
        super.finalize();
    }

    protected static String ib2s ( int i ) {
        if ( i == 0 ) return "TRUE";
        return "FALSE";
    }


    /**
     * Passes the material number and humidity to the kernel, which writes into wc and dwdfi; its
     * status code is returned to the caller instead of going to check.
     */
    public int soriso(int imat, double fi, DoubleBuffer wc, DoubleBuffer dwdfi) {
        return libWUFI1DKernel.wufiSoriso(id, imat, fi, wc, dwdfi);
    }
}
