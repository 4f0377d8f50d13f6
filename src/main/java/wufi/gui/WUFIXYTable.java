package wufi.gui;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import wufi.gui.renderer.MultiLineHeaderRenderer;
import wufi.gui.renderer.NumberColumnFormat;
import wufi.gui.renderer.WUFITableCellRenderer;

public class WUFIXYTable extends JTable {

	private static final long serialVersionUID = -7845354659083022705L;

	/**
	 * This initializer runs after JTable's constructor, which already called updateUI and
	 * tableChanged. It resets the field to null, and the lazy getter recreates it.
	 */
	NumberColumnFormat numberColumnFormat = null;

	protected NumberColumnFormat getNumberColumnFormat() {
		if (numberColumnFormat == null) {
			numberColumnFormat = new NumberColumnFormat();
		}
		return numberColumnFormat;
	}

	public WUFIXYTable(final WUFITableModel model) {
		super(model);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
		final JTableHeader header = getTableHeader();
		if (header != null) {
			header.setReorderingAllowed(false);
		}
		setGridColor(Color.GRAY);
		// A row of -1 is TableModelEvent.HEADER_ROW, a structure change. It runs tableChanged
		// below and installs the renderers, which setModel alone does not do.
		model.fireTableChanged(new TableModelEvent(model, -1));
	}

	/**
	 * Sets up apropriated Renderers and Formatters for the current data model.
	 *
	 * This code is needed since setDataset() calls fireTableStructureChanged()
	 * which in turn re-instantiates the table's columns und thus wipes out the
	 * custom renderers and formatters.
	 *
	 * @param e the change event
	 */
	@Override
	public void tableChanged(final javax.swing.event.TableModelEvent e) {
		super.tableChanged(e);
		final int colCount = getColumnCount();
		// Renderers are only reinstalled when the columns were recreated.
		if (e.getFirstRow() == -1) {
			if (colCount <= 0) {
				return;
			}
			TableColumn col;
			int vColIndex;
			int width;

			// Column 0 contains line numbers
			vColIndex = 0;
			col = getColumnModel().getColumn(vColIndex);
			// Fixed narrow width for the line-number column.
			width = 30;
			col.setPreferredWidth(width);
			col.setCellRenderer(new WUFITableCellRenderer());
			for (int i = 1; i < colCount; i++) {
				col = getColumnModel().getColumn(i);
				col.setHeaderRenderer(new MultiLineHeaderRenderer());
				col.setCellRenderer(getNumberColumnFormat().getRenderer());
				col.setCellEditor(getNumberColumnFormat().getEditor());
			}
		}
	}

	@Override
	public void updateUI() {
		super.updateUI();
		final WUFITableModel model = (WUFITableModel) getModel();
		// A look-and-feel change replaces renderers. The header-row event installs them again.
		model.fireTableChanged(new TableModelEvent(model, -1));
	}

}
