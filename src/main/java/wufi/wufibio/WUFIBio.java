/*
 * Starts the desktop application and keeps one running instance per config home. main sends
 * standard output and error to both the console and log.txt, uses a lock file and an argument file
 * to hand the arguments to an already running instance unless --NOMUTEX is given, and sets up
 * locale, translator and font. It then runs createAndShowGUI on the event dispatch thread, which
 * picks an ini file, builds the Main window and passes the arguments to newActivation. The
 * constructor registers the singleton as its own listener, and newActivation depends on the static
 * main window having been created first.
 */
package wufi.wufibio;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import wufi.util.CmdLineParser;
import wufi.util.FindPath;
import wufi.util.IniFile;
import wufi.util.TeePrintStream;
import wufi.wufibio.gui.Main;
import wufi.wufibio.gui.translation.GuiBundle;
import wufi.wufibio.gui.translation.Translator;
import wufi.wufibio.gui.util.GuiUtil;
import wufi.wufibio.util.SingleInstance.SIFileLock;
import wufi.wufibio.util.SingleInstanceListener;

public class WUFIBio extends SIFileLock implements SingleInstanceListener {

    /**
     * Created on the first getInstance call; creation also registers the object as its own
     * SingleInstanceListener.
     */
    private static WUFIBio instance = null;

    /**
     * Lock file in the config home, named after the simple class name plus ".lck"; set in main and
     * cleared to null before exiting when another instance is running.
     */
    static File lockFile = null;

    /**
     * Argument file next to the lock file, same naming with ".arg".
     */
    static File argFile = null;

    /**
     * Main window; null until createAndShowGUI builds it on the event dispatch thread, and
     * newActivation dereferences it.
     */
    private static Main main = null;

    /**
     * Reassigned by each getParser call, so a value must be read from the parser returned by the
     * same call.
     */
    private static CmdLineParser.Option arg_lan;

    private static CmdLineParser.Option argFont;

    public static WUFIBio getInstance()
    {
        if ( instance == null )
            instance = new WUFIBio() ;
        return instance ;
    }

    private WUFIBio()
    {
        addSingleInstanceListener( this );
    }

    /**
     * Removes the listener registration before the superclass finalizer runs; an exception is only
     * printed, so super.finalize is still reached.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            removeSingleInstanceListener( this );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        super.finalize();
    }

    /**
     * construct a common command line argument parser
     *
     * @param args the command line arguments
     *
     * @return the parser
     */
    private static CmdLineParser getParser( String[] args )
    {
        // Recognizes -L/--language, -C/--caseid, -A/--action and --font, but keeps handles only to
        // language and font; parse errors are printed and the parser is returned anyway.
        final CmdLineParser parser = new CmdLineParser();
        arg_lan = parser.addStringOption( 'L', "language" );
        parser.addStringOption( 'C', "caseid" );
        parser.addStringOption( 'A', "action" );
        argFont = parser.addStringOption( "font" );
        try {
            parser.parse( args );
        } catch ( CmdLineParser.IllegalOptionValueException e ) {
            e.printStackTrace();
        } catch ( CmdLineParser.UnknownOptionException e ) {
            e.printStackTrace();
        }
        return parser;
    }


    /**
     * entry point of the application
     *
     * @param args command line parameters or file to open
     */
    public static void main( final String[] args )
    {
        JFrame.setDefaultLookAndFeelDecorated( false );
        
        File debugFile;
        // Both standard streams are replaced by one that copies to the console and to log.txt in
        // the config home; if the file can't be opened, the exception is swallowed and output
        // stays on the console only.
        try  {
            debugFile = new File(Config.getInstance().getConfigHome(),"log.txt") ;
            System.out.printf("debugging to \"%s\"\n", debugFile.getAbsolutePath());
            PrintStream debugOut = new TeePrintStream(
                    System.out,
                    new FileOutputStream(debugFile),
                    true);
            System.setOut(debugOut);
            System.setErr(debugOut);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

        // The system look and feel is applied only when the swing.defaultlaf property is unset;
        // any failure leaves the default look and feel in place.
        try
        {
            // check whether no "better" Look & Feel is defined in the startup script
            final String s = System.getProperty("swing.defaultlaf");
            if (s == null)
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception ee)
        {
        }

        UIManager.put("Slider.paintValue",false);

        System.err.println("Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " Example Institute");

        int index = -1;

        final String key = "--NOMUTEX";
        // An argument starting with "/" that is not an existing path is rewritten to "--" form, so
        // "/NOMUTEX" becomes "--NOMUTEX" while an existing absolute Unix path is kept; index ends
        // on the last argument equal to --NOMUTEX, ignoring case.
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].startsWith("/") && !new File(args[i]).exists())
                args[i]="--"+args[i].substring(1);

            if (key.equalsIgnoreCase(args[i]))
                index = i;
        }

        final Config config = Config.getInstance();
        // The simple class name is the text after the last '.', so wufi.wufibio.WUFIBio yields
        // WUFIBio.lck and WUFIBio.arg.
        lockFile = new File(config.getConfigHome(),
                WUFIBio.class.getName().substring(WUFIBio.class
                        .getName().lastIndexOf('.') + 1)
                        +".lck"
        );
        argFile = new File(config.getConfigHome(),
                WUFIBio.class.getName().substring(WUFIBio.class
                        .getName().lastIndexOf('.') + 1)
                        +".arg"
        );
        
        // Skipped entirely when --NOMUTEX was given; otherwise a positive isRunning check ends
        // this process with status 1 before any GUI is built.
        if ((index < 0) && (isRunning(args, WUFIBio.lockFile, WUFIBio.argFile)))
        {
            System.out.println("already running");
            argFile = null;
            lockFile = null;
            System.exit(1);
        }
        try
        {
            // Both files are marked for deletion at normal JVM exit; a SecurityException is
            // printed and startup continues.
            argFile.deleteOnExit();
            lockFile.deleteOnExit();
        }
        catch (SecurityException se)
        {
            se.printStackTrace();
        }

        // register the help content viewer UI in the UIDefaults,
        // so every component that checks for it will use it
        final UIDefaults table = UIManager.getDefaults();
        final Object[] uiDefaults =
                {
                        "HelpContentViewerUI",
                        "wufi.util.help.MyHelpContentViewerUI",
                };
        table.putDefaults(uiDefaults);

        // Parsed after the "/" rewriting, so "/L" style options are seen as "--L"; lan stays empty
        // when no language option is present.
        final CmdLineParser parser = getParser(args);
        Object optValue = parser.getOptionValue( arg_lan );
        String lan="";
        if (optValue instanceof String)
            lan = (String) optValue;

        // languages that use the standard fonts
        final HashSet<String> stdFontSet = new HashSet<String>();
        stdFontSet.add(Locale.ENGLISH.getLanguage());
        stdFontSet.add(Locale.GERMAN.getLanguage());
        
        Locale locale;
        // Locale order: the -L value via GuiUtil.getLocale, then the locale stored in
        // WUFI1D/WUFI1.cfg beside the config home's folder, then the system default; for a config
        // home ".../X/WUFIBio" the file checked is ".../X/WUFI1D/WUFI1.cfg".
        if ((locale = GuiUtil.getLocale(lan)) == null)
        {
            final File wufiData = new File(config.getConfigHome().getParent() + File.separator + "WUFI1D" + File.separator + "WUFI1.cfg");
            if (wufiData.exists() && wufiData.isFile())
                locale = config.getLocale(wufiData);
            else
                locale = Locale.getDefault();
        }
        
        // init translator
        String translationBundle = GuiBundle.class.getCanonicalName();
        // Replaces the last name segment with "gui": wufi.wufibio.gui.translation.GuiBundle
        // becomes wufi.wufibio.gui.translation.gui.
        translationBundle = translationBundle.substring(0, translationBundle.lastIndexOf('.')+1) + "gui";
        Translator.initTranslator(translationBundle, (locale));

        // set default non-latin font
        optValue = parser.getOptionValue( argFont );
        // An explicit --font always enables the font; otherwise it is enabled only for a language
        // outside English and German that the translator actually uses, so Japanese with a
        // Japanese translation enables it, while Japanese falling back to English does not.
        if (optValue instanceof String)
        {
            Config.setDefaultFontName((String) optValue);
            Config.setFontEnabled(true);
        }
        else
        {
            // check, if we need non-latin font for locale
            Config.setFontEnabled(!stdFontSet.contains(locale.getLanguage())
                            && locale.getLanguage().equals(Translator.getInstance().getUsedLocale().getLanguage()));
        }

        Config.getInstance().loadLibraryRecursive();

        // All configuration above finishes before the GUI is built on the event dispatch thread.
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                createAndShowGUI(args);
            }
        });
    }

    /**
     * Create the GUI and show it. For thread safety, this method
     * is invoked from the event dispatch thread.
     *
     * @param args program arguments
     */
    private static void createAndShowGUI( String[] args )
    {
        // The title is the executable's file name without its extension, for example
        // "/opt/app/WUFIBio-Mould.exe" gives "WUFIBio-Mould"; without the property the translated
        // "title" text is used.
        String title = System.getProperty("wufibio.exefile");
        if (title == null)
            title = Translator.getInstance().translate("title");
        else
        {
            File f = new File(title);
            title = f.getName();
            if (title.lastIndexOf('.')>-1)
                title = title.substring(0, title.lastIndexOf('.'));
        }

        IniFile ini=null;
        try {
            // An explicit wufibio.config property wins; otherwise the ini is chosen by matching
            // the executable name, and "mould.ini" is used when no executable name is known.
            String userConfig = System.getProperty("wufibio.config");
            if (userConfig == null)
            {
                String exeFileName = System.getProperty("wufibio.exefile");
                if (exeFileName != null)
                {
                    // Target is the text after the last '-' minus the last four characters, so
                    // "WUFIBio-Mould.exe" gives "Mould"; without a '-' the whole name minus four
                    // characters is used.
                    int p = exeFileName.lastIndexOf("-");
                    String target = exeFileName.substring(p+1, exeFileName.length()-4);
                    File folder = new File(exeFileName).getParentFile();
                    if (folder == null)
                        folder = new File(FindPath.findPath());
                    File[] listOfFiles = folder.listFiles(
                            new FilenameFilter() {
                                // Accepts names whose last three characters are "ini", ignoring
                                // case.
                                public boolean accept(File dir, String name) {
                                    // Get the names of only files...
                                    File f = new File(name);
                                    return (!f.isDirectory() && name.regionMatches(true, name.length()-3, "ini", 0, 3));
                                }
                            }
                    );
                    // Each ini file scores the number of leading characters matching the target,
                    // ignoring case, up to the first mismatch; only a strictly higher score
                    // replaces the best, so ties keep the earlier file, and "mould.ini" stays when
                    // nothing matches. Target "Mould" gives "mould.ini" a score of 5 and "mo.ini"
                    // a score of 2.
                    String best = "mould.ini";
                    int nBest = 0;
                    for (File listOfFile : listOfFiles) {
                        if (listOfFile.isFile()) {
                            String iniName = listOfFile.getName();
                            int nc = 0;
                            for (int i = 0; i < Math.min(iniName.length(), target.length()); i++) {
                                char c1 = iniName.charAt(i);
                                char c2 = target.charAt(i);
                                if (c1 == c2)
                                    nc++;
                                else {
                                    char u1 = Character.toUpperCase(c1);
                                    char u2 = Character.toUpperCase(c2);
                                    if (u1 == u2)
                                        nc++;
                                    else {
                                        if (Character.toLowerCase(u1) == Character.toLowerCase(u2)) {
                                            nc++;
                                        }
                                        else
                                            break;
                                    }
                                }
                            }
                            if (nc > nBest) {
                                best = listOfFile.getAbsolutePath();
                                nBest = nc;
                            }
                        }
                    }
                    userConfig = best;
                }
                else
                    userConfig = "mould.ini";
            }
            // Lookup order: the name as given (absolute or relative to the working directory),
            // then prefixed by FindPath.findPath(), then the "mould.ini" resource on the class
            // path; if all fail, ini stays null and is still passed to Main.
            File f = new File(userConfig);
            if (f.exists()) // absolute or relative to current path
            {
                ini = new IniFile(userConfig);
            }
            else
            {
                String s = FindPath.findPath();
                if (s != null)
                {
                    f = new File(s+userConfig);
                    if (f.exists())
                    {
                        ini = new IniFile(s+userConfig);
                    }
                    else
                    {
                        // default config from jar file
                        URL url = ClassLoader.getSystemClassLoader().getResource("mould.ini");
                        if (url != null)
                            ini = new IniFile(url);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The configured font is applied only when an installed family name contains the decoded
        // font name.
        if (Config.isFontEnabled())
        {
            Font decFont = Font.decode(Config.getDefaultFontName());
            String searchFont = decFont==null? Config.getDefaultFontName(): decFont.getName();
            final String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
            for (String f : fonts) {
                if (f.contains(searchFont))
                {
                    GuiUtil.setFont(decFont);
                    break;
                }
            }
        }
        main = new Main(ini);
        // Makes the main window the default parent for option dialogs that are shown without an
        // owner.
        JOptionPane.setRootFrame(main);
        Config.getInstance().setTitle(title);
        main.setTitle(title);
        main.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        // set window size
        main.setPreferredSize(new Dimension(840, 620));
        // pack applies the 840 by 620 preferred size before newActivation loads files and the
        // window is centered and shown.
        main.pack();

        // parse args
        WUFIBio.getInstance().newActivation(args);

        // turn on visibility
        main.setLocationRelativeTo(null);

        main.setVisible(true);
    }



    /**
     * Each remaining non-option argument that names an existing readable file is loaded into the
     * main window; an exception is printed and the window is still brought forward.
     */
    public void newActivation(String[] params) {
        try
        {
            final CmdLineParser parser = getParser(params);
            final String[] args = parser.getRemainingArgs();
            for (final String arg : args)
            {
                final File f = new File(arg);
                if (f.exists() && f.canRead())
                    main.load(f);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Iconifying first and then setting the original state without the iconified bit forces a
        // restore that raises the window, while other state bits such as maximized are kept.
        int state = main.getExtendedState();
        // Iconify, then turn the iconify bit off to bring the window to the front
        if ((state & Frame.ICONIFIED) != Frame.ICONIFIED)
            main.setExtendedState(Frame.ICONIFIED);
        state &= ~Frame.ICONIFIED;
        main.setExtendedState(state);
        main.toFront();
        main.repaint();
    }

}
