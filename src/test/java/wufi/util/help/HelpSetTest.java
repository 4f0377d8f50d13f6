package wufi.util.help;

import static org.junit.Assert.assertTrue;

import javax.help.HelpSet;

import org.junit.Test;

/**
 * The help set holds every help ID the program names.
 */
public class HelpSetTest {

    @Test
    public void mapsEveryHelpId() throws Exception {
        JavaHelp.setHelpSet(null, "WUFIBioHelp.hs");
        assertTrue(JavaHelp.HelpActive);
        HelpSet hs = JavaHelp.hb.getHelpSet();
        for (String id : new String[]{"top", "menus.file", "panel.tree", "panel.project", "panel.case",
            "panel.input", "panel.climate", "panel.results", "panel.results.signal",
            "menus.view.options", "dialog.data.columns"}) {
            assertTrue(id, hs.getCombinedMap().isValidID(id, hs));
            assertTrue(id, hs.getCombinedMap().getURLFromID(javax.help.Map.ID.create(id, hs)) != null);
        }
    }
}
