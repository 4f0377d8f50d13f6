/*
 * Loads the help set through JavaHelp.setHelpSet and checks that every help ID in the list is
 * valid in its combined map and resolves to a URL. It then clicks a menu item wired by
 * enableHelpMenu and checks that the help window sits in the middle of the first screen device.
 */
package wufi.util.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

import javax.help.HelpSet;
import javax.swing.JMenuItem;

import org.junit.Test;

import wufi.wufibio.gui.Edt;

/**
 * The help set holds every help ID the program names.
 */
public class HelpSetTest {

    @Test
    public void mapsEveryHelpId() throws Exception {
        // JavaHelp.HelpActive is checked right after, as the sign that loading succeeded.
        JavaHelp.setHelpSet(null, "WUFIBioHelp.hs");
        assertTrue(JavaHelp.HelpActive);
        HelpSet hs = JavaHelp.hb.getHelpSet();
        for (String id : new String[]{"top", "menus.file", "panel.tree", "panel.project", "panel.case",
            "panel.input", "panel.climate", "panel.results", "panel.results.signal",
            "menus.view.options", "dialog.data.columns"}) {
            // The ID is the assertion message, so a failure names the missing entry.
            assertTrue(id, hs.getCombinedMap().isValidID(id, hs));
            assertTrue(id, hs.getCombinedMap().getURLFromID(javax.help.Map.ID.create(id, hs)) != null);
        }
    }

    @Test
    public void helpOpensInTheMiddleOfTheScreen() throws Throwable {
        JavaHelp.setHelpSet(null, "WUFIBioHelp.hs");
        final JMenuItem item = new JMenuItem();
        JavaHelp.enableHelpMenu(item);
        Edt.run(new Edt.Task() {
            public void run() {
                item.doClick();
            }
        });
        try {
            Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0]
                .getDefaultConfiguration().getBounds();
            Dimension size = JavaHelp.hb.getSize();
            // Each half is divided separately with integers: on a 1920×1080 screen, an 800×600
            // window lands at (560, 240).
            assertEquals(new Point(screen.width / 2 - size.width / 2, screen.height / 2 - size.height / 2),
                JavaHelp.hb.getLocation());
        } finally {
            // The window is hidden even when the assertion fails, so it does not stay shown after
            // the test.
            JavaHelp.hb.setDisplayed(false);
        }
    }
}
