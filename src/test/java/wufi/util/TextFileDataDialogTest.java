/*
 * A four-column file is not detected by TextFileInterpreter, so the test opens TextFileDataDialog
 * on the same scanner. In the dialog's table the first row holds the column types, so file row k
 * is table row k + 1. The test paints the table, edits a data cell, marks column 3 as humidity in
 * percent and presses OK. It then checks the three series the dialog returns: time, the column
 * with the edit, and humidity scaled from percent.
 */
package wufi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.wufibio.gui.Edt;
import wufi.wufibio.gui.translation.Translator;

/**
 * The column dialog for a climate file whose columns are not recognised.
 */
public class TextFileDataDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void initTranslator() {
        Edt.initTranslator();
    }

    @Test
    public void userChoosesTheColumns() throws Throwable {
        final File file = folder.newFile("four.txt");
        // Four columns, with column 1 constant at 5.
        Files.write(file.toPath(), "0\t5\t-1.0\t80\n1\t5\t2.0\t85\n2\t5\t3.0\t90\n".getBytes("UTF-8"));
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                TextFileScanner tfs = new TextFileScanner(file);
                assertFalse(new TextFileInterpreter(tfs).isDetected());
                Translator t = Translator.getInstance();
                TextFileDataDialog dialog = new TextFileDataDialog(new JFrame(), t, tfs);
                // Because row 0 holds the types, table row 1 is the first file row, and column 2
                // there is -1.0.
                JTable table = Edt.find(dialog.getContentPane(), JTable.class);
                // the first row holds the column types; drawing it reads no data row
                table.setSize(400, 100);
                table.paint(new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
                assertEquals(-1.0, table.getValueAt(1, 2));
                // a value typed into a data row is kept though the first row is drawn meanwhile
                assertTrue(table.editCellAt(2, 2));
                ((JTextField) table.getEditorComponent()).setText("7.5");
                table.paint(new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
                assertTrue(table.getCellEditor().stopCellEditing());
                // The type is the translated label plus " [%]", which makes the dialog divide
                // column 3 by 100: 80 becomes 0.8 and 90 becomes 0.9.
                table.setValueAt(t.translate("rh") + " [%]", 0, 3);
                // OK is the root pane's default button, found there instead of by searching the
                // components.
                JButton ok = dialog.getRootPane().getDefaultButton();
                assertEquals(t.translate("ok"), ok.getText());
                ok.doClick();
                assertEquals(TextFileDataDialog.OK_OPTION, dialog.getResult());
                Double[][] data = dialog.getData();
                assertArrayEquals(new Double[]{0.0, 1.0, 2.0}, data[0]);
                assertArrayEquals(new Double[]{-1.0, 7.5, 3.0}, data[1]);
                assertArrayEquals(new Double[]{0.8, 0.85, 0.9}, data[2]);
            }
        });
    }
}
