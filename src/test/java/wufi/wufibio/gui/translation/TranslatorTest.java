package wufi.wufibio.gui.translation;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class TranslatorTest {

    @Test
    public void givesTheBundlesTextOrTheKey() {
        Translator.initTranslator(GuiBundle.class.getPackage().getName() + ".gui", Locale.ENGLISH);
        Translator t = Translator.getInstance();
        assertEquals("Colour", t.translate("color"));
        assertEquals("no.such.key", t.translate("no.such.key"));
        assertEquals(0.005, t.valueOf("0.005").doubleValue(), 0);
        assertEquals("0.5", t.format(0.5));
    }
}
