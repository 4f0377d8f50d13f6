/*
 * Maps x to a value through a closed-form expression in x / 6 below 4.8 and a straight line from
 * 4.8 upward. A single shared instance is created on first request. Its constructor tabulates the
 * function once, so inv_val can narrow each root search to a small bracket taken from the table
 * before calling its Brent finder. vald2 evaluates the value and the derivative together for
 * Newton-type finders.
 */
package wufi.wufibio.transform;

import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Growth2MI extends DataTransform {
    static final double LINA = -179.9977587567161;
    static final double LINB = 126.60003665575749;

    /**
     * Entries store (value, argument) and are sorted by value, for lookups in inv_val.
     */
    List<XYDouble> tabxy = new ArrayList<XYDouble>();

    private static Growth2MI instance = null;

    /**
     * Lazily created; the coefficients are null because the formulas use fixed constants.
     */
    public static Growth2MI getInstance() {
        if (instance == null) {
            instance = new Growth2MI(null);
        }
        return instance;
    }

    private Growth2MI(Object[] coefficients) {
        super(coefficients);
        // Replaces the default Bisection finder before the table is built.
        finder = new Brent();
        double x = 0;
        double xx = .5;
        double dx = .01;
        // Samples x from 0 with a step of 0.01 and doubles the step each time x passes the next
        // threshold, which starts at 0.5 and moves up 0.5 per doubling, so samples are dense near
        // 0 and sparse near 4.8.
        while (x <= 4.8) {
            tabxy.add(new XYDouble(val(x), x));
            x += dx;
            if (x > xx) {
                xx += .5;
                dx *= 2.;
            }
        }
        // One more sample past 4.8, so the table reaches into the linear branch.
        tabxy.add(new XYDouble(val(x), x));
        // Sorting by value lets inv_val binary-search the table.
        Collections.sort(tabxy);
    }

    private double lin(double x) {
        return LINA + LINB * x;
    }

    private double invlin(double y) {
        return (y - LINA) / LINB;
    }

    private double bet(double x) {
        double t1 = 1. - x;
        double t2 = 1. / t1;
        double t21 = x * t2;
        double t3 = Math.pow(x, 8.3);
        double t5 = x * t3;
        double t7 = 1. - 9.3 * t3 + 8.3 * t5;
        double t11 = 1. + 29. * x - 30. * t5;
        return 3750. * t21 * t7 / t11;
    }

    /**
     * Derivative of bet by the quotient rule: t22 is x^7.3, so t3 is x^8.3 as in bet, while -77.19
     * is 9.3 * 8.3 and 279 is 30 * 9.3, from differentiating the power terms.
     */
    private double betd(double x) {
        double t1 = 1. - x;
        double t2 = 1. / t1;
        double t22 = Math.pow(x, 7.3);
        double t3 = x * t22;
        double t5 = x * t3;
        double t7 = 1. - 9.3 * t3 + 8.3 * t5;
        double t11 = 1. + 29. * x - 30. * t5;
        double t12 = 1. / t11;
        double t15 = t1 * t1;
        double t21 = x * t2;
        double t29 = t11 * t11;
        // result
        return 3750. * (t2 * t7 * t12 + x / t15 * t7 * t12 + t21 *
            (-77.19 * t22 + 77.19 * t3) * t12 - t21 * t7 / t29 *
            (29. - 279. * t3));
    }

    @Override
    public double val(double x) {
        if (x >= 4.8) {
            return lin(x);
        } else {
            // Negative arguments are treated as 0.
            if (x < 0)
                x = 0;
            return bet(x / 6.);
        }
    }

    public double vald(double x) {
        if (x >= 4.8) {
            return LINB;
        } else {
            // Chain rule for the x / 6 scaling.
            return betd(x / 6.) / 6.;
        }
    }

    @Override
    public void vald2(DoubleBuffer db) {
        // Same branches as val and vald, with the power and reciprocal terms shared between the
        // value and the derivative.
        double x = db.get(0);
        if (x >= 4.8) {
            db.put(1, lin(x));
            db.put(2, LINB);
            return;
        }
        if (x < 0)
            x = 0;
        x /= 6.;
        // bet(x)
        double t1 = 1. - x;
        double t2 = 1. / t1;
        double t21 = x * t2;
        double t22 = Math.pow(x, 7.3);
        double t3 = x * t22;
        double t5 = x * t3;
        double t7 = 1. - 9.3 * t3 + 8.3 * t5;
        double t11 = 1. + 29. * x - 30. * t5;
        db.put(1, 3750. * t21 * t7 / t11);
        // betd(x)
        double t12 = 1. / t11;
        double t15 = t1 * t1;
        double t29 = t11 * t11;
        db.put(2, 3750. * (t2 * t7 * t12 + x / t15 * t7 * t12 + t21 *
            (-77.19 * t22 + 77.19 * t3) * t12 - t21 * t7 / t29 *
            (29. - 279. * t3)) / 6.);
    }

    @Override
    public double inv_val(double v) {
        // value of lin(4.8), where the linear branch starts
        if (v >= 427.68) {
            // Inverse of the line, capped at 6.
            double x = invlin(v);
            return x > 6. ? 6. : x;
        }
        // The search key carries only the value, and compareTo ignores y; a miss gives the
        // insertion point, which is converted to the index of the first larger entry.
        int index = Collections.binarySearch(tabxy, new XYDouble(v, 0.));
        if (index < 0) index = -(index + 1);
        // The bracket is the table entries on either side of v; at the start it uses entries 0 and
        // 1, and past the end the last two.
        int id1 = 0;
        if (index > 0) {
            id1 = index - 1;
        } else {
            id1 = index;
            index++;
        }
        if (index >= tabxy.size()) {
            id1--;
            index--;
        }
        double x;
        try {
            double yl = tabxy.get(id1).y;
            // Widened by 0.001 on each side, so a v equal to a table value lies strictly inside;
            // only a positive lower end is lowered.
            if (yl > 0) yl -= 0.001;
            x = finder.find(this, v, yl, tabxy.get(index).y + .001);
        } catch (RuntimeException e) {
            x = finder.find(this, v, 0, 4.8);
        }
        // Negative roots are returned as 0, matching val's clamp.
        return x < 0 ? 0 : x;
    }


    /**
     * x holds the function value and y the argument; ordering and equality use x only.
     */
    public static class XYDouble implements Comparable<XYDouble> {
        double x;
        double y;

        public XYDouble(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public int compareTo(XYDouble o) {
            if (o.x == this.x) return 0;
            return this.x < o.x ? -1 : 1;
        }
    }
}
