/*
 * Drives tabs 1 to 4 through named fields and buttons, checking the results shown. Every panel is
 * created on the event thread, and components are fetched by name with Gui.get. Values are read
 * back from label texts, plot slots and text field contents. Numbers shown in the fields use a
 * decimal comma, while the distance labels are parsed with Double.parseDouble.
 */
package dw.fuzzylogic;

import static dw.fuzzylogic.Gui.click;
import static dw.fuzzylogic.Gui.edt;
import static dw.fuzzylogic.Gui.enter;
import static dw.fuzzylogic.Gui.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dw.fuzzylogic.applets.panels.DLNZR;
import dw.fuzzylogic.applets.panels.DUNZRPanel;
import dw.fuzzylogic.applets.panels.MFsPanel;
import dw.fuzzylogic.applets.panels.Wnioskowanie;
import dw.fuzzylogic.mf.MembershipFunction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.jfree.chart.annotations.XYTextAnnotation;
import org.junit.Test;

/**
 * Tabs 1 to 4, driven through their fields and buttons, with the mends of their faults.
 */
public class FunctionTabsTest {

    /**
     * Reads a label's text on the event thread.
     */
    private static String text(Object owner, String label) throws Exception {
        return edt(() -> ((JLabel) get(owner, label)).getText());
    }

    /**
     * Returns the function in the given slot of a named Plot, or null when that slot is empty.
     */
    private static MembershipFunction shown(Object owner, String plot, int slot) throws Exception {
        Plot p = get(owner, plot);
        return edt(() -> p.getMembershipFunctionAt(slot));
    }

    /**
     * Evaluates the function shown in a slot at x. The slot must hold a function.
     */
    private static double at(Object owner, String plot, int slot, double x) throws Exception {
        return shown(owner, plot, slot).getValue(x);
    }

    // Tab 1

    @Test
    public void membershipFunctionTypesShowTheirProperties() throws Exception {
        MFsPanel p = edt(() -> new MFsPanel());
        // The default function has support (20, 80) and core {60}. At 70 it lies halfway down the
        // side from 60 to 80, which gives (80 - 70) / (80 - 60) = 0.5, printed as "0,500".
        click(p, "addMF");
        assertEquals("No\u015bnik:   (20.0, 80.0)", text(p, "suppField"));
        assertEquals("J\u0105dro:    {60.0}", text(p, "coreField"));
        assertEquals("Wysoko\u015b\u0107: 1.0", text(p, "hField"));
        assertEquals("Normalny: tak", text(p, "normalField"));
        assertEquals("Wypuk\u0142y: tak", text(p, "convexField"));
        Plot plot = get(p, "plot");
        enter(plot, "markerValueField", "70");
        assertEquals("0,500", edt(() -> ((JTextField) get(plot, "mfValue")).getText()));

        JComboBox<?> types = get(p, "mfChoose");
        // The type at index 2 gives a closed support over the whole universe [0, 100], with core
        // {50}.
        edt(() -> types.setSelectedIndex(2));
        click(p, "addMF");
        assertEquals("No\u015bnik:   [0.0, 100.0]", text(p, "suppField"));
        assertEquals("J\u0105dro:    {50.0}", text(p, "coreField"));

        // A universe whose beginning is past its end turns the begin field red and empties slot 0
        // of the plot.
        enter(p, "uBegin", "100");
        enter(p, "uEnd", "0");
        assertEquals(Color.RED, edt(() -> ((JTextField) get(p, "uBegin")).getForeground()));
        assertNull(shown(p, "plot", 0));

        JTextField a = get(p, "paramA");
        // The input verifier has to leave a comma number with four decimals exactly as typed.
        assertEquals("20,1234", edt(() -> {
            a.setText("20,1234");
            a.getInputVerifier().shouldYieldFocus(a);
            return a.getText();
        }));
    }

    @Test
    public void plotIgnoresSlotsItDoesNotHave() throws Exception {
        // A Plot may take a function into a default slot, and asking a Plot(2) for slot 2 must
        // give null instead of failing.
        MembershipFunction mf = new MembershipFunction(0, 1);
        assertNull(edt(() -> {
            Plot empty = new Plot();
            empty.setMembershipFunction(mf);
            return new Plot(2).getMembershipFunctionAt(2);
        }));
    }

    @Test
    public void universeAcrossZeroHasThePointZero() throws Exception {
        MFsPanel p = edt(() -> new MFsPanel());
        // The fields are set without Enter, so the values only take effect when "addMF" is
        // clicked. With the universe [-5, 5] and parameters -2, 0, 3, the core is {0}. Zero lies
        // halfway across the universe, so the marker at 0 puts the slider at 50.
        edt(() -> {
            ((JTextField) get(p, "uBegin")).setText("-5");
            ((JTextField) get(p, "uEnd")).setText("5");
            ((JTextField) get(p, "paramA")).setText("-2");
            ((JTextField) get(p, "paramB")).setText("0");
            ((JTextField) get(p, "paramC")).setText("3");
        });
        click(p, "addMF");
        assertEquals("J\u0105dro:    {0.0}", text(p, "coreField"));
        Plot plot = get(p, "plot");
        enter(plot, "markerValueField", "0");
        assertEquals(50, (int) edt(() -> ((JSlider) get(plot, "slider")).getValue()));
    }

    @Test
    public void sliderCanBeHiddenAndShown() throws Exception {
        MFsPanel p = edt(() -> new MFsPanel());
        // The button is found by its exact label text, as it stands in the panel.
        JButton b = (JButton) Gui.button(p, "pokarz / ukryj");
        assertNotNull(b);
        Plot plot = get(p, "plot");
        edt(() -> b.doClick());
        assertFalse(edt(() -> plot.isSliderVisible()));
        edt(() -> b.doClick());
        assertTrue(edt(() -> plot.isSliderVisible()));
    }

    // Tab 2

    private static String verdict(DLNZR p) throws Exception {
        // The verdict is the text of the last annotation added to the plot.
        List<?> notes = get(get(p, "plot"), "annotations");
        return ((XYTextAnnotation) notes.get(notes.size() - 1)).getText();
    }

    @Test
    public void logicalOperationsOnTwoSets() throws Exception {
        DLNZR p = edt(() -> new DLNZR());
        click(p, "funAaddMF");
        click(p, "funBaddMF");
        // The result goes in slot 2. OR gives 0.5 at 15. AND gives 0 at 15 and 0.5 at 70. The
        // complement gives 0.75 at 30, so A(30) is 0.25.
        click(p, "jRBor");
        assertEquals(0.5, at(p, "plot", 2, 15), 1e-9);
        click(p, "jRBand");
        assertEquals(0.0, at(p, "plot", 2, 15), 1e-9);
        assertEquals(0.5, at(p, "plot", 2, 70), 1e-9);
        click(p, "jRBdopelnienieA");
        assertEquals(0.75, at(p, "plot", 2, 30), 1e-9);
        click(p, "jRBinkluzjaAB");
        // An inclusion test draws no function in slot 2; its answer appears only as the annotation
        // text.
        assertNull(shown(p, "plot", 2));
        assertEquals("A zawiera si\u0119 w B", verdict(p));
        click(p, "jRBinkluzjaBA");
        assertEquals("B nie zawiera si\u0119 w A", verdict(p));
    }

    private static double number(Object panel, String label) throws Exception {
        // Parses the first space-separated token of the label, so the label must start with the
        // number written with a dot.
        return Double.parseDouble(text(panel, label).split(" ")[0]);
    }

    @Test
    public void distancesBetweenTwoSetsAreShown() throws Exception {
        DLNZR p = edt(() -> new DLNZR());
        JFrame frame = edt(() -> {
            JFrame f = new JFrame();
            // A fixed 788x550 size places the distance panel in a realistic window, where the
            // bottom label's fit can be checked.
            p.setPreferredSize(new Dimension(788, 550));
            f.add(p);
            f.pack();
            f.setVisible(true);
            return f;
        });
        try {
            edt(() -> {
                ((JTextField) get(p, "funAparamA")).setText("0");
                ((JTextField) get(p, "funAparamB")).setText("50");
                ((JTextField) get(p, "funAparamC")).setText("100");
                ((JComboBox<?>) get(p, "funBmfChoose")).setSelectedIndex(0);
                ((JTextField) get(p, "funBparamA")).setText("1");
                ((JTextField) get(p, "funBparamB")).setText("51");
                ((JTextField) get(p, "funBparamC")).setText("101");
            });
            click(p, "funAaddMF");
            click(p, "funBaddMF");
            // B is A moved by one: they differ by 0,02 at 100 of the 101 points.
            Object d = get(p, "distPanel");
            // With a difference of 0.02 at 100 points, Hamming is 100 × 0.02 = 2. Relative Hamming
            // divides by 101 points. Euclidean is √(100 × 0.0004) = 0.2, and relative Euclidean is
            // 0.2 / √101.
            assertEquals(2.0, number(d, "lDistHamm"), 1e-9);
            assertEquals(2 / 101.0, number(d, "lDistHwzgl"), 1e-6);
            assertEquals(0.2, number(d, "lDistEuklides"), 1e-9);
            assertEquals(0.2 / Math.sqrt(101), number(d, "lDistEuklidesWzgl"), 1e-6);
            JLabel value = get(d, "lDistEuklidesWzgl");
            // The last distance label must end within its panel's height, meaning it is not cut
            // off.
            assertTrue(edt(() -> value.getY() + value.getHeight() <= value.getParent().getHeight()));
        } finally {
            edt(() -> frame.dispose());
        }
    }

    @Test
    public void markerFollowsTheRemainingFunctionAndKeepsItsXOnBadInput() throws Exception {
        DLNZR p = edt(() -> new DLNZR());
        click(p, "funAaddMF");
        click(p, "funBaddMF");
        // B is chosen and A removed, so the marker has to follow B, the only function left.
        click(p, "jRBfunB");
        click(p, "funAdelMF");
        Plot plot = get(p, "plot");
        JSlider slider = get(plot, "slider");
        enter(plot, "markerValueField", "70");
        assertEquals(70, (int) edt(() -> slider.getValue()));
        // Text that is not a number leaves the slider at 70 and rewrites the field as "70,0".
        enter(plot, "markerValueField", "abc");
        assertEquals(70, (int) edt(() -> slider.getValue()));
        assertEquals("70,0", edt(() -> ((JTextField) get(plot, "markerValueField")).getText()));

        // The slider spans the chosen function even when the one shown before was empty.
        click(p, "funAaddMF");
        // The result view is chosen while it is empty, before switching back to A, so the slider's
        // range has to come from A itself.
        click(p, "jRBresult");
        click(p, "funBdelMF");
        click(p, "jRBfunA");
        assertEquals(100, (int) edt(() -> slider.getMaximum()));
    }

    @Test
    public void propertiesOfAnInvalidFunctionAreBlank() throws Exception {
        DLNZR p = edt(() -> new DLNZR());
        click(p, "funBaddMF");
        // The begin value is set without Enter, and the Enter on the end field applies the
        // reversed universe 100..0. The support label then shows only its caption.
        edt(() -> ((JTextField) get(p, "uBegin")).setText("100"));
        enter(p, "uEnd", "0");
        click(p, "jRBfunB");
        assertEquals("No\u015bnik:", text(p, "suppField").trim());
    }

    // Tab 3

    @Test
    public void generalizedOperationsAndNegationKeepP() throws Exception {
        DUNZRPanel p = edt(() -> new DUNZRPanel());
        click(get(p, "mFPanelA"), "bAdd");
        click(get(p, "mFPanelB"), "bAdd");
        // T_2 gives 0.125 at 30, and S_2 gives 0.625.
        click(p, "jRBT_2");
        assertEquals(0.125, at(p, "plot", 2, 30), 1e-9);
        click(p, "jRBS_2");
        assertEquals(0.625, at(p, "plot", 2, 30), 1e-9);
        click(p, "jRBnegacjaA");
        // Negation of A with p = 2 gives about 0.9682 at 30. It does not depend on B, so removing
        // B must leave it unchanged.
        enter(p, "jtfP", "2");
        assertEquals(0.9682, at(p, "plot", 2, 30), 1e-4);
        click(get(p, "mFPanelB"), "bRemove");
        assertEquals(0.9682, at(p, "plot", 2, 30), 1e-4);
    }

    @Test
    public void universeChangeDoesNotBringBackARemovedFunction() throws Exception {
        DUNZRPanel p = edt(() -> new DUNZRPanel());
        click(get(p, "mFPanelA"), "bAdd");
        click(get(p, "mFPanelB"), "bAdd");
        click(get(p, "mFPanelA"), "bRemove");
        Object u = get(p, "universumPanel1");
        enter(u, "uEnd", "200");
        click(p, "jRBT_2");
        // A was removed before the universe changed, and choosing a T-norm afterwards must not
        // draw a result in slot 2.
        assertNull(shown(p, "plot", 2));
    }

    // Tab 4

    private static Wnioskowanie inference() throws Exception {
        // Helper that builds tab 4 with A and B already added.
        Wnioskowanie p = edt(() -> new Wnioskowanie());
        click(get(p, "mFPanelA"), "bAdd");
        click(get(p, "mFPanelB"), "bAdd");
        return p;
    }

    @Test
    public void inferenceGivesBPrime() throws Exception {
        Wnioskowanie p = inference();
        click(get(p, "mFPanelAp"), "bAdd");
        click(p, "bGen");
        // B' in output slot 1 is 0.5 at 0, 0.75 at 15 and 1 at 50.
        assertEquals(0.5, at(p, "outputPlot", 1, 0), 1e-9);
        assertEquals(0.75, at(p, "outputPlot", 1, 15), 1e-9);
        assertEquals(1.0, at(p, "outputPlot", 1, 50), 1e-9);

        // A new universe invalidates B', so slot 1 is emptied.
        enter(get(p, "universumPanel1"), "uEnd", "200");
        assertNull(shown(p, "outputPlot", 1));
    }

    @Test
    public void universeChangeDoesNotSetAPrime() throws Exception {
        Wnioskowanie p = inference();
        enter(get(p, "universumPanel1"), "uEnd", "200");
        click(get(p, "mFPanelA"), "bAdd");
        // After a universe change, adding A again without A' must leave "bGen" disabled.
        assertFalse(edt(() -> ((JButton) get(p, "bGen")).isEnabled()));
    }

    @Test
    public void enterInTheDialogClearsAnOutdatedBPrime() throws Exception {
        Wnioskowanie p = inference();
        click(get(p, "mFPanelAp"), "bAdd");
        click(p, "bGen");
        // The "bChangeA" click is queued because it opens the modal "Funkcja A" dialog. Enter in
        // that dialog's paramA field changes A.
        EventQueue.invokeLater(() -> ((JButton) getQuietly(p, "bChangeA")).doClick());
        JDialog d = Gui.dialog("Funkcja A");
        assertNotNull(d);
        enter(get(p, "mFPanelA"), "paramA", "30");
        edt(() -> d.dispose());
        // Polls for up to 100 × 50 ms, about five seconds, for the outdated B' to be cleared.
        for (int i = 0; i < 100 && shown(p, "outputPlot", 1) != null; i++)
            Thread.sleep(50);
        assertNull(shown(p, "outputPlot", 1));
    }

    /**
     * Wraps the checked exception from get, so the lookup can be used inside a Runnable passed to
     * invokeLater.
     */
    private static Object getQuietly(Object owner, String name) {
        try {
            return get(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
