/*
 * Maps Te to (cosh(c0 * (c1 - Te)) + c2) / 100, capped at 1.
 */
package wufi.wufibio.transform;

public class Te2Fi extends DataTransform<Double> {
    public Te2Fi(Double[] coefficients) {
        super(coefficients);
    }

    @Override
    public double val(double Te) {
        double f = (Math.cosh(c[0] * (c[1] - Te)) + c[2]) / 100.;
        if (f > 1.0) f = 1.0;
        return f;
    }

    @Override
    public double vald(double te) {
        // Derivative of the uncapped expression: d/dTe of cosh(c0 * (c1 - Te)) is -c0 * sinh(c0 *
        // (c1 - Te)), scaled by 1/100.
        return -0.01*Math.sinh(c[0]*(c[1]-te))*c[0];
    }

}
