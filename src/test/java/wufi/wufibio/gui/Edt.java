package wufi.wufibio.gui;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Runs a test's steps on the event dispatch thread, as the program runs them.
 */
public final class Edt {

    public interface Task {
        void run() throws Exception;
    }

    public static void run(final Task task) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
