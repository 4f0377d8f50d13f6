/*
 * Shows the rows of a DefaultWUFIXYDataset in an editable table and lets the user change those
 * rows with four buttons stacked to its right. The constructor wraps the dataset in a
 * WUFITableModel with the given adaptor and shows it in a WUFIXYTable inside a scroll pane. Each
 * button reports its action command to actionPerformed, which asks the model for its current
 * dataset, calls deleteRow, insertRow or copyRow on it, and then moves the row selection.
 * setReadOnly turns off both cell editing in the model and the buttons.
 */
package wufi.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import wufi.wufibio.gui.ITranslator;

public class TableEdit extends JPanel implements ActionListener {

	private static final long serialVersionUID = -7591332640579438178L;
	private WUFITableModel tableModel;
	private JTable table;

	private static final String DELETE = "delete";
	private static final String INSERT = "insert";
	private static final String NEW = "new";
	private static final String COPY = "copy";

	public TableEdit(final ITranslator t, final DefaultWUFIXYDataset dataset, final WUFITableAdaptor adaptor) {
		super(new GridBagLayout());

		final GridBagLayout layout = (GridBagLayout) getLayout();
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.ipady = 4;
		c.insets = new Insets(4, 4, 4, 4);
		c.fill = GridBagConstraints.BOTH;

		// The adaptor is set before the table is built, so the table's first column setup already
		// gets its headers from it.
		tableModel = new WUFITableModel(dataset, t.translate("number"));
		tableModel.setTableAdaptor(adaptor);
		table = new WUFIXYTable(tableModel);

		final JScrollPane scroll = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		final Dimension prefSize = table.getPreferredSize();
		prefSize.height += 2; // scroll-pane is - otherwise - little too small
		scroll.setPreferredSize(prefSize);
		add(scroll);
		// The scroll pane spans five grid rows (four buttons plus a filler) and takes all spare
		// width and height.
		c.gridheight = 5;
		c.weightx = 1.0;
		c.weighty = 1.0;
		layout.setConstraints(scroll, c);

		JButton b = new JButton(t.translate("new"));
		b.addActionListener(this);
		b.setActionCommand(NEW);
		add(b);
		// GridBagLayout.setConstraints stores a copy of c, so the same object can be changed and
		// reused for each following component.
		c.gridy = 0;
		c.gridx += 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		layout.setConstraints(b, c);

		b = new JButton(t.translate("delete"));
		b.addActionListener(this);
		b.setActionCommand(DELETE);
		add(b);
		c.gridy += 1;
		layout.setConstraints(b, c);

		b = new JButton(t.translate("copy"));
		b.addActionListener(this);
		b.setActionCommand(COPY);
		add(b);
		c.gridy += 1;
		layout.setConstraints(b, c);

		b = new JButton(t.translate("insert"));
		b.addActionListener(this);
		b.setActionCommand(INSERT);
		add(b);
		c.gridy += 1;
		layout.setConstraints(b, c);

		// This empty filler sits in grid row 4 with weighty 1.0 and takes the spare height, which
		// keeps the buttons packed at the top.
		final JComponent jc = new JComponent() {

		};
		add(jc);
		c.gridy += 1;
		c.weighty = 1.0;
		layout.setConstraints(jc, c);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String cmd = e.getActionCommand();

		// The row is read before the delete; if it now lies past the end it moves up one, e.g.
		// with 3 rows and row 2 selected, 2 rows remain and row 1 is selected; on an emptied table
		// row ends at -1 and nothing is selected.
		if (DELETE.compareTo(cmd) == 0) {
			int row = table.getSelectedRow();
			tableModel.getDataset().deleteRow(table.getSelectedRow());
			if (row >= table.getRowCount()) {
				row--;
			}
			if (row > -1) {
				table.setRowSelectionInterval(row, row);
			}
			return;
		}
		if (INSERT.compareTo(cmd) == 0) {
			// The same index is selected again after the insert, so the new row at that position
			// ends up selected.
			final int row = table.getSelectedRow();
			tableModel.getDataset().insertRow(row);
			if (row > -1) {
				table.setRowSelectionInterval(row, row);
			}
			return;
		}

		if (NEW.compareTo(cmd) == 0) {
			// Inserting at the current row count adds a row at the end, and the row count read
			// after the insert selects that last row.
			tableModel.getDataset().insertRow(table.getRowCount());
			table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
			return;
		}

		if (COPY.compareTo(cmd) == 0) {
			// Copy leaves the row selection as it is.
			tableModel.getDataset().copyRow(table.getSelectedRow());
			return;
		}
	}

	public void setReadOnly(final boolean readOnly) {
		tableModel.setReadOnly(readOnly);
		// Only direct JButton children are switched; the scroll pane stays usable, while the
		// model's flag blocks cell edits.
		for (int i = 0; i < getComponentCount(); ++i) {
			final Component component = getComponent(i);
			if (component instanceof JButton) {
				final JButton button = (JButton) component;
				button.setEnabled(!readOnly);
			}
		}
	}

	/**
	 * The buttons then work on the new dataset, since actionPerformed always fetches the dataset
	 * from the model.
	 */
	public void setDataset(final DefaultWUFIXYDataset xyDataset) {
		tableModel.setDataset(xyDataset);
	}

}
