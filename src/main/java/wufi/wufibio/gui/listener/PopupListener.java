package wufi.wufibio.gui.listener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

/**
 * Knows the program's popup menus, so that a change of the look and feel reaches them too.
 */
public class PopupListener {

    /**
     * A plain ArrayList: it is not synchronized, so use it from one thread.
     */
    public static final List<JPopupMenu> allPopups = new ArrayList<JPopupMenu>();
}
