package wufi.wufibio.gui.model;

import java.awt.Color;
import java.util.List;

/**
 * A results dataset seen through the evaluation window [startIndex, endIndex]
 * (a year: 8760 hourly items). Its items begin at the window start, and its
 * values are relative to the value there.
 */
public class ResultsXYDatasetSplitted extends ResultsXYDataset {
    /** the first item of the window */
    int startIndex = 0;
    /** the last item of the window */
    private int endIndex = 8760;
    /** the window or the data changed since startValue was taken */
    boolean changed = true;
    /** the value at the window start, as derived datasets compute it */
    double startValue = 0;

    public ResultsXYDatasetSplitted(int nSeries, String name, Color[] seriesColor) {
        super(nSeries, name, seriesColor);
    }

    public ResultsXYDatasetSplitted(int nSeries, String name, long startTime, Color[] seriesColor,
            String[] legend) {
        super(nSeries, name, startTime, seriesColor, legend);
    }

    public ResultsXYDatasetSplitted(int nSeries, String name, long startTime, String[] legend,
            Color[] seriesColor, List<Double> time) {
        super(nSeries, name, startTime, legend, seriesColor, time);
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int i) {
        startIndex = i;
        changed = true;
    }

    /**
     * @return the last item of the window, never past the last item; -1 without items
     */
    public int getEndIndex() {
        // With 8760 items and endIndex 8760, this gives 8759.
        return Math.min(endIndex, super.getItemCount(0) - 1);
    }

    public void setEndIndex(int i) {
        endIndex = i;
        changed = true;
    }

    /** the window start of the dataset holding the series */
    private int start(int series) {
        // The offset comes from the dataset getDataset4Series gives for the series. One that is
        // not split adds no offset.
        ResultsXYDataset ds = getDataset4Series(series);
        return ds instanceof ResultsXYDatasetSplitted ? ((ResultsXYDatasetSplitted) ds).startIndex : 0;
    }

    @Override
    public int getItemCount(int series) {
        // Items before the window start are hidden: 9000 items with startIndex 240 count 8760. A
        // start past the end gives 0, not a negative count.
        return Math.max(super.getItemCount(series) - start(series), 0);
    }

    @Override
    public double getXValue(int series, int item) {
        return super.getXValue(series, item + start(series));
    }

    @Override
    public double getYValue(int series, int item) {
        int start = start(series);
        // Values are relative to the window start: with startIndex 240, item 0 reads item 240 and
        // is 0.
        return super.getYValue(series, item + start) - super.getYValue(series, start);
    }

    @Override
    public void fireDatasetChanged() {
        // startValue is marked outdated for every change of the data, not only of the window.
        changed = true;
        super.fireDatasetChanged();
    }
}
