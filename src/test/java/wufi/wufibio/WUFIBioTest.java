package wufi.wufibio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wufi.wufibio.gui.Edt;
import wufi.wufibio.gui.Main;
import wufi.wufibio.gui.model.CaseTreeNode;

/**
 * The start of the program from its command line.
 */
public class WUFIBioTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Main window;

    @Test
    public void opensTheFilesGivenByAbsolutePath() throws Throwable {
        File climate = folder.newFile("climate.txt");
        Files.write(climate.toPath(), "0\t-1.0\t0.80\n1\t2.5\t0.70\n2\t3.0\t0.75\n".getBytes("UTF-8"));
        // a second instance of its own: the lock is not asked
        WUFIBio.main(new String[]{"/NOMUTEX", climate.getAbsolutePath()});
        long deadline = System.currentTimeMillis() + 60000;
        while (window == null && System.currentTimeMillis() < deadline) {
            Edt.run(new Edt.Task() {
                public void run() {
                    for (Frame f : Frame.getFrames()) {
                        if (f instanceof Main && f.isShowing()) {
                            window = (Main) f;
                        }
                    }
                }
            });
        }
        assertNotNull(window);
        Edt.run(new Edt.Task() {
            public void run() {
                DefaultMutableTreeNode root = (DefaultMutableTreeNode) Edt.find(window.getContentPane(),
                    JTree.class).getModel().getRoot();
                assertEquals(1, root.getChildCount());
                JTable temperatures = Edt.find(((CaseTreeNode) ((DefaultMutableTreeNode) root.getChildAt(0)
                    .getChildAt(1)).getUserObject()).getDialog(), JTable.class);
                assertEquals(3, temperatures.getRowCount());
                assertEquals(2.5, ((Number) temperatures.getValueAt(1, 2)).doubleValue(), 0);
                window.dispose();
            }
        });
    }
}
