/*
 * Base for scalar transforms driven by a coefficient array c. Subclasses supply the value and its
 * derivative, getValue lets JFreeChart plot the transform, and inv_val inverts it through a root
 * finder.
 */
package wufi.wufibio.transform;

import java.nio.DoubleBuffer;

import org.jfree.data.function.Function2D;

public abstract class DataTransform<T> implements Function2D {
    /**
     * Bisection by default; subclasses in this package may replace it.
     */
    IFind finder = new Bisection();

    protected T[] c;

    public DataTransform(T[] coefficients) {
        this.c = coefficients;
    }

    public void setCoefficients(T...c) {
        this.c = c;
    }

    public abstract double val(double x);

    @Override
    public double getValue(double x) {
        return val(x);
    }

    public double inv_val(double v) {
        // With the default Bisection, 0 is returned unless val - v changes sign across this widest
        // int range.
        return finder.find(this, v, -Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public abstract double vald(double x);
    /**
     * Reads x from slot 0 and writes the value to slot 1 and the derivative to slot 2, the layout
     * NewtonRaphsonBisection relies on.
     */
    public void vald2(DoubleBuffer db){
        double x=db.get(0);
        db.put(1, val(x));
        db.put(2, vald(x));
    }
}
