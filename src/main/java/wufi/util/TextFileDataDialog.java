/*
 * Shows a dialog in which the user assigns a type to each column of a scanned text file. The first
 * table row holds one combo box per column with the choices unused, time, temperature, and
 * relative humidity as a fraction or as a percent. The rows below it show the scanned values. The
 * constructor preselects types from the scanner's ascending flags, minima and maxima, and the
 * table model records each choice in headerIndex. OK closes the dialog only when headerOk accepts
 * the choice; callers then check getResult and read getData, getMinima and getMaxima.
 */
package wufi.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import wufi.gui.renderer.EachRowEditor;
import wufi.util.help.JavaHelp;
import wufi.wufibio.gui.ITranslator;

public class TextFileDataDialog extends JDialog {
	private static final long serialVersionUID = 9216358679017652637L;

    /**
     * Return codes reported by getResult; the values match JOptionPane's option constants, so
     * YES_OPTION and OK_OPTION share 0.
     */
    public static final int YES_OPTION = 0;
    public static final int NO_OPTION  = 1;
    public static final int CANCEL_OPTION = 2;
    public static final int OK_OPTION = 0;
    public static final int CLOSED_OPTION = -1;

    private TextFileScanner tfs;
	private ITranslator t;
	
    /**
     * Stays CANCEL_OPTION unless the OK action accepts the selection, so closing the window or
     * pressing Escape reads as cancel.
     */
    private int result = CANCEL_OPTION;

	private DataModel dataModel;

    private AbstractAction cancelAction;
    private AbstractAction okAction;

	/**
	 * Column type choices, each stored as its position here: 0 unused, 1 time, 2 temperature, 3
	 * humidity as fraction, 4 humidity in percent. headerOk, getData and DataModel.setValueAt all
	 * rely on this order.
	 */
	private List<String> headerItems = new ArrayList<String>();
	
    /**
     * Binds Escape to cancelAction while focus is anywhere in the dialog. It must run after the
     * constructor has created that action, so only the four-argument constructor calls it, after
     * delegating.
     */
    private void addCancelByEscapeKey() {
        String CANCEL_ACTION_KEY = "CANCEL_ACTION_KEY";
        int noModifiers = 0;
        KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                noModifiers, false);
        InputMap inputMap = getRootPane().getInputMap(
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(escapeKey, CANCEL_ACTION_KEY);
        getRootPane().getActionMap().put(CANCEL_ACTION_KEY, cancelAction);
    }
    
    /**
     * Builds the dialog through the three-argument constructor, then sets modality, copies the
     * owner's icon and adds the Escape binding.
     */
    public TextFileDataDialog(Frame owner, boolean modal, ITranslator t_, TextFileScanner tfs_) {
    	this(owner, t_, tfs_);
    	setModal(modal);

        Image icon = owner.getIconImage();
        setIconImage(icon);
    	addCancelByEscapeKey();
    }
    
    public TextFileDataDialog(Frame owner, ITranslator t_, TextFileScanner tfs_) {
        super(owner);

        this.t = t_;
        this.tfs = tfs_;
        
        headerItems.add(t.translate("unused"));
        headerItems.add(t.translate("time") + " [h]");
        headerItems.add(t.translate("temp") + " " + t.translate("temp.unit"));
        headerItems.add(t.translate("rh") + " [-]");
        headerItems.add(t.translate("rh") + " [%]");
        
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        final GridBagLayout layout = new GridBagLayout();
        final GridBagConstraints constraints = new GridBagConstraints();
    	final JPanel panel = new JPanel(layout);
    	panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.setContentPane(panel);

    	dataModel = new DataModel();
    	// Moving the selection into the selector row by keyboard opens the combo editor at once. A
    	// mouse press sets mouseClicked, so a click is left to the table's own editing, and every
    	// selection change clears the flag again.
    	final JTable table = new JTable(dataModel) {

    		private static final long serialVersionUID = -5071365876049764152L;

			private boolean mouseClicked = false;

    		@Override
    		public void changeSelection(int row, int column, boolean toggle, boolean extend) {
    			super.changeSelection(row, column, toggle, extend);
				if (row == 0) {
					if (!mouseClicked) {
						editCellAt(row, column);
						transferFocus();
					}
				}
    			mouseClicked = false;
    		}

    		@Override
    		protected void processKeyEvent(KeyEvent e) {
    			mouseClicked = false;
    			super.processKeyEvent(e);
    		}

    		@Override
    		protected void processMouseEvent(MouseEvent e) {
    			mouseClicked = true;
    			super.processMouseEvent(e);
    		}
    	};
    	boolean timeFound = false;
    	boolean tempFound = false;
    	boolean rhFound  = false;

    	// Gives the selector row a little extra height for the combo boxes.
    	table.setRowHeight(0, table.getRowHeight() + 4);
    	for (int i=0; i<table.getColumnCount(); i++) {
    		// Each column gets a combo box as the editor for its row 0.
    		final EachRowEditor rowEditor = new EachRowEditor(table, i);
    		final TableColumn col = table.getColumnModel().getColumn(i);
    		final JComboBox comboBox = new JComboBox();

    		for (String item : headerItems)
    			comboBox.addItem(item);
    		
    		// Preselection marks the first ascending column as time, the first with a negative
    		// minimum as temperature, and the first whose maximum is below 1.001 as humidity
    		// fraction. The checks run in that order on the same column, so a later match
    		// overwrites an earlier one; for example, an ascending column from 0 to 0.5 ends as
    		// humidity while timeFound stays set.
    		comboBox.setSelectedIndex(0);
    		if (!timeFound) {
    			if (tfs_.asc.get(i)) {
    				comboBox.setSelectedIndex(1);
    				dataModel.headerIndex.set(i, 1);
    				timeFound = true;
    			}
    		}
    		if (!tempFound) {
    			if (tfs_.minima.get(i) < 0) {
    				comboBox.setSelectedIndex(2);
    				dataModel.headerIndex.set(i, 2);
    				tempFound = true;
    			}        		    
    		}
    		if (!rhFound) {
    			if (tfs_.maxima.get(i) < 1.001) {
    				comboBox.setSelectedIndex(3);
    				dataModel.headerIndex.set(i, 3);
    				rhFound = true;
    			}
    		}
    		
    		rowEditor.setEditorAt(0, new DefaultCellEditor(comboBox));

    		col.setCellEditor(rowEditor);

    		// Row 0 is drawn with the editor's combo component, so the selected type shows even
    		// when the cell is not being edited. Data rows use the table's default renderer for
    		// Double.
    		col.setCellRenderer(new DefaultTableCellRenderer() {
    			private static final long serialVersionUID = -3088504331033168594L;

    			@Override
    			public Component getTableCellRendererComponent(
    					JTable table, Object value, boolean isSelected,
    					boolean hasFocus, int row, int column) {

    					if (row == 0) {
    						EachRowEditor editor = (EachRowEditor) table.getColumnModel().getColumn(column).getCellEditor();
    						return editor.getTableCellEditorComponent(table, value, isSelected, row, column);
    					}
    				    
    				    return table.getDefaultRenderer(table.getColumnClass(column))
    				        .getTableCellRendererComponent(table, value, isSelected,
    				                hasFocus, row, column);
    			}
    		});
    	}

    	final JScrollPane scrollPane = new JScrollPane(table);
    	table.setTableHeader(null); // we don't use standard headers
    	scrollPane.setColumnHeaderView(null); // the first row holds the column type selectors instead

    	// The table fills the top cell and takes all extra space; the button row below gets no
    	// extra height.
    	constraints.ipady = 10;
    	constraints.weighty = 1;
    	constraints.weightx = 1;
    	constraints.gridx = 0;
    	constraints.gridy = 0;
    	constraints.fill = GridBagConstraints.BOTH;
    	panel.add(scrollPane);
    	layout.setConstraints(scrollPane, constraints);


    	// buttons
    	final Box buttonBox = Box.createHorizontalBox();
    	panel.add(buttonBox);
    	constraints.gridy++;
    	constraints.gridx = 0;
    	constraints.weighty = 0;
    	constraints.weightx = 1;
    	constraints.gridheight = 1;
    	constraints.gridwidth  = 2;
    	layout.setConstraints(buttonBox, constraints);

        okAction = new AbstractAction(t.translate("ok")) {
        	private static final long serialVersionUID = -3207027240838467096L;

        	public void actionPerformed(ActionEvent e) {
        		// Accepts only a valid type assignment; otherwise an error message is shown and
        		// the dialog stays open.
        		if (headerOk()) {
        			result = OK_OPTION;
        			setVisible(false);
        		} else {
        			JOptionPane.showMessageDialog(null, t.translate("invalidcolumntypeselected"), t.translate("error"), JOptionPane.ERROR_MESSAGE);
        		}
        	}
        };

        JButton okButton = new JButton(okAction);

        cancelAction = new AbstractAction(t.translate("cancel")) {
        	private static final long serialVersionUID = -2810361732301741727L;

        	public void actionPerformed(ActionEvent e) {
                result = CANCEL_OPTION;
                setVisible(false);
            }
        };
        JButton cancelButton = new JButton(cancelAction);

        buttonBox.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(okButton);
        buttonBox.add(Box.createHorizontalStrut(4));
        buttonBox.add(cancelButton);
        buttonBox.add(Box.createHorizontalStrut(4));
        JButton btnHelp = new JButton(t.translate("help"));
		JavaHelp.enableHelpButton(btnHelp, "dialog.data.columns");
        buttonBox.add(btnHelp);

    	// Enter triggers OK through the default button.
    	getRootPane().setDefaultButton(okButton);
    	this.pack();

    }

    /**
     * Counts how many columns carry each type. Time and temperature must each appear exactly once,
     * and the two humidity types together exactly once. For example, types [1, 2, 4, 0] pass,
     * while [1, 2, 3, 4] fail because nrh is 2.
     */
    private boolean headerOk() {
    	int nrh = 0;

    	for (int i=1; i<headerItems.size(); i++) {
    		int cnt = 0;
    		for (int id : dataModel.headerIndex)
    			if (id == i)
    				cnt++;

    		if (i < 3) {
    			if (cnt != 1)
    				return false;
    		} else {
    			nrh += cnt;
    		}
    	}

    	return nrh == 1;
    }

    public int getResult() {
        return result;
    }
    
    /**
     * Returns three rows (time, temperature and humidity) with one entry per data line, read from
     * the columns chosen in headerIndex. If no column is typed humidity fraction, the percent
     * column is used and scaled by 0.01, so 65 becomes 0.65. Expects a selection that headerOk
     * accepted, so every indexOf finds a column.
     */
    public Double[][] getData() {
    	double rhmult = 1;
    	int rows = tfs.getData().size();
    	Double[][] data = new Double[3][rows];
    	int id2 = dataModel.headerIndex.indexOf(1);
    	int id3 = dataModel.headerIndex.indexOf(2);
    	int id4 = dataModel.headerIndex.indexOf(3);
    	if (id4 < 0) {
        	id4 = dataModel.headerIndex.indexOf(4);
    		rhmult = 0.01;
    	}

    	int i=0;
    	for (List<Number> v : tfs.getData()) {
    		data[0][i] = v.get(id2).doubleValue();
    		data[1][i] = v.get(id3).doubleValue();
    		data[2][i] = v.get(id4).doubleValue() * rhmult;
    		i++;
    	}

    	return data;
    }

    /**
     * Same column lookup and percent scaling as getData, applied to the scanner's per-column
     * minima.
     */
    public Double[] getMinima() {
    	double rhmult = 1;
    	Double[] data = new Double[3];
    	int id2 = dataModel.headerIndex.indexOf(1);
    	int id3 = dataModel.headerIndex.indexOf(2);
    	int id4 = dataModel.headerIndex.indexOf(3);
    	if (id4 < 0) {
        	id4 = dataModel.headerIndex.indexOf(4);
    		rhmult = 0.01;
    	}

		List<Double> v = tfs.getMinima();
		data[0] = v.get(id2);
		data[1] = v.get(id3);
		data[2] = v.get(id4) * rhmult;

		return data;
    }

    /**
     * Same column lookup and percent scaling as getData, applied to the scanner's per-column
     * maxima.
     */
    public Double[] getMaxima() {
    	double rhmult = 1;
    	Double[] data = new Double[3];
    	int id2 = dataModel.headerIndex.indexOf(1);
    	int id3 = dataModel.headerIndex.indexOf(2);
    	int id4 = dataModel.headerIndex.indexOf(3);
    	if (id4 < 0) {
        	id4 = dataModel.headerIndex.indexOf(4);
    		rhmult = 0.01;
    	}

		List<Double> v = tfs.getMaxima();
		data[0] = v.get(id2);
		data[1] = v.get(id3);
		data[2] = v.get(id4) * rhmult;

		return data;
    }

    /**
     * Exposes the scanner's rows shifted down by one so row 0 can hold the type selectors.
     * headerIndex keeps the chosen type for every column, starting at 0 (unused).
     */
    private class DataModel implements TableModel {

    	private List<Integer> headerIndex = new ArrayList<Integer>(5);
    	private List<String> header = new ArrayList<String>();

    	public DataModel() {
    		for (int i = 0; i<tfs.getNumberOfColumns(); i++)
    			headerIndex.add(0);
    		for (String item : headerItems)
    			header.add(item);
    	}

    	public void addTableModelListener(TableModelListener l) {	
    	}

    	public int getRowCount() {
    		// One extra row for the selectors.
    		return tfs.getData().size()+1;
    	}

    	public int getColumnCount() {
    		return tfs.getNumberOfColumns();
    	}

    	public String getColumnName(int columnIndex) {
    		if (columnIndex == 0)
    			return t.translate("time");
    		else
    			return t.translate("temp") + "\n" + t.translate("rh");
    	}

    	public Class<?> getColumnClass(int columnIndex) {
        	return Double.class;
    	}

    	public boolean isCellEditable(int rowIndex, int columnIndex) {
    		return true;
    	}

    	public Object getValueAt(int rowIndex, int columnIndex) {
    		// For row 0 the lookup at index -1 throws, so the selector row reports 0.0 as its
    		// value.
    		try {
    			return (tfs.getData().get(rowIndex - 1)).get(columnIndex);
    		} catch (IndexOutOfBoundsException e) {
    			return new Double(0);
    		}
    	}

    	public void removeTableModelListener(TableModelListener l) {
    	}

    	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    		// A row 0 edit arrives as the combo's selected text and is mapped back to its type
    		// index; text not in the list is ignored.
    		if (rowIndex == 0) {
    			int id = header.indexOf(aValue.toString());
    			if (id > -1)
    				headerIndex.set(columnIndex,id);
    		} else {
    			// Data edits are parsed as doubles and written into the rows returned by
    			// tfs.getData().
    			try {
    				tfs.getData().get(rowIndex - 1).set(columnIndex, Double.parseDouble(aValue.toString()));
    			} catch (IndexOutOfBoundsException e) {
    			}
    		}
    	}

    }
}
