/*
 * Holds shared display colors: RH_COLOR dark green, TEMP_COLOR red.
 */
package wufi.gui;

import java.awt.Color;

public class WUFIColors {
	public static Color RH_COLOR = new Color(0, 127, 0);
	public static Color TEMP_COLOR = Color.RED;
}
