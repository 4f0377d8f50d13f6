package wufi.wufibio.util;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Keeps the program to one running instance.
 */
public class SingleInstance {

    /**
     * A single-instance guard on a lock file. The first start holds the lock
     * and watches the argument file; a later start finds the lock held,
     * leaves its arguments in the argument file and is told to end. The
     * listeners of the first start get those arguments.
     */
    public static class SIFileLock {

        /**
         * Shared by all SIFileLock objects. Copy-on-write, so the event thread iterates a snapshot
         * while listeners are added or removed.
         */
        private static final List<SingleInstanceListener> listeners = new CopyOnWriteArrayList<SingleInstanceListener>();

        /** the lock of the running instance; held while the program runs */
        private static FileLock lock;

        /**
         * @param args the arguments of this start
         * @param lockFile the lock file
         * @param argFile the file that hands the arguments over
         * @return true if another instance runs: it got the arguments
         */
        public static synchronized boolean isRunning(String[] args, File lockFile, File argFile) {
            try {
                // "rw" creates the lock file if it is missing.
                FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
                // Null when another process holds the lock.
                FileLock l = channel.tryLock();
                if (l == null) {
                    // This start ends, so its channel is closed at once.
                    channel.close();
                    handOver(args, argFile);
                    return true;
                }
                // Kept in a static field, so the lock and its open channel last while the program
                // runs.
                lock = l;
                // Arguments left by an earlier run are dropped before watching starts.
                Files.deleteIfExists(argFile.toPath());
                watch(argFile);
            } catch (IOException e) {
                // An I/O failure lets this start run as if it were the only one.
                e.printStackTrace();
            }
            return false;
        }

        /**
         * writes the arguments, files as absolute paths, one a line, once the
         * running instance has taken those of an earlier start
         */
        private static void handOver(String[] args, File argFile) throws IOException {
            List<String> lines = new ArrayList<String>();
            for (String arg : args) {
                File f = new File(arg);
                // Existing files become absolute paths, since the running instance has its own
                // working directory. Other arguments pass unchanged.
                lines.add(f.exists() ? f.getAbsolutePath() : arg);
            }
            // Written beside argFile, so the move below is a rename within one directory.
            // getAbsoluteFile gives a bare file name a parent.
            File tmp = File.createTempFile("args", ".tmp", argFile.getAbsoluteFile().getParentFile());
            Files.write(tmp.toPath(), lines, StandardCharsets.UTF_8);
            while (true) {
                try {
                    // Without REPLACE_EXISTING the move fails while an earlier hand-over is still
                    // waiting. This one then retries every 50 ms, with no limit, until the watcher
                    // takes the earlier one; the watcher polls every 250 ms.
                    Files.move(tmp.toPath(), argFile.toPath());
                    return;
                } catch (FileAlreadyExistsException e) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ie) {
                        // An interrupt ends the wait as an I/O failure.
                        throw new InterruptedIOException();
                    }
                }
            }
        }

        /** polls the argument file and hands what arrives to the listeners */
        private static void watch(final File argFile) {
            Thread watcher = new Thread("SingleInstance") {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(250);
                            if (argFile.isFile()) {
                                // taken away first, so that a later start can hand over while this is read
                                File taken = new File(argFile.getPath() + ".taken");
                                // REPLACE_EXISTING overwrites a .taken file left over from a
                                // failed read.
                                Files.move(argFile.toPath(), taken.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                List<String> lines = Files.readAllLines(taken.toPath(), StandardCharsets.UTF_8);
                                // Deleted before the listeners run; a file with no lines gives an
                                // empty array.
                                Files.delete(taken.toPath());
                                final String[] params = lines.toArray(new String[lines.size()]);
                                // The listeners run on the event thread, in the order they were
                                // added.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        for (SingleInstanceListener l : listeners) {
                                            l.newActivation(params);
                                        }
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            // An interrupt ends the watcher.
                            return;
                        } catch (IOException e) {
                            // The failure is printed and polling goes on.
                            e.printStackTrace();
                        }
                    }
                }
            };
            // A daemon thread, so the watcher never keeps the program from ending.
            watcher.setDaemon(true);
            watcher.start();
        }

        public void addSingleInstanceListener(SingleInstanceListener l) {
            listeners.add(l);
        }

        public void removeSingleInstanceListener(SingleInstanceListener l) {
            listeners.remove(l);
        }
    }
}
