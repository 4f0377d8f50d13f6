package wufi.wufibio.gui.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import wufi.wufibio.gui.translation.Translator;

public class GuiUtil {

    private static JFileChooser fileChooser;

    /**
     * @param language an ISO 639 language code
     * @return its locale, or null if the code is unknown
     */
    public static Locale getLocale(String language) {
        // Lower-cased with the English locale, so a Turkish default locale cannot change "I". "DE"
        // gives the locale de. A null code throws.
        if (!Arrays.asList(Locale.getISOLanguages()).contains(language.toLowerCase(Locale.ENGLISH))) {
            return null;
        }
        return new Locale(language.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Sets the font of every component that keeps the look and feel's font.
     *
     * @param font the font; each component keeps its style and size
     */
    public static void setFont(Font font) {
        Enumeration<Object> keys = UIManager.getDefaults().keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = UIManager.get(key);
            if (value instanceof FontUIResource) {
                FontUIResource f = (FontUIResource) value;
                // Kept a FontUIResource, so a look and feel still treats the font as its own.
                // Components take it when their UI is installed anew.
                UIManager.put(key, new FontUIResource(font.getName(), f.getStyle(), f.getSize()));
            }
        }
    }

    /**
     * @return the file chooser the program shares
     */
    public static synchronized JFileChooser getFileChooser() {
        // One chooser for the program, so it keeps the last directory between dialogs.
        // Synchronized, so two threads cannot create two.
        if (fileChooser == null) {
            fileChooser = new JFileChooser();
        }
        return fileChooser;
    }

    /**
     * Asks whether an existing file shall be overwritten.
     *
     * @param parent the component the question belongs to
     * @return JOptionPane.YES_OPTION, NO_OPTION, CANCEL_OPTION or CLOSED_OPTION
     */
    public static int showOverwriteDialog(Component parent) {
        // Translator.initTranslator must have run first; before that the instance is null.
        Translator t = Translator.getInstance();
        return JOptionPane.showConfirmDialog(parent, t.translate("overwrite"), t.translate("overwrite.title"),
            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Nothing here resets the cursor; setDefaultCursor has to follow, also when the work fails.
     */
    public static void setWaitCursor(JFrame frame) {
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public static void setDefaultCursor(JFrame frame) {
        frame.setCursor(Cursor.getDefaultCursor());
    }
}
