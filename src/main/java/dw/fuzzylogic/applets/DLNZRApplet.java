/*
 * Applet that shows a DLNZR panel as its whole content pane, creating it once and reusing it on
 * repeated init.
 */
package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.DLNZR;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;

public class DLNZRApplet extends JApplet {

    private DLNZR panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        if (panel == null) {
            panel = new DLNZR();
        }
        setContentPane(panel);
    }
}
