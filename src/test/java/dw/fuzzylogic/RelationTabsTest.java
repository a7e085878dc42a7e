/*
 * Drives the relation panels through their own tables and buttons, which it reaches by private
 * field name with Gui.get, and checks each result table as a matrix of doubles. Every widget call,
 * including building a panel, runs on the event thread through Gui.edt. The generator tests first
 * put the panel in a visible frame, then open the generator with openGenerator and close it with
 * pressAndWait. The frame field carries that frame to closeFrame, which disposes it after each
 * test.
 */
package dw.fuzzylogic;

import static dw.fuzzylogic.Gui.click;
import static dw.fuzzylogic.Gui.edt;
import static dw.fuzzylogic.Gui.editCell;
import static dw.fuzzylogic.Gui.get;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dw.fuzzylogic.applets.panels.DNRRPanel;
import dw.fuzzylogic.applets.panels.DNRRRPanel;
import dw.fuzzylogic.applets.panels.RelationGeneratorPanel;
import dw.fuzzylogic.applets.panels.SkladanieRPanel;
import dw.fuzzylogic.applets.panels.WnioskowanieRPanel;
import dw.fuzzylogic.sets.FuzzySet;
import dw.fuzzylogic.sets.JFuzzySet;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Tabs 5 to 8 and the relation generator, driven through their tables and buttons.
 */
public class RelationTabsTest {

    /**
     * Set only by shownDnrr, so tests that never show a panel leave it null and closeFrame skips
     * them.
     */
    private JFrame frame;

    @After
    public void closeFrame() throws Exception {
        if (frame != null)
            edt(() -> frame.dispose());
    }

    /**
     * Reads every cell as a Double, so each cell must hold one; callers run it inside edt because
     * it touches the table.
     */
    private static double[][] values(JTable t) {
        double[][] v = new double[t.getRowCount()][t.getColumnCount()];
        for (int i = 0; i < v.length; i++)
            for (int j = 0; j < v[i].length; j++)
                v[i][j] = (Double) t.getValueAt(i, j);
        return v;
    }

    /**
     * Fills cells in row-major order: index i goes to row i / columns and column i % columns, so
     * on a 3-column table the fifth value (i = 4) lands at row 1, column 1. A value the editor
     * refuses fails the test at that cell.
     */
    private static void fill(JTable t, String... cells) {
        for (int i = 0; i < cells.length; i++)
            assertTrue(editCell(t, i / t.getColumnCount(), i % t.getColumnCount(), cells[i]));
    }

    @Test
    public void vectorInferenceRecomputesOnEveryChange() throws Exception {
        WnioskowanieRPanel p = edt(() -> new WnioskowanieRPanel());
        JTable a = get(p, "jFuzzySetA"), ap = get(p, "jFuzzySetAp"), b = get(p, "jFuzzySetB");
        JTable r = get(p, "jFuzzyRelationR"), bp = get(p, "jFuzzySetBp");
        // The 2×2 results asserted below rely on this removal leaving two elements per set.
        click(p, "btnColumnRemove");
        edt(() -> {
            // Mixing "0,5" with "0.2" checks that both decimal separators are accepted.
            fill(a, "1", "0,5");
            fill(b, "0.2", "1");
            fill(ap, "1", "0,5");
        });
        // These match min(1, 1 - a + b); for example a = 0.5 and b = 0.2 give 0.7. B' is the
        // sup-min of A' with R: column 0 is max(min(1, 0.2), min(0.5, 0.7)) = 0.5.
        assertArrayEquals(new double[][] {{0.2, 1}, {0.7, 1}}, edt(() -> values(r)));
        assertArrayEquals(new double[][] {{0.5, 1}}, edt(() -> values(bp)));

        JRadioButton[] impl = get(p, "jrbImpl");
        edt(() -> impl[4].doClick());
        // With the fifth implication every cell becomes min(a, b), for example min(0.5, 1) = 0.5,
        // and B' drops to max(0.2, 0.2) = 0.2.
        assertArrayEquals(new double[][] {{0.2, 1}, {0.2, 0.5}}, edt(() -> values(r)));
        assertArrayEquals(new double[][] {{0.2, 1}}, edt(() -> values(bp)));

        // The added row appears in R and reads 0.0, so the relation is recomputed on a resize as
        // well.
        click(p, "btnRowAdd");
        assertEquals(3, (int) edt(() -> r.getRowCount()));
        assertEquals(0.0, (double) edt(() -> (Double) r.getValueAt(2, 1)), 0);
    }

    @Test
    public void elementwiseOperationAndVerdict() throws Exception {
        DNRRPanel p = edt(() -> new DNRRPanel());
        JTable a = get(p, "jFuzzyRelationA"), b = get(p, "jFuzzyRelationB"), r = get(p, "jFuzzyRelationR");
        edt(() -> {
            fill(a, "0,2", "0,7", "1", "0", "0,5", "0,3");
            fill(b, "0,4", "0,6", "1", "0,1", "0,5", "0,9");
        });
        click(p, "jRBand");
        // Element-wise minimum of A and B, for example min(0.7, 0.6) = 0.6.
        assertArrayEquals(new double[][] {{0.2, 0.6, 1}, {0, 0.5, 0.3}}, edt(() -> values(r)));
        // A is not inside B because 0.7 > 0.6 at (0, 1); choosing an inclusion check clears R to
        // zeros.
        click(p, "jRBinkluzjaAB");
        assertEquals("A nie zawiera si\u0119 w B", edt(() -> ((javax.swing.JLabel) get(p, "lResult")).getText()));
        assertArrayEquals(new double[][] {{0, 0, 0}, {0, 0, 0}}, edt(() -> values(r)));
        // B is not inside A either, because 0.4 > 0.2 at (0, 0).
        click(p, "jRBinkluzjaBA");
        assertEquals("B nie zawiera si\u0119 w A", edt(() -> ((javax.swing.JLabel) get(p, "lResult")).getText()));
    }

    @Test
    public void projectionsFollowEditsAndResizesAndTheEditorRefusesBadCells() throws Exception {
        DNRRRPanel p = edt(() -> new DNRRRPanel());
        JTable r = get(p, "jFuzzyRelationR"), v = get(p, "jFuzzySetV"), h = get(p, "jFuzzySetH"), hr = get(p, "jFuzzySet");
        edt(() -> {
            assertTrue(editCell(r, 0, 1, "0,7"));
            assertTrue(editCell(r, 1, 2, "0.4"));
            // Refused values: out of range, not a number, and two numbers run together. editCell
            // cancels each one, so the cell stays 0.
            assertFalse(editCell(r, 1, 0, "1,5"));
            assertFalse(editCell(r, 1, 0, "abc"));
            assertFalse(editCell(r, 1, 0, "0.30,6"));
        });
        assertArrayEquals(new double[][] {{0, 0.7, 0}, {0, 0, 0.4}}, edt(() -> values(r)));
        // V holds the row maxima, H the column maxima, and the last table holds the largest value
        // of all (0.7).
        assertArrayEquals(new double[][] {{0.7}, {0.4}}, edt(() -> values(v)));
        assertArrayEquals(new double[][] {{0, 0.7, 0.4}}, edt(() -> values(h)));
        assertArrayEquals(new double[][] {{0.7}}, edt(() -> values(hr)));

        // Removing the last column drops 0.4, so row 1 falls to 0 and H loses its third entry.
        click(p, "btnColumnRemove");
        assertArrayEquals(new double[][] {{0.7}, {0}}, edt(() -> values(v)));
        assertArrayEquals(new double[][] {{0, 0.7}}, edt(() -> values(h)));
        click(p, "btnRowAdd");
        edt(() -> assertTrue(editCell(r, 2, 0, "0,9")));
        assertArrayEquals(new double[][] {{0.7}, {0}, {0.9}}, edt(() -> values(v)));
        assertArrayEquals(new double[][] {{0.9, 0.7}}, edt(() -> values(h)));
        assertArrayEquals(new double[][] {{0.9}}, edt(() -> values(hr)));
    }

    @Test
    public void setTableFollowsItsOrientationAndASmallerSet() throws Exception {
        FuzzySet s = new FuzzySet(3);
        JFuzzySet t = edt(() -> new JFuzzySet(s));
        edt(() -> t.setOrientation(JFuzzySet.VERTICAL_ORIENTATION));
        // Vertical orientation lays out one row per element, so the preferred height is three row
        // heights.
        assertEquals(3 * t.getRowHeight(), (int) edt(() -> t.getPreferredSize().height));
        // Replacing the set's contents with a shorter set shrinks the table to two rows.
        edt(() -> s.setSet(new FuzzySet(new double[] {0.4, 0.9})));
        assertArrayEquals(new double[][] {{0.4}, {0.9}}, edt(() -> values(t)));
    }

    @Test
    public void compositionMaxMinAndMaxProductWithLinkedSizes() throws Exception {
        SkladanieRPanel p = edt(() -> new SkladanieRPanel());
        JTable a = get(p, "jFuzzyRelationA"), b = get(p, "jFuzzyRelationB"), r = get(p, "jFuzzyRelationR");
        edt(() -> {
            fill(a, "0,2", "0,7", "0,5", "1", "0", "0,3");
            fill(b, "0,9", "0,1", "0,4", "0,8", "0,6", "0,2");
        });
        click(p, "jRBmaxiloczyn");
        double[][] prod = edt(() -> values(r));
        // Max-product: cell (0, 0) is max(0.2·0.9, 0.7·0.4, 0.5·0.6) = 0.3. The tolerance covers
        // products that are not exact in binary.
        assertEquals(0.3, prod[0][0], 1e-9);
        assertEquals(0.56, prod[0][1], 1e-9);
        assertEquals(0.9, prod[1][0], 1e-9);
        click(p, "jRBmaxmin");
        // Max-min: cell (0, 0) is max(min(0.2, 0.9), min(0.7, 0.4), min(0.5, 0.6)) = 0.5.
        assertArrayEquals(new double[][] {{0.5, 0.7}, {0.9, 0.2}}, edt(() -> values(r)));

        // A column added to A also adds a row to B, so the inner sizes stay equal. A column added
        // to B widens R.
        click(p, "btnColumnAddA");
        assertEquals(4, (int) edt(() -> a.getColumnCount()));
        assertEquals(4, (int) edt(() -> b.getRowCount()));
        click(p, "btnColumnAddB");
        assertEquals(3, (int) edt(() -> b.getColumnCount()));
        assertEquals(3, (int) edt(() -> r.getColumnCount()));
    }

    /** Presses "*" for A or B; the generator's frame blocks that click until it closes. */
    private RelationGeneratorPanel openGenerator(DNRRPanel p, String side) throws Exception {
        // Returns the same panel instance on every call for a side, which lets one test reopen it
        // and keep using its widgets.
        RelationGeneratorPanel g = get(p, "relationGeneratorPanel" + side);
        // Posted rather than waited on, because waiting would block the test thread until the
        // generator closes. A checked exception has to be wrapped because the Runnable cannot
        // throw it.
        EventQueue.invokeLater(() -> {
            try {
                ((javax.swing.JButton) get(p, "btnRelGen" + side)).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Polls up to 100 times at 50 ms intervals, so about five seconds.
        for (int i = 0; i < 100 && !edt(() -> g.isShowing()); i++)
            Thread.sleep(50);
        assertTrue(edt(() -> g.isShowing()));
        return g;
    }

    /**
     * The generator only shows when the panel sits in a visible window.
     */
    private DNRRPanel shownDnrr() throws Exception {
        DNRRPanel p = edt(() -> new DNRRPanel());
        frame = edt(() -> {
            JFrame f = new JFrame();
            f.add(p);
            f.pack();
            f.setVisible(true);
            return f;
        });
        return p;
    }

    /**
     * Runs the closing action, then polls for up to about five seconds until the generator is
     * hidden.
     */
    private static void pressAndWait(RelationGeneratorPanel g, Gui.Action action) throws Exception {
        edt(action);
        for (int i = 0; i < 100 && edt(() -> g.isShowing()); i++)
            Thread.sleep(50);
        assertFalse(edt(() -> g.isShowing()));
        // An empty round trip through the event queue, so events queued earlier are dispatched
        // before the test reads the tables.
        edt(() -> null);
    }

    @Test
    public void generatorReplacesTheRelationOnlyOnOk() throws Exception {
        DNRRPanel p = shownDnrr();
        JTable a = get(p, "jFuzzyRelationA");

        RelationGeneratorPanel g = openGenerator(p, "A");
        JTable x = get(g, "jFuzzySetX"), y = get(g, "jFuzzySetY");
        // The generator's X and Y sizes start at A's 2×3 shape.
        assertEquals(2, (int) edt(() -> x.getRowCount()));
        assertEquals(3, (int) edt(() -> y.getColumnCount()));
        assertFalse(edt(() -> ((javax.swing.JPanel) get(g, "jPanel3")).isVisible()));
        edt(() -> {
            assertTrue(editCell(x, 0, 0, "0,4"));
            assertTrue(editCell(x, 1, 0, "1"));
            fill(y, "0,2", "0,9", "0,5");
            Gui.button(g, "X \u00d7 Y (minimum)").doClick();
        });
        pressAndWait(g, () -> Gui.button(g, "OK").doClick());
        // OK writes min(x[i], y[j]) into A, for example min(0.4, 0.9) = 0.4.
        assertArrayEquals(new double[][] {{0.2, 0.4, 0.4}, {0.2, 0.9, 0.5}}, edt(() -> values(a)));

        // The generator is closed once through its frame's close action and once with the "Anuluj"
        // button. After each close A still holds the values written by OK.
        openGenerator(p, "A");
        edt(() -> Gui.button(g, "Losowo").doClick());
        pressAndWait(g, () -> ((JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, g))
                .doDefaultCloseAction());
        assertArrayEquals(new double[][] {{0.2, 0.4, 0.4}, {0.2, 0.9, 0.5}}, edt(() -> values(a)));

        openGenerator(p, "A");
        edt(() -> Gui.button(g, "Losowo").doClick());
        pressAndWait(g, () -> Gui.button(g, "Anuluj").doClick());
        assertArrayEquals(new double[][] {{0.2, 0.4, 0.4}, {0.2, 0.9, 0.5}}, edt(() -> values(a)));
    }

    @Test
    public void elementwiseOperationAfterResizeAndGeneratedB() throws Exception {
        DNRRPanel p = shownDnrr();
        JTable a = get(p, "jFuzzyRelationA"), b = get(p, "jFuzzyRelationB"), r = get(p, "jFuzzyRelationR");
        // Adding a column and removing it again leaves 2×3, so the six values below fill A
        // exactly.
        click(p, "btnColumnAdd");
        click(p, "btnColumnRemove");
        edt(() -> fill(a, "0,2", "0,7", "1", "0", "0,5", "0,3"));
        RelationGeneratorPanel g = openGenerator(p, "B");
        JTable x = get(g, "jFuzzySetX"), y = get(g, "jFuzzySetY");
        edt(() -> {
            fill(x, "0,4", "1");
            fill(y, "0,2", "0,9", "0,5");
            Gui.button(g, "X \u00d7 Y (minimum)").doClick();
        });
        pressAndWait(g, () -> Gui.button(g, "OK").doClick());
        assertArrayEquals(new double[][] {{0.2, 0.4, 0.4}, {0.2, 0.9, 0.5}}, edt(() -> values(b)));
        click(p, "jRBand");
        // Element-wise minimum with the generated B, for example min(1, 0.4) = 0.4 at (1, 0).
        assertArrayEquals(new double[][] {{0.2, 0.4, 0.4}, {0, 0.5, 0.3}}, edt(() -> values(r)));
    }
}
