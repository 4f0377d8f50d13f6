/*
 * Plain Newton iteration for DataTransform roots, using val and vald.
 */
package wufi.wufibio.transform;

public class NewtonRaphson implements IFind {
    static final int JMAX = 20000;
    // solves F(x) = y
    private double XACC = 1e-6;

    public NewtonRaphson() {
        this(1e-6);
    }

    public NewtonRaphson(double accuracy) {
        XACC=accuracy;
    }

    public double find(DataTransform funcd, double x1, double x2) {
        return find(funcd, 0, x1, x2);
    }

    @Override
    public double find(DataTransform funcd, double y, double x1, double x2) {
        double f,df,dx= 0.0; double rtn;
        // Starts at the midpoint of the bounds.
        rtn=0.5*(x1+x2);
        for (int j=0;j<JMAX;j++) {
            f=funcd.val(rtn)-y;
            df=funcd.vald(rtn);
            dx=f/df;
            rtn -= dx;
            // Negative exactly when rtn lies outside the interval, in either bound order; leaving
            // the interval throws instead of being corrected.
            if ((x1-rtn)*(rtn-x2) < 0.)
                throw new RuntimeException("bracketing failed");
            // Stops when the step falls below the accuracy, default 1e-6; after JMAX steps an
            // exception reports the last step size.
            if (Math.abs(dx) < XACC) return rtn;
        }
        throw new RuntimeException("maximum number of iterations exceeded; residual="+Math.abs(dx)+"\n");
    }

}
