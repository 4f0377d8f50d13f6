/*
 * Bisection root finder: given a bracket whose end values differ in sign, it repeatedly halves the
 * interval toward the crossing of f(x) or f(x) - y. mIterationCount is left holding the number of
 * iterations used, or -1 when the bracket is rejected or the limit is reached.
 */
package wufi.wufibio.transform;

public class Bisection  implements IFind{
    protected double mPrecision = 1e-6;
    protected int mIterationMax = 100;
    protected int mIterationCount = 0;


    public double find(DataTransform f, double x0, double x1) {
        double dx, ff, fmid, root, xmid;
        ff = f.val(x0);
        fmid = f.val(x1);
        // Both ends on the same side, or one end an exact zero, counts as no bracket: 0 is
        // returned and the count is set to -1.
        if (ff*fmid >= 0.0) {
            mIterationCount = -1;
            return 0;
        }
        // root starts at the end where f is negative and dx points toward the other end, so root
        // always stays on the negative side.
        if (ff < 0.0){
            root = x0;
            dx = x1 - x0;
        } else {
            root = x1;
            dx = x0 - x1;
        }
        mIterationCount = 1;
        while (mIterationCount <= mIterationMax) { //Bisection loop.
            // dx halves before each step; from a bracket of width 1, |dx| first drops below 1e-6
            // after 20 halvings, at about 9.5e-7.
            xmid =  root + (dx *= 0.5);
            fmid=f.val(xmid);
            if (fmid <= 0.0) root = xmid;
            if (Math.abs(dx) < mPrecision || fmid == 0.0) return root;
            mIterationCount++;
        }
        // When the limit is reached, the last negative-side point is returned and the count is set
        // to -1.
        mIterationCount = -1;
        return root;
    }


    /**
     * Same algorithm applied to f(x) - y, to solve f(x) = y.
     */
    public double find(DataTransform f, double y, double x0, double x1) {
        double dx, ff, fmid, root, xmid;
        ff = f.val(x0)  - y;
        fmid = f.val(x1) - y;
        if (ff*fmid >= 0.0) {
            mIterationCount = -1;
            return 0;
        }
        if (ff < 0.0){
            root = x0;
            dx = x1 - x0;
        } else {
            root = x1;
            dx = x0 - x1;
        }
        mIterationCount = 1;
        while (mIterationCount <= mIterationMax) { //Bisection loop.
            xmid =  root + (dx *= 0.5);
            fmid=f.val(xmid) - y;
            if (fmid <= 0.0) root = xmid;
            if (Math.abs(dx) < mPrecision || fmid == 0.0) return root;
            mIterationCount++;
        }
        mIterationCount = -1;
        return root;
    }

}
