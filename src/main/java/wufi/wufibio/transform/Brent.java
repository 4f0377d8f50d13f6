package wufi.wufibio.transform;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.solvers.BrentSolver;

/**
 * Finds a root by Brent's method; the interval must bracket it, else a
 * RuntimeException is thrown.
 */
public class Brent implements IFind {
    /**
     * The absolute accuracy of the root.
     */
    protected double mPrecision = 1e-9;
    /**
     * Counted as evaluations of the function; going beyond it throws TooManyEvaluationsException.
     */
    protected int mIterationMax = 100;

    public double find(DataTransform f, double x0, double x1) {
        return find(f, 0, x0, x1);
    }

    public double find(final DataTransform f, final double y, double x0, double x1) {
        // The bounds are ordered first, so x0 and x1 may come in either order. The root of f(x) -
        // y is where f reaches y.
        return new BrentSolver(mPrecision).solve(mIterationMax, new UnivariateFunction() {
            public double value(double x) {
                return f.val(x) - y;
            }
        }, Math.min(x0, x1), Math.max(x0, x1));
    }
}
