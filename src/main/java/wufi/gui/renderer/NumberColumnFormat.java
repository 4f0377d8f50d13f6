/*
 * Builds a renderer and an editor for a numeric table column that share one NumberFormat for the
 * locale Translator reports, so shown and typed numbers use the same separators. The editor lets
 * editing end only when the whole text parses as a number.
 */
package wufi.gui.renderer;

import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import wufi.wufibio.gui.translation.Translator;

/**
 * Shows and edits the numbers of a table column in the language in use.
 */
public class NumberColumnFormat {

	private final NumberFormat format = NumberFormat.getNumberInstance(Translator.getInstance().getUsedLocale());

	public NumberColumnFormat() {
		// At most six decimals are shown; 0.1234567 displays as 0.123457.
		format.setMaximumFractionDigits(6);
	}

	public TableCellRenderer getRenderer() {
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void setValue(Object value) {
				// Non-numbers fall back to their toString, and null to an empty cell.
				setText(value instanceof Number ? format.format(value) : value == null ? "" : value.toString());
			}
		};
		renderer.setHorizontalAlignment(JTextField.RIGHT);
		return renderer;
	}

	/**
	 * @return an editor whose value is the Number written, or that keeps editing while no number is written
	 */
	public TableCellEditor getEditor() {
		final JTextField field = new JTextField();
		field.setHorizontalAlignment(JTextField.RIGHT);
		return new DefaultCellEditor(field) {
			private static final long serialVersionUID = 1L;

			@Override
			public Object getCellEditorValue() {
				String text = field.getText().trim();
				ParsePosition position = new ParsePosition(0);
				Number number = format.parse(text, position);
				// Text after the number fails this check: "12abc" parses 12 but stops at index 2
				// of 5, so the result is null. An empty field yields null too, because parse
				// returns null.
				return position.getIndex() == text.length() ? number : null;
			}

			@Override
			public boolean stopCellEditing() {
				// super is called only when a number was written, so invalid text keeps the editor
				// open instead of committing.
				return getCellEditorValue() != null && super.stopCellEditing();
			}

			@Override
			public Component getTableCellEditorComponent(JTable table, Object value,
					boolean isSelected, int row, int column) {
				super.getTableCellEditorComponent(table, value, isSelected, row, column);
				// Replaces the text the superclass put into the field with the localized form; a
				// cell without a number starts empty.
				field.setText(value instanceof Number ? format.format(value) : "");
				return field;
			}
		};
	}
}
