package wufi.wufibio.gui.util;

import java.io.PrintStream;

import org.jdesktop.beansbinding.AbstractBindingListener;

/**
 * The base of the binding listeners that report to a stream.
 */
public class DefaultBindingListener extends AbstractBindingListener {

    /**
     * Protected, so only subclasses are created.
     */
    protected DefaultBindingListener(PrintStream out) {
    }
}
