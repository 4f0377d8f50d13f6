/*
 * Registers a copy-only drop target on a component and hands each dropped file list to a listener
 * as a File array. Creating the object is enough, because the DropTarget attaches itself to the
 * component.
 */
package wufi.util;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/**
 * Hands the files dropped on a component to a listener.
 */
public class FileDrop {

	/**
	 * Is told the files dropped.
	 */
	public interface Listener {
		void filesDropped(File[] files);
	}

	public FileDrop(Component c, final Listener listener) {
		new DropTarget(c, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
			public void drop(DropTargetDropEvent e) {
				e.acceptDrop(DnDConstants.ACTION_COPY);
				try {
					// A drop without a file list makes getTransferData throw. Any exception,
					// including one thrown by the listener, ends in the catch, which reports the
					// drop as failed.
					List<?> files = (List<?>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
					listener.filesDropped(files.toArray(new File[files.size()]));
					e.dropComplete(true);
				} catch (Exception ex) {
					ex.printStackTrace();
					e.dropComplete(false);
				}
			}
		});
	}
}
