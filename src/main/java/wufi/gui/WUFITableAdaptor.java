/*
 * Lets the owner give data column headers and per-cell read-only flags.
 */
package wufi.gui;

public interface WUFITableAdaptor {
	boolean isReadOnly(int row, int column);

	String getColumnHeader(int column);
}
