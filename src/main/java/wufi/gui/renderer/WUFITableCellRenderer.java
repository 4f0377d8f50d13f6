/*
 * Renders a cell as a centered label with the look and feel's table header background and border,
 * so a row-number column looks like the header.
 */
package wufi.gui.renderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The row numbers of a table, drawn like its header.
 */
public class WUFITableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public WUFITableCellRenderer() {
		setHorizontalAlignment(JLabel.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// Passing false for selection and focus keeps these cells from ever looking selected or
		// focused.
		super.getTableCellRendererComponent(table, value, false, false, row, column);
		setBackground(UIManager.getColor("TableHeader.background"));
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return this;
	}
}
