package wufi.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An ini file: {@code [SECTION]} lines, then {@code key=value} lines; lines
 * starting with ';' or '#' are comments. Sections and keys ignore case.
 */
public class IniFile {

	private final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

	public IniFile(String fileName) throws IOException {
		read(new FileInputStream(fileName));
	}

	public IniFile(URL url) throws IOException {
		read(url.openStream());
	}

	private void read(InputStream in) throws IOException {
		// ISO-8859-1 maps every byte to a character, so no byte sequence makes reading fail.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1))) {
			Map<String, String> section = null;
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				int eq = line.indexOf('=');
				// A later section of the same name replaces the earlier one as a whole.
				if (line.startsWith("[") && line.endsWith("]")) {
					section = new HashMap<String, String>();
					sections.put(line.substring(1, line.length() - 1).trim().toLowerCase(), section);
				} else if (section != null && eq > 0 && !line.startsWith(";") && !line.startsWith("#")) {
					// The key is lowercased, the value keeps its case, and the split is at the
					// first '='. "a=b=c" gives key "a" the value "b=c". A repeated key keeps its
					// last value.
					section.put(line.substring(0, eq).trim().toLowerCase(), line.substring(eq + 1).trim());
				}
			}
		}
	}

	/**
	 * @return the value of the key, or null if the section or key is missing
	 */
	public String getKeyValue(String section, String key) {
		Map<String, String> s = sections.get(section.toLowerCase());
		return s == null ? null : s.get(key.toLowerCase());
	}

	/**
	 * @return true if the key is missing or its value empty
	 */
	public boolean isNullOrEmpty(String section, String key) {
		String value = getKeyValue(section, key);
		return value == null || value.isEmpty();
	}

	/**
	 * @return the value of the key as an integer, or defaultValue if it is missing or no integer
	 */
	public int getKeyIntValue(String section, String key, int defaultValue) {
		try {
			// A missing key passes null, which throws NumberFormatException and so also yields
			// defaultValue.
			return Integer.parseInt(getKeyValue(section, key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
