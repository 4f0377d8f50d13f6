package wufi.wufibio.gui;

/**
 * Translates the texts of the user interface and reads and writes numbers in
 * the language in use.
 */
public interface ITranslator {

	/**
	 * @param key the key of the text
	 * @return the text, or the key itself if there is no text for it
	 */
	String translate(String key);

	/**
	 * @param s a number as the user writes it
	 * @return its value
	 * @throws NumberFormatException if s is no number
	 */
	Number valueOf(String s);

	/**
	 * @param d a number
	 * @return the number as the user writes it
	 */
	String format(double d);
}
