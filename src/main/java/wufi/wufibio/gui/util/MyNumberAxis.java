package wufi.wufibio.gui.util;

/**
 * The default time axis of the charts, in hours.
 */
public class MyNumberAxis extends AbstractNumberAxis {

    /**
     * Adds nothing; it only makes the abstract axis instantiable.
     */
    private static final long serialVersionUID = 1L;
}
