package wufi.wufibio.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import wufi.wufibio.gui.translation.GuiBundle;
import wufi.wufibio.gui.translation.Translator;

/**
 * Runs a test's steps on the event dispatch thread, as the program runs them,
 * and finds the components of a page.
 */
public final class Edt {

    /**
     * Unlike Runnable, a step may throw checked exceptions, so test code can call methods that
     * declare them without wrapping each one.
     */
    public interface Task {
        void run() throws Exception;
    }

    /** sets the translator up as WUFIBio does */
    public static void initTranslator() {
        Translator.initTranslator(GuiBundle.class.getPackage().getName() + ".gui", Locale.ENGLISH);
    }

    public static void run(final Task task) throws Throwable {
        try {
            // invokeAndWait blocks this thread until the step has run, and it throws an Error if
            // called on the event dispatch thread itself. Call run only from the test thread.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        // Runnable.run cannot throw checked exceptions. A checked exception
                        // therefore reaches the caller wrapped in a RuntimeException, while
                        // runtime exceptions and assertion errors arrive as they are.
                        throw new RuntimeException(e);
                    }
                }
            });
        } catch (InvocationTargetException e) {
            // Rethrows what the step threw, so JUnit reports the failed assertion and not the
            // InvocationTargetException around it.
            throw e.getCause();
        }
    }

    /**
     * Waits up to a minute until the check, run on the event dispatch thread,
     * gives a result other than null or false.
     *
     * @return the result, or null
     */
    public static <T> T await(final Callable<T> check) throws Throwable {
        // A one-element array lets the anonymous task write the result, since a captured local
        // must stay final.
        final Object[] result = new Object[1];
        long deadline = System.currentTimeMillis() + 60000;
        // Every check is its own turn on the event dispatch thread, so events queued between
        // checks get handled. At the deadline the last result is returned, which may be null or
        // FALSE.
        while ((result[0] == null || Boolean.FALSE.equals(result[0])) && System.currentTimeMillis() < deadline) {
            run(new Task() {
                public void run() throws Exception {
                    result[0] = check.call();
                }
            });
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /**
     * @return the first showing window of the type, or the first component of the type
     *         in a showing window; null if none shows within a minute
     */
    public static <T> T showing(final Class<T> type) throws Throwable {
        return await(new Callable<T>() {
            public T call() {
                for (Window w : Window.getWindows()) {
                    // Windows that are not showing are skipped, so disposed dialogs left over from
                    // earlier steps never match.
                    T found = !w.isShowing() ? null : type.isInstance(w) ? type.cast(w) : find(w, type);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Gives the file to the file chooser that shows, and approves it.
     */
    public static void choose(final File file) throws Throwable {
        final JFileChooser chooser = showing(JFileChooser.class);
        run(new Task() {
            public void run() {
                // The chooser must have been shown from a call that is not blocking this thread,
                // for example one posted with invokeLater. Otherwise approving it has nothing
                // waiting on it.
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    /**
     * @return the first component of the type in the container, depth first, or null
     */
    public static <T> T find(Container c, Class<T> type) {
        // Depth first: a match anywhere inside an earlier child wins over a later sibling.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
