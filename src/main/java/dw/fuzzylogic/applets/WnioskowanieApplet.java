/*
 * Applet that shows a Wnioskowanie panel as its whole content pane; the panel is created once and
 * kept across repeated init calls.
 */
package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.Wnioskowanie;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;

public class WnioskowanieApplet extends JApplet {

    private Wnioskowanie panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        if (panel == null) {
            panel = new Wnioskowanie();
        }
        setContentPane(panel);
    }
}
