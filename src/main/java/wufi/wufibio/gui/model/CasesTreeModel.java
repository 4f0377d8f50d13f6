/*
 * Builds the tree behind the cases view: a root node for the project and, per case, a case node
 * with input, climate and an optional result child. Each tree node carries a CaseTreeNode as user
 * object, which holds the dialog to show. addCase also binds the case's name text field to its
 * node label and reloads from the root so the new branch appears. Labels come from the translator
 * t.
 */
package wufi.wufibio.gui.model;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;

import wufi.wufibio.gui.ITranslator;
import wufi.wufibio.gui.ImageLoader;

/**
 * model for the cases tree with cases etc. The user settings belonging
 * to each node are stored in instances of {@link CaseTreeNode} objects used
 * as user objects in {@link DefaultMutableTreeNode}s.
 */
public class CasesTreeModel extends DefaultTreeModel {
    private static final long serialVersionUID = 8010831821918600261L;


    /**
     * Assigned after super(...), so the constructor uses its parameter for the root label; addCase
     * needs it set.
     */
    ITranslator t;

    public ImageIcon getIcon(Color color) {
        // A 16x16 image with alpha, so only the drawn bar is visible in the icon.
        Image img = new BufferedImage(16, 16, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics g = img.getGraphics();
        // draw a horizontal bar with color in the middle
        g.setColor(color);
        // Fills rows 7 and 8 from x = 3; the width of 16 is clipped at the image edge, so the bar
        // covers x 3 to 15.
        g.fillRect(3, 7, 16, 2);
        return new ImageIcon(img);
    }

    public DefaultMutableTreeNode addCase(Container caseDialog, Color seriesColor,
            Container sporeDialog, Container cliDialog, Container resDialog) {

        CaseTreeNode caUser = new CaseTreeNode(t.translate("case"), getIcon(seriesColor),
                caseDialog);
        DefaultMutableTreeNode ca = new DefaultMutableTreeNode(caUser);

        Component tfCaseName = null;
        // Only direct children of caseDialog are searched; if none is named "tfCaseName", no
        // binding is made and the label stays the translated base name.
        for (int i = 0; i < caseDialog.getComponentCount(); i++) {
            Component c = caseDialog.getComponent(i);
            if ("tfCaseName".equals(c.getName())) {
                tfCaseName = c;
                break;
            }
        }
        if (tfCaseName != null) {
            // Source is the field's text, target the node's name suffix; the field's text shows up
            // in the tree label, e.g. "Case: Wall A".
            Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                    tfCaseName, BeanProperty.create("text"), caUser, BeanProperty.create("name"));
            binding.bind();
        }
        ((DefaultMutableTreeNode) root).add(ca);
        DefaultMutableTreeNode i = new DefaultMutableTreeNode(new CaseTreeNode(
                t.translate("input"), ImageLoader.loadIcon("res/input16.png"), sporeDialog));
        ca.add(i);
        DefaultMutableTreeNode c = new DefaultMutableTreeNode(new CaseTreeNode(
                t.translate("climate"), ImageLoader.loadIcon("res/climate16.png"),
                cliDialog));
        ca.add(c);

        // Without a result dialog the case gets only its input and climate children.
        if (resDialog != null) {
            DefaultMutableTreeNode r = new DefaultMutableTreeNode(new CaseTreeNode(
                    t.translate("result"), ImageLoader.loadIcon("res/result16.png"),
                    resDialog));
            ca.add(r);
        }

        // Tells tree listeners the whole structure below the root changed, since case and children
        // were added without per-node events.
        reload(root);

        return ca;
    }

    public CasesTreeModel(ITranslator t, Container projectDialog) {
        super(new DefaultMutableTreeNode(new CaseTreeNode(t.translate("project"),
                ImageLoader.loadIcon("res/wufi16.png"), projectDialog)));
        this.t = t;
    }

    /**
     * removes all cases.
     */
    public void removeAllCases() {
        ((DefaultMutableTreeNode) root).removeAllChildren();
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public void reload(TreeNode node) {
        super.reload(node);
    }
}
