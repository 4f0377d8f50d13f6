package wufi.wufibio.util;

/**
 * Is told the arguments of a later start of the program.
 */
public interface SingleInstanceListener {

    /**
     * @param params the arguments the later start was given
     */
    void newActivation(String[] params);
}
