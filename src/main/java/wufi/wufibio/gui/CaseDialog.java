/*
 * Builds a frame for editing a CaseType's name, comment and color. $$$setupUI$$$ creates the grid
 * layout with resource-bundle label texts, then the constructor swaps in translated texts and
 * wires behaviour. Name and comment are two-way bound to the case through Beans Binding, while
 * color goes through a JColorChooser and is written straight to the case. Every edit is also
 * re-announced as a "caseName", "comment" or "color" property change on the frame, so callers can
 * listen to the frame instead of the case.
 */
package wufi.wufibio.gui;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import de.syvalio.types.wufi1d.CaseType;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.painter.MattePainter;

public class CaseDialog extends javax.swing.JFrame {
  private static final long serialVersionUID = -2488326797868590358L;
  private JLabel caseNameL;
  private JTextField caseNameTF;
  private JLabel commentL;
  private JTextArea commentTA;
  private JXButton colorB;
  private JPanel panel;
  private JLabel colorLabel;
  /**
   * Mirrors the case's color; it seeds the chooser and supplies the old value for the "color"
   * event.
   */
  private Color color;


  public CaseDialog(final ITranslator translator, final CaseType caseType) {
    // Must run first: every component field is created there and would be null otherwise.
    $$$setupUI$$$();
    setContentPane(panel);
    // Replaces the resource-bundle text set during setup with the translator's text.
    caseNameL.setText(translator.translate("casedescription"));
    caseNameTF.setName("tfCaseName");
    commentL.setText(translator.translate("comment"));
    commentTA.setBorder(caseNameTF.getBorder()); // reuse the text field's border for the comment area
    colorLabel.setText(translator.translate("color"));
    color = caseType.getColor();
    colorB.setBackgroundPainter(new MattePainter(color));
    colorB.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        Color oldColor = color;
        // Returns null when the chooser is cancelled, which leaves everything unchanged.
        Color newColor = JColorChooser.showDialog(colorB, translator.translate("chooseColor"), color);
        if(newColor != null) {
          // Compares references, so an equal but distinct Color still repaints and updates the
          // case; firePropertyChange itself drops the event when old and new are equal.
          if(newColor != color) {
            color = newColor;
            colorB.setBackgroundPainter(new MattePainter(newColor));
            caseType.setColor(newColor);
            firePropertyChange("color", oldColor, newColor);
          }
        }
      }
    });
    // Event names differ from the bound bean properties: the field feeds "caseName" while the case
    // property is "name".
    caseNameTF.getDocument().addDocumentListener(new FiringDocumentListener("caseName"));
    commentTA.getDocument().addDocumentListener(new FiringDocumentListener("comment"));

    BeanProperty<Object, String> bpText = BeanProperty.create("text");
    BindingGroup bindingGroup = new BindingGroup();
    // READ_WRITE copies the case's value into the field on bind() and writes field edits back;
    // since the listeners are already attached, that first copy can fire a "caseName" event with a
    // null old value.
    bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, caseType,
        BeanProperty.create("name"), caseNameTF, bpText));
    bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, caseType,
        BeanProperty.create("comment"), commentTA, bpText));
    bindingGroup.bind();
  }


  private void $$$setupUI$$$() {
    panel = new JPanel();
    // Five rows by three columns: row 0 holds the name label, color label and color button, row 1
    // the name field, row 2 the comment label, row 3 the comment area, row 4 a spacer.
    panel.setLayout(new GridLayoutManager(5, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel.setMinimumSize(new Dimension(400, 157));
    caseNameL = new JLabel();
    Font font = caseNameL.getFont();
    caseNameL.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
    // Placeholder text; the constructor overwrites it with the translator's text.
    $$$loadLabelText$$$(caseNameL,
        ResourceBundle.getBundle("wufi/wufibio/gui/translation/gui").getString("casedescription"));
    panel.add(caseNameL, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE,
        GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    caseNameTF = new JTextField();
    panel.add(caseNameTF, new GridConstraints(1, 0, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL,
        GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW,
        GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
    commentL = new JLabel();
    $$$loadLabelText$$$(commentL,
        ResourceBundle.getBundle("wufi/wufibio/gui/translation/gui").getString("comment"));
    panel.add(commentL, new GridConstraints(2, 0, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE,
        GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    // The spacer takes surplus height so the rows above keep their natural size.
    panel.add(new Spacer(), new GridConstraints(4, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL,
        GridConstraints.SIZEPOLICY_CAN_SHRINK,
        GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
    // Wraps the text area in its own 1x1 panel so it can sit at the top and fill only
    // horizontally.
    Container container = new JPanel();
    container.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel.add(container, new GridConstraints(3, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH,
        GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW,
        GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
    commentTA = new JTextArea();
    commentTA.setRows(4);
    commentTA.setText("");
    container.add(commentTA, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_NORTH, GridConstraints.FILL_HORIZONTAL,
        GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW,
        GridConstraints.SIZEPOLICY_CAN_GROW, null, new Dimension(150, 50), null));
    colorB = new JXButton();
    colorB.setFocusPainted(false);
    colorB.setText("");
    colorB.setMargin(new Insets(4, 5, 4, 5));
    panel.add(colorB, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE,
        GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    colorLabel = new JLabel();
    Font colorFont = colorLabel.getFont();
    colorLabel.setFont(new Font(colorFont.getName(), Font.BOLD, colorFont.getSize()));
    $$$loadLabelText$$$(colorLabel, ResourceBundle.getBundle("wufi/wufibio/gui/translation/gui").getString("color"));
    panel.add(colorLabel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE,
        GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
  }


  public JComponent $$$getRootComponent$$$() {
    return panel;
  }


  // sets the label text, treating the first single '&' as mnemonic marker and "&&" as a literal '&'
  private void $$$loadLabelText$$$(JLabel label, String text) {
    // Example: "Save &As" gives "Save As" with mnemonic 'A' at index 5, and "R&&D" gives "R&D"
    // with no mnemonic.
    StringBuffer buffer = new StringBuffer();
    boolean haveMnemonic = false;
    char mnemonic = '\0';
    int mnemonicIndex = -1;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == '&') {
        i++;
        // A trailing '&' is dropped, since no character follows it.
        if (i == text.length()) {
          break;
        }
        if (!haveMnemonic && text.charAt(i) != '&') {
          haveMnemonic = true;
          mnemonic = text.charAt(i);
          mnemonicIndex = buffer.length();
        }
      }
      buffer.append(text.charAt(i));
    }
    label.setText(buffer.toString());
    if (haveMnemonic) {
      label.setDisplayedMnemonic(mnemonic);
      label.setDisplayedMnemonicIndex(mnemonicIndex);
    }
  }


  /**
   * Turns every document change into a property change on the enclosing frame, carrying the full
   * text before and after.
   */
  private class FiringDocumentListener implements DocumentListener {
    /**
     * Null until the first event, so the first change reports null as its old value.
     */
    private String oldValue;
    private String propertyName;


    public FiringDocumentListener(String propertyName) {
      this.propertyName = propertyName;
    }


    private void doChange(DocumentEvent e) {
      Document doc = e.getDocument();
      try {
        // Reads the whole text each time; a replace that arrives as a remove plus an insert yields
        // two events, the first with the intermediate text.
        String value = doc.getText(0, doc.getLength());
        firePropertyChange(propertyName, oldValue, value);
        oldValue = value;
      } catch (BadLocationException e1) {
        // On failure no event fires and oldValue keeps its previous text.
        e1.printStackTrace();
      }
    }


    @Override
    public void changedUpdate(DocumentEvent e) {
      doChange(e);
    }


    @Override
    public void insertUpdate(DocumentEvent e) {
      doChange(e);
    }


    @Override
    public void removeUpdate(DocumentEvent e) {
      doChange(e);
    }
  }


}
