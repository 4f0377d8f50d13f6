package wufi.wufibio.gui.listener;

import java.awt.Container;

/**
 * Listener Interface for case selection change events.
 */
public interface CaseSelectionListener {
    /**
     * Receives the container belonging to the case that has just been selected.
     */
    void contentChanged(Container value);
}
