/*
 * Drives the main window and the six applets through Swing. The Gui helpers fetch components by
 * name and run the calls on the event thread. A fresh FuzzyTutorial is built and shown before each
 * test and disposed after it. Menu actions that open a modal dialog are posted with invokeLater,
 * so the test thread stays free to wait for the dialog and close it.
 */
package dw.fuzzylogic;

import static dw.fuzzylogic.Gui.edt;
import static dw.fuzzylogic.Gui.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dw.fuzzylogic.app.FuzzyTutorial;
import dw.fuzzylogic.applets.DLNZRApplet;
import dw.fuzzylogic.applets.DUNZRApplet;
import dw.fuzzylogic.applets.DzialaniaNaRApplet;
import dw.fuzzylogic.applets.MFApplet;
import dw.fuzzylogic.applets.WnioskowanieApplet;
import dw.fuzzylogic.applets.WnioskowanieRApplet;
import dw.fuzzylogic.applets.panels.DLNZR;
import dw.fuzzylogic.applets.panels.DNRRPanel;
import dw.fuzzylogic.applets.panels.DUNZRPanel;
import dw.fuzzylogic.applets.panels.MFsPanel;
import dw.fuzzylogic.applets.panels.Wnioskowanie;
import dw.fuzzylogic.applets.panels.WnioskowanieRPanel;
import dw.fuzzylogic.applets.panels.aditional.MFPropertiesPanel;
import dw.fuzzylogic.relations.JFuzzyRelation;
import dw.fuzzylogic.sets.JFuzzySet;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The main window with its menus, and the six applets.
 */
public class AppTest {

    /**
     * The text the error dialog is found by when a PDF file cannot be found.
     */
    private static final String NOT_FOUND = "Nie mo\u017cna odnale\u015b\u0107 pliku";

    private FuzzyTutorial window;

    /**
     * Each test gets its own window, so no state from another test carries over.
     */
    @Before
    public void open() throws Exception {
        window = edt(() -> {
            FuzzyTutorial w = new FuzzyTutorial();
            w.setVisible(true);
            return w;
        });
    }

    @After
    public void close() throws Exception {
        edt(() -> window.dispose());
    }

    /**
     * The click is queued rather than run and waited for, because a modal dialog it opens would
     * block until that dialog closes.
     */
    private void clickLater(String item) throws Exception {
        JMenuItem m = get(window, item);
        EventQueue.invokeLater(() -> m.doClick());
    }

    @Test
    public void mainWindowHasEightTabsAndPlikZakonczEndsTheProgram() throws Exception {
        JTabbedPane tabs = get(window, "jTabbedPane1");
        // The main window has eight tabs, and the fifth (index 4) is the vector-inference tab.
        assertEquals(8, (int) edt(() -> tabs.getTabCount()));
        assertEquals("Wnioskowanie rozmyte (zbi\u00f3r dany wektorem)", edt(() -> tabs.getTitleAt(4)));

        JMenuItem exit = get(window, "exitMenuItem");
        assertEquals("Zako\u0144cz", exit.getText());
        // Allows every permission except exit, which it turns into a SecurityException. Clicking
        // "Zakończ" can then prove that the program tried to exit without ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // An exception thrown on the event thread reaches this thread wrapped in
            // InvocationTargetException, hence both types in the catch.
            edt(() -> exit.doClick());
            fail("Zako\u0144cz did not end the program");
        } catch (InvocationTargetException | SecurityException e) {
            // System.exit(0) was called
        } finally {
            // Removes the exit trap even when the assertion fails, so later tests can end
            // normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void distancesOnTabTwoLieInsideTheWindow() throws Exception {
        JTabbedPane tabs = get(window, "jTabbedPane1");
        DLNZR p = get(window, "dLNZR1");
        edt(() -> tabs.setSelectedIndex(1));
        Gui.click(p, "funAaddMF");
        Gui.click(p, "funBaddMF");
        JLabel value = get(get(p, "distPanel"), "lDistEuklidesWzgl");
        // validate lays the window out again after the two functions were added. Without it the
        // label bounds could be stale. The label's rectangle, converted to the tabbed pane's
        // coordinates, has to lie entirely inside it.
        assertTrue(edt(() -> {
            window.validate();
            Rectangle r = SwingUtilities.convertRectangle(value.getParent(), value.getBounds(), tabs);
            return new Rectangle(tabs.getSize()).contains(r);
        }));
    }

    @Test
    public void aboutBoxOpensAndCloses() throws Exception {
        clickLater("aboutMenuItem");
        JDialog about = Gui.dialog("O programie");
        assertNotNull(about);
        assertNotNull(edt(() -> Gui.button(about, "Zamknij")));
        edt(() -> Gui.button(about, "Zamknij").doClick());
        assertFalse(edt(() -> about.isShowing()));
    }

    @Test
    public void helpFileOpensThroughTheStandInOrGivesTheErrorWhenMissing() throws Exception {
        // The help PDF has to exist in the working directory. After the click and a 500 ms wait,
        // no "file not found" dialog may be showing.
        assertTrue(new File("kurs-pomoc.pdf").exists());
        clickLater("pomocMenuItem");
        Thread.sleep(500);
        assertNull(edt(() -> Gui.shown(NOT_FOUND)));

        File pdf = new File("kurs-zadania.pdf");
        File away = new File("target/kurs-zadania.pdf");
        // The task PDF is moved into target so the menu item cannot find it. The finally block
        // moves it back even if the check fails.
        assertTrue(pdf.renameTo(away));
        try {
            clickLater("zadaniaMenuItem");
            JDialog error = Gui.dialog(NOT_FOUND);
            assertNotNull(error);
            edt(() -> error.dispose());
        } finally {
            assertTrue(away.renameTo(pdf));
        }
    }

    @Test
    public void standaloneTestWindowsOpen() throws Exception {
        JFuzzySet.main(new String[0]);
        JFuzzyRelation.main(new String[0]);
        MFPropertiesPanel.main(new String[0]);
        Class<?>[] shown = {JFuzzySet.class, JFuzzyRelation.class, MFPropertiesPanel.class};
        for (Class<?> c : shown) {
            JFrame frame = null;
            // Polls up to 100 times at 20 ms intervals, about two seconds, for a showing JFrame
            // other than the main window that contains a component of class c.
            for (int i = 0; i < 100 && frame == null; i++) {
                frame = edt(() -> {
                    for (Window w : Window.getWindows())
                        if (w instanceof JFrame && w.isShowing() && w != window
                                && holds(((JFrame) w).getContentPane(), c))
                            return (JFrame) w;
                    return null;
                });
                Thread.sleep(20);
            }
            assertNotNull(c.getSimpleName(), frame);
            JFrame f = frame;
            edt(() -> f.dispose());
        }
    }

    /**
     * Depth-first search of the component tree for any component that is an instance of c.
     */
    private static boolean holds(Container container, Class<?> c) {
        for (Component child : container.getComponents())
            if (c.isInstance(child) || child instanceof Container && holds((Container) child, c))
                return true;
        return false;
    }

    @Test
    public void eachAppletShowsItsPanelAfterInit() throws Exception {
        Class<?>[][] pairs = {
            {MFApplet.class, MFsPanel.class}, {DLNZRApplet.class, DLNZR.class},
            {DUNZRApplet.class, DUNZRPanel.class}, {WnioskowanieApplet.class, Wnioskowanie.class},
            {WnioskowanieRApplet.class, WnioskowanieRPanel.class}, {DzialaniaNaRApplet.class, DNRRPanel.class}};
        for (Class<?>[] pair : pairs) {
            Class<?> panel = edt(() -> {
                // Each applet is built by reflection and initialised on the event thread. Its
                // content pane's exact class must equal the paired panel; a subclass would fail
                // the assertEquals.
                JApplet applet = (JApplet) pair[0].getDeclaredConstructor().newInstance();
                applet.init();
                return applet.getContentPane().getClass();
            });
            assertEquals(pair[1], panel);
        }
    }
}
