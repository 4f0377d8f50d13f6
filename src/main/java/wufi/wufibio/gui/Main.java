/*
 * Main application window: it builds a Swing frame with a menu bar, a toolbar, a tree of cases on
 * the left and a content panel on the right, which shows whatever container the project passes to
 * contentChanged. Files reach load() from the load action, from drag and drop, or through the
 * recent-projects submenu via reLoadData. load() accepts several inputs: zipped 1D archives (XML
 * plus result files read with ResultReader), saved .wbio/.bio.xml projects (JAXB unmarshalled into
 * createProjects), plain XML, and text climate files read through WUFIImport and
 * TextFileInterpreter. Every path ends with cases in the shared WUFIBioProject, whose tree model
 * backs the JTree, each holding climate data as three rows: time, temperature and relative
 * humidity. Saving copies characteristics and cases into fresh JAXB objects and marshals them to
 * projectFile.
 */
package wufi.wufibio.gui;

import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.types.wufi1d.CasesType;
import de.syvalio.types.wufi1d.CharacteristicsType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.ControlParamsType;
import de.syvalio.types.wufi1d.DataType;
import de.syvalio.types.wufi1d.ItemType;
import de.syvalio.types.wufi1d.ObjectFactory;
import de.syvalio.types.wufi1d.TimeProfileType;
import de.syvalio.types.wufi1d.TimeProfilesType;
import de.syvalio.types.wufi1d.WUFI1DType;
import de.syvalio.types.wufi1d.WUFIBioProjectType;
import de.syvalio.types.wufibio.WUFIBioType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

import wufi.util.FileDrop;
import wufi.util.Formats;
import wufi.util.IniFile;
import wufi.util.TextFileInterpreter;
import wufi.util.TextFileScanner;
import wufi.util.help.JavaHelp;
import wufi.wufi1d.ResultReader;
import wufi.wufi1d.WUFI1DProject;
import wufi.wufibio.Config;
import wufi.wufibio.WUFIBioData;
import wufi.wufibio.WUFIBioProject;
import wufi.wufibio.gui.listener.CaseSelectionListener;
import wufi.wufibio.gui.listener.PopupListener;
import wufi.wufibio.gui.model.CaseTreeNode;
import wufi.wufibio.gui.model.CasesCellRenderer;
import wufi.wufibio.gui.translation.Translator;
import wufi.wufibio.gui.util.DateUtil;
import wufi.wufibio.gui.util.GuiUtil;
import wufi.wufibio.gui.util.JStatusBar;
import wufi.wufibio.gui.util.SelectUIDialog;
import wufi.wufibio.types.WUFIImport;

public class Main extends JFrame implements ActionListener,CaseSelectionListener{
	private static final long serialVersionUID = 1402839334549995319L;
 
	/**
	 * Chunk size in bytes for copying zip entries in unzip, also used as the buffer size of each
	 * extracted file's output stream.
	 */
	final transient int BUFFER = 2048;

	/** the background color of the ui */
	private final static Color BACKGROUNDCOLOR = new Color(234, 255, 217);
	
	/**
	 * Shared translator for menu labels, messages, number parsing and formatting; it is static, so
	 * the anonymous actions and inner classes all use the same instance.
	 */
	private static ITranslator t = Translator.getInstance();

    private JStatusBar statusBar = null;

	/**
	 * Action command strings matched in actionPerformed; GC is also handed to the status bar so
	 * its command reaches the same handler.
	 */
	private static final String OPEN="open";
	private static final String SAVE="save";
	private static final String EXIT="exit";
	private static final String ABOUT="about";
	private static final String CHANGEUI="changeui";
	private static final String OPTIONS="options";
	
	private static final String GC="gc";
	 
	
	
	/**
	 * Reference to this frame for code inside the SwingWorker in FileAction, where "this" would be
	 * the worker.
	 */
	private final JFrame jFrame = this;

	/**
	 * Inner panel returned by populateMainPanel; contentChanged swaps its single child.
	 */
	private JPanel content = null;
	/**
	 * Current project; createProject replaces it after detaching the old one's listeners and
	 * bindings.
	 */
	private WUFIBioProject project;
	private JTree tree;
	private JLabel lProjectName;
	/**
	 * Holds the one-way binding from the characteristics' projectName to lProjectName;
	 * createBinding rebuilds it whenever the characteristics object is replaced.
	 */
	private BindingGroup bindingGroup;
	
	private IniFile ini;
	private Config config = Config.getInstance();
	
	/**
	 * Target of save and source of reload; while null, the save action asks for a file through
	 * saveDialog.
	 */
	private File projectFile = null;
	
	/**
	 * The reopen submenu, rebuilt by updateLastUsedMenu after every load or save.
	 */
	private JMenu lastUsed;
	
	static {
		// Runs once when Main is first loaded, constructing PreloadClasses before any window is
		// built.
		new PreloadClasses();
	}
	
	/**
	 * create a item for the menu
	 * 
	 * @param name
	 *            the name of the item
	 * @param helpcontext
	 *            the context in help
	 * @param command
	 *            the actionCommand
	 * @return the menu item
	 */
	private JMenuItem createMenuItem(final String name,final String helpcontext,final String command) {
		// The name serves as both translation key and icon file stem, e.g. "options" loads
		// res/options16.png.
		String transName = t.translate(name);
		JMenuItem item = new JMenuItem(transName);
		item.setIcon(ImageLoader.loadIcon("res/" + name + "16.png"));
		if (helpcontext!=null) JavaHelp.enableHelp(item, helpcontext);
		// Only items with a command get this frame as listener, so the command is dispatched in
		// actionPerformed.
		if (command!=null) {
			item.addActionListener(this);
			item.setActionCommand(command);
		}
		// The options item takes the second character of its translated text as mnemonic, all
		// others the first; the translated text therefore needs at least two characters or one
		// character respectively, otherwise charAt throws.
		if (OPTIONS.equals(command)) item.setMnemonic(transName.charAt(1));
		else item.setMnemonic(transName.charAt(0));
		return item;
	}
	
	/**
	 * create the menu
	 * @param name
	 */
	private JMenu createMenu(final String name,final String helpcontext) {
	    String transName = t.translate(name);
	    JMenu menu = new JMenu(transName);
	    if (helpcontext!=null) JavaHelp.enableHelp(menu, helpcontext);
	    // Mnemonic is the first character of the translated text, so an empty translation would
	    // throw here.
	    menu.setMnemonic(transName.charAt(0));
	    return menu;
	}
	
	
	/**
	 * Reads the zip file f in one pass and returns the entry named wufi1d.xml (compared
	 * case-insensitively) as an in-memory stream. Entries whose names start with "F" and end with
	 * "tmp" are extracted to a folder under the config home named after the archive and appended
	 * to results in archive order. All other entries are skipped. Returns null when there is no
	 * wufi1d.xml entry or when any exception occurs; the exception is printed.
	 */
	public InputStream unzip(final File f, final List<File> results) {
		InputStream result = null;
		try {
			FileInputStream fis = new FileInputStream(f);
			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
					fis));
			
			ZipEntry entry;
			File outputFolder = null;
			while ((entry = zis.getNextEntry()) != null) {
				int count;				
				byte data[] = new byte[BUFFER];
				OutputStream dest;
				// The XML entry stays in memory; only result files touch the disk.
				if (entry.getName().toLowerCase(Locale.ENGLISH).compareTo("wufi1d.xml") == 0) {
					dest = new ByteArrayOutputStream();				
				} else {
					String name = entry.getName();
					// An entry is extracted only if it meets both conditions; anything else is
					// skipped without reading.
					if (!name.endsWith("tmp") || !name.startsWith("F")) continue;
					
					// The folder is created at most once, when the first result entry appears; for
					// an archive "demo.w1d" it is <configHome>/demo.w1d.
					if (outputFolder == null) {
						outputFolder = new File(
								Config.getInstance().getConfigHome()
										.getAbsolutePath() + File.separator + f.getName());
						outputFolder.mkdirs();
						outputFolder.deleteOnExit();
					}
					File fo = new File(
							outputFolder.getAbsolutePath() + File.separator
									+ entry.getName());	
					// skip entries that would end up outside the output folder
					if (!fo.getCanonicalPath().startsWith(outputFolder.getCanonicalPath() + File.separator)) continue;
					// Order matters: load pairs results.get(i) with the i-th case returned by
					// setCaseType.
					if (results != null)
						results.add(fo);
					
					System.out.println(fo.getAbsolutePath());
					// Extracted files and their folder are scheduled for deletion when the JVM
					// exits.
					fo.deleteOnExit();
					FileOutputStream fos = new FileOutputStream(fo);
					dest = new BufferedOutputStream(fos, BUFFER);					
				}
				while ((count = zis.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, count);
				}
				// The stream must be flushed and closed before the in-memory bytes are taken
				// below.
				dest.flush();
				dest.close();
				// Wraps the collected bytes as the result; a second entry with the same name would
				// replace the first.
				if (entry.getName().toLowerCase(Locale.ENGLISH).compareTo("wufi1d.xml") == 0) {
					result = new ByteArrayInputStream(
							((ByteArrayOutputStream) dest).toByteArray());
				}				
			}// while
			zis.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
		
	
	/**
	 * Adds one file to the current project, trying in order: a zip containing wufi1d.xml, a saved
	 * project by extension (.wbio or .bio.xml, which replaces the project through reLoadData), any
	 * other name ending in "xml" as plain 1D XML, and otherwise an import descriptor or a raw text
	 * climate file. A null or missing file is ignored.
	 */
	public void load(final File f) {
		if (f == null)
			return;
		if (!f.exists())
			return;

		WUFI1DProject wp = new WUFI1DProject();
		List<File> results = new ArrayList<File>();
		InputStream in = unzip(f, results);
		WUFI1DType wt = null;		
		if (in != null) {
			wt = wp.load(in);
		} else {
			String fileName = f.getName().toLowerCase(Locale.ENGLISH);
			// For saved projects, projectFile is set and the method returns early, skipping the
			// final row selection.
			if (fileName.endsWith(".wbio") || fileName.endsWith(".bio.xml")) {
				projectFile = f;
				reLoadData();
				return;
			} else if (fileName.endsWith("xml")) wt = wp.load(f);
		}
		
		if (wt != null) {
		    // Selection is cleared so the old selection does not survive into the imported cases;
		    // unless something selects a node before the check below, row 0 ends up selected.
		    tree.setSelectionPath(null);			
			CharacteristicsType ct=wt.getCharacteristics();
			// The project label is rebound to the imported characteristics, whose project date is
			// then overwritten with the initial date.
			createBinding(ct);
			project.setCharacteristicsType(ct);
			ct.setDateOfProject(Formats.getDateFormat().format(DateUtil.getInitialDate()));
			
			CasesType cases = wt.getCases();
			// Empty component names and descriptions are filled with the translated "innersurface"
			// text so every case has both.
			for (CaseType c : cases.getCase()) {
				ComponentType ctt = c.getComponent();
				String componentName = ctt.getName();
				if (StringUtils.isEmpty(componentName)) {
					componentName = t.translate("innersurface");
					ctt.setName(componentName);
				}
				componentName = ctt.getDescription();
				if (StringUtils.isEmpty(componentName)) {
					componentName = t.translate("innersurface");
					ctt.setDescription(componentName);
				}				
			}
			
			TreePath selection = tree.getSelectionPath();
			// setCaseType returns the data objects of the new cases; they are paired by index with
			// the extracted result files below.
			List<WUFIBioData> d = project.setCaseType(cases.getCase());
			Enumeration toExpand = ((DefaultMutableTreeNode) tree.getModel()
					.getRoot()).postorderEnumeration();
			expandTree(toExpand, true);
			if (selection!=null) tree.setSelectionPath(selection); else tree.setSelectionRow(0);
			tree.requestFocusInWindow();
			
			// Stops at the shorter list, so cases beyond the number of result files get no climate
			// data here.
			for (int i = 0; i < d.size() && i < results.size(); i++) {
				WUFIBioData wd = d.get(i);

				try {
					ResultReader reader = new ResultReader(results.get(i));
					int n = reader.getNDataBlocks();
					Double[][] climateData = new Double[3][n];
					// Temperature and phi are read at the element count minus two, for every data
					// block.
					final int index = reader.getNumberOfElements() - 2;
					int k = 0;
					reader.reset();
					// Row 0 is the block index used as time, row 1 the temperature, row 2 phi
					// divided by 100 (e.g. 80 becomes 0.8).
					while (reader.getNextData() && (k < n)) {
						climateData[0][k] = (double) k;
						climateData[1][k] = (double) reader.getTeta(index);
						climateData[2][k] = reader.getPhi(index) / 100d;
						k++;
					}
					// If fewer blocks were read than announced, all three rows are cut to k so no
					// null tails remain; e.g. n=8760, k=8700 gives rows of length 8700.
					if (k < n) {
						n = k;
						for (int j=0;j<3;j++) climateData[j] = Arrays.copyOf(climateData[j], n); 
					}
					wd.setClimateData(climateData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Not a 1D project: f may be an import descriptor (wb non-null), whose data file name
			// is resolved against f's folder, or it is the data file itself.
			WUFIImport wi = new WUFIImport();
			WUFIBioType wb = wi.load(f);
			File ff;
			boolean dataFileInFolder = true;
			if (wb == null) {
				ff = f;
			} else {
				String fileName = "";
				if (f.getParent() != null) {
					fileName = f.getParent();
					// Builds the data file path from the descriptor's folder, e.g. parent "/data"
					// and name "clim.txt" give "/data/clim.txt".
					if (!fileName.endsWith(File.separator)) fileName += File.separator;
				}
				fileName += wb.getDataFileName();
				ff = new File(fileName);
				// A data file whose canonical path lies outside the descriptor's folder is neither
				// read nor deleted.
				dataFileInFolder = isInFolder(f.getAbsoluteFile().getParentFile(), ff);
			}

			if (dataFileInFolder && ff.exists() && ff.canRead()) {
				try {

					TextFileScanner tfs = new TextFileScanner(ff);
					TextFileInterpreter tfi = new TextFileInterpreter(tfs);
					// Nothing is added unless the interpreter recognises the file format.
					if (tfi.isDetected()) {
						String caseName = "";
						project.removeEmptyCases(false);
						CaseType ct = WUFIBioProject.OBJECTFACTORY
								.createCaseType();
						ComponentType ctt = WUFIBioProject.OBJECTFACTORY
								.createComponentType();
						boolean isWufiGraphFile = false;
						if (wb != null) {
							caseName = wb.getCaseName();
							// A missing case name becomes "#n" from the global counter, e.g.
							// counter 3 gives "#3" and leaves 4.
							if (StringUtils.isEmpty(caseName))
								caseName = "#"
										+ (WUFIBioProject.CASE_ID_TO_DISPLAY++);
							ct.setName(caseName);
							String sDepth = wb.getDepth();
							// The special depth value "WUFI Graph" suppresses the depth line and
							// becomes the component name instead of a depth.
							isWufiGraphFile = "WUFI Graph".equals(sDepth);
							if (StringUtils.isNotBlank(sDepth)
									&& !isWufiGraphFile) {
								// The depth is parsed with the translator's number format and
								// shown times 100 with the translated unit, e.g. "0.05" is
								// formatted as 5.
								double depth = t.valueOf(wb.getDepth())
										.doubleValue();
								sDepth = new StringBuilder(128)
										.append(t.translate("depth.info"))
										.append(": ")
										.append(t.format(depth * 100))
										.append(" ")
										.append(t.translate("depth.unit"))
										.append("\n").toString();
							} else
								sDepth = "";
							String sMaterial = wb.getLayerName();
							if (StringUtils.isNotBlank(sMaterial))
								sMaterial = t.translate("material.info") + ": "
										+ sMaterial;
							else
								sMaterial = "";
							// The case comment is the depth line followed by the material line;
							// either may be empty.
							ct.setComment(new StringBuilder(128).append(sDepth)
									.append(sMaterial).toString());
							if (isWufiGraphFile) {
								ctt.setName("WUFI Graph");
							} else {
								// The component name uses the raw depth string in metres, unlike
								// the scaled value in the comment.
								ctt.setName(new StringBuilder(64)
										.append(t.translate("depth"))
										.append(": ").append(wb.getDepth())
										.append(" m").toString());
							}
							ctt.setDescription(new StringBuilder(64)
									.append(t.translate("startdate"))
									.append(": ")
									.append(Formats.getDateFormat().format(
											wb.getStartOfCalculation().getTime()))
									.toString());
							// A single time profile is created, dated at the descriptor's start of
							// calculation.
							ControlParamsType cpt = WUFIBioProject.OBJECTFACTORY
									.createControlParamsType();
							ct.setControlParams(cpt);
							TimeProfilesType tpts = WUFIBioProject.OBJECTFACTORY
									.createTimeProfilesType();
							cpt.setTimeProfiles(tpts);
							TimeProfileType tpt = WUFIBioProject.OBJECTFACTORY
									.createTimeProfileType();
							tpt.setDate(Formats.getDateFormat().format(
									wb.getStartOfCalculation().getTime()));
							tpts.getTimeProfile().add(tpt);
						}
						else {
							// Without a descriptor the case is numbered "#n", and the date comes
							// from the interpreter or, when none is found, from the initial date.
							ct.setName("#" + (WUFIBioProject.CASE_ID_TO_DISPLAY++));
							ControlParamsType cpt = WUFIBioProject.OBJECTFACTORY
									.createControlParamsType();
							ct.setControlParams(cpt);
							TimeProfilesType tpts = WUFIBioProject.OBJECTFACTORY
									.createTimeProfilesType();
							cpt.setTimeProfiles(tpts);
							TimeProfileType tpt = WUFIBioProject.OBJECTFACTORY
									.createTimeProfileType();
							Date date = tfi.getDate();
							if (date != null) {
								ctt.setDescription(t.translate("startdate")
										+ ": "
										+ Formats.getDateFormat().format(date));
								tpt.setDate(Formats.getDateFormat().format(date));
							} else {
								tpt.setDate(Formats.getDateFormat().format(
										DateUtil.getInitialDate()));
							}
							tpts.getTimeProfile().add(tpt);
						}	
						ct.setComponent(ctt);
						// Without a descriptor no component name is set, so the data file's
						// absolute path becomes the name.
						if (ct.getComponent().getName() == null)	ct.getComponent().setName(ff.getAbsolutePath());

						// Names passed to addCase: the case name or else the file name, then the
						// component name, then the description unless this is a graph file.
						List<String> surfaceNames = new ArrayList<String>();
						surfaceNames
								.add(caseName != null && !caseName.isEmpty() ? caseName
										: ff.getName());
						surfaceNames.add(ct.getComponent().getName());
						if (!isWufiGraphFile) {
							surfaceNames.add(ct.getComponent().getDescription());
						}
						WUFIBioData d = project.addCase(ct,
								surfaceNames.toArray(new String[surfaceNames
										.size()]));
						Enumeration toExpand = ((DefaultMutableTreeNode) tree
								.getModel().getRoot()).postorderEnumeration();
						expandTree(toExpand, true);
						// data is ordered by the interpreter's detected columns; rowOf maps a
						// column index to its row, and a descriptor's column indices override the
						// detected ones. E.g. detected time=0, temperature=2, RH=1 and descriptor
						// temp=1, RH=2 give rows data[0], data[2], data[1]. All column indices
						// must lie in 0..2, and the descriptor's must match detected ones, or the
						// array access fails.
						Double[][] data = tfi.getData();
						Double[][] cliData = new Double[3][];
						int colTime = tfi.getColTime();
						int colTeta = tfi.getColTeta();
						int colFi = tfi.getColFi();
						if (wb!=null) {
							colTime = wb.getColumnIndexTime();
							colTeta = wb.getColumnIndexTemp();
							colFi = wb.getColumnIndexRH();
						}
						// the rows of data are already in the order time, temperature, RH
						int[] rowOf = new int[3];
						rowOf[tfi.getColTime()] = 0;
						rowOf[tfi.getColTeta()] = 1;
						rowOf[tfi.getColFi()] = 2;
						cliData[0] = data[rowOf[colTime]];
						cliData[1] = data[rowOf[colTeta]];
						cliData[2] = data[rowOf[colFi]];
						d.setClimateData(cliData);
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Deletion happens only with a descriptor whose data file lies in its folder and whose
			// flag asks for it.
			boolean deleteAfterLoad = false;
			if (wb != null && dataFileInFolder) {
				deleteAfterLoad = wb.isDeleteAfterLoad();

			}
			if (deleteAfterLoad) {
				// Each file is renamed to "<name>.bak" and then deleted; if the rename fails, the
				// original is deleted directly, and a failed delete is only printed.
				File bak =  new File(ff.getAbsolutePath()+".bak");
				if (!ff.renameTo(bak)) bak=ff;
				if (bak.isFile()&&!bak.delete()) System.out.println("could not delete "+bak.getName());
				
				bak = new File(f.getAbsolutePath()+".bak");
				if (!f.renameTo(bak)) bak=f;
				if (bak.isFile()&&!bak.delete()) System.out.println("could not delete "+bak.getName());
			}
		}
		// After a zip, XML or text import, the first tree row is selected.
		tree.setSelectionPath(tree.getPathForRow(0) );
	}
	
	/**
	 * True only if file's canonical path starts with folder's canonical path plus a separator, so
	 * /data/sub/x.txt is inside /data but /data2/x.txt is not; a null folder or an IO error gives
	 * false.
	 */
	private static boolean isInFolder(final File folder, final File file) {
		if (folder == null) return false;
		try {
			String base = folder.getCanonicalPath();
			if (!base.endsWith(File.separator)) base += File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Unbinds the current group and removes its bindings so the old characteristics no longer
	 * drive the project label.
	 */
	private void unbind() {
		if (bindingGroup!=null) {
			bindingGroup.unbind();
			for (Binding binding : bindingGroup.getBindings()) {
				bindingGroup.removeBinding(binding);
			}
		}		
	}
	
	/**
	 * Replaces any previous binding so only o drives the label; the READ strategy copies
	 * projectName into the label text and never writes back.
	 */
	private void createBinding(final Object o){
		unbind();
		bindingGroup = new BindingGroup();

		Binding binding1 = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, o,
				BeanProperty.create("projectName"), lProjectName,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding1);

		bindingGroup.bind();
	}
	
	/**
	 * create the menu for the ui
	 * @param actionNew a action for creating a new project
	 * @param actionLoad a action for loading of files
	 * @param projectActions the actions and components of the project section
	 * @param actionQuit a action for closing the application
	 * @param actionReport a action for the report dialog 
	 * @param actionProject a action for showing the project dialog
	 * @param actionCase a action for showing the case dialog
	 * @param actionAbout a action to show information about the application
	 * @return the menu
	 */
	private JMenuBar createMenu(final Action actionNew,
			final Action actionLoad, final Collection<?> projectActions, 
			final Action actionQuit,
			final Action actionReport, final Action actionProject,
			final Action actionCase, final Action actionAbout) {
		// The File menu holds new, load, the project entries, options and quit; the Help menu
		// holds the help entry when JavaHelp is active, then about.
		JMenuBar menu = new JMenuBar();
		JMenu file = createMenu("file", "menus.file");
		menu.add(file);
		file.add(actionNew);
		file.add(actionLoad);
		file.addSeparator();
		// Entries are added by type in the list's order; the reopen submenu is a JMenuItem and so
		// becomes a nested menu, and a JSeparator becomes a menu separator.
		for (Object o:projectActions) {
			if (o instanceof Action) file.add((Action) o);
			else if (o instanceof JSeparator) file.addSeparator();
			else if (o instanceof JMenuItem) file.add((JMenuItem) o);
			else if (o instanceof JComponent) file.add((JComponent) o);
		}
		file.addSeparator();
		// Options uses an empty, non-null help context and routes through actionPerformed via the
		// OPTIONS command.
		file.add(createMenuItem("options", "", OPTIONS));
		file.addSeparator();
		file.add(actionQuit);

		JMenu help = createMenu("help",null);
		menu.add(help);
		
		// The help entry with F1 exists only when JavaHelp reports itself active.
		if (JavaHelp.HelpActive) {
			JMenuItem itemHelp = new JMenuItem(t.translate("helpto"));
			itemHelp.setMnemonic('H');
			itemHelp.setAccelerator(KeyStroke.getKeyStroke("F1"));
			help.add(itemHelp);
			JavaHelp.enableHelpMenu(itemHelp);
			help.addSeparator();
		}
		help.add(actionAbout);		
		return menu;
	}
	
	
	/**
	 * Tears down any existing project in order (abort its calculation, drop its listeners, unbind
	 * the label, clear cases and characteristics, detach the tree model, forget the file), then
	 * wires a new project to the tree and label and gives it one new case. The tree and
	 * lProjectName must already exist.
	 */
	private void createProject() {
		if (project != null) {
		    project.abortCalculation();
			project.removeCaseSelectionListener(this);
			tree.removeTreeSelectionListener(project);
			unbind();
			project.setCaseType(new ArrayList<CaseType>() {
				private static final long serialVersionUID = -8609270266753483041L;
			});
			project.setCharacteristicsType(null);
			tree.setModel(null);
			projectFile=null;
		}
		project = new WUFIBioProject(t, ini);	
		tree.setModel(project.getTreeModel());
		tree.addTreeSelectionListener(project);
		CharacteristicsType ct = WUFIBioProject.OBJECTFACTORY.createCharacteristicsType(); 		 
		project.setCharacteristicsType(ct);
		createBinding(ct);
		project.addCaseSelectionListener(this);
		// A new project starts with one case, so the tree always has a child under the root.
		project.createNewCase();

		setTitle();
	}
	
	/**
	 * create the mainwindow for the application
	 */
	public Main(final IniFile ini) {
		// Builds actions, menu, toolbar, tree and panels. Order matters: the tree is created
		// before createProject sets its model, and populateMainPanel creates lProjectName before
		// createProject binds to it.
		super();
		this.ini = ini;
		JavaHelp.setHelpSet(null,"WUFIBioHelp.hs");
        setIconImages(ImageLoader.getIcons());
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		 
		//------------------- p r o j e c t  actions ----------------------------------- 
		final MenuAction actionNew=new MenuAction(t,"new",true) {
			private static final long serialVersionUID = -7157451078917678977L;
			@Override
			public void actionPerformed(ActionEvent e) {
				// The case display counter is reset before the new project is created.
				WUFIBioProject.CASE_ID_TO_DISPLAY=1;
			    createProject();
				// getRowCount grows as rows expand, so nested rows are expanded too.
				for (int i=0;i<tree.getRowCount();i++) tree.expandRow(i);
				tree.setSelectionPath(tree.getPathForRow(0));
			}			
		};	
		actionNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,InputEvent.CTRL_DOWN_MASK));
				
		final MenuAction actionLoadProject=new MenuAction(t,"loadProject",true) {
			private static final long serialVersionUID = -4715610786752374219L;
			@Override
			public void actionPerformed(ActionEvent e) {
				loadData();
			}		
		};		
		actionLoadProject.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_DOWN_MASK));
				
		// The list's order becomes the File menu order: load project, reopen submenu, separator,
		// save, save as.
		final List<Object> projectActions=new ArrayList<Object>(8);
		projectActions.add(actionLoadProject);
		
		lastUsed = new JMenu(t.translate("reopen"));
		projectActions.add(lastUsed);
		projectActions.add(new JSeparator());
		// Fills the reopen submenu later on the event thread from the config's recent projects.
		updateLastUsedMenu();

		final MenuAction actionSave=new MenuAction(t,"save",true) {
			private static final long serialVersionUID = -4074383668832911804L;

			@Override
			public void actionPerformed(ActionEvent e) {
				if (projectFile==null) saveDialog();
				else saveData();
			}	
		};
		actionSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_DOWN_MASK));
		actionSave.setEnabled(true);		
		projectActions.add(actionSave);

		final MenuAction actionSaveAs=new MenuAction(t,"saveas",true) {
			private static final long serialVersionUID = -4074383668832911804L;

			@Override
			public void actionPerformed(ActionEvent e) {				
				saveDialog();
			}	
		};
		actionSaveAs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,InputEvent.CTRL_DOWN_MASK));
		actionSaveAs.setEnabled(true);		
		projectActions.add(actionSaveAs);

		
		final MenuAction actionLoad=new MenuAction(t,"load",true) {
			private static final long serialVersionUID = -7573929523339675684L;

			@Override
			public void actionPerformed(ActionEvent e) {				
			    // Multiple files are loaded in turn, each time keeping the expanded nodes. The
			    // default "all files" filter is restored after the project filter is added, so it
			    // stays preselected.
			    JFileChooser fc = new JFileChooser(config.getLastOpenDir());        
			    FileFilter defaultFilter = fc.getFileFilter();
			    fc.addChoosableFileFilter(config.getProjectFileFilter());
			    fc.setFileFilter(defaultFilter);
			    fc.setMultiSelectionEnabled(true);
			    if (fc.showOpenDialog(JOptionPane.getRootFrame())==JFileChooser.APPROVE_OPTION) {
			    	File[] files = fc.getSelectedFiles();
			    	
			    	final TreePath selection = tree.getSelectionPath();	
			    	final int selectionRow = tree.getRowForPath(selection);
			    	for (File f:files) {
			    		// Expansions are captured before each load and reapplied afterwards, and
			    		// the last root child is expanded as well.
			    		Enumeration<TreePath> expanded = tree.getExpandedDescendants(tree.getPathForRow(0));
			    		load(f);
			    		expandTree(expanded,true);
			    	}
			    	// Selection is restored later: the same path if it still exists, else the same
			    	// row index if there are enough rows, else row 0.
			    	SwingUtilities.invokeLater(new Runnable() {
						
						@Override
						public void run() {
							if (selection!=null&&tree.getRowForPath(selection)!=-1) tree.setSelectionPath(selection); 
				    		else if (tree.getRowCount()>selectionRow) tree.setSelectionRow(selectionRow);
				    		else tree.setSelectionRow(0);						
						}
					});
			    	// The folder of the first selected file becomes the next start directory.
			    	config.setLastOpenDir(files[0].getParent());
			    }
			}	
		};
		actionLoad.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,InputEvent.CTRL_DOWN_MASK));
		
		final MenuAction actionQuit=new MenuAction(t,"quit",true) {
			private static final long serialVersionUID = -3690993735967769124L;

			@Override
			public void actionPerformed(ActionEvent e) {
				if (statusBar != null) statusBar.setVisible(false);
				setVisible(false);
				dispose();
				System.exit(0);
			}		 
        };
		actionQuit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,InputEvent.ALT_DOWN_MASK));

		final Action actionProject=new MenuAction(t,"project") {
			private static final long serialVersionUID = -1048641381194378640L;
			@Override
			public void actionPerformed(ActionEvent e) {
			}		
		};	

		
		final Action actionCase=new MenuAction(t,"case") {
			private static final long serialVersionUID = 9096109084213966053L;
			@Override
			public void actionPerformed(ActionEvent e) {
			}			
		};

		//------------------- h e l p actions ------------------------------------------
		final MenuAction actionAbout=new MenuAction(t,"about",true) {
			private static final long serialVersionUID = -51889580889878751L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Centres the dialog on the frame, e.g. frame x=100 width 800 and dialog width 400
				// give x=300.
				About dlg = new About(t);
				Rectangle r = getBounds();
				Rectangle r1 = dlg.getBounds();
				r1.x = r.x + (r.width - r1.width) / 2;
				r1.y = r.y + (r.height - r1.height) / 2;
				dlg.setBounds(r1);
				dlg.setVisible(true);		
			}  
        };
			
		final Action actionReport=new MenuAction(t,"report") {
			private static final long serialVersionUID = -5292149280267226562L;
		
			@Override
			public void actionPerformed(ActionEvent e) {
				
			}			
		};	
		actionReport.setEnabled(false);
		
		final Action actionDeleteCase=new MenuAction(t,"deleteCase") {
			private static final long serialVersionUID = 4318009401970187403L;
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Expansions are kept across the deletion; the last child is not auto-expanded,
				// and row 0 is selected afterwards.
				Enumeration<TreePath> expanded=tree.getExpandedDescendants(tree.getPathForRow(0));
				project.deleteActiveCase();				
				expandTree(expanded,false);
				tree.setSelectionRow(0);
			}
		};
		
		final Action actionAddCase=new MenuAction(t,"addCase") {
			private static final long serialVersionUID = 1830617258884552269L;
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The current selection and expansions survive adding a case; the new last child
				// is expanded.
				TreePath selection = tree.getSelectionPath();	
				Enumeration<TreePath> expanded=tree.getExpandedDescendants(tree.getPathForRow(0));
				project.createNewCase();
				expandTree(expanded,true);
				tree.setSelectionPath(selection);
			}
		};
		//----------------------------------------------
		JMenuBar menu = createMenu(actionNew, actionLoad,projectActions, 
				actionQuit, actionReport, actionProject, actionCase, actionAbout);
		
		JPanel top = new JPanel(new BorderLayout());
		top.add(menu,BorderLayout.NORTH);
		JToolBar tb = new JToolBar(JToolBar.HORIZONTAL);
		tb.setFloatable(false);
		tb.setRollover(true);
		top.add(tb,BorderLayout.SOUTH);
		panel.add(top,BorderLayout.NORTH);
		
		tb.add(actionNew);
		tb.add(actionLoad);
		tb.add(actionSave);
		tb.addSeparator();
		tb.add(actionDeleteCase);
		tb.add(actionAddCase);
		//=====================================================
		tree=new JTree() {		
			private static final long serialVersionUID = 3932069117474830879L;
			
			private void updateChild(DefaultMutableTreeNode node) {
				Object o = node.getUserObject();
				if (o instanceof CaseTreeNode) {
					Container c=((CaseTreeNode)o).getDialog();
					if (c!=null) SwingUtilities.updateComponentTreeUI(c);
				}
				for (int i=0;i<node.getChildCount();i++) {
					updateChild((DefaultMutableTreeNode)node.getChildAt(i));
				}
			}			
			
			@Override
			public void updateUI() {
				super.updateUI();
				this.setBackground(BACKGROUNDCOLOR);
				
				TreeModel model = getModel();
				// The model can be null while a project is being replaced.
				if (model!=null) updateChild((DefaultMutableTreeNode)model.getRoot());
				
			
			}
			
			@Override
			public Dimension getPreferredSize() {
				Dimension d=super.getPreferredSize();
				// Reports 25 percent more width, e.g. 200 becomes 250.
				d.width=(int)(d.width*1.25);
				return d;
				
			}
		};
		tree.setOpaque(true);
		tree.setBackground(BACKGROUNDCOLOR);

		// Makes the colour the default tree background for the current look and feel.
		UIManager.put("Tree.background",BACKGROUNDCOLOR);
		
		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		CasesCellRenderer ccr = new CasesCellRenderer();
		ccr.setBackground(BACKGROUNDCOLOR);
		tree.setCellRenderer(ccr);
		tree.setBackground(BACKGROUNDCOLOR);
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		JavaHelp.setHelpIdforComponent(tree,"panel.tree");
		ToolTipManager.sharedInstance().registerComponent(tree);
		
		JPanel main = new JPanel();
		
		// Must run before createProject, whose binding targets lProjectName.
		content = populateMainPanel(main);
		createProject();
		JScrollPane treeSP = new JScrollPane(tree);
		
		// The tree pane prefers 150 pixels width and shrinks to no less than 120.
		Dimension treeDim = new Dimension(150, 0);
		treeSP.setPreferredSize(treeDim);
		treeSP.setMinimumSize(new Dimension(120, 0));

		JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				treeSP, new JScrollPane(main));
		panel.add(sp,BorderLayout.CENTER);

        statusBar = new JStatusBar(this, GC,t);
		panel.add(statusBar,BorderLayout.SOUTH);

        statusBar.setStatus(t.translate("authors"));
		setContentPane(panel);
		
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);

		// Dropped files load like the load action, but the previous selection path is restored
		// directly.
		new FileDrop(this,new FileDrop.Listener() {
			@Override
			public void filesDropped(File[] files) {
				TreePath selection = tree.getSelectionPath();
				
				for (File f:files) {
					Enumeration<TreePath> expanded = tree.getExpandedDescendants(tree.getPathForRow(0));
					load(f);
					expandTree(expanded,true);
				}
				
				tree.setSelectionPath(selection);
			}
		});
		JavaHelp.enableHelpKey(getContentPane());
		// Queued to run after construction: the first row is selected and the tree gets focus.
		EventQueue.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				tree.setSelectionRow(0);
				tree.requestFocusInWindow();				
			}		
		});
	}

	/**
	 * Starts in the last export directory; ".wbio" is appended unless the name already ends with
	 * it in any case, e.g. "proj" becomes "proj.wbio". An existing file is written only after a
	 * YES in the overwrite dialog; otherwise projectFile is unchanged and nothing is saved.
	 */
	private void saveDialog(){
		JFileChooser fc = new JFileChooser(config.getLastExportDir());        
    	fc.setFileFilter(config.getProjectFileFilter());
    	if (fc.showSaveDialog(JOptionPane.getRootFrame())==JFileChooser.APPROVE_OPTION) {
	    	File file=fc.getSelectedFile();
	    	if (!file.getPath().toLowerCase(Locale.US).endsWith(".wbio")) {
	    		file=new File(file.getPath()+".wbio");
	    	}
	    	if (file.exists()) {
	    		int ret = GuiUtil.showOverwriteDialog(JOptionPane.getRootFrame());
	    		if (ret == JOptionPane.YES_OPTION) {
	    			projectFile=file;
	    			saveData();
	    		}
	    	} else {
	    		projectFile=file;
    			saveData();
	    	}
    	}
	}
	
	
	/**
	 * Replaces the content panel's child; a null container leaves it empty.
	 */
	public void contentChanged(Container newContent) {
		if (content!=null) {
			content.removeAll();
			if (newContent!=null) {
				content.add(newContent);
				content.updateUI();
				JavaHelp.enableHelp(tree,newContent);
			}
			// The height goes up by one pixel and back, so the frame is resized and laid out again
			// at its original size.
			Dimension d=getSize();
			d.height++;
			this.setSize(d);
			d.height--;
			this.setSize(d);
			
		}
		
	}

	/**
	 * Lays out three rows: row 0 holds the project label and name, row 1 a separator, row 2 the
	 * returned content panel, which alone gets vertical weight and fills both directions. The
	 * returned panel is a local that shadows the field; the caller stores it there.
	 */
	private JPanel populateMainPanel(JPanel main) {
		main.removeAll();
		GridBagLayout gbl = new GridBagLayout();
		main.setLayout(gbl);

		GridBagConstraints gblc = new GridBagConstraints();
		gblc.ipadx = 8;
		gblc.fill = GridBagConstraints.HORIZONTAL;
		gblc.weightx = 1.0;

		Border b = new EmptyBorder(8, 8, 8, 8);
		GridBagLayout pl = new GridBagLayout();
		JPanel pprj = new JPanel(pl);
		pprj.setBorder(b);
		main.add(pprj);
		gblc.gridy = 0;
		gbl.setConstraints(pprj, gblc);

		JSeparator sep1 = new JSeparator(JSeparator.HORIZONTAL);
		main.add(sep1);
		gblc.gridy++;
		gbl.setConstraints(sep1, gblc);

		JPanel content = new JPanel(new GridLayout());
		content.setBorder(b);
		main.add(content);
		gblc.gridy++;
		gblc.fill = GridBagConstraints.BOTH;
		gblc.weighty = 1.0;
		gbl.setConstraints(content, gblc);

		gblc.fill = GridBagConstraints.HORIZONTAL;

		JLabel l0;
		l0 = new JLabel(t.translate("project") + ":");
		pprj.add(l0);
		gblc.gridx = 0;
		gblc.gridy = 0;
		gblc.weightx = 0;
		pl.setConstraints(l0, gblc);
		// Shows "none" until createBinding connects it to a project name.
		lProjectName = new JLabel("none");
		pprj.add(lProjectName);
		gblc.gridx = 1;
		gblc.weightx = 1.0;
		pl.setConstraints(lProjectName, gblc);

		return content;
	}
	/**
	 * perform some actions
	 */
	public void actionPerformed(final ActionEvent e) {
		// Commands are dispatched by exact string match, and each matching branch runs
		// independently.
		String cmd = e.getActionCommand();
		if (SAVE.compareTo(cmd) == 0) {

		}
		if (OPEN.compareTo(cmd) == 0) {
		}
		if (EXIT.compareTo(cmd) == 0) {
		}
		if (ABOUT.compareTo(cmd) == 0) {
			About dlg = new About(t);
			Rectangle r = getBounds();
			Rectangle r1 = dlg.getBounds();
			r1.x = r.x + (r.width - r1.width) / 2;
			r1.y = r.y + (r.height - r1.height) / 2;
			dlg.setBounds(r1);
			dlg.setVisible(true);
		}
		if (CHANGEUI.compareTo(cmd) == 0) {
			try {
				UIManager.LookAndFeelInfo result = SelectUIDialog.showDialog(this,
						this.getX() + this.getWidth() / 2,
						this.getY() + this.getHeight() / 2);
				if (result != null) {
					UIManager.setLookAndFeel(result.getClassName());
					SwingUtilities.updateComponentTreeUI(this);

					// Popups are not in the frame's component tree, so each registered popup is
					// updated separately.
					for (JPopupMenu popup : PopupListener.allPopups) {
						SwingUtilities.updateComponentTreeUI(popup);
					}
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
		if (GC.compareTo(cmd) == 0) {
			System.gc();
		}
		if (OPTIONS.compareTo(cmd) == 0) {
			Options.showOptions(getBounds(), t, ini);
		}
	}
	
	/**
	 * Requires projectFile to be set. Copies the characteristics fields and every case into fresh
	 * JAXB objects, converts each case's climate data to items, marshals the project as formatted
	 * XML, then updates the title and recent list. Any exception is printed and shown with the
	 * file path.
	 */
	private void saveData() {
		try {
			// The save-as directory is recorded before writing, so it changes even if marshalling
			// fails.
			config.setLastSaveAsDir(projectFile.getParent());
			ObjectFactory of = new ObjectFactory();
			WUFIBioProjectType wpt = of.createWUFIBioProjectType();
			CharacteristicsType characteristicsType = of.createCharacteristicsType();
			wpt.setCharacteristics(characteristicsType);
			CharacteristicsType ct1 = project.getCharateristics();
			characteristicsType.setProjectName(ct1.getProjectName());
			characteristicsType.setProjectNumber(ct1.getProjectNumber());
			characteristicsType.setCustomer(ct1.getCustomer());
			characteristicsType.setContactPerson(ct1.getContactPerson());
			
			characteristicsType.setAreaCode(ct1.getAreaCode());
			characteristicsType.setStreet(ct1.getStreet());
			characteristicsType.setPhone(ct1.getPhone());
			characteristicsType.setFax(ct1.getFax());
			characteristicsType.setEMail(ct1.getEMail());
			
						
			characteristicsType.setEditor(ct1.getEditor());
			characteristicsType.setDateOfProject(ct1.getDateOfProject());
			characteristicsType.setRemarks(ct1.getRemarks());
			CasesType ct = of.createCasesType();			
			wpt.setCases(ct);
			for (WUFIBioData data : project.getData()) {
				CaseType ct2 = data.getCaseType();
				CaseType c = of.createCaseType();
				ct.getCase().add(c);
				
				c.setComment(ct2.getComment());
				c.setInitialPhi(ct2.getInitialPhi());
				c.setColor(ct2.getColor());
				c.setSubstrateClass(ct2.getSubstrateClass());
				c.setDataFile(ct2.getDataFile());
				c.setName(ct2.getName());
				c.setIndex(ct2.getIndex());
				c.setIsActive(ct2.getIsActive());
				c.setStartDate(ct2.getStartDate());
				c.setStartDateEditable(ct2.isStartDateEditable());
				//climate data
				DataType dt = of.createDataType();
				c.setData(dt);
				
				List<List<Double>> d=data.getClimateData();
				// Only exactly three lists (time, temperature, RH) are written; otherwise the case
				// gets an empty data element.
				if (d!=null&&d.size()==3) {
					// Inside this block t is the time list, shadowing the translator field.
					List<Double> t=d.get(0);
					List<Double> te=d.get(1);
					List<Double> rh=d.get(2);					
					// The time list's length drives the loop, and each item takes index i from all
					// three lists.
					for (int i=0;i<t.size();i++) {
						ItemType it = of.createItemType();
						dt.getItem().add(it);
						it.setTime(t.get(i).floatValue());
						it.setRh(rh.get(i).floatValue());
						it.setTe(te.get(i).floatValue());
					}					
				}	
			}
			
			JAXBContext context = JAXBContext.newInstance(WUFIBioProjectType.class);
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			
			marshaller.marshal(wpt, projectFile);
			setTitle();			
			config.addProject(projectFile.getPath());
			updateLastUsedMenu();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), projectFile.getPath() + "\n" + e,
					t.translate("error"), JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Opens a chooser in the last save-as directory; an existing file becomes projectFile and is
	 * loaded through reLoadData.
	 */
	private void loadData() {		
		JFileChooser fc = new JFileChooser(config.getLastSaveAsDir());        
    	fc.setFileFilter(config.getProjectFileFilter());
    	if (fc.showOpenDialog(JOptionPane.getRootFrame())==JFileChooser.APPROVE_OPTION) {
    		File file=fc.getSelectedFile();
    		if (file.exists()) {
    			projectFile=file;
    			config.setLastOpenDir(projectFile.getParent());
    			reLoadData();
    			config.setLastSaveAsDir(file.getParent());    			
    		}
    	}		
	}
	
	/**
	 * projectFile is already set when this runs, even if parsing fails. An UnmarshalException
	 * shows a translated message formatted with the file name; other exceptions are only printed.
	 */
	private void reLoadData() {
		try {
			if (projectFile!=null) {
				JAXBContext jaxbContext = JAXBContext.newInstance(WUFIBioProjectType.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			 	try {
			 		WUFIBioProjectType wt = (WUFIBioProjectType) unmarshaller.unmarshal( projectFile );
			 		createProjects(wt);
			 		setTitle();
			        config.addProject(projectFile.getPath());
			        updateLastUsedMenu();
				} catch (UnmarshalException ignored) {
					String message = String.format(t.translate("loadProjectErrorMessage"), projectFile
							.getName(),t.translate("saveFile"));
					String title = t.translate("loadProjectErrorTitle");
					
					JOptionPane.showMessageDialog(JOptionPane
							.getRootFrame(), message, title,
							JOptionPane.ERROR_MESSAGE);
				}			 	
			}			
		} catch (Exception e) {			
			e.printStackTrace();
		}          
	}
	
	/**
	 * The tree model is detached while all cases are deleted and rebuilt, then reattached.
	 * Characteristics and each case are copied into fresh objects, and each case gets a first time
	 * profile dated at its start date.
	 */
	private void createProjects(final WUFIBioProjectType wt){
		tree.setModel(null);	
		//remove existing datasets
		project.deleteAllCases();		
		
		ObjectFactory of = new ObjectFactory();
		CharacteristicsType characteristicsType = of.createCharacteristicsType();
		CharacteristicsType ct = wt.getCharacteristics();
		characteristicsType.setProjectName(ct.getProjectName());
		characteristicsType.setProjectNumber(ct.getProjectNumber());
		characteristicsType.setCustomer(ct.getCustomer());
		characteristicsType.setContactPerson(ct.getContactPerson());
		
		characteristicsType.setAreaCode(ct.getAreaCode());
		characteristicsType.setStreet(ct.getStreet());
		characteristicsType.setPhone(ct.getPhone());
		characteristicsType.setFax(ct.getFax());
		characteristicsType.setEMail(ct.getEMail());
		
					
		characteristicsType.setEditor(ct.getEditor());
		characteristicsType.setDateOfProject(ct.getDateOfProject());
		characteristicsType.setRemarks(ct.getRemarks());
		
		project.setCharacteristicsType(characteristicsType);
		createBinding(characteristicsType);
		int nCase=0;
		for (CaseType item:wt.getCases().getCase()) {
			CaseType c = of.createCaseType();				 				
			c.setComment(item.getComment());
			c.setInitialPhi(item.getInitialPhi());
			c.setColor(item.getColor());
			c.setSubstrateClass(item.getSubstrateClass());
			c.setDataFile(item.getDataFile());
			c.setStartDate(item.getStartDate());
			c.setStartDateEditable(item.isStartDateEditable());
			c.setName(item.getName());
			c.setIndex(item.getIndex());
			c.setIsActive(item.getIsActive());
			
			ControlParamsType cpt = c.getControlParams();
			if (cpt == null) {
				cpt = of.createControlParamsType();
				c.setControlParams(cpt);
			}
			TimeProfilesType tpt = cpt.getTimeProfiles();
			if (tpt == null) {
				tpt = of.createTimeProfilesType();
				cpt.setTimeProfiles(tpt);
			}
			TimeProfileType tpt2;
			if (tpt.getTimeProfile().size() > 0) {
				tpt2 = tpt.getTimeProfile().get(0);
			} else {
				tpt2 = of.createTimeProfileType();
				tpt.getTimeProfile().add(tpt2);
			}
			tpt2.setDate(item.getStartDate());
			// Passing null names leaves naming to the project.
			project.addCase(c,null);
			// Relies on addCase appending, so data index nCase belongs to the case just added.
			WUFIBioData d=project.getData().get(nCase++);
			
			//copy climate data
			List<ItemType> items=item.getData().getItem();
			// Sorts the unmarshalled items in place by their natural order, then splits them into
			// time, temperature and RH rows.
			Collections.sort(items);
			Double[][] data = new Double[3][items.size()];
			int j=0;
			for (ItemType it:items) {
				data[0][j] = (double)it.getTime();
				data[1][j] = (double)it.getTe();
				data[2][j++] = (double)it.getRh();			
			}
			d.setClimateData(data);			
		}
		// The next displayed number follows the loaded cases, e.g. 3 cases give "#4".
		WUFIBioProject.CASE_ID_TO_DISPLAY = nCase + 1;
		
		tree.setModel(project.getTreeModel());
		Enumeration<TreePath> expanded = tree.getExpandedDescendants(tree.getPathForRow(0));
		expandTree(expanded,true);
		
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		tree.setSelectionPath(tree.getPathForRow(0));
	}
	
	/**
	 * Accepts TreePaths or DefaultMutableTreeNodes; any other element yields a null path. With
	 * newAdded, the root's last child is also expanded; the root must have at least one child, or
	 * getLastChild throws.
	 */
	private void expandTree(Enumeration expand,boolean newAdded) {
		if (expand!=null) {
			while (expand.hasMoreElements()) {
				TreePath treePath = null;
				Object o = expand.nextElement();
				if (o instanceof TreePath) {
					treePath=(TreePath)o;
				} else if (o instanceof DefaultMutableTreeNode) {
					treePath = new TreePath(((DefaultMutableTreeNode)o).getPath());
				}				
				tree.expandPath(treePath);
			}
		}
		if (newAdded) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)((DefaultMutableTreeNode)tree.getModel().getRoot()).getLastChild();
			TreePath path= new TreePath(node.getPath());
			tree.expandPath(path);
		}
	}
	
	
	private void updateLastUsedMenu() {
		// Rebuilt later on the event thread. The submenu is disabled when the recent list is
		// empty; each entry is a FileAction named with the path, which is also its action command.
		SwingUtilities.invokeLater(new Runnable() {
		
			@Override
			public void run() {
				lastUsed.removeAll();
				
		        Collection<String> list=config.getRecentProjects();
		        if (list.isEmpty()) lastUsed.setEnabled(false);
		        else {
		        	lastUsed.setEnabled(true);
		        	for (String filePath:list) {
		        		Action action = new FileAction(filePath);
		        		JMenuItem item=new JMenuItem(action);
		        		item.setActionCommand(filePath);
		        		lastUsed.add(item);
		        	}
		        }
			}
		});
	}
	
	/**
	 * Reopens a recent project: a worker thread shows the wait cursor, and if the file exists sets
	 * projectFile and runs reLoadData on the event thread through invokeAndWait before restoring
	 * the cursor. A missing file only toggles the cursor.
	 */
	private class FileAction extends AbstractAction {
		private static final long serialVersionUID = 3806609929545000414L;
		
		private FileAction(final String name) {
			super(name);
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			final String fileName=e.getActionCommand();
			
			new SwingWorker<Object, Object>() {
				@Override
				protected Object doInBackground() {
					GuiUtil.setWaitCursor(jFrame);
					File file=new File(fileName);
					if (file.exists()) {
		    			projectFile=file;
		    			try {
		    				SwingUtilities.invokeAndWait(new Runnable() {
		    					public void run() {
		    						reLoadData();
		    					}
		    				});
		    			} catch (Exception ex) {
		    				ex.printStackTrace();
		    			}
		    		}	
					GuiUtil.setDefaultCursor(jFrame);
					return null;
				}
			}.execute();
		}		
	}
	
	/**
	 * Sets the title of the frame returned by JOptionPane.getRootFrame(), appending " - " and the
	 * project path when a file is set.
	 */
	private void setTitle() {
		final String title;
		if (projectFile!=null) title=config.getTitle()+" - "+projectFile.getPath(); else title=config.getTitle();
		JOptionPane.getRootFrame().setTitle(title);
	}
}
