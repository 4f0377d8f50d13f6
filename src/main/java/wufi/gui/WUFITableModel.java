/*
 * Turns the column-major data array of a DefaultWUFIXYDataset into a JTable model. Column 0 shows
 * the 1-based row number, and table column n shows data[n-1]. Any dataset change fires a structure
 * change, so the table rebuilds its columns. An optional adaptor gives headers and per-cell
 * read-only flags, using data column indexes that leave out the number column.
 */
package wufi.gui;

import javax.swing.table.AbstractTableModel;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;

public class WUFITableModel extends AbstractTableModel implements DatasetChangeListener {

	private static final long serialVersionUID = 6533012614114029004L;
	protected DefaultWUFIXYDataset dataset;
	private boolean readOnly;
	private String columnName = "A";
	private WUFITableAdaptor tableAdaptor = null;

	public WUFITableModel(final DefaultWUFIXYDataset dataset, final String columnName) {
		this.columnName = columnName;
		this.dataset = dataset;
		dataset.addChangeListener(this);
	}

	@Override
	public void datasetChanged(final DatasetChangeEvent datasetChangeEvent) {
		// A structure change is fired because rows and columns may both have changed; a change of
		// data only would miss new columns.
		fireTableStructureChanged();
	}

	@Override
	public int getColumnCount() {
		// One extra column holds the row number, e.g. 2 data arrays give 3 table columns.
		return dataset.data.length + 1;
	}

	@Override
	public int getRowCount() {
		// The row count comes from the first data array alone.
		return dataset.data[0].length;
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		// E.g. row 4, column 2 reads data[1][4]; column 0 of that row shows 5.
		if (columnIndex == 0) {
			return rowIndex + 1; // count starting with 1
		}
		if (columnIndex > dataset.data.length) {
			return null;
		}
		if (rowIndex > dataset.data[0].length) {
			return null;
		}
		return dataset.data[columnIndex - 1][rowIndex];
	}

	@Override
	public String getColumnName(final int column) {
		if (column == 0) {
			return columnName;
		}
		if (tableAdaptor != null) {
			return tableAdaptor.getColumnHeader(column - 1);
		}
		return super.getColumnName(column);
	}

	@Override
	public boolean isCellEditable(final int rowIndex, final int columnIndex) {
		// The read-only flag comes first, then the number column, which can never be edited, then
		// the adaptor.
		if (readOnly) {
			return false;
		}
		if (columnIndex == 0) {
			return false;
		}
		if (tableAdaptor != null) {
			return !tableAdaptor.isReadOnly(rowIndex, columnIndex - 1);
		}
		return true;
	}

	@Override
	public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
		final int column = columnIndex - 1;
		// Double.parseDouble throws NumberFormatException on text it cannot read; a value that is
		// neither a String nor a Number changes nothing, but both events still fire.
		if (aValue instanceof String) {
			dataset.data[column][rowIndex] = Double.parseDouble((String) aValue);
		} else if (aValue instanceof Number) {
			dataset.data[column][rowIndex] = ((Number) aValue).doubleValue();
		}
		// The dataset event reaches datasetChanged here and rebuilds the table structure before
		// the cell update is fired.
		dataset.fireDatasetChanged();
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	public void setReadOnly(final boolean readOnly) {
		this.readOnly = readOnly;
	}

	public DefaultWUFIXYDataset getDataset() {
		return dataset;
	}

	public void setDataset(final DefaultWUFIXYDataset ds) {
		// Removing the listener from the old dataset first stops that dataset's later changes from
		// rebuilding this table.
		dataset.removeChangeListener(this);
		dataset = ds;
		dataset.addChangeListener(this);
		fireTableStructureChanged();
	}

	public void setTableAdaptor(final WUFITableAdaptor adaptor) {
		tableAdaptor = adaptor;
	}
}
