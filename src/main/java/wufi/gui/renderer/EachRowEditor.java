package wufi.gui.renderer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * The editor of a table column that edits each row with an editor of its own;
 * rows without one get the table's default editor for the column.
 */
public class EachRowEditor implements TableCellEditor {

	private final Map<Integer, TableCellEditor> editors = new HashMap<Integer, TableCellEditor>();

	private final JTable table;

	private final int column;

	/** the editor of the row being edited */
	private TableCellEditor editor;

	public EachRowEditor(JTable table, int column) {
		this.table = table;
		this.column = column;
		// Starts on row 0's editor, so the delegating methods have a target before any edit
		// begins.
		editor = editorAt(0);
	}

	public void setEditorAt(int row, TableCellEditor editor) {
		editors.put(row, editor);
	}

	private TableCellEditor editorAt(int row) {
		TableCellEditor e = editors.get(row);
		// Looked up on each call, so a later setEditorAt takes effect at the next edit.
		return e != null ? e : table.getDefaultEditor(table.getColumnClass(column));
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		TableCellEditor rowEditor = editorAt(row);
		// drawing another row through its editor keeps the editor of the row being edited
		if (!table.isEditing()) {
			editor = rowEditor;
		}
		return rowEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	public boolean isCellEditable(EventObject e) {
		if (e instanceof MouseEvent) {
			// A click picks the editor of the row under the pointer. Off the rows, rowAtPoint
			// gives -1, which has no entry and so gets the default editor.
			editor = editorAt(table.rowAtPoint(((MouseEvent) e).getPoint()));
		}
		return editor.isCellEditable(e);
	}

	public Object getCellEditorValue() {
		return editor.getCellEditorValue();
	}

	public boolean shouldSelectCell(EventObject e) {
		return editor.shouldSelectCell(e);
	}

	public boolean stopCellEditing() {
		return editor.stopCellEditing();
	}

	public void cancelCellEditing() {
		editor.cancelCellEditing();
	}

	/**
	 * The listener goes to the editor current at the time of the call.
	 */
	public void addCellEditorListener(CellEditorListener l) {
		editor.addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		editor.removeCellEditorListener(l);
	}
}
