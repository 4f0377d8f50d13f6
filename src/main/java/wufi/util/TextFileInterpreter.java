/*
 * Tries to recognize, without user input, which of exactly three scanned columns hold time,
 * temperature and relative humidity, using the scanner's ascending flags, minima and maxima. All
 * work happens in the constructor. Afterwards isDetected tells whether the arrays were filled, and
 * isInvalid whether a column's minimum exceeded its maximum. Humidity given in percent is scaled
 * by fiFactor 0.01 into a fraction.
 */
package wufi.util;

import java.util.Date;
import java.util.List;

public class TextFileInterpreter {
	private TextFileScanner tfs;

	private int colTime = -1;
	private int colTeta = -1;
	private int colFi = -1;
	private int nCols = -1;
	private double fiFactor = 1;

	private boolean detected = false;
	private boolean invalid = false;
	private Double[][] data = null;
	private Double[] min = null;
	private Double[] max = null;

	public TextFileInterpreter(TextFileScanner tfs_) {
		this.tfs = tfs_;

		tryToInterpret();

	}

	/**
	 * Returns the third index of 0, 1 and 2 given two distinct ones; for example,
	 * remainingIndex(0, 2) gives 1, and values above 2 give -1.
	 */
	private int remainingIndex(int id1, int id2) {

		// cases 0 and 1 fall through to the next case when id2 is not matched
		switch (id1) {
    	case 0:
    		switch (id2) {
    		case 1:
    			return 2;
    		case 2:
    			return 1;
    		}
    	case 1:
    		switch (id2) {
    		case 0:
    			return 2;
    		case 2:
    			return 0;
    		}
    	case 2:
    		switch (id2) {
    		case 0:
    			return 1;
    		case 1:
    			return 0;
    		}
    		break;
    	default:
    		break;
    	}

		return -1;
	}

    /**
     * The first ascending column is time. Other columns are classed by range: 0 to 1 is humidity
     * fraction, non-negative with a maximum above 70 is humidity in percent, and a negative
     * minimum is temperature. Finding humidity ends the scan, so with time at 0 and humidity at 1,
     * column 2 is not examined and becomes temperature through remainingIndex.
     */
    private void tryToInterpret() {
    	List<List<Number>> data = tfs.getData();
    	nCols = tfs.getNumberOfColumns();

    	if (nCols != 3)
    		return;

    	for (int i=0; i<nCols; i++) {
    		if (colTime < 0 && tfs.isColAscending(i)) {
    			colTime = i;
    		} else {
    			double min = tfs.getMinima().get(i);
    			double max = tfs.getMaxima().get(i);

    			if (min > max) {
    				invalid = true;
    				return;
    			}

    			if (min >= 0 && max <= 1) {
    				colFi = i;
    				fiFactor = 1;
    				break;
    			} else if (min >= 0 && max > 70) {
    				if (colFi < 0) {
    					colFi = i;
    					fiFactor = 0.01;
    					break;
    				}
    			} else if (min < 0) {
    				colTeta = i;
    			}
    		}
    	}

    	// Either missing column is then inferred as the one left over.
    	if (colTime > -1 && colFi > -1 && colTeta < 0)
    		colTeta = remainingIndex(colTime,colFi);

    	if (colTime > -1 && colTeta > -1 && colFi < 0)
    		colFi = remainingIndex(colTime,colTeta);


    	// Only a full assignment fills the output arrays; the local data list holds the scanner's
    	// rows, while this.data holds the result.
    	if (colTime > -1 && colFi > -1 && colTeta > -1) {
    		int i=0;
    		this.data = new Double[3][data.size()];
        	for (List<Number> v : data) {
        		this.data[0][i] = v.get(colTime).doubleValue();
        		this.data[1][i] = v.get(colTeta).doubleValue();
        		this.data[2][i] = v.get(colFi).doubleValue() * fiFactor;
        		i++;
        	}


    		this.min = new Double[3];
    		List<Double> v = tfs.getMinima();
    		this.min[0] = v.get(colTime);
    		this.min[1] = v.get(colTeta);
    		this.min[2] = v.get(colFi) * fiFactor;

    		this.max = new Double[3];
    		v = tfs.getMaxima();
    		this.max[0] = v.get(colTime);
    		this.max[1] = v.get(colTeta);
    		this.max[2] = v.get(colFi) * fiFactor;

    		detected = true;
    	}
    }

	public boolean isDetected() {
		return detected;
	}

	public boolean isInvalid() {
		return invalid;
	}

	public int getNCols() {
		return nCols;
	}

	/**
	 * Null unless detection succeeded; the same applies to getMinima and getMaxima.
	 */
	public Double[][] getData() {
		return data;
	}

	public Date getDate() {
		return tfs.getDate();
	}

	public double getFiFactor() {
		return fiFactor;
	}

	public int getColTime() {
		return colTime;
	}

	public int getColFi() {
		return colFi;
	}

	public int getColTeta() {
		return colTeta;
	}

	public Double[] getMinima() {
		return min;
	}

	public Double[] getMaxima() {
		return max;
	}

}
