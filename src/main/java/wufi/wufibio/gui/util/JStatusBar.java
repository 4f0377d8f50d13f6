/*
 * Shows a status text on the left and, on the right, a memory button that the timer refreshes
 * every two seconds while the Config option for system information is on. The bar observes Config
 * and reacts only to the argument "ShowSystemInformation". The constructor calls update once
 * itself, so the button starts out shown or hidden to match the option. A click forwards the given
 * command to the listener, with the bar as source, and then refreshes the label at once.
 */
package wufi.wufibio.gui.util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import wufi.wufibio.Config;
import wufi.wufibio.gui.ITranslator;

/**
 * The status bar of the main window: a status text and, when the options ask
 * for the system information, the memory in use. A click on the memory sends
 * the command to the listener.
 */
public class JStatusBar extends JPanel implements Observer {

    private static final long serialVersionUID = 1L;

    private final JLabel status = new JLabel(" ");

    private final JButton memory = new JButton();

    /**
     * This is a Swing timer, so updateMemory runs on the event thread; only update starts and
     * stops it.
     */
    private final Timer timer = new Timer(2000, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            updateMemory();
        }
    });

    public JStatusBar(final ActionListener listener, final String command, ITranslator t) {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(status, BorderLayout.CENTER);
        memory.setToolTipText(t.translate("memory"));
        memory.setBorderPainted(false);
        memory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                listener.actionPerformed(new ActionEvent(JStatusBar.this, ActionEvent.ACTION_PERFORMED, command));
                updateMemory();
            }
        });
        add(memory, BorderLayout.EAST);
        Config.getInstance().addObserver(this);
        update(null, "ShowSystemInformation");
    }

    public void setStatus(String text) {
        status.setText(text);
    }

    private void updateMemory() {
        Runtime r = Runtime.getRuntime();
        long mb = 1024L * 1024L;
        // Used heap over maximum heap in whole megabytes, with the division truncating: 300 MiB
        // used of 1024 MiB shows "300 / 1024 MB".
        memory.setText((r.totalMemory() - r.freeMemory()) / mb + " / " + r.maxMemory() / mb + " MB");
    }

    public void update(Observable o, Object arg) {
        // Other Config changes leave the button and timer as they are.
        if ("ShowSystemInformation".equals(arg)) {
            boolean show = Config.getInstance().showSystemInformation();
            memory.setVisible(show);
            if (show) {
                updateMemory();
                timer.start();
            } else {
                timer.stop();
            }
        }
    }
}
