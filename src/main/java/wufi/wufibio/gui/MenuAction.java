/*
 * Base for Swing actions whose label comes from a translator and whose icon is looked up as
 * "res/<key>16.png"; the mnemonic can come from the label's first letter or be set later, and
 * subclasses supply actionPerformed.
 */
package wufi.wufibio.gui;

import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Base class for menu actions with a translated name, an optional icon and an
 * optional mnemonic.
 */
public abstract class MenuAction extends AbstractAction {

	private static final long serialVersionUID = -2007108232362369615L;

	public MenuAction(ITranslator t, String name) {
		this(t, name, false);
	}

	public MenuAction(ITranslator t, String name, boolean setMnemonic) {
		// The translated text becomes the label, but the untranslated key builds the icon path;
		// the icon is null if that resource is absent.
		this(t.translate(name), ImageLoader.loadIcon("res/" + name + "16.png"),
				setMnemonic);
	}

	public MenuAction(String name, Icon icon, boolean setMnemonic) {
		super(name, icon);
		if (setMnemonic) {
			// The mnemonic is the character code of the upper-cased first letter, e.g. "Open"
			// gives 'O' = 79, the same value as VK_O; an empty name throws here.
			int mnemonic = name.toUpperCase().charAt(0);
			putValue(Action.MNEMONIC_KEY, mnemonic);
		}
	}

	public MenuAction(String name, Icon icon) {
		super(name, icon);
	}

	public void setMnemonic(KeyEvent mnemonic) {
		putValue(Action.MNEMONIC_KEY, mnemonic.getKeyCode());
	}

	public void setAccelerator(KeyStroke accelerator) {
		if (accelerator != null) {
			putValue(Action.ACCELERATOR_KEY, accelerator);
		}
	}
}
