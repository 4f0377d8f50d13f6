/*
 * Holds a single XY series as two parallel columns: data[0] holds x values and data[1] holds y
 * values. Row edits keep the two columns the same length and notify listeners after each change.
 * copyRow keeps a one-row copy that the next insertRow places into the new row. The value getters
 * accept Numbers or numeric text.
 */
package wufi.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;

public class DefaultWUFIXYDataset<E> implements WUFIXYDataset<E> {
    DatasetGroup datasetGroup = null;
    List<DatasetChangeListener> listeners = new ArrayList<DatasetChangeListener>();
    E[][] data;
    /**
     * Two-entry buffer holding the last copied x and y; it is null until copyRow runs, so an
     * insert before any copy adds an empty row.
     */
    E[] rowcopy = null;

    public DefaultWUFIXYDataset(E[][] data) {
        setData(data);
    }

    public void setData(E[][] data) {
        // Only the first two columns are read. Fewer than two columns would make the row methods
        // and getters fail, so this is rejected at once.
        if (data.length < 2)
            throw new RuntimeException("length of data must be .ge. 2");
        this.data = data;
        fireDatasetChanged();
    }

    /**
     * A new event is sent to each registered listener, and every call to it comes after a change
     * to the data.
     */
    protected void fireDatasetChanged() {
        for (DatasetChangeListener listener: listeners) {
            listener.datasetChanged(new DatasetChangeEvent(this, this));
        }
    }

    /**
     * Shifts later rows up one place and truncates both columns. For example, deleting row 1 of
     * four rows moves rows 2 and 3 to positions 1 and 2, leaving three rows. Out-of-range indexes
     * do nothing.
     */
    public void deleteRow(int index) {
        if ((index < 0) || (index >= data[0].length)) {
            return;
        }
        for (int i = index + 1; i < data[0].length; i++) {
            data[0][i - 1] = data[0][i];
            data[1][i - 1] = data[1][i];
        }
        data[0] = Arrays.copyOf(data[0], data[0].length - 1);
        data[1] = Arrays.copyOf(data[1], data[1].length - 1);
        fireDatasetChanged();
    }

    /**
     * Grows both columns by one and shifts rows from the index down. The freed slot receives the
     * copied row, or null values, which the getters read as 0.
     */
    public void insertRow(int index) {
        data[0] = Arrays.copyOf(data[0], data[0].length + 1);
        data[1] = Arrays.copyOf(data[1], data[1].length + 1);
        for (int i = data[0].length -1; i > Math.max(index, 0); i--) {
            data[0][i] = data[0][i -1];
            data[1][i] = data[1][i -1];
        }
        if ((index > -1) && (index < data[0].length)) {
            if (rowcopy != null) {
                data[0][index] = rowcopy[0];
                data[1][index] = rowcopy[1];
            } else {
                data[0][index] = null;
                data[1][index] = null;
            }
        }
        fireDatasetChanged();
    }

    public void copyRow(int index) {
        if ((index < 0) || (index >= data[0].length)) {
            return;
        }
        // The copy is built from data[0] so the buffer has the same element type as the columns.
        rowcopy = Arrays.copyOf(data[0], 2);
        rowcopy[0] = data[0][index];
        rowcopy[1] = data[1][index];
    }
    public DomainOrder getDomainOrder() {
        return DomainOrder.NONE;
    }

    public int getItemCount(int series) {
        return data[0].length;
    }

    /**
     * Null cells read as 0. Non-numeric text fails inside Double.parseDouble with a
     * NumberFormatException.
     */
    public Number getX(int series, int item) {
        Object o = data[0][item];
        if (o instanceof Number)
            return (Number) o;
        if (o != null)
            return Double.parseDouble(o.toString());
        else
            return 0;
    }

    public double getXValue(int series, int item) {
        Object o = data[0][item];
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o != null)
            return Double.parseDouble(o.toString());
        else
            return 0;
    }

    public Number getY(int series, int item) {
        Object o = data[1][item];
        if (o instanceof Number)
            return (Number) o;
        if (o != null)
            return Double.parseDouble(o.toString());
        else
            return 0;
    }

    public double getYValue(int series, int item) {
        Object o = data[1][item];
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o != null)
            return Double.parseDouble(o.toString());
        else
            return 0;
    }

    /**
     * There is always exactly one series. The series index itself is used as its key, and indexOf
     * maps an Integer key straight back to that index.
     */
    public int getSeriesCount() {
        return 1;
    }

    public Comparable<Integer> getSeriesKey(int series) {
        return series;
    }

    public int indexOf(Comparable comparable) {
        if (comparable instanceof Integer)
            return (Integer) comparable;
        else
            return -1;
    }

    public void addChangeListener(DatasetChangeListener datasetChangeListener) {
        listeners.add(datasetChangeListener);
    }

    public DatasetGroup getGroup() {
        return datasetGroup;
    }

    public void removeChangeListener(DatasetChangeListener datasetChangeListener) {
        listeners.remove(datasetChangeListener);
    }

    public void setGroup(DatasetGroup datasetGroup) {
        this.datasetGroup = datasetGroup;
    }


}
