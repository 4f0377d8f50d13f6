package wufi.wufibio.gui.model;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jfree.chart.JFreeChart;
import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;
import org.jfree.data.xy.XYDataset;

import wufi.wufibio.Config;

/**
 * object is used to store results data for one case. The data can be split into several
 * datasets (list of datasets). columns for all these set are counted up in one number of
 * series. Consistency of the series increase must be maintained by the control classes.
 */
public class ResultsXYDataset implements XYDataset {
    public List<Double> time = new ArrayList<Double>();
    public List<List<Double>> data = new ArrayList<List<Double>>();
    DatasetGroup datasetGroup = new DatasetGroup();
    private List<DatasetChangeListener> listeners = new ArrayList<DatasetChangeListener>();
    /**
     * Series count of this dataset alone; getSeriesCount adds the series of every dataset in
     * dataSet.
     */
    protected int nSeries;
    private String[] legend;
    /**
     * Extra datasets appended after the own series. Global series indices run through the own
     * series first, then through each extra dataset in list order.
     */
    protected List<ResultsXYDataset> dataSet = new ArrayList<ResultsXYDataset>();
    protected JFreeChart chart;
    protected Color[] seriesColor;
    private final Object dataSetLock = new Object();
    private final Object listenerLock = new Object();
    protected long startTime;
    /**
     * Whole hours between startTime and the earliest startTime in dataSet, capped at
     * Integer.MAX_VALUE.
     */
    protected int diff;

    /**
     * Store colors for all series. nSeries determines the number of series, the legend
     * entries are derived from name.
     * 
     * @param nSeries
     * @param name
     * @param seriesColor
     */
    public ResultsXYDataset(int nSeries, String name, Color[] seriesColor) {
        this.nSeries = nSeries;
        this.seriesColor = seriesColor;
        legend = new String[nSeries];
        // E.g. name "T" with 3 series gives "T", "T 1", "T 2".
        for (int i = 0; i < nSeries; i++) {
            if (i > 0) {
                legend[i] = new StringBuilder(name).append(" ").append(i).toString();
            } else {
                legend[i] = name;
            }
        }
        for (int i = 0; i < nSeries; i++) {
            data.add(new ArrayList<Double>());
        }
    }

    public ResultsXYDataset(int nSeries, String name, long startTime, Color[] seriesColor,
            String[] legend) {
        this(nSeries, name, seriesColor);
        setStartTime(startTime);
        if (legend != null) {
            // Copies at most nSeries entries; missing entries keep the derived names.
            System.arraycopy(legend, 0, this.legend, 0, Math.min(legend.length, nSeries));
        }
    }

    public ResultsXYDataset(int nSeries, String name, long startTime, String[] legend,
            Color[] seriesColor, List<Double> time) {
        this(nSeries, name, startTime, seriesColor, legend);
        // The caller's list is used as it is, not copied.
        this.time = time;
    }

    /**
     * clear the data of all series not contained in toIgnore.
     */
    public void clear(Set<Integer> toIgnore) {
        for (int i = 0; i < nSeries; i++) {
            // A null set clears every series.
            if (toIgnore == null || !toIgnore.contains(i)) {
                data.get(i).clear();
            }
        }
    }

    public DomainOrder getDomainOrder() {
        return DomainOrder.ASCENDING;
    }

    @Override
    public int getItemCount(int series) {
        // The count is the shortest of all series lists of the owning dataset and its time list,
        // e.g. sizes 10 and 8 with 9 times give 8.
        int count = Integer.MAX_VALUE;
        ResultsXYDataset ds = getDataset4Series(series);

        for (List<Double> v : ds.data) {
            count = Math.min(v.size(), count);
        }
        return Math.min(ds.time.size(), count);
    }

    public Number getX(int series, int item) {
        return getXValue(series, item);
    }

    @Override
    public double getXValue(int series, int item) {
        ResultsXYDataset ds = getDataset4Series(series);
        int size = ds.time.size();
        if (size < item - 2) {
            // When item lies more than 2 past the time list, a splitted dataset gets its range
            // reset, listeners are notified and 0 is returned.
            if (ds instanceof ResultsXYDatasetSplitted) {
                ((ResultsXYDatasetSplitted) ds).setStartIndex(0);
                ((ResultsXYDatasetSplitted) ds).setEndIndex(8760);
            }
            ds.fireDatasetChanged();
            return 0;
        }
        double time = ds.time.get(item);
        // With startTime 0 the raw time value is the x value; otherwise x is startTime plus time *
        // MSECPERHOUR, e.g. time 2.5 gives startTime + 2.5 * MSECPERHOUR.
        return (ds.startTime == 0 ? time : ds.startTime + time * Config.MSECPERHOUR);
    }

    public Number getY(int series, int item) {
        return getYValue(series, item);
    }

    @Override
    public double getYValue(int series, int item) {
        ResultsXYDataset ds = getDataset4Series(series);
        int index = getIndexOfSeries(series);

        List<Double> v = ds.data.get(index);
        // Items not yet filled read as 0.
        if (v.size() <= item) {
            return 0;
        }
        return v.get(item);
    }

    public int getSeriesCount() {
        int ns = nSeries;
        for (ResultsXYDataset ds : dataSet) {
            if (ds != null) {
                ns += ds.nSeries;
            }
        }
        return ns;
    }

    public Comparable<LegendItem> getSeriesKey(int series) {
        ResultsXYDataset ds = getDataset4Series(series);
        // The global series index is part of the key, so series with equal legend text stay
        // distinct.
        return new LegendItem(ds.legend[getIndexOfSeries(series)], series);
    }

    /**
     * {@inheritDoc} strings, integers and legend items are supported.
     */
    public int indexOf(Comparable comparable) {
        // Strings are matched only against the own legend; Integers are returned unchanged;
        // anything unmatched gives 0.
        if (comparable instanceof String) {
            for (int i = 0; i < legend.length; i++) {
                if (((String) comparable).compareTo(legend[i]) == 0) {
                    return i;
                }
            }
        }
        if (comparable instanceof Integer) {
            return ((Integer) comparable).intValue();
        }
        if (comparable instanceof LegendItem) {
            return ((LegendItem) comparable).index;
        }
        return 0;
    }

    /**
     * returns the dataset bearing the given series index.
     * 
     * @param series
     *            any valid series not exceeding the series count of the concatenated
     *            datasets.
     * @return dataset.
     */
    protected ResultsXYDataset getDataset4Series(int series) {
        // E.g. 2 own series and extras with 3 and 1: series 4 lies in the first extra dataset,
        // series 5 in the second. Out-of-range indices return this.
        if (series < nSeries) {
            return this;
        }
        series -= nSeries;
        for (ResultsXYDataset ds : dataSet) {
            if (series < ds.nSeries) {
                return ds;
            }
            series -= ds.nSeries;
        }
        // this should not happen...
        return this;
    }

    /**
     * returns the series index in the according dataset bearing series.
     * 
     * @param series
     * @return index in the dataset of series.
     */
    public int getIndexOfSeries(int series) {
        // Same walk as getDataset4Series, e.g. with 2 own and extras of 3 and 1, series 4 gives
        // local index 2 and series 5 gives 0.
        if (series < nSeries) {
            return series;
        }
        series -= nSeries;
        for (ResultsXYDataset ds : dataSet) {
            if (series < ds.nSeries) {
                return series;
            }
            series -= ds.nSeries;
        }
        // this should not happen...
        return series;
    }

    public void addChangeListener(DatasetChangeListener datasetChangeListener) {
        synchronized (listenerLock) {
            // A listener is registered only once.
            if (!listeners.contains(datasetChangeListener)) {
                listeners.add(datasetChangeListener);
            }
        }
    }

    public DatasetGroup getGroup() {
        return this.datasetGroup;
    }

    public void removeChangeListener(DatasetChangeListener datasetChangeListener) {
        synchronized (listenerLock) {
            listeners.remove(datasetChangeListener);
        }
    }

    public void setGroup(DatasetGroup group) {
        datasetGroup = group;
    }

    public void fireDatasetChanged() {
        // Own listeners are notified first, then those of each extra dataset, newest first; every
        // event names this dataset as source.
        synchronized (listenerLock) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).datasetChanged(new DatasetChangeEvent(this, this));
            }
        }
        for (int d = dataSet.size() - 1; d >= 0; d--) {
            ResultsXYDataset ds = dataSet.get(d);
            synchronized (ds.listenerLock) {
                for (int i = ds.listeners.size() - 1; i >= 0; i--) {
                    ds.listeners.get(i).datasetChanged(new DatasetChangeEvent(this, this));
                }
            }
        }
    }

    /**
     * add a dataset to the list of extra datasets to concatenate.
     * 
     * @param ds
     *            dataset to include.
     */
    public void addDataset(ResultsXYDataset ds) {
        if (ds == null) {
            return;
        }
        synchronized (dataSetLock) {
            // A dataset is stored only once, but its colors are reapplied even when it was already
            // present.
            if (dataSet.indexOf(ds) < 0) {
                dataSet.add(ds);
            }
            // here we are appending a series -> update the colors of the series!
            if (chart != null) {
                int index = dataSet.indexOf(ds);
                // count up start series (all datesets before ds)
                int offset = nSeries;
                for (int i = 0; i < index; i++) {
                    offset += dataSet.get(i).nSeries;
                }
                // we only need to add number of series in ds
                for (int i = 0; i < ds.nSeries; i++) {
                    if (i < ds.seriesColor.length) {
                        chart.getXYPlot().getRenderer()
                                .setSeriesPaint(offset + i, ds.seriesColor[i]);
                    } else {
                        // fewer colors than series: reuse the last color
                        chart.getXYPlot()
                                .getRenderer()
                                .setSeriesPaint(offset + i,
                                        ds.seriesColor[ds.seriesColor.length - 1]);
                    }
                }
            }
        }
    }

    /**
     * removes the dataset from the list of extra datasets.
     * 
     * @param ds
     *            dataset to remove.
     */
    public void removeDataset(ResultsXYDataset ds) {
        synchronized (dataSetLock) {
            dataSet.remove(ds);
            if (chart != null) {
                // series indices have shifted -> update the colors of the remaining series!
                int offset = nSeries;
                for (ResultsXYDataset ds2 : dataSet) {
                    for (int i = 0; i < ds2.nSeries; i++) {
                        chart.getXYPlot().getRenderer().setSeriesPaint(offset + i,
                                ds2.seriesColor[Math.min(i, ds2.seriesColor.length - 1)]);
                    }
                    offset += ds2.nSeries;
                }
            }
        }
    }

    /**
     * set the chart object, so that we can change the according colors.
     * 
     * @param chart
     */
    public void setChart(JFreeChart chart) {
        this.chart = chart;
        // Paints only the own series; extra datasets are painted when they are added.
        for (int i = 0; i < seriesColor.length; i++) {
            chart.getXYPlot().getRenderer().setSeriesPaint(i, seriesColor[i]);
        }
    }

    /**
     * updates the legend with the new String. this is mostly used for splitted DataSets.
     * Even if this functionality might be of little use for unsplitted/un-extended
     * datasets, we maintain this functionality.
     * 
     * @param newValue
     */
    public void setLegend(String newValue) {
        // All own series get the same legend text.
        for (int i = 0; i < legend.length; i++) {
            legend[i] = newValue;
        }
        fireDatasetChanged();
    }

    /**
     * updates the startTime and the difference to the oldest series in the list of
     * datasets.
     * 
     * @param startTime
     *            time corresponding to x == 0;
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // diff changes only when extra datasets exist; otherwise it keeps its earlier value.
        if (dataSet.size() > 0) {
            long minST = Long.MAX_VALUE;
            for (ResultsXYDataset ds : dataSet) {
                minST = Math.min(ds.startTime, minST);
            }
            if (minST == Long.MAX_VALUE) {
                diff = 0;
            } else {
                // Absolute difference, truncated to whole hours.
                diff = (int) Math.min(Math.abs(minST - startTime) / Config.MSECPERHOUR,
                        Integer.MAX_VALUE);
            }
        }
    }

    /**
     * need to optain proper plotting intervals / ticks. this can be done if the natural
     * time step size is known e.g. if the time series is equally spaces. thus this is
     * only used during plotting, not while calculations take place.
     * 
     * @return a step size basically deduced from the time series
     */
    public double getStepSize() {
        return getStepSize(0);
    }

    /**
     * delivers the step size for the given series.
     * 
     * @param series
     * @return step size.
     * @see #getStepSize()
     */
    public double getStepSize(int series) {
        // Difference of the first two time values; 1 when fewer than two exist. Only meaningful
        // for evenly spaced time.
        double stepSize = 1;
        if (getDataset4Series(series).time.size() > 1) {
            ResultsXYDataset ds = getDataset4Series(series);
            stepSize = (ds.time.get(1) - ds.time.get(0));
        }
        return stepSize;
    }

    /**
     * delivers the difference between startTime of series and startTime of the first series. 
     * @param series
     * @return difference / delta between case Start Date.
     */
    public int getStartDelta(int series) {
        if (series != 0) {
            ResultsXYDataset ds = getDataset4Series(series);
            // Series 0 belongs to this dataset, which must then be a ResultsXYDatasetSplitted.
            ResultsXYDatasetSplitted ds0 = (ResultsXYDatasetSplitted) getDataset4Series(0);

            if (ds.startTime != 0) {
                // Whole hours, truncated toward zero; a dataset with startTime 0 gives 0.
                return (int) ((ds.startTime - ds0.startTime) / Config.MSECPERHOUR);
            }
        }
        return 0;
    }

    /**
     * delivers the difference between startTime of series and startTime of the first series,
     * reduced by the start offset of the first series.
     * @param series
     * @return difference / delta between case and the first case.
     */
    public int getDelta(int series) {
        if (series != 0) {
            ResultsXYDataset ds = getDataset4Series(series);
            ResultsXYDatasetSplitted ds0 = (ResultsXYDatasetSplitted) getDataset4Series(0);

            if (ds.startTime != 0) {
                // E.g. 48 hours later, with start index 24 and step size 1 for series 0, gives 48
                // - 24 = 24.
                return (int) ((ds.startTime - ds0.startTime) / Config.MSECPERHOUR
                        - (ds0.getStartIndex() * ds0.getStepSize()));
            }
        }
        return 0;
    }

    public void setColor(Color color) {
        // chart is used without a null check, so setChart must have been called first.
        for (int i = 0; i < seriesColor.length; i++) {
            seriesColor[i] = color;
        }
        for (int i = 0; i < seriesColor.length; i++) {
            chart.getXYPlot().getRenderer().setSeriesPaint(i, seriesColor[i]);
        }
        for (ResultsXYDataset ds : dataSet) {
            ds.setColor(color, this);
        }
    }

    /**
     * Runs on an extra dataset with its owner as ds. Its series are recolored in this object's
     * chart at the offset ds has in this object's list; without a chart only nothing happens.
     */
    private void setColor(Color color, ResultsXYDataset ds) {
        synchronized (dataSetLock) {
            if (chart != null) {
                // here we are setting all colors -> update the colors of the series!
                int index = dataSet.indexOf(ds);
                // count up start series (all datasets before ds)
                int offset = nSeries;
                for (int i = 0; i < index; i++) {
                    offset += dataSet.get(i).nSeries;
                }
                // we only need to add number of series in ds
                for (int i = 0; i < ds.nSeries; i++) {
                    ds.seriesColor[i] = color;
                    chart.getXYPlot().getRenderer().setSeriesPaint(offset + i, color);
                }

            }
        }

    }

    /**
     * Item of the legend, allows us to have different colored series with the same name.
     * (and same index)
     */
    private static class LegendItem implements Comparable<LegendItem> {
        private String legend;
        private int index;

        /**
         * <p>
         * first the index and then the legend string is compared.
         * </p>
         * {@inheritDoc}
         */
        @Override
        public int compareTo(LegendItem li) {
            if (index == li.index) {
                return legend.compareTo(li.legend);
            } else {
                return index < li.index ? -1 : index == li.index ? 0 : 1;
            }
        }

        public LegendItem(String legend, int index) {
            this.legend = legend;
            this.index = index;
        }

        @Override
        public String toString() {
            return (legend == null) ? "" : legend;
        }
    }

}
