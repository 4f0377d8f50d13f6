package wufi.wufibio.gui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.data.Range;

import wufi.gui.ChartUtil;
import wufi.gui.DefaultWUFIXYDataset;
import wufi.gui.verifier.NumberVerifier;
import wufi.wufibio.WUFIBioData;

/**
 * The input page of a case: the substrate class with its isopleth of the
 * critical relative humidity, and the initial relative humidity of the
 * surface. Its observers are told the name of the case's substrate class (a
 * Map with the key {@link WUFIBioData#SUBSTRATE_CLASS}) when they are added
 * and whenever another class is chosen.
 */
public class SporeDialog extends JFrame implements Observer {

	/**
	 * The frame's state is the case in data; nothing here needs serializing.
	 */
	private static final long serialVersionUID = 1L;

	/** the temperatures of the isopleth chart */
	private static final int TE_MIN = -5, TE_MAX = 40;

	private final WUFIBioData data;
	private final JComboBox cbSubstrateClass = new JComboBox();
	private final JTextField tfRH = new JTextField(8);
	private final NumberVerifier rhVerifier = new NumberVerifier(tfRH, 0.0, 1.0);
	/**
	 * Starts with no points; showIsopleth fills it.
	 */
	private final DefaultWUFIXYDataset<Double> isopleth = new DefaultWUFIXYDataset<Double>(new Double[2][0]);

	/**
	 * A field, since the frame cannot extend Observable. setChanged comes before each notify
	 * because Observable only notifies after it.
	 */
	private final Observable observers = new Observable() {
		@Override
		public void notifyObservers(Object arg) {
			setChanged();
			super.notifyObservers(arg);
		}
	};

	public SporeDialog(ITranslator t, WUFIBioData data) {
		this.data = data;
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(4, 4, 4, 4);
		c.fill = GridBagConstraints.HORIZONTAL;
		// Item i is class i, so the combo box index and data.getSubstrateClass() can be used in
		// place of each other.
		for (int i = 0; i < 4; i++) {
			cbSubstrateClass.addItem(t.translate(data.getSubstrateClassName("class" + i)));
		}
		addRow(panel, c, t.translate("substrateclass"), cbSubstrateClass);
		addRow(panel, c, t.translate("inirh") + " " + t.translate("rh.unit"), tfRH);
		tfRH.setInputVerifier(rhVerifier);
		// The verifier, given the bounds 0.0 and 1.0, checks while typing as well as when the
		// field is left.
		tfRH.getDocument().addDocumentListener(rhVerifier);
		c.gridx = 0;
		// The chart spans both columns and takes all the height left over.
		c.gridwidth = 2;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		panel.add(ChartUtil.createChart("", t.translate("temp") + " " + t.translate("temp.unit"),
				t.translate("crit_rh") + " " + t.translate("rh.unit"), null, isopleth, new Range(TE_MIN, TE_MAX),
				null, false), c);
		setContentPane(panel);
		// This fills the page before the listeners below exist, so the initial selection neither
		// writes back nor notifies.
		update(null, null);

		cbSubstrateClass.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = cbSubstrateClass.getSelectedIndex();
				// update() also selects the case's class, which fires this listener. This check
				// keeps that from writing back and notifying again.
				if (i != SporeDialog.this.data.getSubstrateClass()) {
					SporeDialog.this.data.setSubstrateClass(i);
					showIsopleth();
					observers.notifyObservers(substrateClass());
				}
			}
		});
		// Enter and leaving the field both apply the value.
		tfRH.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setInitialPhi();
			}
		});
		tfRH.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				setInitialPhi();
			}
		});
	}

	/**
	 * The label sits in column 0 at its natural width; the field in column 1 takes the extra
	 * width.
	 */
	private static void addRow(JPanel panel, GridBagConstraints c, String label, Component field) {
		c.gridx = 0;
		c.weightx = 0;
		panel.add(new JLabel(label), c);
		c.gridx = 1;
		c.weightx = 1;
		panel.add(field, c);
	}

	/** the Map that tells the observers the case's substrate class */
	private Object substrateClass() {
		return Collections.singletonMap(WUFIBioData.SUBSTRATE_CLASS, (String) cbSubstrateClass.getSelectedItem());
	}

	/** a new initial RH restarts the calculation */
	private void setInitialPhi() {
		// Only a valid value that differs is set, so leaving the field unchanged causes no
		// restart.
		if (rhVerifier.verify(tfRH) && rhVerifier.getValue() != data.getInitialPhi()) {
			data.setInitialPhi(rhVerifier.getValue());
		}
	}

	/** the critical relative humidity of the case's substrate class over the temperature */
	private void showIsopleth() {
		// One point per whole degree: -5 to 40 °C gives 46 points.
		Double[][] xy = new Double[2][TE_MAX - TE_MIN + 1];
		for (int i = 0; i <= TE_MAX - TE_MIN; i++) {
			xy[0][i] = (double) (TE_MIN + i);
			xy[1][i] = data.getIsoData(data.getSubstrateClass(), TE_MIN + i);
		}
		isopleth.setData(xy);
	}

	public void addObserver(Observer o) {
		observers.addObserver(o);
		// A new observer learns the current class at once, not only at the next change.
		o.update(observers, substrateClass());
	}

	/**
	 * Shows the case's substrate class and initial relative humidity anew.
	 */
	public void update(Observable o, Object arg) {
		// This fires the combo box listener, which does nothing because the index already equals
		// the case's.
		cbSubstrateClass.setSelectedIndex(data.getSubstrateClass());
		tfRH.setText(rhVerifier.getFormat().format(data.getInitialPhi()));
		showIsopleth();
	}
}
