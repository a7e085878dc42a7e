/*
 * Applet that shows a DUNZRPanel as its whole content pane; the panel is created once and reused
 * on repeated init.
 */
package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.DUNZRPanel;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;

public class DUNZRApplet extends JApplet {

    private DUNZRPanel panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        if (panel == null) {
            panel = new DUNZRPanel();
        }
        setContentPane(panel);
    }
}
