/*
 * Applet that shows an MFsPanel as its whole content pane; the panel is created once and reused on
 * repeated init.
 */
package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.MFsPanel;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;
import javax.swing.JPanel;

public class MFApplet extends JApplet {

    JPanel panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        if (panel == null) {
            panel = new MFsPanel();
        }
        setContentPane(panel);
    }
}
