/*
 * Draws each row of the cases tree with the default renderer, and then, when the row's node wraps
 * a CaseTreeNode, puts that node's icon and tool tip over the defaults.
 */
package wufi.wufibio.gui.model;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows a node of the cases tree with the icon and tool tip of its {@link CaseTreeNode}.
 */
public class CasesCellRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = 1L;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        // Runs first so the text, colours and default icon are set; the lines below only overwrite
        // them.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        Object o = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        if (o instanceof CaseTreeNode) {
            CaseTreeNode node = (CaseTreeNode) o;
            // A null icon keeps the default leaf or folder icon, but the tool tip is replaced even
            // when it is null.
            if (node.getIcon() != null) {
                setIcon(node.getIcon());
            }
            setToolTipText(node.getToolTipText());
        }
        return this;
    }
}
