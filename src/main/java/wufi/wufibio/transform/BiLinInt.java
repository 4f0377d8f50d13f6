/*
 * Bilinear interpolation over a rectangular grid: x and y hold ascending node coordinates, and
 * z[i][k] holds the value at x[i], y[k]. val clamps the point into the grid, finds the enclosing
 * cell along each axis with getIndex and blends the four corner values.
 */
package wufi.wufibio.transform;

public class BiLinInt {
    protected double[] x;
    protected double[] y;
    protected double[][] z;

    public BiLinInt(double[] x, double[] y, double[][] z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double val(double x1, double x2) {
        if (x1 < x[0]) {
            x1 = x[0];
        }
        int hi = x.length - 1;
        if (x1 > x[hi]) {
            x1 = x[hi];
        }
        if (x2 < y[0]) {
            x2 = y[0];
        }
        hi = y.length - 1;
        if (x2 > y[hi]) {
            x2 = y[hi];
        }
        // Each axis needs at least two nodes, since the cell uses index and index + 1.
        int j = getIndex(x, x1);
        int k = getIndex(y, x2);
        double y1 = z[j][k];
        double y2 = z[j + 1][k];
        double y3 = z[j + 1][k + 1];
        double y4 = z[j][k + 1];
        // t and u are the point's fractional offsets in the cell; at t = u = 0.5 the result is the
        // mean of the four corners.
        double t = (x1 - x[j]) / (x[j + 1] - x[j]);
        double u = (x2 - y[k]) / (y[k + 1] - y[k]);
        double ot = 1.0 - t;
        double ou = 1.0 - u;
        return ot * ou * y1 + t * ou * y2 + t * u * y3 + ot * u * y4;
    }

    /**
     * Scans down for the last node strictly below x1 and never returns the top index; for nodes
     * {0, 1, 2}, 1.5 gives 1 and 1 gives 0, so a point on a node uses the cell below with t = 1.
     */
    protected int getIndex(double[] xy, double x1) {
        int ihi = xy.length - 1;
        if (x1 > xy[ihi]) return ihi - 1;
        for (int i = ihi - 1; i > 0; i--) {
            if (xy[i] < x1) return i;
        }
        return 0;
    }
}
