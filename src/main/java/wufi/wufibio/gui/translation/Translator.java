package wufi.wufibio.gui.translation;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import wufi.wufibio.gui.ITranslator;
import wufi.wufibio.gui.util.TranslationSupport;

/**
 * The translator of the program, over the bundle {@code gui} of this package.
 */
public class Translator extends TranslationSupport implements ITranslator {

	/**
	 * Null until initTranslator has run; each call replaces it.
	 */
	private static Translator instance;

	private Translator(String bundle, Locale locale) {
		super(bundle, locale);
	}

	/**
	 * Sets up the translator.
	 *
	 * @param bundle the base name of the bundle
	 * @param locale the language wanted
	 */
	public static void initTranslator(String bundle, Locale locale) {
		instance = new Translator(bundle, locale);
	}

	/**
	 * @return the translator set up by {@link #initTranslator(String, Locale)}
	 */
	public static Translator getInstance() {
		return instance;
	}

	public Number valueOf(String s) {
		try {
			// Trimmed because parse rejects leading blanks; text after the number is ignored.
			// "0,8" gives 0.8 in German but 8 in English.
			return NumberFormat.getInstance(getUsedLocale()).parse(s.trim());
		} catch (ParseException e) {
			throw new NumberFormatException(s);
		}
	}

	public String format(double d) {
		// At most three decimals: 0.12345 is written 0.123.
		return NumberFormat.getInstance(getUsedLocale()).format(d);
	}
}
