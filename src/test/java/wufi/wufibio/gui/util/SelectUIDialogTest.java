/*
 * Opens the look-and-feel dialog, changes the selection, presses Cancel and expects showDialog to
 * return null.
 */
package wufi.wufibio.gui.util;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import wufi.wufibio.gui.Edt;

/**
 * Choosing the look and feel.
 */
public class SelectUIDialogTest {

    @Test
    public void cancelChoosesNothing() throws Throwable {
        // Starts non-null so that a null seen later can only have come from showDialog.
        final Object[] chosen = {"none yet"};
        // Posted so this thread is free to find and drive the dialog while showDialog waits for it
        // to close.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                chosen[0] = SelectUIDialog.showDialog(JOptionPane.getRootFrame(), 200, 200);
            }
        });
        final SelectUIDialog dialog = Edt.showing(SelectUIDialog.class);
        Edt.run(new Edt.Task() {
            public void run() {
                JList list = Edt.find(dialog.getContentPane(), JList.class);
                // Moving the selection away from its current entry makes sure Cancel discards a
                // real change.
                list.setSelectedIndex(list.getSelectedIndex() == 0 ? 1 : 0);
                for (Component c : dialog.getContentPane().getComponents()) {
                    if (c instanceof JButton && "Cancel".equals(((JButton) c).getText())) {
                        ((JButton) c).doClick();
                    }
                }
            }
        });
        assertTrue(Edt.await(new Callable<Boolean>() {
            public Boolean call() {
                return chosen[0] == null;
            }
        }));
    }
}
