package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.DNRRPanel;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;

/**
 * Applet wrapper for the relation-operations panel, the same panel as the desktop application's
 * tab "Dzia\u0142ania na relacjach rozmytych".
 */
public class DzialaniaNaRApplet extends JApplet {

    private DNRRPanel panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        // The null check keeps one panel instance across repeated init calls from the browser.
        if (panel == null) {
            panel = new DNRRPanel();
        }
        setContentPane(panel);
    }
}
