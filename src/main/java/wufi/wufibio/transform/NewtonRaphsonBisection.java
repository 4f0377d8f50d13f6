/*
 * Newton iteration guarded by bisection. It keeps a bracket [xl, xh] with f(xl) < 0, takes a
 * Newton step when that step lands inside the bracket and shrinks fast enough, and bisects
 * otherwise. Value and derivative come together through vald2 and the shared three-slot buffer.
 */
package wufi.wufibio.transform;

import java.nio.DoubleBuffer;

public class NewtonRaphsonBisection implements IFind {
    static final int MAXIT = 100;
    // solves F(x) = y
    private double XACC;
    /**
     * Reused across calls: slot 0 holds the argument, slot 1 the value and slot 2 the derivative.
     */
    private DoubleBuffer db = DoubleBuffer.allocate(3);

    public NewtonRaphsonBisection() {
        this(1e-12);
    }

    public NewtonRaphsonBisection(double accuracy) {
        XACC=accuracy;
    }

    public double find(DataTransform funcd, double x1, double x2) {
        return find(funcd, 0, x1, x2);
    }

    @Override
    public double find(DataTransform funcd, double y, double x1, double x2) {
        double xl,xh,rts;
        double fl = funcd.val(x1)-y;
        double fh = funcd.val(x2)-y;
        // An end already within XACC of y is returned directly; ends on the same side throw.
        if (Math.abs(fl) < XACC) return x1;
        if (Math.abs(fh) < XACC) return x2;
        if (fl*fh > 0.) throw new RuntimeException("bracketing failed");
        // Orients the bracket so f is negative at xl.
        if (fl <= 0.) {
            xl=x1;
            xh=x2;
        }else {
            xl=x2;
            xh=x1;
        }
        rts=0.5*(x1+x2);
        double temp;
        double dxold=Math.abs(x2-x1);
        double dx=dxold;
        double f;
        double df;
        db.put(0,rts);
        funcd.vald2(db);
        f=db.get(1)-y;
        df=db.get(2);
        for (int j=0;j<MAXIT;j++) {
            // The first test is non-negative when the Newton point rts - f / df is not strictly
            // between xl and xh, and the second holds when the step would exceed half the step
            // before last; either case bisects.
            if ((((rts-xh)*df-f)*((rts-xl)*df-f) >= 0.)
                || (Math.abs(2.*f) > Math.abs(dxold*df)) ) {
                dxold=dx;
                dx=0.5*(xh-xl);
                rts=xl+dx;
                if (Math.abs(xl-rts) < XACC)
                    return rts;
            } else{
                dxold=dx;
                dx=f/df;
                temp=rts;
                rts -= dx;
                if (Math.abs(temp-rts) < XACC)
                    return rts;
            }
            // Converged once the step is below XACC, default 1e-12.
            if (Math.abs(dx) < XACC) return rts;
            // new guess
            db.put(0,rts);
            funcd.vald2(db);
            f=db.get(1)-y;
            df=db.get(2);
            // The new point replaces the bracket end that has the same sign of f.
            if (f < 0.)
                xl=rts;
            else
                xh=rts;
        }
        throw new RuntimeException("maximum number of iterations exceeded; residual="+Math.abs(dx)+"\n");
    }

}
