/*
 * Root finders for a DataTransform: the first form solves val(x) = 0 and the second val(x) = y,
 * within the given bounds.
 */
package wufi.wufibio.transform;

public interface IFind {
    double find(DataTransform funcd, double x1, double x2) ;

    public double find(DataTransform funcd, double y, double x1, double x2);

}
