/*
 * Starts the program through WUFIBio.main and checks that files named on the command line open as
 * cases. One test gives a file by absolute path. The other starts a second JVM with a file and
 * expects it to exit with code 1, print "already running" and hand the file to the window already
 * showing. It then calls SIFileLock.handOver twice directly and expects both files to open as
 * further cases. The window is found among the showing windows and is disposed after each test.
 */
package wufi.wufibio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.wufibio.gui.Edt;
import wufi.wufibio.gui.Main;
import wufi.wufibio.gui.model.CaseTreeNode;
import wufi.wufibio.util.SingleInstance.SIFileLock;

/**
 * The start of the program from its command line.
 */
public class WUFIBioTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This is set once the Main window shows and stays null if it never does.
     */
    private Main window;

    private File climateFile() throws Exception {
        File climate = folder.newFile("climate.txt");
        // No header line: three rows of time, temperature and humidity.
        Files.write(climate.toPath(), "0\t-1.0\t0.80\n1\t2.5\t0.70\n2\t3.0\t0.75\n".getBytes("UTF-8"));
        return climate;
    }

    private DefaultMutableTreeNode root() {
        return (DefaultMutableTreeNode) Edt.find(window.getContentPane(), JTree.class).getModel().getRoot();
    }

    /** the climate table of the window's first case: time, temperature */
    private JTable temperatures() {
        // Child 1 of the first case is its climate page, whose table has the temperatures in
        // column 2.
        return Edt.find(((CaseTreeNode) ((DefaultMutableTreeNode) root().getChildAt(0)
            .getChildAt(1)).getUserObject()).getDialog(), JTable.class);
    }

    @After
    public void close() throws Throwable {
        Edt.run(new Edt.Task() {
            public void run() {
                if (window != null) {
                    window.dispose();
                }
            }
        });
    }

    @Test
    public void opensTheFilesGivenByAbsolutePath() throws Throwable {
        File climate = climateFile();
        // a second instance of its own: the lock is not asked
        WUFIBio.main(new String[]{"/NOMUTEX", climate.getAbsolutePath()});
        // main returns before the window shows, so this polls for it for up to a minute.
        window = Edt.showing(Main.class);
        assertNotNull(window);
        Edt.run(new Edt.Task() {
            public void run() {
                assertEquals(3, temperatures().getRowCount());
                // Row 1, column 2 is the second file row's temperature; the cast to Number leaves
                // the cell's exact type open.
                assertEquals(2.5, ((Number) temperatures().getValueAt(1, 2)).doubleValue(), 0);
            }
        });
    }

    @Test
    public void aSecondStartHandsItsFilesToTheRunningProgram() throws Throwable {
        File climate = climateFile();
        WUFIBio.main(new String[0]);
        window = Edt.showing(Main.class);
        assertNotNull(window);
        File output = folder.newFile("second.txt");
        // The second JVM gets the same class path and this JVM's user.home, so it starts from the
        // same home directory as the running program.
        Process second = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"),
            WUFIBio.class.getName(), climate.getPath()).redirectErrorStream(true).redirectOutput(output).start();
        boolean ended = second.waitFor(60, TimeUnit.SECONDS);
        // Destroyed in any case, so a process that did not end within the minute does not outlive
        // the test.
        second.destroy();
        String out = new String(Files.readAllBytes(output.toPath()), "UTF-8");
        // The captured output is the message, so a failure shows what the second process printed.
        assertTrue(out, ended);
        assertEquals(out, 1, second.exitValue());
        assertTrue(out, out.contains("already running"));
        // The running program opens the handed file later, so the row count is checked again on
        // the EDT until it reaches 3 or a minute passes.
        assertTrue(Edt.await(new Callable<Boolean>() {
            public Boolean call() {
                return temperatures().getRowCount() == 3;
            }
        }));

        // two more starts hand over before the running program looks: both files open
        Method handOver = SIFileLock.class.getDeclaredMethod("handOver", String[].class, File.class);
        handOver.setAccessible(true);
        // A static call with a null target: it writes the paths for WUFIBio.argFile, as the second
        // process did.
        handOver.invoke(null, new String[]{climate.getPath()}, WUFIBio.argFile);
        handOver.invoke(null, new String[]{climate.getPath()}, WUFIBio.argFile);
        assertTrue(Edt.await(new Callable<Boolean>() {
            public Boolean call() {
                // Three cases: one from the second process and one for each of the two hand-overs.
                return root().getChildCount() == 3;
            }
        }));
    }
}
