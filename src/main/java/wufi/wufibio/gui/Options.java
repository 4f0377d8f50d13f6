/*
 * Modal dialog that shows startup settings and signal limits taken from the shared Config instance
 * and writes them back when OK is pressed. The constructor first fills default display keys for
 * the four substrate classes and lets an ini file override them. It then builds two tabs with one
 * GridBagLayout and one reused constraints object, seeding each field from Config with fallbacks
 * for bad values. showOptions packs, centers and shows the dialog, and actionPerformed commits the
 * values on OK or just disposes on Cancel.
 */
package wufi.wufibio.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import wufi.gui.verifier.NumberVerifier;
import wufi.util.IniFile;
import wufi.util.help.JavaHelp;
import wufi.wufibio.Config;

public class Options extends JDialog implements ActionListener {

	private static final long serialVersionUID = 8644294213477740095L;
	private static final String OK = "ok";
	private static final String CANCEL = "cancel";

	private JComboBox cbSubstrateClass;
	private JComboBox cbAxis;
	private final JCheckBox cbResourceBar;
	/**
	 * Kept as fields so actionPerformed can read the parsed values after editing.
	 */
	final NumberVerifier rhVerifier, l1Verifier, l2Verifier;
	
	/**
	 * Maps the fixed keys class0, class1, class2 and classk to the text shown in the substrate
	 * combo box; the combo's item order is the index saved as substrate class.
	 */
	private Map<String,String> Iso_name=new HashMap<String,String>();
	// editfields
	private JTextField tfRH;
	private JTextField tfL1;
	private JTextField tfL2;
	
	/**
	 * Section ISOPK_i overrides the name for class i, with ISOPK_3 going to classk; a null ini or
	 * an empty name keeps the default.
	 */
	private void readIni(IniFile ini){
		if (ini==null) return;
		
		for (int i=0; i<4; i++){
			String key="ISOPK_"+i;
			String def="class"+i;
			if (i==3) def="classk";
			if (!ini.isNullOrEmpty(key, "name"))
				this.Iso_name.put(def, ini.getKeyValue(key, "name"));
			
		}
	}
	
	public Options(ITranslator t, IniFile ini) throws HeadlessException {
		super( JOptionPane.getRootFrame(), t.translate("options") );
		
		//init with always the same names
		for (int i=0; i<4; i++){
			String def="class"+i;
			if (i==3) def="classk";
			this.Iso_name.put(def, def);			
		}
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		readIni(ini);

		// set general layout of window
		GridBagLayout layout = new GridBagLayout();
		// The same constraints object is reused for every component; setConstraints stores a copy,
		// so changing c afterwards does not move components already placed.
		GridBagConstraints c = new GridBagConstraints();

		Box box = Box.createVerticalBox();
		getContentPane().add(box, BorderLayout.CENTER);
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		box.add(tabbedPane);
		
		JPanel startupPanel = new JPanel(layout);
		tabbedPane.add(t.translate("startup"), startupPanel);
		
		Config config = Config.getInstance();

		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.ipadx = 0;
		c.ipady = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 4, 4, 4);

		final JLabel rhLabel = new JLabel(t.translate("inirh") + " " + t.translate("rh.unit"));
		startupPanel.add(rhLabel);
		c.gridx = 0;
		c.weightx = 0.0;
		layout.setConstraints(rhLabel, c);

		tfRH = new JTextField(8);
		 rhVerifier = new NumberVerifier(tfRH, 0.0, 1.0);
		Number tmp = config.getInitialRHValue();
		// A stored humidity outside 0..1, such as 1.2, is replaced by 0.5 before display.
		if (1.0 < tmp.doubleValue() || tmp.doubleValue() < 0.0)
			tmp = 0.5;
		tfRH.setText(rhVerifier.getFormat().format(tmp));
		tfRH.setInputVerifier(rhVerifier);
		tfRH.getDocument().addDocumentListener(rhVerifier);
		startupPanel.add(tfRH);
		c.gridx = 1;
		c.weightx = 1.0;
		layout.setConstraints(tfRH, c);
		

		final JLabel substrateLabel = new JLabel(t.translate("substrateclass"));
		startupPanel.add(substrateLabel);
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 0.0;
		layout.setConstraints(substrateLabel, c);

		cbSubstrateClass = new JComboBox();
		cbSubstrateClass.addItem(t.translate(this.Iso_name.get("class0")));
		cbSubstrateClass.addItem(t.translate(this.Iso_name.get("class1")));
		cbSubstrateClass.addItem(t.translate(this.Iso_name.get("class2")));
		cbSubstrateClass.addItem(t.translate(this.Iso_name.get("classk")));
		// The stored index must lie in 0..3 to match the four items added above in this order.
		cbSubstrateClass.setSelectedIndex(config.getSubstrateClass());
		startupPanel.add(cbSubstrateClass);
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = 1.0;
		layout.setConstraints(cbSubstrateClass, c);

		final JLabel axisLabel = new JLabel(t.translate("axis.x"));
		startupPanel.add(axisLabel);
		c.gridy++;
		c.gridx = 0;
		c.weightx = 0.0;
		layout.setConstraints(axisLabel, c);

		cbAxis = new JComboBox();
		cbAxis.addItem(t.translate("axis.default"));
		cbAxis.addItem(t.translate("axis.quarter"));
		cbAxis.addItem(t.translate("axis.month"));
		// Three axis items are added, so the stored index must lie in 0..2.
		cbAxis.setSelectedIndex(config.getInitialAxis());
		startupPanel.add(cbAxis);
		c.gridx = 1;
		c.weightx = 1.0;
		layout.setConstraints(cbAxis, c);

		final JLabel resourceBar = new JLabel(t.translate("showSystemInformation"));
		startupPanel.add(resourceBar);
		c.gridy++;
		c.gridx = 0;
		c.weightx = 0.0;
		layout.setConstraints(resourceBar, c);

		cbResourceBar = new JCheckBox();
		cbResourceBar.setSelected(config.showSystemInformation());
		startupPanel.add(cbResourceBar);
		c.gridx = 1;
		c.weightx = 1.0;
		layout.setConstraints(cbResourceBar, c);
	
		//-----------------------------------------------------------
		JPanel signalPanel = new JPanel(layout);
		tabbedPane.add(t.translate("signal.limits"), signalPanel);
		
		final JLabel l1Label = new JLabel(t.translate("signal.limit1") + " " + t.translate("signal.limits.unit"));
		signalPanel.add(l1Label);
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0.0;
		layout.setConstraints(l1Label, c);

		tfL1 = new JTextField(8);
		// Shared by both limit verifiers: no forced fraction digits, at most ten, rounded half-up.
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMinimumFractionDigits(0);
		format.setMaximumFractionDigits(10);
		l1Verifier = new NumberVerifier(tfL1,format,0.0, 1000.0);
		try {
			// The stored limit is text; a negative value or text that does not parse is shown as
			// 10, while values above 1000 are shown unchanged.
			Number n = l1Verifier.getFormat().parse( config.getL1() ); 
				if (n.doubleValue() < 0.0)
				n = 10;
			tfL1.setText( l1Verifier.getFormat().format(n) );
		} catch (ParseException e) {
			tfL1.setText(l1Verifier.getFormat().format(10L));
		}
		tfL1.setInputVerifier(l1Verifier);
		tfL1.getDocument().addDocumentListener(l1Verifier);
		signalPanel.add(tfL1);
		c.gridx = 1;
		c.weightx = 1.0;
		layout.setConstraints(tfL1, c);

		final JLabel l2Label = new JLabel(t.translate("signal.limit2") + " " + t.translate("signal.limits.unit"));
		signalPanel.add(l2Label);
		c.gridx = 0;
		c.gridy++;
		c.weightx = 0.0;
		layout.setConstraints(l2Label, c);

		tfL2 = new JTextField(8);
		l2Verifier = new NumberVerifier(tfL2,format,0.0, 1000.0);
		try {
			Number n = l2Verifier.getFormat().parse(config.getL2());
			if (n.doubleValue() < 0.0)
				n = 10;
			tfL2.setText(l2Verifier.getFormat().format( n));
		} catch (ParseException e) {
			tfL2.setText(l2Verifier.getFormat().format(10L));
		}
		tfL2.setInputVerifier(l2Verifier);
		tfL2.getDocument().addDocumentListener(l2Verifier);
		//cannot be changed
		tfL1.setEnabled(false);
		tfL1.setToolTipText(t.translate("signal.limits.info"));
		tfL2.setEnabled(false);
		tfL2.setToolTipText(t.translate("signal.limits.info"));
		
		signalPanel.add(tfL2);
		c.gridx = 1;
		c.weightx = 1.0;
		layout.setConstraints(tfL2, c);

		box.add( Box.createVerticalStrut(4) );

		// A new horizontal box holds the buttons in the SOUTH region; the earlier vertical box
		// stays in CENTER.
		box = Box.createHorizontalBox();
		box.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		box.add(Box.createHorizontalGlue());
		getContentPane().add(box, BorderLayout.SOUTH );		

		box.add( Box.createVerticalStrut(4) );

		JButton btnOk = new JButton(t.translate("ok"));
		btnOk.addActionListener(this);
		btnOk.setActionCommand(OK);
		box.add(btnOk);
		// Pressing Enter in the dialog triggers OK.
		this.getRootPane().setDefaultButton(btnOk);

		box.add(Box.createHorizontalStrut(4));

		JButton btnCancel = new JButton(t.translate("cancel"));
		btnCancel.addActionListener(this);
		btnCancel.setActionCommand(CANCEL);
		box.add(btnCancel);
		
		box.add(Box.createHorizontalStrut(4));
		
		JButton btnHelp = new JButton(t.translate("help"));
		// The help button is wired by JavaHelp only and sends no command to actionPerformed.
		JavaHelp.enableHelpButton(btnHelp, "menus.view.options");
		box.add(btnHelp);
	}

	/**
	 * Centers the packed dialog in r, e.g. r = (100, 100, 800, 600) with a 400x300 dialog gives x
	 * = 100 + 200 = 300 and y = 100 + 150 = 250.
	 */
	public static void showOptions( Rectangle r, ITranslator t, IniFile ini)
	{
		JDialog options = new Options( t, ini );
		JavaHelp.enableHelp(options, "menus.view.options");
		JavaHelp.enableHelp(options.getContentPane(), "menus.view.options");
		options.pack();
		Rectangle bounds = options.getBounds();
		// center dialog within the given rectangle
		bounds.x = r.x + (r.width - bounds.width) / 2;
		bounds.y = r.y + (r.height - bounds.height) / 2;
		options.setBounds(bounds);
		// Set after pack, so the window cannot be shrunk below the packed layout.
		options.setMinimumSize(options.getPreferredSize());

		// Modality is set before setVisible, so this call blocks until the dialog is disposed.
		options.setModal(true);
		options.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if (OK.compareTo(cmd) == 0) {
			Config cfg = Config.getInstance();
			// Autosave is turned off for the whole batch of setters and turned back on only after
			// the last one.
			cfg.setAutoSave(false);
			rhVerifier.verify( tfRH );
			cfg.setInitialRH(rhVerifier.getValue());
			cfg.setSubstrateClass(cbSubstrateClass.getSelectedIndex());
			cfg.setInitialAxis(cbAxis.getSelectedIndex());
			cfg.setShowSystemInformation(cbResourceBar.isSelected());

			l1Verifier.verify( tfL1 );
			cfg.setL1( l1Verifier.getValue() );
			l2Verifier.verify( tfL2 );
			cfg.setL2( l2Verifier.getValue() );

			cfg.setAutoSave(true);
			// The window's close box also disposes the dialog, which, like Cancel, writes nothing.
			dispose();
		} else if (CANCEL.compareTo(cmd) == 0) {
			dispose();
		}
	}
}
