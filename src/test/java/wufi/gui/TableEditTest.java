/*
 * Checks that a TableEdit shows the dataset handed to setDataset rather than the one it was built
 * with, that its insert button adds a row and fires table model events, and that its cell editor
 * turns down text that is not a plain number. The whole check runs as one Edt.run task on the
 * event dispatch thread, after the translator is set up.
 */
package wufi.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.BeforeClass;
import org.junit.Test;

import wufi.wufibio.gui.Edt;
import wufi.wufibio.gui.translation.Translator;

/**
 * The table of a diagram page, after its data are replaced.
 */
public class TableEditTest {

    /**
     * The button is found by its translated label, so the translator must be initialised once
     * before any test runs.
     */
    @BeforeClass
    public static void initTranslator() {
        Edt.initTranslator();
    }

    @Test
    public void rowsAndNumbersOfASetDataset() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                TableEdit edit = new TableEdit(Translator.getInstance(),
                    new DefaultWUFIXYDataset<Double>(new Double[][]{{0.0}, {1.0}}), null);
                // This replaces the dataset given to the constructor, and the row counts below
                // follow it: two rows before the insert, three after.
                edit.setDataset(new DefaultWUFIXYDataset<Double>(new Double[][]{{0.0, 1.0}, {5.0, 6.0}}));
                JTable table = Edt.find(edit, JTable.class);
                // The listener is added after setDataset, so the events it collects come from the
                // insert alone.
                final List<TableModelEvent> events = new ArrayList<TableModelEvent>();
                table.getModel().addTableModelListener(new TableModelListener() {
                    public void tableChanged(TableModelEvent e) {
                        events.add(e);
                    }
                });
                // Insert with no row selected
                for (Component c : edit.getComponents()) {
                    // The label is matched through translate("insert"), so this works only with
                    // the translator set up in initTranslator.
                    if (c instanceof JButton && Translator.getInstance().translate("insert").equals(((JButton) c).getText())) {
                        ((JButton) c).doClick();
                    }
                }
                assertEquals(3, table.getRowCount());
                assertFalse(events.isEmpty());

                // a number with stray characters keeps the cell editing
                assertTrue(table.editCellAt(2, 2));
                JTextField field = (JTextField) table.getEditorComponent();
                field.setText("7x");
                // A false return means the editor stays open with "7x" and nothing is written to
                // the model.
                assertFalse(table.getCellEditor().stopCellEditing());
                field.setText("7");
                assertTrue(table.getCellEditor().stopCellEditing());
                // The cell gives back the Double 7.0, not the typed string.
                assertEquals(7.0, table.getValueAt(2, 2));
            }
        });
    }
}
