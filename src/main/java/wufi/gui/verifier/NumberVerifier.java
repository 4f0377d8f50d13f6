/*
 * Checks and tidies numeric input in a JTextField by parsing its text with a NumberFormat and,
 * when a range is set, testing it against inclusive bounds. A red line border marks a failed
 * check, and the field's normal border comes back on success. One object serves as the focus
 * verifier, as an action listener that also reformats, and as a document listener that checks each
 * edit without changing the text.
 */
package wufi.gui.verifier;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import wufi.wufibio.gui.translation.Translator;

@SuppressWarnings("serial")
public class NumberVerifier extends InputVerifier 
	implements ActionListener, DocumentListener, PropertyChangeListener {

	/**
	 * Both are -1 by default, so min equals max and checkField skips the range test; the range
	 * applies only when max is strictly greater than min.
	 */
	double minValue = -1;
	double maxValue = -1;
	private NumberFormat format;
	private double lastValue;
	private Border border;
	private JComponent component;

	public double getValue() {
		return lastValue;
	}

	public NumberVerifier(JComponent component) {
		super();
		this.component = component;
		format = NumberFormat.getNumberInstance(Translator.getInstance()
				.getUsedLocale());
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);

	}

	public NumberFormat getFormat() {
		return format;
	}

	public NumberVerifier(JComponent component, double minValue,
			double maxValue) {
		this(component);
		// An inverted range is rejected here; equal bounds are accepted but turn the range check
		// off.
		if (minValue > maxValue)
			throw new RuntimeException("min.gt.max");
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public NumberVerifier(JComponent component, NumberFormat format,
			double minValue, double maxValue) {
		this(component, minValue, maxValue);
		this.format = format;
	}

	@Override
	public boolean shouldYieldFocus(JComponent input) {
		return shouldYieldFocus(input, true);
	}

	public boolean shouldYieldFocus(JComponent input, boolean reformat) {
		boolean inputOK = verify(input);
		if(reformat)
			makeItPretty(input);
		JTextField field = (JTextField) input;
		// The listener is detached while this method sets the border, so its own red or restoring
		// change is not recorded as the normal border, and it is reattached afterwards.
		field.removePropertyChangeListener("border", this);
		if( border == null)
			border = field.getBorder();
		if (inputOK) {
			field.setBorder(border);
			field.addPropertyChangeListener("border", this);
			return true;
		} else {
			field.setBorder(BorderFactory.createLineBorder(Color.red));
			field.addPropertyChangeListener("border", this);
			return false;
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if ("border".equals(evt.getPropertyName())) {
			// Any border that other code sets while the listener is attached becomes the one
			// restored after a valid check.
			border = (Border) evt.getNewValue();
			
		}
		
	}
	
	@Override
	public boolean verify(JComponent input) {
		return checkField(input, false);
		
	}

	protected void makeItPretty(JComponent input) {
		checkField(input, true);
	}

	protected boolean checkField(JComponent input, boolean changeIt) {
		JTextField field = (JTextField) input;
		boolean wasValid = true; // valid so far...
		// If parsing fails, amount keeps the last good value, so reformatting writes that value
		// back into the field.
		double amount = lastValue; // Get number.
		try {
			// Here's where the real validity check happens.
			Number amtNumber = format.parse(field.getText());
			amount = amtNumber.doubleValue();
			lastValue = amount;
		} catch (ParseException pe) {
			wasValid = false;
		}

		// Check range; out-of-range values are clamped when changeIt is set.
		if (maxValue > minValue
				&& (amount < minValue || amount > maxValue)) {
			wasValid = false;
			if (changeIt) {
				if (amount < minValue)
					amount = minValue;
				else
					amount = maxValue;
			}
		}

		if (changeIt) {
			field.setText(format.format(amount));
			if (!wasValid) {
				field.selectAll();
			}
		}
		return wasValid;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof JComponent)
			shouldYieldFocus((JComponent) source);
		
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		// The text is not reformatted here because Swing does not allow a document to be changed
		// while it is notifying its listeners.
		shouldYieldFocus(component, false);
		
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		shouldYieldFocus(component, false);
		
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		shouldYieldFocus(component, false);
		
	}


}
