/*
 * Piecewise-linear map from fi to growth, where c holds {fi, growth} pairs in ascending fi and
 * results are clamped at 0.
 */
package wufi.wufibio.transform;

public class Fi2Growth extends DataTransform<Double[]> {
    public Fi2Growth(Double[][] coefficients) {
        super(coefficients);
    }

    @Override
    public double val(double fi) {
        double mm;
        int n = c.length - 1;
        // Above the last point the last growth is held; at or below the first, the line runs
        // through the origin, so c = {{1, 2}, {3, 6}} gives 1 at fi = 0.5.
        if (fi > c[n][0])
            mm = c[n][1];
        else if (fi <= c[0][0])
            mm = c[0][1] / c[0][0] * fi;
        else {
            int i = 0;
            // Stops at the first point whose fi is not below fi; for those pairs fi = 2 gives (6 -
            // 2) / (3 - 1) * (2 - 1) + 2 = 4.
            while (fi > c[++i][0])
                ;
            mm = (c[i][1] - c[i - 1][1]) / (c[i][0] - c[i - 1][0]) * (fi -
                c[i -
                    1][0]) + c[i - 1][1];
        }
        return mm < 0 ? 0 : mm;
    }

    @Override
    public double vald(double fi) {
        // Central difference with step 1e-8.
        double dx = 1.0e-8;
        return (val(fi + dx)-val(fi - dx))/(2*dx);
    }

}
