/*
 * Shows one case's surface climate in two read-only chart tables, temperature and RH over time,
 * with fields for the source file and the start date. Data arrive either as a Double[][] passed to
 * update by an observed object, or from a text file picked through the source field. Both paths
 * end in climateArrived, which redraws the tables and tells every listener in a fixed order. A
 * start date typed by the user is sent on by itself, on Enter or on focus loss. climateArrived
 * reports the date and file held at that moment, so setDate and setSourceFile belong before the
 * data.
 */
package wufi.wufibio.gui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import org.apache.commons.lang.StringUtils;

import wufi.gui.ButtonTextField;
import wufi.gui.DefaultWUFIXYDataset;
import wufi.gui.DiagramTable;
import wufi.util.Formats;
import wufi.util.TextFileDataDialog;
import wufi.util.TextFileInterpreter;
import wufi.util.TextFileScanner;
import wufi.wufibio.ClimateDataListener;
import wufi.wufibio.Config;

/**
 * The climate page of a case: the hourly temperature and relative humidity at
 * the surface, their start date and source file. A climate text file can be
 * loaded here. Whenever climate data arrive, here or from the case's data
 * (a Double[][] of time, temperature and RH), the listeners are told the
 * series, the start, the source file and then that the climate is complete.
 */
public class ClimateDialog extends JFrame implements Observer {

	private static final long serialVersionUID = 1L;

	private final ITranslator t;
	private final List<ClimateDataListener> listeners = new ArrayList<ClimateDataListener>();
	private final ButtonTextField tfSource = new ButtonTextField("");
	private final JTextField tfDate = new JTextField(16);
	private final DiagramTable temperature;
	private final DiagramTable humidity;
	/**
	 * Until setDate is called, the current time is reported as the start.
	 */
	private Date date = new Date();
	/**
	 * Stays false until setDate says otherwise, so dateEdited ignores typed dates until then.
	 */
	private boolean editable;
	private String sourceFile;

	public ClimateDialog(ITranslator t, String[] surfaceName) {
		this.t = t;
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(4, 4, 4, 4);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridwidth = 2;
		List<String> names = new ArrayList<String>();
		// A null array counts as empty, and blank names are skipped: {"Wall", "", "Outside"} gives
		// the heading "Wall - Outside".
		for (String name : surfaceName == null ? new String[0] : surfaceName) {
			if (StringUtils.isNotBlank(name)) {
				names.add(name);
			}
		}
		JLabel surface = new JLabel(StringUtils.join(names, " - "));
		surface.setFont(surface.getFont().deriveFont(Font.BOLD));
		panel.add(surface, c);
		c.gridwidth = 1;
		panel.add(new JLabel(t.translate("climatefile")), c);
		c.gridx = 1;
		c.weightx = 1;
		panel.add(tfSource, c);
		c.gridx = 0;
		c.weightx = 0;
		panel.add(new JLabel(t.translate("startdate")), c);
		c.gridx = 1;
		panel.add(tfDate, c);

		// Empty placeholder series; the real ones come later through setDataset.
		Double[][] none = new Double[2][0];
		double[][] auto = new double[2][0];
		String time = t.translate("time") + " " + t.translate("time.unit");
		temperature = new DiagramTable(t, "", time, t.translate("temp") + " " + t.translate("temp.unit"), none, auto);
		humidity = new DiagramTable(t, "", time, t.translate("rh") + " " + t.translate("rh.unit"), none, auto);
		temperature.setTableReadOnly(true);
		humidity.setTableReadOnly(true);
		JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, temperature, humidity);
		sp.setResizeWeight(0.5);
		c.gridx = 0;
		c.gridwidth = 2;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		panel.add(sp, c);
		setContentPane(panel);

		tfSource.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFile();
			}
		});
		// Enter and focus loss both call dateEdited. Its equality check keeps a date already sent
		// from being sent a second time.
		tfDate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dateEdited();
			}
		});
		tfDate.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				dateEdited();
			}
		});
	}

	public void addDataListener(ClimateDataListener l) {
		listeners.add(l);
	}

	/**
	 * @param date the start of the climate series
	 * @param editable whether the user may change it
	 */
	public void setDate(Date date, boolean editable) {
		this.date = date;
		this.editable = editable;
		// setText fires no action event, so listeners are not told about a date set here.
		tfDate.setText(Formats.getDateFormat().format(date));
		tfDate.setEditable(editable);
	}

	public void setSourceFile(String fileName) {
		sourceFile = fileName;
		tfSource.setText(fileName == null ? "" : fileName);
	}

	/**
	 * Shows climate data the case has been given (a Double[][]); the series it
	 * was told itself (lists) are already shown.
	 */
	public void update(Observable o, Object arg) {
		// Other argument types are ignored.
		if (arg instanceof Double[][]) {
			climateArrived((Double[][]) arg);
		}
	}

	private void climateArrived(Double[][] data) {
		// The data are expected as columns: data[0] time, data[1] temperature, data[2] RH. Fewer
		// than three columns make this throw ArrayIndexOutOfBoundsException.
		temperature.setDataset(new DefaultWUFIXYDataset<Double>(new Double[][] { data[0], data[1] }));
		humidity.setDataset(new DefaultWUFIXYDataset<Double>(new Double[][] { data[0], data[2] }));
		// Each column is copied into its own ArrayList, so listeners get modifiable lists that do
		// not share the array.
		List<List<Double>> series = new ArrayList<List<Double>>();
		for (Double[] column : data) {
			series.add(new ArrayList<Double>(Arrays.asList(column)));
		}
		// Four separate passes, not one: every listener has the series before any gets the start,
		// and the start before the file. onClimateUpdated comes only once all of them are known.
		for (ClimateDataListener l : listeners) {
			l.onUpdateClimate(series);
		}
		for (ClimateDataListener l : listeners) {
			l.onUpdateClimate(date.getTime(), editable);
		}
		for (ClimateDataListener l : listeners) {
			l.onUpdateSourceFile(sourceFile);
		}
		for (ClimateDataListener l : listeners) {
			l.onClimateUpdated();
		}
	}

	/** a start date written by the user moves the series */
	private void dateEdited() {
		try {
			Date d = Formats.getDateFormat().parse(tfDate.getText().trim());
			// A date equal to the current one sends nothing; when not editable, the parsed date is
			// dropped.
			if (editable && !d.equals(date)) {
				date = d;
				for (ClimateDataListener l : listeners) {
					l.onUpdateClimate(date.getTime(), editable);
				}
			}
		} catch (ParseException e) {
			// Unreadable text is replaced by the last valid date, so the field never keeps a date
			// the listeners do not know.
			tfDate.setText(Formats.getDateFormat().format(date));
		}
	}

	/** loads a climate text file: time, temperature and relative humidity */
	private void chooseFile() {
		Config config = Config.getInstance();
		JFileChooser fc = new JFileChooser(config.getLastOpenDir());
		if (fc.showOpenDialog(getContentPane()) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = fc.getSelectedFile();
		try {
			TextFileScanner tfs = new TextFileScanner(file);
			TextFileInterpreter tfi = new TextFileInterpreter(tfs);
			Double[][] data = tfi.getData();
			// If the interpreter cannot recognise the file's layout, the user picks the columns in
			// a dialog. Cancelling returns before anything is changed.
			if (!tfi.isDetected()) {
				TextFileDataDialog dialog = new TextFileDataDialog(JOptionPane.getRootFrame(), true, t, tfs);
				dialog.setLocationRelativeTo(getContentPane());
				dialog.setVisible(true);
				if (dialog.getResult() != TextFileDataDialog.OK_OPTION) {
					return;
				}
				data = dialog.getData();
			}
			// The directory is remembered only after the data have been accepted.
			config.setLastOpenDir(file.getParent());
			// The file's own start date is used when one was found; otherwise the current one is
			// kept. Either way the date becomes editable.
			setDate(tfi.getDate() != null ? tfi.getDate() : date, true);
			setSourceFile(file.getAbsolutePath());
			// This comes after setDate and setSourceFile so that listeners receive the new start
			// and path along with the series.
			climateArrived(data);
		} catch (IOException e) {
			// Only read failures are shown to the user; the dialog's state stays as it was before
			// the file was chosen.
			JOptionPane.showMessageDialog(getContentPane(), e.getMessage(), t.translate("error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
