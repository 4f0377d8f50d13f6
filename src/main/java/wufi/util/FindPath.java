package wufi.util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class FindPath {

	/**
	 * This method gives you the path, where the jar file is located
	 * 
	 * <p>
	 * The method uses two ways:
	 * <ol>
	 * <li>Get the CodeSource-Location</li>
	 * <li>Use the parent directory of the java class path</li>
	 * </ol>
	 * 
	 * @return the path, where the jar-file is. Return null, if no path can be
	 *         found. Literal: - a String, ending with File.separator (Use
	 *         absolute path only!) - or null, see above
	 */
	public static String findPath() {

		/*** 1. method to find out the path ***/
		try {
			// A null code source also throws here and falls through to the second method. For a
			// jar this gives its folder; for a classes directory it gives the folder above.
			URI uri = FindPath.class.getProtectionDomain().getCodeSource()
					.getLocation().toURI();

			File jarFile = new File(uri);
			return jarFile.getParent() + File.separator;

		} catch (@SuppressWarnings("unused")
		URISyntaxException e) {
			// do nothing
		} catch (SecurityException se) {
			// do nothing
		} catch (Exception e) {
			// do nothing
		}

		/*** 2. method to find out the path ***/
		try {
			// The whole class path is taken as one file. The result is null unless its parent is
			// an existing directory.
			String jcp = System.getProperty("java.class.path");

			File f = new File(jcp);
			f = f.getCanonicalFile().getParentFile(); // up to 1 parent
			String s = f.getCanonicalPath() + File.separator;
			if (!(new File(s).isDirectory())) {
				return null;
			}
			return s;
		} catch (Exception e) {
		}
		return null;
	}

}
