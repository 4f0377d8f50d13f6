/*
 * Combines an editable text field and a "..." button in one row of a panel, so callers can read
 * and set the text and react to button clicks through the panel. The overridden add places each
 * component in the next column using the shared constraints c.
 */
package wufi.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ButtonTextField extends JPanel {
	private static final long serialVersionUID = 8299631503431192639L;
	private JTextField textField;
	private JButton button;
	GridBagConstraints c;

	public static final String BUTTON_CLICKED = "button_clicked";

	/**
	 * Field initialisers run after the superclass constructor, so this gets the GridBagLayout
	 * passed to super.
	 */
	private GridBagLayout layout = (GridBagLayout) this.getLayout();

	public ButtonTextField(String text) {
		super(new GridBagLayout(), true);
		c = new GridBagConstraints();

		c.gridy = 0;
		// Starts at -1 because add increments before use: text field lands in column 0, button in
		// column 1.
		c.gridx = -1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		textField = new JTextField(text);
		button = new JButton("...");
		add(textField);
		// With weight 0 the button keeps its preferred width while the text field takes all extra
		// horizontal space.
		c.weightx = 0.0;
		add(button);
	}

	public void addActionListener(ActionListener listener) {
		// Every click carries BUTTON_CLICKED as its action command.
		button.addActionListener(listener);
		button.setActionCommand(BUTTON_CLICKED);
	}

	@Override
	public Component add(Component component) {
		c.gridx++;
		layout.setConstraints(component, c);
		return super.add(component);
	}

	public void setText(String text) {
		textField.setText(text);
	}

	public String getText() {
		return textField.getText();
	}

	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		// The superclass constructor can call setForeground before textField is assigned.
		if (textField != null) {
			textField.setForeground(fg);
		}
	}
}
