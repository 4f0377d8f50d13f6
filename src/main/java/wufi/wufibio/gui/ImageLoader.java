/*
 * Loads images from classpath resources, resolved relative to this class, either as Swing icons or
 * as bitmaps rescaled to a requested size, and caches a set of window icons. Both loaders return
 * null when the resource is missing. getIcons builds its list through loadIcon on the first call
 * and hands back the same list afterwards.
 */
package wufi.wufibio.gui;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageLoader {
	private final static String resIconPath = "res/";
	private final static String[] resIcons = { "icon_16", "icon_24", "icon_32", "icon_48", "icon_64", "icon_96",
			"icon_128", "icon_256", "icon_512", "icon_16_8", "icon_24_8", "icon_32_8", "icon_48_8", "icon_64_8",
			"icon_16_4", "icon_32_4" };
	/**
	 * Shared cache filled only by getIcons under the class lock; every caller gets this same
	 * mutable list.
	 */
	private final static List<Image> iconList = new ArrayList<Image>(resIcons.length);

	public static ImageIcon loadIcon(String name) {
		URL imgURL = ImageLoader.class.getResource(name);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			return null;
		}
	}

	/**
	 * A non-positive w or h takes the other axis' factor, e.g. a 100x50 image with w=50, h=0 gives
	 * sx=sy=0.5 and a 50x25 result; both non-positive returns the image unscaled, and a read
	 * failure returns null.
	 */
	public static Image loadScaledImage(String name, int w, int h) {
		URL imgURL = ImageLoader.class.getResource(name);
		if (imgURL != null) {
			BufferedImage bsrc;
			try {
				bsrc = ImageIO.read(imgURL);

				if (w <= 0 && h <= 0)
					return bsrc;

				// a non-positive dimension keeps the aspect ratio of the other one
				double sx = (double) w / bsrc.getWidth(), sy = (double) h / bsrc.getHeight();
				if (w <= 0)
					sx = sy;
				if (h <= 0)
					sy = sx;

				// Sizes are truncated by the int cast, so a factor of 0.5 on a 75-pixel side
				// yields 37.
				BufferedImage bdest = new BufferedImage((int) (sx * bsrc.getWidth()), (int) (sy * bsrc.getHeight()),
						BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = bdest.createGraphics();

				AffineTransform at = AffineTransform.getScaleInstance(sx, sy);
				g.drawRenderedImage(bsrc, at);
				g.dispose();

				return bdest;
			} catch (IOException e) {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Synchronized so the empty check and the filling loop run as one step across threads; if no
	 * icon loads, the list stays empty and the next call tries again.
	 */
	public synchronized static List<Image> getIcons() {
		if (iconList.isEmpty()) {
			for (String path : resIcons) {
				path = resIconPath + path + ".png";
				try {
					iconList.add(loadIcon(path).getImage());
				} catch (NullPointerException e) {
					// missing icon resources are skipped
				}
			}

		}
		return iconList;
	}
}
