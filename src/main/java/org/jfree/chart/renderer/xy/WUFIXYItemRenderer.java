package org.jfree.chart.renderer.xy;

import java.awt.Color;
import java.awt.Paint;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The line renderer of the result charts. The first items of a series, the
 * evaluated span, are drawn in the series colour, the rest paler. It listens
 * to the slider that moves the evaluation window and redraws the chart.
 */
public class WUFIXYItemRenderer extends XYLineAndShapeRenderer implements ChangeListener {

	private static final long serialVersionUID = 1L;

	/** the number of items drawn in the series colour; all if negative */
	private int highlight = -1;

	public WUFIXYItemRenderer() {
		// Lines are drawn, shapes are not.
		super(true, false);
	}

	/**
	 * @param value the number of items drawn in the series colour
	 */
	public void setHighlight(int value) {
		highlight = value;
		// The change event makes the chart redraw with the new span.
		fireChangeEvent();
	}

	@Override
	public Paint getItemPaint(int row, int column) {
		Paint paint = super.getItemPaint(row, column);
		// Items up to and including index highlight keep the colour. With highlight 10, items 0 to
		// 10 do. Paints that are not a Color are returned unchanged.
		if (highlight >= 0 && column > highlight && paint instanceof Color) {
			Color c = (Color) paint;
			// Alpha 80 of 255 draws the rest at about a third opacity.
			return new Color(c.getRed(), c.getGreen(), c.getBlue(), 80);
		}
		return paint;
	}

	public void stateChanged(ChangeEvent e) {
		fireChangeEvent();
	}
}
