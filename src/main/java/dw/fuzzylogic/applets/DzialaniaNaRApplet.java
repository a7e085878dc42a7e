package dw.fuzzylogic.applets;

import dw.fuzzylogic.applets.panels.DzialaniaNaRPanel;
import dw.fuzzylogic.util.Utils;

import javax.swing.JApplet;

/**
 * Applet wrapper for the relation-operations panel; this panel has no tab in the desktop
 * application.
 */
public class DzialaniaNaRApplet extends JApplet {

    private DzialaniaNaRPanel panel = null;

    @Override
    public void init() {
        Utils.setSystemLookAndFeel(this);
        // The null check keeps one panel instance across repeated init calls from the browser.
        if (panel == null) {
            panel = new DzialaniaNaRPanel();
        }
        setContentPane(panel);
    }
}
