/*
 * Wraps a ResourceBundle loaded through UTF8Control and looks up keys in it, falling back to the
 * key itself when a lookup fails.
 */
package wufi.wufibio.gui.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class TranslationSupport {
    private final ResourceBundle bundle;

    public TranslationSupport(String bundle) {
        this.bundle = ResourceBundle.getBundle(bundle, new UTF8Control());
    }

    /**
     * A null locale uses the default locale, the same as the one-argument constructor.
     */
    public TranslationSupport(String bundle, Locale locale) {
        if (locale != null) {
            this.bundle =
                ResourceBundle.getBundle(bundle, locale, new UTF8Control());
        } else {
            this.bundle = ResourceBundle.getBundle(bundle, new UTF8Control());
        }
    }

    /**
     * Any exception from the lookup, such as a missing key, is swallowed and the key is returned
     * unchanged.
     */
    public String translate(final String s) {
        try {
            return bundle.getString(s);
        } catch (Exception e) {}
        return s;
    }

    /**
     * The translated text is a String.format pattern; an untranslated key is itself used as the
     * pattern.
     */
    public String translate(final String s, final Object... args) {
        String pattern = translate(s);
        return String.format(pattern, args);
    }

    /**
     * May differ from the requested locale when the bundle fell back to a parent.
     */
    public Locale getUsedLocale() {
        return bundle.getLocale();
    }
}
