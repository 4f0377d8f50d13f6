/*
 * Logs Beans Binding lifecycle events as text. Bind, unbind and successful sync go to the given
 * stream, a failed sync goes to standard error, and source or target changes print nothing. The
 * stream is passed to DefaultBindingListener as well and kept here for this class's own output.
 */
package wufi.wufibio.gui.util;

import java.io.PrintStream;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * A binding listener that prints binding, unbinding and sync events.
 */
public class VerboseBindingListener extends DefaultBindingListener {
    private PrintStream out;

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected VerboseBindingListener(PrintStream out) {
        super(out);
        this.out = out;
    }

    public void bindingBecameBound(Binding binding) {
        out.println("bound: " +
            binding.getSourceProperty() + " " +
            binding.getTargetProperty());
    }

    public void bindingBecameUnbound(Binding binding) {
        out.println("unbound: " +
            binding.getSourceProperty() + " " +
            binding.getTargetProperty());
    }

    /**
     * The failure argument is not printed; the line shows the two properties and the target value
     * converted for the source.
     */
    public void syncFailed(Binding binding, Binding.SyncFailure failure) {
        System.err.println("source: " +
            binding.getSourceProperty() + " target: " +
            binding.getTargetProperty() + " " +
            binding.getTargetValueForSource());
    }

    public void synced(Binding binding) {
        out.println(
            "source: " +
                binding.getSourceProperty() + " target: " +
                binding.getTargetProperty() + " " +
                binding.getTargetValueForSource());
    }

    /**
     * Overridden with empty bodies, so property changes produce no output here.
     */
    public void sourceChanged(Binding binding,
        PropertyStateEvent event) {}

    public void targetChanged(Binding binding,
        PropertyStateEvent event) {}
}
