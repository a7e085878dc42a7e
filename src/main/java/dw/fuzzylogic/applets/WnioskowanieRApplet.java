/*
 * Applet that shows a WnioskowanieRPanel as its whole content pane; the panel is created once and
 * kept across repeated init calls.
 */
package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.WnioskowanieRPanel;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;

public class WnioskowanieRApplet extends JApplet {

    private WnioskowanieRPanel panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        if (panel == null) {
            panel = new WnioskowanieRPanel();
        }
        setContentPane(panel);
    }
}
