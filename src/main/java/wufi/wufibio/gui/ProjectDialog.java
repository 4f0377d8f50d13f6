/*
 * A Swing window for editing one project's header data: project name and number, a date, client,
 * contact and address fields, and two multi-line text areas. The constructor lays out labelled
 * inputs in a four-column GridBagLayout, reusing a single GridBagConstraints that is changed row
 * by row. setData then ties each input to a property of the given bean through Beans Binding, both
 * ways. The date spinner is exposed as a String property "date" on the frame itself, through
 * getDate, setDate and "date" events from its own PropertyChangeSupport, so the date can be bound
 * like the text fields. setData relies on bindingGroup, which only the constructor creates.
 */
package wufi.wufibio.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

import wufi.util.Formats;
import wufi.wufibio.Config;

public class ProjectDialog extends JFrame {
	final private static long serialVersionUID = 8771785716047414366L;

    /**
     * Backing model of the date spinner; getDate and setDate read and write the date only through
     * it.
     */
    private SpinnerDateModel dateModel;

    private JTextField tfProjectName;

	private JTextField tfProjectNumber;

	private JTextField tfCustomer;

	private JTextField tfEMail;

	private JTextField tfStreet;

	private JTextField tfAreaCode;

	private JTextField tfPhone;

	private JTextField tfFax;

	private JTextArea tfEditor;

	private JTextArea tfRemarks;

	private JTextField tfContactPerson;

	private BindingGroup bindingGroup;

    /**
     * Holds the listeners registered through the overrides below; the spinner's change listener
     * fires "date" events into it, and the date binding listens here.
     */
    private PropertyChangeSupport support = new PropertyChangeSupport(this);

    /**
     * Formatted date last reported as the old value of a "date" event. It starts as "" so that it
     * differs from any formatted date, and the first event is not dropped as unchanged.
     */
    private String oldDate = "";

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);

    }

    /**
     * Formats the spinner's current Date with the shared date format; this String is what the
     * "date" binding reads.
     */
    public String getDate() {
        return Formats.getDateFormat().format(dateModel.getDate());
    }

    /**
     * A null value is ignored and the spinner keeps its date. The current text goes into oldDate
     * before setValue, because setValue triggers the spinner listener, which fires the change from
     * oldDate to the new text.
     */
    public void setDate(String value) {
        if (value == null) return;
        oldDate = getDate();
        Date date;
        try {
            date = Formats.getDateFormat().parse(value);
        } catch (ParseException e) {
            // An unparseable string falls back to the current time, so setDate("abc") shows today
            // instead of throwing.
            date = new Date();
        }
        dateModel.setValue(date);
    }


	/**
	 * Every label text comes from t.translate with a fixed key. Column 0 holds labels, column 1 a
	 * field, column 2 an optional right-hand label and column 3 its field. Full-width fields span
	 * columns 1 to 3. setConstraints stores a copy of c, so later changes to c don't affect
	 * components already placed.
	 */
	public ProjectDialog(final ITranslator t) throws HeadlessException {
		final Border b = new EmptyBorder(0,0,0,0);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = c.gridy = 0; c.weightx = c.weighty = 0;
		c.ipadx = 8; c.ipady = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4,0,4,0);
		JPanel p = new JPanel(layout);
		p.setBorder(b);
		setContentPane(p);

		c.gridwidth = 1;
		JLabel l1 = new JLabel(t.translate("projectname"));
		p.add(l1);
		// Bold font for the section labels: the configured font name if fonts are enabled,
		// otherwise the logical name "Default". The size is taken from the label, so only the
		// weight changes.
		Font boldFont = new Font(Config.isFontEnabled() ? Config.getDefaultFontName() : "Default", Font.BOLD, l1.getFont().getSize());
		l1.setFont(boldFont);
	    c.gridx = 0; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l1, c);
		// One column gives a small preferred width; the visible width comes from the horizontal
		// fill and weightx.
		tfProjectName = new JTextField(1);
        p.add(tfProjectName);
        c.gridx = 1; c.weightx = 0.5; c.gridwidth = 3;
        layout.setConstraints(tfProjectName, c);

		JLabel l2 = new JLabel(t.translate("projectnumber"));
		p.add(l2);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l2, c);
		tfProjectNumber = new JTextField();
        p.add(tfProjectNumber);
        c.gridx = 1; c.weightx = 0.5; c.insets.right = c.insets.left = 0;
        layout.setConstraints(tfProjectNumber, c);

		JLabel l12 = new JLabel(t.translate("date"));
        l12.setHorizontalAlignment(SwingConstants.RIGHT);
		p.add(l12);
	    // A right-hand label gets a 12 px gap to the field before it and 8 px to the field after
	    // it; the next field resets both to 0.
	    c.gridx = 2; c.weightx = 0; c.gridwidth = 1; c.insets.left = 12; c.insets.right = 8;
	    layout.setConstraints(l12, c);

	    // create the spinner and value model
	    Calendar calendar = Calendar.getInstance();
	    Date initDate = calendar.getTime();
	    // The spinner allows 100 years before and after the moment the window is built, counted
	    // from the same Calendar: minus 100 years, then plus 200. YEAR is the model's default step
	    // field.
	    calendar.add(Calendar.YEAR, -100);
	    Date earliestDate = calendar.getTime();
	    calendar.add(Calendar.YEAR, 200);
	    Date latestDate = calendar.getTime();

	    dateModel = new SpinnerDateModel(initDate, earliestDate, latestDate, Calendar.YEAR);
	    JSpinner dateSpinner = new JSpinner(dateModel);
	    dateSpinner.setEditor(new JSpinner.DateEditor(dateSpinner, Formats.getDateFormatPattern()));
	    // Copies the project-number field's preferred size so the spinner lines up with the text
	    // fields in its row.
	    dateSpinner.setPreferredSize(this.tfProjectNumber.getPreferredSize());
	    dateSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
               // Fires with the previous text, then stores the new one, so each event's old value
               // is the last reported date. Both user edits and setDate reach the binding this
               // way.
               String date = getDate();
               support.firePropertyChange("date", oldDate, date);
               oldDate = date;
            }
        });

		p.add(dateSpinner);
        c.gridx = 3; c.weightx = 0.5; c.gridwidth = 1; c.insets.right = c.insets.left = 0;
        layout.setConstraints(dateSpinner, c);

        // Top inset 4 becomes 12, leaving a gap before the client block; the contact row restores
        // it to 4 from the bottom inset.
        c.insets.top *= 3;

        JLabel l3 = new JLabel(t.translate("client"));
		p.add(l3);
		l3.setFont(boldFont);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l3, c);
		tfCustomer = new JTextField();
        p.add(tfCustomer);
        c.gridx = 1; c.weightx = 1.0; c.gridwidth = 3;
        layout.setConstraints(tfCustomer, c);

        c.insets.top = c.insets.bottom;

        JLabel l4 = new JLabel(t.translate("contact"));
		p.add(l4);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l4, c);
		tfContactPerson = new JTextField();
        p.add(tfContactPerson);
        c.gridx = 1; c.weightx = 1.0; c.gridwidth = 3;
        layout.setConstraints(tfContactPerson, c);

		JLabel l5 = new JLabel(t.translate("street"));
		p.add(l5);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l5, c);
		tfStreet = new JTextField();
        p.add(tfStreet);
        c.gridx = 1; c.weightx = 0.5;
        layout.setConstraints(tfStreet, c);

        JLabel l6 = new JLabel(t.translate("cityzip"));
        l6.setHorizontalAlignment(SwingConstants.RIGHT);
        p.add(l6);
	    c.gridx = 2; c.weightx = 0; c.gridwidth = 1; c.insets.left = 12; c.insets.right = 8;
	    layout.setConstraints(l6, c);
		tfAreaCode = new JTextField();
        p.add(tfAreaCode);
        c.gridx = 3; c.weightx = 0.5; c.insets.right = c.insets.left = 0;
        layout.setConstraints(tfAreaCode, c);

        JLabel l7 = new JLabel(t.translate("phone"));
		p.add(l7);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l7, c);
		tfPhone = new JTextField();
        p.add(tfPhone);
        c.gridx = 1; c.weightx = 0.5;
        layout.setConstraints(tfPhone, c);

        JLabel l8 = new JLabel(t.translate("fax"));
        l8.setHorizontalAlignment(SwingConstants.RIGHT);
        p.add(l8);
	    c.gridx = 2; c.weightx = 0; c.insets.left = 12; c.insets.right = 8;
	    layout.setConstraints(l8, c);
        tfFax = new JTextField();
        p.add(tfFax);
        c.gridx = 3; c.weightx = 0.5; c.insets.right = c.insets.left = 0;
        layout.setConstraints(tfFax, c);

		JLabel l9 = new JLabel(t.translate("email"));
		p.add(l9);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l9, c);
		tfEMail = new JTextField();
        p.add(tfEMail);
        c.gridx = 1; c.weightx = 1.0; c.gridwidth = 3;
        layout.setConstraints(tfEMail, c);

		// Top inset goes from 4 to 12 again, separating the two text areas from the address block.
		c.insets.top *= 3;

        JLabel l10 = new JLabel(t.translate("responsible"));
        l10.setVerticalAlignment(SwingConstants.TOP);
		p.add(l10);
	    // From here on, fill is BOTH so the text areas can grow vertically as well; their labels
	    // are top-aligned to match.
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1; c.fill = GridBagConstraints.BOTH;
	    layout.setConstraints(l10, c);
		tfEditor = new JTextArea(4, 0);
		JScrollPane sp10 = new JScrollPane(tfEditor);
		// Maximum size is the text area's minimum plus 2 px in height. The same Dimension object
		// is shared by both scroll panes.
		Dimension max = tfEditor.getMinimumSize();
		max.height += 2;
		sp10.setMaximumSize(max);
		p.add(sp10);
		c.gridx = 1; c.weightx = 1.0; c.gridwidth = 3;
		layout.setConstraints(sp10, c);

        JLabel l11 = new JLabel(t.translate("observations"));
		l11.setVerticalAlignment(SwingConstants.TOP);
		p.add(l11);
	    c.gridx = 0; c.gridy ++; c.weightx = 0; c.gridwidth = 1;
	    layout.setConstraints(l11, c);
		tfRemarks = new JTextArea(4, 0);
		JScrollPane sp11 = new JScrollPane(tfRemarks);
		sp11.setMaximumSize(max);
		p.add(sp11);
		c.gridx = 1; c.weightx = 1.0; c.gridwidth = 3;
		layout.setConstraints(sp11, c);

		// An empty component in the last row with weighty 1 takes all spare height, which keeps
		// the rows above packed at the top.
		JComponent spacer = new JComponent() {};
		p.add(spacer);
	    c.gridy ++; c.gridx = 0; c.weighty = 1; c.fill = GridBagConstraints.BOTH;
	    layout.setConstraints(spacer, c);

	    // Starts empty; setData fills it with bindings.
	    bindingGroup =  new BindingGroup();

		pack();
	}

	/**
	 * Every existing binding is unbound and removed first, so a second setData call moves all
	 * fields to the new bean instead of leaving the old bean bound as well.
	 */
	@SuppressWarnings("unchecked")
	private void createBinding(Object o) {
        /* Vorhandene Bindings Löschen */
        bindingGroup.unbind();
        for (Binding permanentBinding : bindingGroup.getBindings())
            bindingGroup.removeBinding(permanentBinding);

        // One "text" property object serves every text field and text area, since a BeanProperty
        // describes a path, not a particular object.
        BeanProperty<Object, String> bpText = BeanProperty.create("text");
        bindingGroup.addBinding(
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o,
                BeanProperty.create("projectName"), tfProjectName, bpText)
                );

		bindingGroup.addBinding(
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o,
                BeanProperty.create("projectNumber"), tfProjectNumber, bpText)
                );

		 // Binds the bean's dateOfProject to this frame's String "date" property. The value
		 // therefore travels as text formatted and parsed by Formats, and changes arrive through
		 // the "date" events fired above.
		 bindingGroup.addBinding(
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("dateOfProject"), this,
                        BeanProperty.create("date"))
        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("contactPerson"), this.tfContactPerson,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("editor"), this.tfEditor,
	                        bpText)
	        );

		 // "EMail" keeps its capitals, because JavaBeans naming leaves a name that starts with two
		 // upper-case letters unchanged; it matches getEMail and setEMail.
		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("EMail"), this.tfEMail,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("areaCode"), this.tfAreaCode,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("customer"), this.tfCustomer,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("fax"), this.tfFax,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("phone"), this.tfPhone,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("remarks"), this.tfRemarks,
	                        bpText)
	        );

		 bindingGroup.addBinding(
	                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, o, BeanProperty.create("street"), this.tfStreet,
	                        bpText)
	        );

		// Binding after all bindings are added copies every bean value into its field once;
		// READ_WRITE then keeps both sides in step.
		bindingGroup.bind();
	}

	/**
	 * May be called more than once; each call rebinds the whole form to the given object.
	 */
	public void setData(Object data) {
		createBinding(data);
	}

}
