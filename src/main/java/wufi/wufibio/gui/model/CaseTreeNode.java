/*
 * Holds what one entry of the cases tree shows and opens: a label, an icon, an optional tool tip
 * and the container shown for that entry. The label joins a fixed base name with an editable
 * suffix, and toString returns that label so a tree renders it directly.
 */
package wufi.wufibio.gui.model;

import java.awt.Container;

import javax.swing.ImageIcon;

/**
 * Node objects to be stored in the cases tree model
 */
public class CaseTreeNode { 

    private ImageIcon icon;
    private String name;
    /**
     * Starts empty, so getName returns only the base name until a suffix is set; it must stay
     * non-null because getName calls compareTo on it.
     */
    private String setName = "";
    private String toolTipText;
    private Container dialog;

    CaseTreeNode(String name, ImageIcon icon, Container dialog, String toolTipText) {
        this.name = name;
        this.icon = icon;
        this.dialog = dialog;
        this.toolTipText = toolTipText;
    }

    public String getName() {
    	// Zero means the suffix is empty; otherwise, e.g. base "Case" and suffix "Wall A", the
    	// label becomes "Case: Wall A".
    	if ("".compareTo(setName) == 0) {
    		return "" + name;
    	} else {
    		return name + ": " +setName;
    	}
    }

    /**
     * Sets only the suffix, never the base name; this setter is the "name" property that
     * CasesTreeModel binds to a text field.
     */
    public void setName(String name) {
        this.setName = name;
    }

    /**
     * Create node without tool tip text.
     * @param name
     * @param icon
     * @param dialog
     */
    CaseTreeNode(String name, ImageIcon icon, Container dialog) {
        this(name, icon, dialog, null);
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    public String getToolTipText() {
        return toolTipText;
    }

    @Override
    public String toString() {
        return getName();
    }
    
    public Container getDialog() {
        return dialog;
    }
}
