package wufi.wufibio.gui.translation;

/**
 * Marks the package of the translation bundle {@code gui}.
 */
public final class GuiBundle {

	/**
	 * Private, so the marker is never instantiated.
	 */
	private GuiBundle() {
	}
}
