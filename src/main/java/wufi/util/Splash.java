/*
 * Writes loading messages onto the JVM splash screen and closes it. When no splash screen exists,
 * the static handles are null and both methods do nothing.
 */
package wufi.util;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SplashScreen;

public class Splash {

	private static final SplashScreen splash = SplashScreen.getSplashScreen();
	// splash is null when the application was started without a splash image
	private static final Rectangle bounds = splash == null ? null : splash.getBounds();
	private static Graphics2D gsplash = splash == null ? null : splash.createGraphics();
	private static Color color = new Color(128, 0, 0); // Maroon
	private static Font font = gsplash == null ? null : gsplash.getFont().deriveFont(12f);

	public static void update(String msg) {
		if (gsplash == null)
			return;
		// A 40-pixel strip at the bottom is cleared first to erase the previous message, and the
		// new one is drawn 10 pixels above the lower edge.
		gsplash.setComposite(AlphaComposite.Clear);
		gsplash.fillRect(20, bounds.height - 40, bounds.width - 20, 40);
		gsplash.setPaintMode();
		gsplash.setFont(font);
		gsplash.setColor(color);
		gsplash.drawString("Loading " + msg + "...", 20, bounds.height - 10);
		splash.update();
	}

	public static void close() {
		if (splash != null)
			splash.close();
	}
}
