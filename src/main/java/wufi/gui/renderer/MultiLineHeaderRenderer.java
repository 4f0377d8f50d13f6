package wufi.gui.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * A column header that shows each line of its text ("name\n[unit]") on a line of its own.
 */
public class MultiLineHeaderRenderer extends WUFITableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// The superclass sets the header background and border first.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		String text = value == null ? "" : value.toString();
		// HTML rendering turns each line break into its own centred line. "Temperature\n[°C]"
		// shows as two lines.
		setText("<html><center>" + text.replace("\n", "<br>") + "</center></html>");
		setFont(UIManager.getFont("TableHeader.font"));
		setForeground(UIManager.getColor("TableHeader.foreground"));
		return this;
	}
}
