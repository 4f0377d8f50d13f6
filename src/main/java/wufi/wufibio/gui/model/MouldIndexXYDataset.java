/*
 * Supplies chart y values that, for mould index datasets, are derived from the first data list of
 * the dataset owning the series and cached per series in miData. When that dataset's changed flag
 * is set, the next read rebuilds the cache over the whole source, records a start value and clears
 * the flag; every read returns the cached value minus that start value. All of this runs while
 * holding this object's lock.
 */
package wufi.wufibio.gui.model;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import wufi.wufibio.transform.Growth2MI;

public class MouldIndexXYDataset extends ResultsXYDatasetSplitted {
    /**
     * Position k holds derived values for series k of this dataset; lists are added on demand in
     * getYValue.
     */
    public List<List<Double>> miData = new ArrayList<List<Double>>();

    public MouldIndexXYDataset(int nSeries, String name, long startTime, String[] legend,
            Color[] seriesColor, List<Double> time) {
        super(nSeries, name, startTime, legend, seriesColor, time);
    }

    public MouldIndexXYDataset(int nSeries, String name, Color[] seriesColor) {
        super(nSeries, name, seriesColor);
    }

    public MouldIndexXYDataset(int nSeries, String name, long startTime, Color[] seriesColor,
            String[] legend) {
        super(nSeries, name, startTime, seriesColor, legend);
    }

    @Override
    public double getYValue(int series, int item) {
        synchronized (this) {
            // Series numbers span concatenated datasets, so the owning dataset and its local index
            // are looked up first.
            ResultsXYDatasetSplitted ds = (ResultsXYDatasetSplitted) getDataset4Series(series);
            int index = getIndexOfSeries(series);
            List<Double> v;
            MouldIndexXYDataset mi = null;
            if (ds instanceof MouldIndexXYDataset) {
                mi = (MouldIndexXYDataset) ds;
                // Pads with empty lists so get(index) works; e.g. size 1 and index 2 adds two
                // lists.
                if (mi.miData.size() <= index) {
                    for (int id = mi.miData.size(); id <= index; id++) {
                        mi.miData.add(new ArrayList<Double>());
                    }
                }
                v = mi.miData.get(index);
            } else {
                v = ds.data.get(index);
            }
            // could just be called before time and mi.data are available.
            int dataIndex = (item + ds.startIndex);
            List<Double> srcList = mi != null ? mi.data.get(0) : ds.data.get(0);
            // Until the source is long enough, 0 is returned and the changed flag stays set for a
            // later rebuild.
            if (srcList.size() <= dataIndex) {
                return 0;
            }
            if (ds.changed) {
                if (mi != null) {
                    v.clear(); // remove this if the stuff is stored...
                    Growth2MI g2mi = Growth2MI.getInstance();
                    // Values from the start index on are measured against the source value at the
                    // start index.
                    double offset = srcList.get(mi.getStartIndex()); // suppose startIndex < size!!!
                    // Zeros fill the positions before the start so cache positions match source
                    // positions.
                    for (int id = 0; id < mi.getStartIndex(); id++) {
                        v.add(0.0);
                    }
                    // scan region between
                    for (int id = mi.getStartIndex(); id <= mi.getEndIndex(); id++) {
                        // Only positive differences go through inv_val; zero or negative ones give
                        // 0.
                        double val = srcList.get(id) - offset;
                        if (val > 0) {
                            v.add(g2mi.inv_val(val));
                        } else {
                            v.add(0.0);
                        }
                    }
                    // scan region after
                    int delta = (mi.getEndIndex() - mi.getStartIndex());
                    for (int id = mi.getEndIndex() + 1; id < srcList.size(); id++) {
                        offset = srcList.get(id - delta);
                        double val = srcList.get(id) - offset;
                        if (val > 0) {
                            v.add(g2mi.inv_val(val));
                        } else {
                            v.add(0.0);
                        }
                    }
                }
                // The start value is the cached value at the start index, or the plain data value
                // for other datasets.
                if (v.size() > ds.startIndex) {
                    ds.startValue = v.get(ds.startIndex);
                }
                ds.changed = false;
            }
            try{
            // A position beyond the cached list yields 0 through the catch below.
            return v.get(dataIndex) - ds.startValue;
            } catch (Exception e) {
                // recover from possible index out of bounds...
                return 0;
            }

        }
    }

}
