/*
 * Shows a modal dialog that lists the installed Swing look-and-feels and returns the one the user
 * picks. The constructor builds the layout, wires OK, Cancel, the window close button and Escape,
 * fills the list and preselects the active look-and-feel. showDialog packs, centers and shows the
 * dialog, then reads the selection once the modal call returns. OK leaves the selection in place
 * while each cancel path clears it, so a cancelled dialog yields null.
 */
package wufi.wufibio.gui.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SelectUIDialog extends JDialog {
    private static final long serialVersionUID = 3401627683057328650L;
    private JPanel contentPane;
    private JButton buttonOK;
    private JButton buttonCancel;
    /**
     * Holds UIManager.LookAndFeelInfo entries; its selection is the dialog's result.
     */
    private JList lookAndFeelList;

    public SelectUIDialog(Frame owner) {
        super(owner);
        setTitle("Look And Feel");
        contentPane = new JPanel();
        contentPane.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        // ipady adds 2 pixels of height to each component; it is raised to 8 for the button row.
        c.ipady = 2;
        contentPane.setLayout(layout);
        JLabel label = new JLabel();
        label.setText("Select your preferred Look And Feel");
        contentPane.add(label);
        // Row 0: the label spans all three columns of the button row and takes no extra vertical
        // space.
        c.gridy = 0;
        c.gridx = 0;
        c.gridwidth = 3;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        // setConstraints stores a copy of c, which is why the same object can be edited and reused
        // for each later component.
        layout.setConstraints(label, c);
        lookAndFeelList = new JList();
        JScrollPane scrollPane = new JScrollPane(lookAndFeelList);
        contentPane.add(scrollPane);
        // Row 1: the list keeps gridwidth 3 and is the only row with weighty 1, so it absorbs all
        // extra height when the dialog grows.
        c.weighty = 1;
        c.gridy++;
        c.fill = GridBagConstraints.BOTH;
        layout.setConstraints(scrollPane, c);
        c.gridwidth = 1;
        c.ipady = 8;
        c.insets.top = 2;
        c.insets.right = 1;
        c.insets.left = 4;
        // Empty component in column 0 of row 2 with weightx 1; it takes the spare width so the two
        // buttons, with weightx 0, sit at the right edge.
        Component spacer = new Component() {};
        contentPane.add(spacer);
        c.gridy++;
        c.weighty = 0;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        layout.setConstraints(spacer, c);
        buttonOK = new JButton();
        buttonOK.setText("OK");
        contentPane.add(buttonOK);
        c.gridx++;
        c.weightx = 0;
        // ipadx widens each button by 16 pixels.
        c.ipadx = 16;
        layout.setConstraints(buttonOK, c);
        buttonCancel = new JButton();
        buttonCancel.setText("Cancel");
        contentPane.add(buttonCancel);
        c.gridx++;
        c.ipadx = 16;
        layout.setConstraints(buttonCancel, c);
        setContentPane(contentPane);
        // Modal, so setVisible(true) in showDialog blocks until onOK or onCancel disposes the
        // dialog.
        setModal(true);
        // Enter triggers OK.
        getRootPane().setDefaultButton(buttonOK);
        buttonOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onOK();
            }
        });
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });
        // call onCancel() when cross is clicked
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                onCancel();
            }
        });
        // call onCancel() on ESCAPE
        contentPane.registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The model holds the LookAndFeelInfo objects themselves; the renderer below turns them
        // into display names.
        DefaultListModel dlm = new DefaultListModel();
        UIManager.LookAndFeelInfo[] info =
            UIManager.getInstalledLookAndFeels();
        for (UIManager.LookAndFeelInfo anInfo : info) {
            dlm.addElement(anInfo);
        }
        lookAndFeelList.setModel(dlm);
        LookAndFeel laf = UIManager.getLookAndFeel();
        // Matches the active look-and-feel by name, ignoring case; the first match is selected and
        // scrolled into view, and with no match nothing is selected, so OK would return null.
        for (UIManager.LookAndFeelInfo anInfo : info) {
            if (anInfo.getName().equalsIgnoreCase(laf.getName())) {
                lookAndFeelList.setSelectedValue(anInfo, true);
                break;
            }
        }
        lookAndFeelList.setCellRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID =
                -8928299867644702114L;

            @Override
            public Component getListCellRendererComponent(JList list,
                Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
                // Values that are not LookAndFeelInfo are shown through toString.
                String sValue = value.toString();
                if (value instanceof UIManager.LookAndFeelInfo) {
                    UIManager.LookAndFeelInfo laf =
                        (UIManager.LookAndFeelInfo)value;
                    sValue = laf.getName();
                }
                return super.getListCellRendererComponent(list,
                    sValue,
                    index,
                    isSelected,
                    cellHasFocus);
            }
        });
    }

    /**
     * Returns null when nothing is selected, including after any cancel path.
     */
    UIManager.LookAndFeelInfo getSelectedLookAndFeel() {
        return (UIManager.LookAndFeelInfo)lookAndFeelList.getSelectedValue();
    }

    private void onOK() {
        dispose();
    }

    private void onCancel() {
        // Clearing the selection is what tells the caller the dialog was cancelled.
        lookAndFeelList.clearSelection();
        dispose();
    }

    /**
     * x and y give the dialog's center: a packed size of 300 by 200 shown at (200, 200) puts its
     * top-left corner at (50, 100).
     */
    public static UIManager.LookAndFeelInfo showDialog(Frame owner, int x,
        int y) {
        SelectUIDialog dialog = new SelectUIDialog(owner);
        dialog.pack();
        dialog.setLocation(x - dialog.getWidth() / 2, y - dialog.getHeight() / 2);
        dialog.setVisible(true);
        // Read after setVisible returns, which for this modal dialog happens once it has been
        // disposed; the list still keeps its selection.
        UIManager.LookAndFeelInfo returnValue = dialog.getSelectedLookAndFeel();
        dialog.removeAll();
        dialog.dispose();
        return returnValue;
    }

    /**
     * Shows the dialog centered at (200, 200) without an application frame, prints the chosen
     * entry or null, and ends the JVM explicitly.
     */
    public static void main(String[] args) {
        UIManager.LookAndFeelInfo
            result = showDialog(JOptionPane.getRootFrame(), 200, 200);
        System.out.println("main: " + result);
        System.exit(0);
    }
}
