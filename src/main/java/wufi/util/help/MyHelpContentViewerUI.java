package wufi.util.help;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The look of the help pages; registered as HelpContentViewerUI by the program.
 */
public class MyHelpContentViewerUI extends BasicContentViewerUI {
    private static final long serialVersionUID = 1L;

    public MyHelpContentViewerUI(JHelpContentViewer b) {
        super(b);
    }

    /**
     * Found by name through the UI defaults. The component passed must be a JHelpContentViewer.
     */
    public static ComponentUI createUI(JComponent x) {
        return new MyHelpContentViewerUI((JHelpContentViewer) x);
    }
}
