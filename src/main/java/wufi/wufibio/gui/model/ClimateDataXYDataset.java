/*
 * Serves climate series to a chart from a single two-dimensional array: row 0 holds the x values
 * and each later row one y series, so series s reads row s + 1. setData replaces the array and
 * notifies every registered listener; all series share the x row and so share one item count.
 */
package wufi.wufibio.gui.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;

import wufi.gui.WUFIXYDataset;

/**
 * {@link org.jfree.data.xy.XYDataset} for the climate data.
 */
public class ClimateDataXYDataset implements WUFIXYDataset<Double> {
    /**
     * all climate series. item 0, i.e. data[0] contains the x values. the y values
     * are the matrix columns 1 onward. The various climate series which can be stored
     * in this dataset.
     */
    private Double[][] data;
    private DatasetGroup datasetGroup;

    /**
     * Notified in reverse order by fireDatasetChanged, each with a new event.
     */
    List<DatasetChangeListener> listeners = new ArrayList<DatasetChangeListener>();

    /**
     * stores the complete data and fires a data set changed event.
     * 
     * @param data
     *            Climate series
     */
    @Override
    public void setData(Double[][] data) {
        // Stored by reference; later edits to the caller's array are read but not announced until
        // setData is called again.
        this.data = data;
        fireDatasetChanged();
    }

    protected void fireDatasetChanged() {
        // Counting down lets a listener remove itself during notification without making the loop
        // skip the others.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).datasetChanged(new DatasetChangeEvent(this, this));
        }
    }

    public DomainOrder getDomainOrder() {
        return null;
    }

    @Override
    public int getItemCount(int series) {
        // At least an x row and one y row are required; a missing x row reports zero items
        // instead.
        if (data.length < 2) {
            throw new RuntimeException("length of data must be .ge. 2");
        }
        if (data[0] == null) {
            return 0;
        }
        // Every series uses the x row's length, so each y row must be at least that long.
        return data[0].length;
    }

    public Number getX(int series, int item) {
        return data[0][item];
    }

    @Override
    public double getXValue(int series, int item) {
        return data[0][item];
    }

    public Number getY(int series, int item) {
        // Shifted by one past the x row: series 0 reads data[1].
        return data[series + 1][item];
    }

    @Override
    public double getYValue(int series, int item) {
        return data[series + 1][item];
    }

    public int getSeriesCount() {
        if (data != null) {
            // All rows except the x row; e.g. 4 rows give 3 series.
            return data.length - 1;
        }
        return 0;
    }

    /**
     * The key is the text of the series' values, so two series with equal values get equal keys; a
     * null row falls back to the text of the whole array, no data to this object's text.
     */
    public Comparable<String> getSeriesKey(int series) {
        if (data != null && data.length > series) {
            if (data[series + 1] != null) {
                return Arrays.toString(data[series + 1]);
            } else {
                return Arrays.deepToString(data);
            }
        }
        return this.toString();
    }

    public int indexOf(Comparable comparable) {
        // Reverses getSeriesKey by comparing against each row's text and returns row index minus
        // one, or -1 when nothing matches.
        for (int i = 1; i < data.length; i++) {
            if (data[i] != null && comparable.compareTo(Arrays.toString(data[i])) == 0) {
                return i - 1;
            }
        }
        return -1;
    }

    public void addChangeListener(DatasetChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(DatasetChangeListener listener) {
        listeners.remove(listener);
    }

    public DatasetGroup getGroup() {
        return this.datasetGroup;
    }

    public void setGroup(DatasetGroup group) {
        this.datasetGroup = group;
    }
}
