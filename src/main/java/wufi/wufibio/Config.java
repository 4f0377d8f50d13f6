/*
 * A lazily created singleton that holds user settings in a Properties table, loaded from an XML
 * file in a per-OS configuration folder. Each setter writes one key and rewrites the whole file,
 * and most setters then notify Observable observers with that key as the argument. Numeric getters
 * parse stored text with the US format and fall back to built-in defaults when a value is missing,
 * unparseable or out of range. The string variants return the value reformatted for the default
 * locale. The class also locates and loads the native kernel library, keeps a recent-projects
 * list, and reads a language id from another config file.
 */
package wufi.wufibio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

import wufi.util.FindPath;
import wufi.wufibio.gui.translation.Translator;
import wufi.wufibio.gui.util.GuiUtil;
import wufi.wufibio.gui.util.RecentCollection;

/**
 * A singleton which holds the configuration, used by other classes.
 * 
 */
public class Config extends Observable {

	/**
	 * Lower-cased so that the prefix checks for "win", "windows" and "sun" and the exact match on
	 * "x86" do not depend on case.
	 */
	final String os = System.getProperty("os.name").toLowerCase();
	final String arch = System.getProperty("os.arch").toLowerCase();

	/**
	 * The file name is resolved under configHome, and configRoot is passed to storeToXML as the
	 * file's comment text.
	 */
	static String configFileName = "wufibio.xml";
	static String configRoot = "wufibio";

	/**
	 * USFormat is used to write and parse stored values, and LocalFormat is used to show them.
	 * Both are static and are created only inside getInstance.
	 */
	static NumberFormat USFormat;
	static NumberFormat LocalFormat;

	private FileFilter projectFileFilter;

	private final Object lock = new Object();

	/**
	 * 60 * 60 * 1000 = 3,600,000 milliseconds in one hour.
	 */
	public static final long MSECPERHOUR = 60L * 60L * 1000L;
	public static final int QUARTER_AXIS = 1;
	public static final int MONTH_AXIS = 2;
	public static final int DEFAULT_AXIS = 0;

	private static Config instance = null;

	/**
	 * gets the Config singleton
	 * 
	 * @return the singleton of Config
	 */
	public static Config getInstance() {
		// The instance is created before the number formats, but the constructor does not use
		// them. Any getter that parses a value therefore needs getInstance to have run first.
		if (instance == null) {
			instance = new Config();
			USFormat = DecimalFormat.getInstance(Locale.US);
			USFormat.setRoundingMode(RoundingMode.HALF_UP);
			USFormat.setMaximumFractionDigits(10);
			USFormat.setMinimumFractionDigits(0);

			LocalFormat = DecimalFormat.getInstance();
			LocalFormat.setRoundingMode(RoundingMode.HALF_UP);
			LocalFormat.setMaximumFractionDigits(10);
			LocalFormat.setMinimumFractionDigits(0);
		}
		return instance;
	}

	private File configHome, userHome;
	private static String defaultFontName = "Arial Unicode MS";
	private static boolean fontEnabled = false;
	/**
	 * Maps the language ids read by getLocale to locales: 0 is German and 1 is English, both with
	 * the default country, and 11 is Japan.
	 */
	private final Map<Integer, Locale> languages;

	Properties properties = new Properties();

	private boolean autoSave = true;

	public static String NEWLINE = System.getProperty("line.separator");

	// default values for the initial RH and the two limits
	private static final double RH = 0.5;
	/**
	 * L1 and L2 are the defaults for the two limits and are used whenever the stored value is
	 * missing, unparseable or not greater than zero. RH is accepted only in the range 0 to 1.
	 */
	private static final double L1 = 50.0;
	private static final double L2 = 200.0;

	private String title;

	/**
	 * Returns the chooser's default directory, which the constructor uses as the user home on
	 * Windows.
	 */
	public File getMyDocuments() {
		JFileChooser chooser = new JFileChooser();
		FileSystemView fileSystemView = chooser.getFileSystemView();
		File mydoc = fileSystemView.getDefaultDirectory();
		return mydoc;
	}

	/**
	 * Field initializers run before this body, so recentProjects already exists when it is filled
	 * here.
	 */
	private Config() {
		userHome = new File(System.getProperty("user.home"));
		configHome = userHome;
		String subdir = ".WUFI";
		if (os.contains("windows")) {
			userHome = getMyDocuments();
			configHome = new File(System.getenv("APPDATA"));
			subdir = "WUFI" + File.separator + "WUFIBio";
		}

		// On Windows this gives APPDATA/WUFI/WUFIBio, and elsewhere ~/.WUFI. mkdirs creates any
		// missing folders so that storeConfig can write there.
		configHome = new File(configHome.getAbsolutePath() + File.separator + subdir);
		configHome.mkdirs();

		// A read failure is only printed, which leaves properties empty so that every getter falls
		// back to its default.
		try {
			loadConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reads the keys recentProjects9 down to recentProjects0 and skips absent ones. The
		// entries under lower numbers are therefore added last.
		for (int i = 9; i >= 0; i--) {
			String project = properties.getProperty("recentProjects" + i);
			if (project != null) {
				recentProjects.add(project);
			}
		}

		String country = Locale.getDefault().getCountry();
		languages = new HashMap<Integer, Locale>(16);
		languages.put(0, new Locale("de", country));
		languages.put(1, new Locale("en", country));
		languages.put(11, Locale.JAPAN);
	}

	public File getConfigHome() {
		return configHome;
	}

	/**
	 * A saved "UserHome" property takes precedence over the field, so a value set in an earlier
	 * session wins.
	 */
	public File getUserHome() {
		String s = properties.getProperty("UserHome");
		if (s != null) {
			return new File(s);
		}
		return userHome;
	}

	/**
	 * Observers are notified only when autoSave is on and the write succeeded.
	 */
	public void setUserHome(File userHome) {
		this.userHome = userHome;
		properties.setProperty("UserHome", userHome.getAbsolutePath());
		if (autoSave) {
			try {
				storeConfig();
				setChanged();
				notifyObservers("UserHome");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	/**
	 * A missing file is not an error, and the defaults then apply. The stream is closed on both
	 * the success path and the failure path.
	 */
	private void loadConfig() throws IOException {
		InputStream in;
		File f = new File(configHome.getAbsolutePath() + File.separator + configFileName);
		if (f.exists()) {
			in = new FileInputStream(f);
			try {
				properties.loadFromXML(in);
				in.close();
			} catch (IOException e) {
				in.close();
				throw e;
			}
		}
	}

	/**
	 * Does nothing while autoSave is off. Otherwise it rewrites the whole table as UTF-8 XML,
	 * replacing the previous file.
	 */
	private void storeConfig() throws IOException {
		if (!autoSave) {
			return;
		}
		File file = new File(configHome.getAbsolutePath() + File.separator + configFileName);
		OutputStream outputStream = new FileOutputStream(file);
		try {
			properties.storeToXML(outputStream, configRoot, "UTF-8");
			outputStream.flush();
			outputStream.close();
		} catch (IOException e) {
			outputStream.flush();
			outputStream.close();
			throw e;
		}
	}

	/**
	 * If the automatic search fails, the user is asked for a file again and again until a load
	 * succeeds or the dialog is cancelled. Each chosen path is stored by setLibName and then
	 * reached through the final getLibName fallback in loadLibrary.
	 */
	public void loadLibraryRecursive() {
		try {
			loadLibrary();
		} catch (Throwable e) {
			// let the user pick the library until loading succeeds or he cancels
			while (this.selectLib()) {
				try {
					loadLibrary();
					break;
				} catch (Throwable ee) {
				}
			}
		}
	}

	/**
	 * Returns true only when a file was approved, in which case its absolute path has already been
	 * saved under "lib".
	 */
	public boolean selectLib() {
		JFileChooser fc = GuiUtil.getFileChooser();
		fc.setDialogTitle("Please select the kernel library");
		fc.setFileFilter(new FileFilter() {

			@Override
			public String getDescription() {
				return "shared libraries";
			}

			@Override
			public boolean accept(File f) {
				// Directories stay visible so the user can navigate. The name check is a plain
				// suffix test without a dot.
				return f.isDirectory() || f.getName().toLowerCase().endsWith("dll") || f.getName().toLowerCase().endsWith("so");
			}
		});
		if (fc.showOpenDialog(fc.getParent()) == JFileChooser.APPROVE_OPTION) {
			setLibName(fc.getSelectedFile().getAbsolutePath());
			return true;
		}
		return false;
	}

	public String getLibName() {
		return properties.getProperty("lib");
	}

	public void setLibName(String libName) {
		properties.setProperty("lib", libName);
		try {
			storeConfig();
			setChanged();
			notifyObservers("lib");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * The load is tried in order: by name on the library path, then a per-OS file under a "lib"
	 * folder, then the path saved under "lib". Only the last failure is rethrown.
	 */
	protected void loadLibrary() {
		if (os.startsWith("sun")) {
			// if running on solaris first load fsu libs
			try {
				System.load("/opt/SUNWspro/prod/lib/libfsu.so");
			} catch (UnsatisfiedLinkError sunError) {
				try {
					System.load("/opt/SUNWspro/prod/lib/libfsu.so.1");
				} catch (UnsatisfiedLinkError windowsError) {
				}
			}
		}
		
		try {
			// Searches java.library.path for the platform-specific file name.
			System.loadLibrary("wufi1dkernel");
		} catch (UnsatisfiedLinkError windowsError) {
			try {
				String lib = FindPath.findPath();
				if (lib == null)
					lib = "";

				// The base is the FindPath result, or the current directory when that is null,
				// with "lib/" appended.
				lib += "lib" + File.separator;

				File file = new File(lib);
				if (!file.exists()) {
					StringBuilder sb = new StringBuilder(300);
					// If that folder is missing, it tries a "lib" folder three levels up. For
					// example, /a/b/c/lib/../../../lib resolves to /a/lib and is used only if it
					// exists.
					sb.append(file.getAbsolutePath()).append(File.separator).append("..").append(File.separator).append("..").append(File.separator).append("..").append(
							File.separator).append("lib");
					file = new File(sb.toString());
					if (file.exists()) {
						try {
							lib = file.getCanonicalPath() + File.separator;
						} catch (IOException e) {
							// if we get an exception skip this file ...
						}
					}
				}

				String libFilePath = lib;

				// Only an "x86" arch selects the 32-bit Windows build, and every other arch gets
				// the 64-bit one. On other non-Sun systems libFilePath stays the bare folder.
				if (os.startsWith("win")) {
					if ("x86".equals(arch)) {
						libFilePath += "windows32";
					} else {
						libFilePath += "windows64";
					}
					libFilePath += File.separator + "wufi1dkernel.dll";
				} else if (os.startsWith("sun")) {
					libFilePath += "sunos32" + File.separator + "libwufi1dkernel.so";
				}
				// When no per-OS file exists, which includes every non-Windows, non-Sun system,
				// libwufi1d.so in the lib folder is tried instead.
				File flib = new File(libFilePath);
				if (flib.isFile()) {
					System.load(libFilePath);
				} else {
					System.load(lib + "libwufi1d.so");
				}
			} catch (UnsatisfiedLinkError e) {
				// The last resort is the path chosen earlier through selectLib.
				try {
					System.out.println("loading library failed!\ntrying to load " + getLibName());
					System.load(getLibName());
				} catch (UnsatisfiedLinkError ex) {
					ex.printStackTrace();
					throw ex;
				}
			}
		}

	}

	/**
	 * Stores the value in US notation so that the file reads the same under every locale.
	 */
	public void setInitialRH(Number initialRH) {
		properties.setProperty("InitialRH", USFormat.format(initialRH));
		try {
			storeConfig();
			setChanged();
			notifyObservers("InitialRH");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * @return the initial RH
	 */
	public Number getInitialRHValue() {
		// Values outside 0 to 1 or unparseable values yield 0.5. For example, a stored "0.75"
		// gives 0.75, while "1.2" gives 0.5.
		String irh = LocalFormat.format(RH);
		String res = properties.getProperty("InitialRH", irh);
		try {
			Number n = USFormat.parse(res);
			if (n.doubleValue() < 0 || n.doubleValue() > 1) {
				return RH;
			} else {
				return n.doubleValue();
			}
		} catch (ParseException e) {
			return RH;
		}
	}

	/**
	 * The same check as getInitialRHValue, but the result is the stored value reformatted for the
	 * default locale, or the locale-formatted default.
	 */
	public String getInitialRH() {
		String irh = LocalFormat.format(RH);
		String res = properties.getProperty("InitialRH", irh);
		// check input
		try {
			Number n = USFormat.parse(res);
			if (n.doubleValue() < 0 || n.doubleValue() > 1.0) {
				return irh;
			}
			res = LocalFormat.format(n);
			return res;
		} catch (ParseException e) {
			return irh;
		}
	}

	/**
	 * The starting axis, used when nothing valid is stored. Valid axis values are 0 to 3.
	 */
	private int _initalAxis = QUARTER_AXIS;

	/**
	 * Also makes the new axis the current one through setUsedAxis, which notifies observers with
	 * "UsedAxis".
	 */
	public void setInitialAxis(int initialAxis) {
		_initalAxis = initialAxis;
		properties.setProperty("InitialAxis", USFormat.format(initialAxis));
		try {
			storeConfig();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		setUsedAxis(initialAxis);
	}

	/**
	 * A stored value outside 0 to 3, or one that cannot be parsed, gives the field value instead.
	 */
	public int getInitialAxis() {
		String axis = LocalFormat.format(_initalAxis);
		String res = properties.getProperty("InitialAxis", axis);
		try {
			Number n = USFormat.parse(res);
			if (n.intValue() < 0 || n.intValue() > 3) {
				return _initalAxis;
			} else {
				return n.intValue();
			}
		} catch (ParseException e) {
			return _initalAxis;
		}
	}

	/**
	 * -1 marks that no axis has been chosen yet in this session. This value is not persisted.
	 */
	private int _usedAxis = -1;

	/**
	 * Out-of-range input falls back to the initial axis field rather than being rejected.
	 */
	public void setUsedAxis(int usedAxis) {
		if (usedAxis >= 0 && usedAxis <= 3) {
			_usedAxis = usedAxis;
		} else {
			// fallback
			_usedAxis = _initalAxis;
		}
		setChanged();
		notifyObservers("UsedAxis");
	}

	/**
	 * On first use it takes the stored initial axis.
	 */
	public int getUsedAxis() {
		if (_usedAxis == -1)
			_usedAxis = getInitialAxis();

		return _usedAxis;
	}

	public void setL1(Number l1) {
		properties.setProperty("L1", USFormat.format(l1));
		try {
			storeConfig();
			setChanged();
			notifyObservers("L1");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Returns the stored positive limit, or 50.0. For example, a stored "0" or "abc" both give
	 * 50.0.
	 */
	public double getL1Val() {
		String l1 = LocalFormat.format(L1);
		String res = properties.getProperty("L1", l1);
		// check input
		try {
			Number n = USFormat.parse(res);
			if (n.doubleValue() <= 0) {
				return L1;
			} else {
				return n.doubleValue();
			}
		} catch (ParseException e) {
			return L1;
		}
	}

	/**
	 * The display form of L1: the stored positive value in locale format, otherwise the
	 * locale-formatted default.
	 */
	public String getL1() {
		String l1 = LocalFormat.format(L1);
		String res = properties.getProperty("L1", l1);
		// check input
		try {
			Number n = USFormat.parse(res);
			if (n.doubleValue() <= 0) {
				return l1;
			} else {
				res = LocalFormat.format(n);
				return res;
			}
		} catch (ParseException e) {
			return l1;
		}
	}

	public void setL2(Number l2) {
		properties.setProperty("L2", USFormat.format(l2));
		try {
			storeConfig();
			setChanged();
			notifyObservers("L2");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * The display form of L2, with 200 as its fallback.
	 */
	public String getL2() {
		String l2 = LocalFormat.format(L2);
		String res = properties.getProperty("L2", l2);
		// check input
		try {
			Number n = USFormat.parse(res);
			if (n.doubleValue() <= 0) {
				return l2;
			} else {
				res = LocalFormat.format(n);
				return res;
			}
		} catch (ParseException e) {
			return l2;
		}
	}

	/**
	 * Returns the stored positive limit, or 200.0.
	 */
	public double getL2Val() {
		String l2 = LocalFormat.format(L2);
		String res = properties.getProperty("L2", l2);
		// check input
		try {
			Number n = USFormat.parse(res);
			if (n.doubleValue() <= 0) {
				return L2;
			} else {
				return n.doubleValue();
			}
		} catch (ParseException e) {
			return L2;
		}
	}

	/**
	 * Created once under the lock and reused, so concurrent first calls get the same filter.
	 */
	public FileFilter getProjectFileFilter() {
		synchronized (lock) {
			if (projectFileFilter == null) {
				projectFileFilter = new FileFilter() {

					@Override
					public boolean accept(File f) {
						if (f == null) {
							return false;
						}

						String filePath = f.getPath().toLowerCase(Locale.US);
						
						// Matching ignores case using US lower-casing, so "X.WBIO" is accepted.
						return !filePath.isEmpty() && (filePath.endsWith(".wbio") || filePath.endsWith(".bio.xml"));
					}

					@Override
					public String getDescription() {
						// The description is translated on every call, so it follows the current
						// language.
						return Translator.getInstance().translate("saveFile");

					}
				};
			}
			return projectFileFilter;
		}
	}

	/**
	 * Returns null until a directory has been saved.
	 */
	public String getLastSaveAsDir() {
		return properties.getProperty("LastSaveAsDir", null);
	}

	public void setLastSaveAsDir(String lastSaveAsDir) {
		properties.setProperty("LastSaveAsDir", lastSaveAsDir);
		try {
			storeConfig();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public String getLastOpenDir() {
		return properties.getProperty("LastOpenDir", null);
	}

	/**
	 * A failed write here is dropped without any output.
	 */
	public void setLastOpenDir(String lastOpenDir) {
		properties.setProperty("LastOpenDir", lastOpenDir);
		try {
			storeConfig();
		} catch (IOException ioe) {
		}
	}

	public String getLastExportDir() {
		return properties.getProperty("LastExportDir", null);
	}

	public void setLastExportDir(String lastExportDir) {
		properties.setProperty("LastExportDir", lastExportDir);
		try {
			storeConfig();
		} catch (IOException ioe) {
		}
	}

	public void setSubstrateClass(int i) {
		properties.setProperty("SubstrateClass", String.valueOf(i));
		try {
			storeConfig();
			setChanged();
			notifyObservers("SubstrateClass");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Defaults to 1. A non-numeric stored value makes Integer.valueOf throw NumberFormatException.
	 */
	public int getSubstrateClass() {
		return Integer.valueOf(properties.getProperty("SubstrateClass", "1"));
	}

	public void setShowSystemInformation(boolean b) {
		properties.setProperty("ShowSystemInformation", String.valueOf(b));
		try {
			storeConfig();
			setChanged();
			notifyObservers("ShowSystemInformation");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

	}

	public boolean showSystemInformation() {
		// Boolean.valueOf is true only for "true", ignoring case. Any other text counts as false.
		return Boolean.valueOf(properties.getProperty("ShowSystemInformation", "false"));
	}

	/**
	 * Turning autoSave back on writes immediately, which persists any changes made while it was
	 * off.
	 */
	public void setAutoSave(boolean b) {
		this.autoSave = b;

		if (b) {
			try {
				storeConfig();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	/**
	 * The font settings are static and kept only in memory, not in the configuration file.
	 */
	public static String getDefaultFontName() {
		return defaultFontName;
	}

	public static void setDefaultFontName(String defaultFontName) {
		Config.defaultFontName = defaultFontName;
	}

	public static boolean isFontEnabled() {
		return fontEnabled;
	}

	public static void setFontEnabled(boolean fontEnabled) {
		Config.fontEnabled = fontEnabled;
	}

	/**
	 * The title is kept only in memory.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	private final RecentCollection<String> recentProjects = new RecentCollection<String>();

	/**
	 * Rewrites the keys recentProjects0, 1 and so on in the collection's iteration order, which is
	 * the reverse of the order in which the constructor reads them.
	 */
	public void addProject(String projectPath) {
		recentProjects.add(projectPath);
		int i = 0;
		Iterator<String> iterator = recentProjects.iterator();
		while (iterator.hasNext()) {
			properties.setProperty("recentProjects" + (i++), iterator.next());
		}

		try {
			storeConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a copy, so callers cannot change the stored collection.
	 */
	public Collection<String> getRecentProjects() {
		List<String> list = new ArrayList<String>(16);
		Iterator<String> iterator = recentProjects.iterator();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}

	/**
	 * Reads the first line containing "LanID" and maps its number through languages. An unknown
	 * id, a missing line or a read error gives the default locale.
	 */
	public Locale getLocale(File wufi1Cfg) {
		Locale locale = null;
		try (BufferedReader br = new BufferedReader(new FileReader(wufi1Cfg))) {
			int id = -1;
			int index;
			String line;
			while ((line = br.readLine()) != null) {
				if ((index = line.indexOf("LanID")) > 0) {
					// For "<LanID>1</LanID>", the index is 1, the substring from 7 to the "</" at
					// 8 is "1", and the result is English. Text that is not a number makes
					// parseInt throw.
					id = Integer.parseInt(line.substring(index + 6, line.indexOf("</")));
					break;
				}
			}

			if (languages.containsKey(id)) {
				locale = languages.get(id);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (locale == null) {
			locale = Locale.getDefault();
		}
		return locale;
	}

}
