package wufi.wufibio.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class About extends JDialog implements KeyListener, MouseListener, WindowFocusListener
{
    private static final long serialVersionUID = -2888500264763629105L;
    /**
     * Stays null if the resource is not found; then no image is drawn and the preferred size falls
     * back to the dialog's default.
     */
    private ImageIcon icon = null;
    private Font font = new Font("arial", Font.BOLD, 14);
    private ITranslator translator;

    /**
     * pack() asks for this size, so the window matches the image's pixel size exactly.
     */
    public Dimension getPreferredSize()
    {
        if (icon != null)
            return new Dimension(icon.getIconWidth(), icon.getIconHeight());
        else
            return super.getPreferredSize();
    }

    public About(final ITranslator translator)
    {
        super();
        this.translator = translator;

        setModal(false);
        setAlwaysOnTop(true);
        setUndecorated(true);

        String imgName = "res/background.png";
        // A relative name resolves against Main's package, so this looks for res/background.png
        // under wufi/wufibio/gui on the classpath.
        URL imgURL = Main.class.getResource(imgName);
        if (imgURL != null) icon = new ImageIcon(imgURL);

        JPanel p = new JPanel()
        {
            private static final long serialVersionUID = -8476382867910797630L;

            public void paint(Graphics g)
            {
                if (icon != null)
                    g.drawImage(icon.getImage(), 0, 0, icon.getIconWidth(), icon.getIconHeight(), this);
                g.setColor(Color.white);
                g.drawString(translator.translate("version"), 10, getHeight() - 10);
                g.setFont(font);
                g.setColor(new Color(128, 0, 0));
                int xpos = 20;

                g.drawString(translator.translate("authors"), xpos, 30);
                g.drawString(translator.translate("copyright"), xpos, 50);

            }

        };
        p.setDoubleBuffered(true);
        setContentPane(p);

        addKeyListener(this);
        addMouseListener(this);
        addWindowFocusListener(this);
        // Must come after the content pane and icon are set, because it reads getPreferredSize.
        pack();
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        // Keeps the dialog open only while Alt itself is pressed or the modifiers are exactly Alt;
        // Alt+Shift+X has other modifiers and so hides it.
        if (e.getKeyCode() != KeyEvent.VK_ALT && e.getModifiersEx() != InputEvent.ALT_DOWN_MASK) {
            setVisible(false);            
        }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
        // Typed events carry VK_UNDEFINED as key code, so only the modifier test decides here.
        if (e.getKeyCode() != KeyEvent.VK_ALT && e.getModifiersEx() != InputEvent.ALT_DOWN_MASK) {
            setVisible(false);            
        }
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        setVisible(false);
    }

    @Override
    public void windowGainedFocus(WindowEvent e)
    {
    }

    @Override
    public void windowLostFocus(WindowEvent e)
    {
        // Clicking any other window dismisses the dialog.
        setVisible(false);
        
    }

}
