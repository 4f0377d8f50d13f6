/*
 * Wraps a single JavaHelp help set and broker held in static fields, so the whole application
 * shares one help system. setHelpSet must run first and succeed: it loads the help set and creates
 * the broker, and only then raises HelpActive. Every other method returns at once while HelpActive
 * is false, so help hooks can be wired up unconditionally. The remaining methods attach help
 * triggers (help key, buttons, menu items, help IDs) to Swing and AWT components through that
 * shared broker.
 */
package wufi.util.help;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Vereinfacht die Unterstützung von Java Help
 */
public class JavaHelp {

    /**
     * Set only when a HelpSet loads without an exception; every enable method passes it to the
     * broker.
     */
    private static HelpSet hs;       // HelpSet
    public static HelpBroker hb;      // HelpBroker
    /**
     * Gate for all other methods; it turns true only after both hs and hb are assigned.
     */
    public static boolean HelpActive = false;

    /**
     * Initialisiert das Java Help System
     */
    public static void setHelpSet(URL url, String helpSet) {
        // A non-null URL is used as given; a null URL means helpSet is a name to look up, first
        // via this class's loader and then via the system loader.
        URL hsUrl = url;
        try {
            if (hsUrl == null) {
                // Load from the class path.
                ClassLoader cl = JavaHelp.class.getClassLoader();
                if (cl != null) {
                    hsUrl = HelpSet.findHelpSet(cl, helpSet);
                }
                if (hsUrl == null) {
                    hsUrl = HelpSet.findHelpSet(ClassLoader.getSystemClassLoader(), helpSet);
                }
            }
            // Any exception while locating or loading returns silently, leaving HelpActive and any
            // earlier hs and hb unchanged.
            hs = new HelpSet(null, hsUrl);
        } catch (Exception ee) {
            return;
        }

        hb = hs.createHelpBroker();
        HelpActive = true;
    }

    /**
     * Damit der DisplayHelpFromSource auf dem Bildschirm erscheint, der sich am meisten mit dem Hauptfenster überdeckt.
     * Alternative: DisplayHelpFromFocus, DisplayHelpFromActive
     */
    public static void enableHelpMenu(JMenuItem item) {
        if (! HelpActive) {
            return;
        }
        // Subclasses the source-based display action so the broker window is placed before super
        // shows the help.
        item.addActionListener(new javax.help.CSH.DisplayHelpFromSource(hb) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // This start value matters only if no screen is chosen, and in that case it is
                // never applied.
                Point loc = JOptionPane.getRootFrame().getLocation();
                loc.x += 20;
                loc.y += 20;
                JOptionPane.getRootFrame().getGraphicsConfiguration();
                GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
                GraphicsDevice[] devices = environment.getScreenDevices();
                // The root frame's bounds are the area whose overlap with each screen is measured.
                Rectangle curScreen = JOptionPane.getRootFrame().getBounds();
                int screenNum = -1;
                double pixelOnScreen = -1;
                Dimension size = hb.getSize();
                for (int i = 0; i < devices.length; i++) {
                    GraphicsDevice device = devices[i];
                    Rectangle screenBounds = device.getDefaultConfiguration().getBounds();
                    Rectangle2D interSection = screenBounds.createIntersection(curScreen);
                    // Keeps the screen with the largest overlap; starting from -1 with >= means
                    // the first device is always taken and ties go to the later one. Example: with
                    // 360000 px on screen 0 and 120000 px on screen 1, screen 0 wins.
                    if (interSection.getWidth() * interSection.getHeight() >= pixelOnScreen) {
                        pixelOnScreen = interSection.getWidth() * interSection.getHeight();
                        // Centers the broker's current size within the chosen screen's width and
                        // height: 1920x1080 with an 800x600 window gives (560, 240).
                        loc.x = (int) screenBounds.getWidth() / 2;
                        loc.y = (int) screenBounds.getHeight() / 2;
                        loc.x -= size.width / 2;
                        loc.y -= size.height / 2;
                        screenNum = i;
                    }
                }
                if (screenNum > -1) {
                    // If setScreen throws UnsupportedOperationException, setLocation is skipped
                    // too and help opens wherever the broker puts it.
                    try {
                        hb.setScreen(screenNum);
                        hb.setLocation(loc);
                    } catch (java.lang.UnsupportedOperationException ex) {
                    }
                }
                super.actionPerformed(actionEvent);
            }
        });
    }

    /**
     * Stores the ID that CSH lookups read back, for example enableHelp(component, source).
     */
    public static void setHelpIdforComponent(JComponent component, String s) {
        if (! HelpActive) {
            return;
        }
        CSH.setHelpIDString(component, s);
    }

    public static void enableHelpKey(Component component) {
        if (! HelpActive) {
            return;
        }
        // The help key opens the "top" ID for this component.
        hb.enableHelpKey(component, "top", hs);
    }

    public static void enableHelp(MenuItem item, String s) {
        if (! HelpActive) {
            return;
        }
        hb.enableHelp(item, s, hs);
    }

    public static void enableHelp(Component component, String s) {
        if (! HelpActive) {
            return;
        }
        hb.enableHelp(component, s, hs);
    }

    public static void enableHelp(Component component, Component source) {
        if (! HelpActive) {
            return;
        }
        // Reuses whatever help ID is already registered on source.
        String helpID = CSH.getHelpIDString(source);
        hb.enableHelp(component, helpID, hs);
    }

    public static void enableHelpButton(JButton btn, String id) {
        if (! HelpActive) {
            return;
        }
        hb.enableHelpOnButton(btn, id, hs);
    }

    public static void enableHelpButton(JButton btn) {
        if (! HelpActive) {
            return;
        }
        // The button starts tracking mode: the user then clicks a component, and its help shows in
        // the window type named here.
        btn.addActionListener(new javax.help.CSH.DisplayHelpAfterTracking(hs, "javax.help.SecondaryWindow", null));
    }

    public static void setCurrentID(String id, boolean display) {
        if (! HelpActive) {
            return;
        }
        hb.setCurrentID(id);
        // Without display the ID only changes what an already open or later opened window shows.
        if (display) {
            hb.setDisplayed(true);
        }
    }
}
