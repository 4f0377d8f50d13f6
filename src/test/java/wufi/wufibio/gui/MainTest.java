/*
 * Drives the main window end to end: each test builds a fresh Main through start(), works its
 * tree, pages, toolbar and File menu as a user would, and checks the project tree, the climate
 * tables and the files written. Projects are built with JAXB or as literal XML, zips and text in a
 * temporary folder, then opened through main.load, a Reopen item or a simulated drop. Work that
 * touches Swing runs inside Edt.run tasks. Clicks that open a file chooser or dialog are posted
 * with invokeLater instead, so the test thread can go on to answer them through Edt.choose or
 * Edt.showing. The helpers all read the one field main, so start() must run before any of them.
 */
package wufi.wufibio.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.types.wufi1d.CharacteristicsType;
import de.syvalio.types.wufi1d.ItemType;
import de.syvalio.types.wufi1d.ObjectFactory;
import de.syvalio.types.wufi1d.WUFIBioProjectType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.util.Formats;
import wufi.wufi1d.ResultReaderTest;
import wufi.wufibio.Config;
import wufi.wufibio.gui.model.CaseTreeNode;
import wufi.wufibio.gui.translation.Translator;

/**
 * The jobs of the main window, through Main as WUFIBio creates it.
 */
public class MainTest {

    /**
     * A new empty folder for each test, removed after it, that holds the project, zip, descriptor
     * and climate files the tests create.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The window under test; null until start() runs, and replaced by each call to it.
     */
    private Main main;

    @BeforeClass
    public static void loadKernel() {
        // The native kernel library has to be on java.library.path; if it is not, loadLibrary
        // throws UnsatisfiedLinkError and every test of the class fails.
        System.loadLibrary("wufi1dkernel");
        // Runs before any test, because click and fileMenuItem look up names through
        // Translator.getInstance().
        Edt.initTranslator();
    }

    /** a WUFI 1D project of two cases */
    private static final String WUFI1D = "<WUFI1D><Characteristics><ProjectName>WUFI 1D</ProjectName>"
        + "</Characteristics><Cases><Case><Name>Wall A</Name><Component><Name>Wall</Name></Component></Case>"
        + "<Case><Name>Wall B</Name><Component><Name>Roof</Name></Component></Case></Cases></WUFI1D>";

    /**
     * Making main the JOptionPane root frame parents option panes shown without a parent to this
     * window, and pack lays the window out before the helpers search it.
     */
    private void start() {
        main = new Main(null);
        JOptionPane.setRootFrame(main);
        main.pack();
    }

    private DefaultMutableTreeNode root() {
        // Takes the first JTree in the content pane; its root stands for the project and its
        // children for the cases in tree order.
        return (DefaultMutableTreeNode) Edt.find(main.getContentPane(), JTree.class).getModel().getRoot();
    }

    /** the page of a node: the project's, or a case's child 0 input, 1 climate, 2 results */
    private static Container page(TreeNode node) {
        // Each user object must be a CaseTreeNode, or the cast throws ClassCastException;
        // getDialog gives the container the other helpers search.
        return ((CaseTreeNode) ((DefaultMutableTreeNode) node).getUserObject()).getDialog();
    }

    /** the temperatures on the case's climate page */
    private JTable temperatures(int caseIndex) {
        // The first JTable found on the climate page holds the temperatures.
        return Edt.find(page(root().getChildAt(caseIndex).getChildAt(1)), JTable.class);
    }

    private double temperature(int caseIndex, int row) {
        // Column 2 is read as the temperature; going through Number accepts whatever numeric type
        // the table model returns.
        return ((Number) temperatures(caseIndex).getValueAt(row, 2)).doubleValue();
    }

    private File wufi1dXml() throws Exception {
        // newFile throws if the name already exists, so a test may call this only once.
        File xml = folder.newFile("wufi1d.xml");
        Files.write(xml.toPath(), WUFI1D.getBytes("UTF-8"));
        return xml;
    }

    private static boolean hasLabel(Container c, String text) {
        // Depth first: a JLabel is itself a Container, so the search also walks into labels, and
        // it stops at the first label whose text equals text, which must not be null.
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText())
                || child instanceof Container && hasLabel((Container) child, text)) {
                return true;
            }
        }
        return false;
    }

    private void click(String action) {
        // Clicks every button of the first toolbar whose action name equals the translated key; a
        // key with no match does nothing, so a wrong key shows up only as a later failing
        // assertion.
        for (Component c : Edt.find(main.getContentPane(), JToolBar.class).getComponents()) {
            if (c instanceof AbstractButton && Translator.getInstance().translate(action)
                .equals(((AbstractButton) c).getAction().getValue(Action.NAME))) {
                ((AbstractButton) c).doClick();
            }
        }
    }

    /** the item of the File menu */
    private JMenuItem fileMenuItem(String name) {
        // Menu 0 of the first menu bar is taken as the File menu.
        JMenu file = Edt.find(main.getContentPane(), JMenuBar.class).getMenu(0);
        for (int i = 0; i < file.getItemCount(); i++) {
            // getItem returns null for separators, hence the check; the first item whose text
            // equals the translated name wins, and null comes back when none does.
            if (file.getItem(i) != null
                && Translator.getInstance().translate(name).equals(file.getItem(i).getText())) {
                return file.getItem(i);
            }
        }
        return null;
    }

    /** Save on the toolbar, as a new project: the file chooser is given the file */
    private void saveAs(final File file) throws Throwable {
        // Posted rather than run in place, so this thread goes straight on to Edt.choose while the
        // click is handled on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                click("save");
            }
        });
        Edt.choose(file);
        // The test fails unless the chosen file appears on disk within what Edt.await allows.
        assertTrue(Edt.await(new Callable<Boolean>() {
            public Boolean call() {
                return file.isFile();
            }
        }));
    }

    @Test
    public void openAProjectAndSaveItUnchanged() throws Throwable {
        // Builds a two-case project: each case has 48 hourly items at 15 + c degrees, so case 1
        // reads 16.0 in its last row, 47.
        ObjectFactory of = new ObjectFactory();
        WUFIBioProjectType p = of.createWUFIBioProjectType();
        CharacteristicsType ch = of.createCharacteristicsType();
        ch.setProjectName("P1");
        ch.setProjectNumber("42");
        ch.setCustomer("Client");
        ch.setContactPerson("Contact");
        ch.setAreaCode("12345 Town");
        ch.setStreet("Street 1");
        ch.setPhone("0123");
        ch.setFax("0456");
        ch.setEMail("a@b.example");
        ch.setEditor("Editor");
        ch.setDateOfProject("2010-01-01 00:00:00");
        ch.setRemarks("remarks");
        p.setCharacteristics(ch);
        p.setCases(of.createCasesType());
        for (int c = 0; c < 2; c++) {
            CaseType ct = of.createCaseType();
            ct.setName("#" + (c + 1));
            ct.setComment("comment " + c);
            ct.setInitialPhi(0.8);
            ct.setColor(c == 0 ? Color.blue : Color.red);
            ct.setSubstrateClass(c + 1);
            ct.setDataFile("climate" + c + ".txt");
            ct.setIndex(c);
            ct.setIsActive("true");
            ct.setStartDate("2010-10-01 00:00:00");
            ct.setStartDateEditable(true);
            ct.setData(of.createDataType());
            for (int i = 0; i < 48; i++) {
                ItemType it = of.createItemType();
                it.setTime(i);
                it.setTe(15 + c);
                it.setRh(0.9f);
                ct.getData().getItem().add(it);
            }
            p.getCases().getCase().add(ct);
        }
        final File file = folder.newFile("p.wbio");
        Marshaller m = JAXBContext.newInstance(WUFIBioProjectType.class).createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        m.marshal(p, file);
        // The formatted marshaller output is the reference that the saved file must match exactly,
        // compared as UTF-8 text.
        final byte[] written = Files.readAllBytes(file.toPath());

        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                // The date spinner of the start-up project and its value are read before load, so
                // that value can be set back after the project is opened.
                JSpinner date = Edt.find(page(root()), JSpinner.class);
                Date shown = (Date) date.getValue();
                main.load(file);
                assertEquals(2, root().getChildCount());
                assertEquals(16.0, temperature(1, 47), 0);
                // Deleting first makes the next save write the file anew, so the comparison cannot
                // pass on the file the marshaller left.
                assertTrue(Files.deleteIfExists(file.toPath()));
                click("save");
                assertEquals(new String(written, "UTF-8"), new String(Files.readAllBytes(file.toPath()), "UTF-8"));

                // renaming the project on its page changes the "Project:" label
                Edt.find(page(root()), JTextField.class).setText("Renamed");
                // hasLabel searches the whole content pane, so the project label may sit anywhere
                // in the window.
                assertTrue(hasLabel(main.getContentPane(), "Renamed"));

                // the date spun back to the one shown before the project was opened is saved
                date.setValue(shown);
                // The saved text must contain the date as Formats.getDateFormat() prints it, so
                // the value set on the spinner reaches the file.
                click("save");
                assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8")
                    .contains(Formats.getDateFormat().format(shown)));
            }
        });
    }

    /**
     * Saves through the chooser into a folder that does not exist and expects an error message
     * naming the file rather than a silent failure.
     */
    @Test
    public void aProjectThatCannotBeWrittenSaysSo() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                click("save");
            }
        });
        // The subfolder missing is never created, so writing p.wbio there cannot succeed.
        Edt.choose(new File(folder.getRoot(), "missing/p.wbio"));
        // Edt.showing hands back the message pane, asserted non-null before it is used.
        final JOptionPane message = Edt.showing(JOptionPane.class);
        assertNotNull(message);
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                assertTrue(message.getMessage().toString().contains("p.wbio"));
                // Disposing the message's window closes it, so it does not stay open after the
                // test.
                SwingUtilities.getWindowAncestor(message).dispose();
            }
        });
    }

    @Test
    public void openAWufi1dZipGivesACasePerResultFile() throws Throwable {
        // A zip holding the WUFI1D project and two result files; the cases come from the XML, and
        // the temperatures checked below, 12.0 for case 0 and 18.0 for case 1, show F1.tmp feeding
        // the first case and F2.tmp the second.
        final File zip = folder.newFile("project.zip");
        // Try-with-resources closes the stream, which finishes the zip before load reads it.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("wufi1d.xml"));
            out.write(WUFI1D.getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("F1.tmp"));
            out.write(ResultReaderTest.resultFile("3.3.4", 0, 12, 90, 30));
            out.putNextEntry(new ZipEntry("F2.tmp"));
            out.write(ResultReaderTest.resultFile("3.3.4", 0, 18, 60, 30));
        }
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                main.load(zip);
                assertEquals(2, root().getChildCount());
                // The node name may carry a prefix ending in ": "; the greedy pattern strips
                // everything up to the last one, so a name such as "X: Wall B" becomes "Wall B".
                assertEquals("Wall B", ((CaseTreeNode) ((DefaultMutableTreeNode) root().getChildAt(1))
                    .getUserObject()).getName().replaceAll(".*: ", ""));
                assertEquals(12.0, temperature(0, 29), 0);
                assertEquals(18.0, temperature(1, 29), 0);
                // The relative humidity table sits in the bottom half of the climate page's split
                // pane; its row 0, column 2 must read 0.6 within 1e-6.
                JTable rh = Edt.find((Container) Edt.find(page(root().getChildAt(1).getChildAt(1)),
                    JSplitPane.class).getBottomComponent(), JTable.class);
                assertEquals(0.6, ((Number) rh.getValueAt(0, 2)).doubleValue(), 1e-6);
            }
        });
    }

    @Test
    public void importADescriptorWhoseColumnsAreNotInOrder() throws Throwable {
        // The descriptor maps time to column 0, relative humidity to column 1 and temperature to
        // column 2, unlike the dropped climate file further down.
        final File descriptor = folder.newFile("import.xml");
        Files.write(descriptor.toPath(), ("<WUFI-Bio><DataFileName>data.txt</DataFileName>"
            + "<ColumnIndex_Time>0</ColumnIndex_Time><ColumnIndex_Temp>2</ColumnIndex_Temp>"
            + "<ColumnIndex_RH>1</ColumnIndex_RH><StartOfCalculation>2010-10-01</StartOfCalculation>"
            + "<CaseName>Import test</CaseName><DeleteAfterLoad>false</DeleteAfterLoad>"
            + "<LayerName>Gypsum board</LayerName><Depth>0.005</Depth></WUFI-Bio>").getBytes("UTF-8"));
        // time, RH, temperature
        Files.write(folder.newFile("data.txt").toPath(), "0\t0.85\t-2.0\n1\t0.80\t3.0\n2\t0.82\t4.0\n".getBytes("UTF-8"));
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                // data.txt is written next to the descriptor, under the name its DataFileName
                // gives.
                main.load(descriptor);
                // the empty start-up case gives way to the import
                assertEquals(1, root().getChildCount());
                assertTrue(root().getChildAt(0).toString().endsWith("Import test"));
                // Row 1 is 1, 0.80, 3.0; reading 3.0 shows the temperature is taken from
                // ColumnIndex_Temp and not from the column's position.
                assertEquals(3.0, temperature(0, 1), 0);
                // DeleteAfterLoad is false, so the descriptor must still exist after loading.
                assertTrue(Files.exists(descriptor.toPath()));
            }
        });
    }

    @Test
    public void addAndDeleteACase() throws Throwable {
        // Start-up leaves one case; addCase appends a second, and deleteCase takes the count back
        // to one.
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                assertEquals(1, root().getChildCount());
                click("addCase");
                assertEquals(2, root().getChildCount());
                JTree tree = Edt.find(main.getContentPane(), JTree.class);
                // Selecting case 1 by its full path from the root decides which case deleteCase
                // acts on.
                tree.setSelectionPath(new TreePath(
                    ((DefaultMutableTreeNode) root().getChildAt(1)).getPath()));
                click("deleteCase");
                assertEquals(1, root().getChildCount());
            }
        });
    }

    @Test
    public void openAPlainWufi1dXmlGivesItsCasesWithoutClimate() throws Throwable {
        // A bare project XML with no result files: its two cases appear in file order, named from
        // the XML, and their climate tables stay empty.
        final File xml = wufi1dXml();
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                main.load(xml);
                assertEquals(2, root().getChildCount());
                assertTrue(root().getChildAt(0).toString().endsWith("Wall A"));
                assertTrue(root().getChildAt(1).toString().endsWith("Wall B"));
                assertEquals(0, temperatures(1).getRowCount());
            }
        });
    }

    @Test
    public void newLeavesOneEmptyCaseAndEmptyProjectFields() throws Throwable {
        final File xml = wufi1dXml();
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                main.load(xml);
                // The project name from WUFI1D's Characteristics shows as a label after the load,
                // so its absence after New proves the reset.
                assertTrue(hasLabel(main.getContentPane(), "WUFI 1D"));
                click("new");
                // New leaves just one case, with no climate rows and an empty project name field,
                // the first JTextField on the project page.
                assertEquals(1, root().getChildCount());
                assertEquals(0, temperatures(0).getRowCount());
                assertEquals("", Edt.find(page(root()), JTextField.class).getText());
                assertFalse(hasLabel(main.getContentPane(), "WUFI 1D"));
            }
        });
    }

    /**
     * Changes the options through the File menu, checks they are stored and taken by a new case,
     * then saves and reopens the project through the Reopen submenu.
     */
    @Test
    public void optionsAreKeptAndANewCaseTakesThem() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
            }
        });
        // Posted so this thread can fetch the Options window through Edt.showing while the click
        // is still being handled.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fileMenuItem("options").doClick();
            }
        });
        final Options options = Edt.showing(Options.class);
        final File file = new File(folder.getRoot(), "options.wbio");
        try {
            Edt.run(new Edt.Task() {
                public void run() throws Exception {
                    // The first text field takes the initial relative humidity and the first combo
                    // box the substrate class, as the stored properties checked next show.
                    Edt.find(options.getContentPane(), JTextField.class).setText("0.7");
                    Edt.find(options.getContentPane(), JComboBox.class).setSelectedIndex(2);
                    // The default button confirms the dialog; the options must then already be in
                    // wufibio.xml under the config home.
                    options.getRootPane().getDefaultButton().doClick();
                    Properties stored = new Properties();
                    try (FileInputStream in = new FileInputStream(
                            new File(Config.getInstance().getConfigHome(), "wufibio.xml"))) {
                        // loadFromXML reads the XML properties format; the stored values are
                        // strings, so index 2 is checked as "2".
                        stored.loadFromXML(in);
                    }
                    assertEquals("0.7", stored.getProperty("InitialRH"));
                    assertEquals("2", stored.getProperty("SubstrateClass"));

                    // A case added after the change shows the options on its input page, child 0
                    // of the new case node.
                    click("addCase");
                    Container input = page(root().getChildAt(1).getChildAt(0));
                    assertEquals(2, Edt.find(input, JComboBox.class).getSelectedIndex());
                    assertEquals("0.7", Edt.find(input, JTextField.class).getText());
                }
            });
        } finally {
            // Runs even when an assertion fails, so the shared Config instance does not carry 0.7
            // and class 2 into other tests.
            Config.getInstance().setInitialRH(0.5);
            Config.getInstance().setSubstrateClass(1);
        }
        // a saved project shows in the Reopen menu
        saveAs(file);
        // Polled until the Reopen submenu lists the saved file's path as its first item.
        assertTrue(Edt.await(new Callable<Boolean>() {
            public Boolean call() {
                JMenu reopen = (JMenu) fileMenuItem("reopen");
                return reopen.getItemCount() > 0 && file.getPath().equals(reopen.getItem(0).getText());
            }
        }));
        // reopening it loads it on the event dispatch thread
        final List<Boolean> onEdt = new CopyOnWriteArrayList<Boolean>();
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                // Each tree model change records whether it came on the event dispatch thread; a
                // load done on another thread would add false.
                Edt.find(main.getContentPane(), JTree.class).addPropertyChangeListener(JTree.TREE_MODEL_PROPERTY,
                    new PropertyChangeListener() {
                        public void propertyChange(PropertyChangeEvent evt) {
                            onEdt.add(SwingUtilities.isEventDispatchThread());
                        }
                    });
                ((JMenu) fileMenuItem("reopen")).getItem(0).doClick();
            }
        });
        // Waits for at least one model change, then fails if any came off the event thread.
        assertTrue(Edt.await(new Callable<Boolean>() {
            public Boolean call() {
                return !onEdt.isEmpty();
            }
        }));
        assertFalse(onEdt.contains(false));
    }

    @Test
    public void nameAndCommentTypedOnTheCasePageShowInTheTreeAndTheSavedFile() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                Container casePage = page(root().getChildAt(0));
                // On the case page the first JTextField holds the name and the first JTextArea the
                // comment; the tree label follows the name at once.
                Edt.find(casePage, JTextField.class).setText("North wall");
                Edt.find(casePage, JTextArea.class).setText("behind the wardrobe");
                assertTrue(root().getChildAt(0).toString().endsWith("North wall"));
            }
        });
        // Not created beforehand, so the wait in saveAs on file.isFile() passes only once the save
        // has written it.
        File file = new File(folder.getRoot(), "case.wbio");
        saveAs(file);
        String saved = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The saved XML must carry both values as Name and Comment elements.
        assertTrue(saved.contains("<Name>North wall</Name>"));
        assertTrue(saved.contains("<Comment>behind the wardrobe</Comment>"));
    }

    @Test
    public void aFileDroppedOnTheWindowOpens() throws Throwable {
        final File climate = folder.newFile("climate.txt");
        // Columns are time, temperature, relative humidity; row 1's temperature 2.5 is checked
        // after the drop.
        Files.write(climate.toPath(), "0\t-1.0\t0.80\n1\t2.5\t0.70\n".getBytes("UTF-8"));
        // Offers only javaFileListFlavor and returns the one file as a list, whatever flavor is
        // asked for.
        final Transferable files = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(climate);
            }
        };
        Edt.run(new Edt.Task() {
            public void run() throws Exception {
                start();
                // The window's own DropTarget receives the event directly, with no real drag
                // taking place.
                DropTarget target = main.getDropTarget();
                // The event is subclassed: getTransferable hands back the file list, and
                // acceptDrop and dropComplete do nothing, so the drop handler can call them on an
                // event with no drag behind it.
                target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(),
                        DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
                    @Override
                    public Transferable getTransferable() {
                        return files;
                    }

                    @Override
                    public void acceptDrop(int dropAction) {
                    }

                    @Override
                    public void dropComplete(boolean success) {
                    }
                });
                assertEquals(2.5, temperature(0, 1), 0);
            }
        });
    }
}
