package wufi.wufibio.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SingleInstanceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSecondStartHandsItsArgumentsToTheFirst() throws Exception {
        File lock = new File(folder.getRoot(), "WUFIBio.lck");
        File arg = new File(folder.getRoot(), "WUFIBio.arg");
        final BlockingQueue<String[]> activations = new LinkedBlockingQueue<String[]>();
        SingleInstance.SIFileLock first = new SingleInstance.SIFileLock();
        SingleInstanceListener listener = new SingleInstanceListener() {
            public void newActivation(String[] params) {
                activations.add(params);
            }
        };
        first.addSingleInstanceListener(listener);
        try {
            assertFalse(SingleInstance.SIFileLock.isRunning(new String[0], lock, arg));
            File project = folder.newFile("p.wbio");
            assertTrue(SingleInstance.SIFileLock.isRunning(
                new String[]{"-L", "de", project.getPath()}, lock, arg));
            assertArrayEquals(new String[]{"-L", "de", project.getAbsolutePath()},
                activations.poll(10, TimeUnit.SECONDS));
        } finally {
            first.removeSingleInstanceListener(listener);
        }
    }
}
