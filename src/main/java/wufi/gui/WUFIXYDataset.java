package wufi.gui;

import org.jfree.data.xy.XYDataset;

public interface WUFIXYDataset <E> extends XYDataset {

	/**
	 * Sets the data of this dataset.
	 *
	 * @param data  the data, one array per column
	 */
	void setData(E[][] data);

}
