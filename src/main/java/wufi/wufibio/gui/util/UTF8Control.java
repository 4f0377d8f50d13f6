/*
 * Loads each .properties bundle through a UTF-8 reader and leaves class bundles to the default
 * ResourceBundle.Control.
 */
package wufi.wufibio.gui.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads the .properties files of a bundle as UTF-8.
 */
public class UTF8Control extends ResourceBundle.Control {

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader,
        boolean reload) throws IllegalAccessException, InstantiationException, IOException {
        // Other formats, such as java.class, keep the default loading.
        if (!"java.properties".equals(format)) {
            return super.newBundle(baseName, locale, format, loader, reload);
        }
        URL url = loader.getResource(toResourceName(toBundleName(baseName, locale), "properties"));
        // Null tells ResourceBundle that this locale has no file, so the lookup goes on with the
        // next candidate locale.
        if (url == null) {
            return null;
        }
        URLConnection connection = url.openConnection();
        // A reload bypasses the connection cache so that an edited file is read anew.
        connection.setUseCaches(!reload);
        try (InputStream in = connection.getInputStream()) {
            return new PropertyResourceBundle(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}
