package wufi.wufibio.gui.util;

import java.io.PrintStream;

import org.jdesktop.beansbinding.AbstractBindingListener;
import org.jdesktop.beansbinding.Binding;

/**
 * A binding listener that reports failed syncs to a stream.
 */
public class DefaultBindingListener extends AbstractBindingListener {
    private final PrintStream out;

    protected DefaultBindingListener(PrintStream out) {
        this.out = out;
    }

    @Override
    public void syncFailed(Binding binding, Binding.SyncFailure failure) {
        out.println("sync failed: " + binding.getSourceProperty() + " " + failure);
    }
}
