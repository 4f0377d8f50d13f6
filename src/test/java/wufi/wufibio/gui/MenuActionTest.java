/*
 * Checks that a mnemonic given to a MenuAction as a KeyEvent reaches a button that takes the
 * action.
 */
package wufi.wufibio.gui;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

import org.junit.Test;

/**
 * The actions of menus and tool bars.
 */
public class MenuActionTest {

    @Test
    public void aMnemonicSetByKeyEventReachesTheButton() {
        MenuAction action = new MenuAction("Save", null) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
            }
        };
        JButton button = new JButton();
        // The key code VK_S, not the char 's', is what the button must report as its mnemonic
        // after setAction.
        action.setMnemonic(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_S, 's'));
        button.setAction(action);
        assertEquals(KeyEvent.VK_S, button.getMnemonic());
    }
}
