/*
 * Checks the computations behind the panels without any widgets: the t-norms, s-norms,
 * implications and negation of Operations chosen by integer selector, FuzzyRelation composition,
 * projections and comparison, membership-function descriptions rendered as strings, MathSet
 * merging, and Utils.getDouble. Each expected value is worked out by hand from the inputs. The
 * selector values tried outside the named constants raise IllegalArgumentException.
 */
package dw.fuzzylogic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dw.fuzzylogic.mf.GaussianMembershipFunction;
import dw.fuzzylogic.mf.MembershipFunction;
import dw.fuzzylogic.mf.SigmoidMembershipFunction;
import dw.fuzzylogic.mf.TrapezoidMembershipFunction;
import dw.fuzzylogic.mf.TriangleMembershipFunction;
import dw.fuzzylogic.relations.FuzzyRelation;
import dw.fuzzylogic.util.Utils;
import dw.fuzzylogic.util.sets.C;
import dw.fuzzylogic.util.sets.MathSet;
import dw.fuzzylogic.util.sets.O;

import org.junit.Test;

/**
 * The rules the jobs rest on: operators, relations, membership functions, sets, number parsing.
 */
public class RulesTest {

    /**
     * Needed because results such as 0.7 · 0.6 are not exact in binary.
     */
    private static final double E = 1e-9;

    @Test
    public void tNormsIncludingTheDrasticBoundary() {
        // Drastic t-norm: it returns the other argument when one argument is 1, and 0 otherwise.
        assertEquals(0.4, Operations.tNorma(1.0, 0.4, Operations.T0), E);
        assertEquals(0.0, Operations.tNorma(0.9, 0.9, Operations.T0), E);
        // max(0, a + b - 1): 0.7 + 0.6 - 1 = 0.3, while 0.3 + 0.4 - 1 is negative and clamps to 0.
        assertEquals(0.3, Operations.tNorma(0.7, 0.6, Operations.T1), E);
        assertEquals(0.0, Operations.tNorma(0.3, 0.4, Operations.T1), E);
        assertEquals(0.42, Operations.tNorma(0.7, 0.6, Operations.T2), E);
        assertEquals(0.6, Operations.tNorma(0.7, 0.6, Operations.Tm), E);
        assertThrows(IllegalArgumentException.class, () -> Operations.tNorma(0.5, 0.5, 4));
    }

    @Test
    public void sNormsIncludingTheDrasticBoundary() {
        // Drastic s-norm: it returns the other argument when one argument is 0, and 1 otherwise.
        assertEquals(0.4, Operations.sNorma(0.0, 0.4, Operations.S0), E);
        assertEquals(1.0, Operations.sNorma(0.1, 0.2, Operations.S0), E);
        assertEquals(1.0, Operations.sNorma(0.7, 0.6, Operations.S1), E);
        assertEquals(0.5, Operations.sNorma(0.2, 0.3, Operations.S1), E);
        // a + b - ab = 1.3 - 0.42 = 0.88.
        assertEquals(0.88, Operations.sNorma(0.7, 0.6, Operations.S2), E);
        assertEquals(0.7, Operations.sNorma(0.7, 0.6, Operations.Sm), E);
        assertThrows(IllegalArgumentException.class, () -> Operations.sNorma(0.5, 0.5, -1));
    }

    @Test
    public void implicationsAndNegation() {
        // min(1, 1 - a + b): 1 - 0.5 + 0.2 = 0.7, while (0.2, 0.5) gives 1.3, capped at 1.
        assertEquals(0.7, Operations.implikacja(0.5, 0.2, Operations.I_LUKASIEWICZ), E);
        assertEquals(1.0, Operations.implikacja(0.2, 0.5, Operations.I_LUKASIEWICZ), E);
        // 1 - a + ab = 1 - 0.5 + 0.1 = 0.6. Dienes gives max(1 - a, b) = 0.5, and Zadeh gives
        // max(min(a, b), 1 - a) = max(0.2, 0.3) = 0.3.
        assertEquals(0.6, Operations.implikacja(0.5, 0.2, Operations.I_REICHENBACH), E);
        assertEquals(0.5, Operations.implikacja(0.5, 0.2, Operations.I_DIENES), E);
        assertEquals(0.3, Operations.implikacja(0.7, 0.2, Operations.I_ZADECH), E);
        assertEquals(0.2, Operations.implikacja(0.5, 0.2, Operations.I_MINIMUM), E);
        assertEquals(0.1, Operations.implikacja(0.5, 0.2, Operations.I_ILOCZYN), E);
        assertThrows(IllegalArgumentException.class, () -> Operations.implikacja(0.5, 0.2, 6));
        assertEquals(0.8, Operations.not(0.6, 2), E);
        // The one-argument form is 1 - 0.6.
        assertEquals(0.4, Operations.not(0.6), E);
    }

    @Test
    public void relationCompositionProjectionsInclusionEquality() {
        FuzzyRelation a = new FuzzyRelation(new double[][] {{0.2, 0.7, 0.5}, {1.0, 0.0, 0.3}});
        FuzzyRelation b = new FuzzyRelation(new double[][] {{0.9, 0.1}, {0.4, 0.8}, {0.6, 0.2}});
        assertArrayEquals(new double[][] {{0.5, 0.7}, {0.9, 0.2}}, a.supmin(b).toArray());
        double[][] prod = a.supprod(b).toArray();
        assertEquals(0.3, prod[0][0], E);
        assertEquals(0.56, prod[0][1], E);
        assertEquals(0.9, prod[1][0], E);

        // projX takes the row maxima, projY the column maxima, and projH the largest value
        // overall.
        assertArrayEquals(new double[] {0.7, 1.0}, a.projX().toArray(), E);
        assertArrayEquals(new double[] {1.0, 0.7, 0.5}, a.projY().toArray(), E);
        assertArrayEquals(new double[] {1.0}, a.projH().toArray(), E);
        assertArrayEquals(new double[] {0.2}, a.projH(1, 1).toArray(), E);

        FuzzyRelation bigger = new FuzzyRelation(new double[][] {{0.2, 0.8, 0.5}, {1.0, 0.1, 0.3}});
        // Every cell of bigger is at least a's, but a's 0.7 exceeds bigger's... no: bigger has 0.8
        // > 0.7 at (0, 1), so the reverse inclusion fails.
        assertTrue(a.include(bigger));
        assertFalse(bigger.include(a));
        assertFalse(a.equal(bigger));
        assertTrue(a.equal(new FuzzyRelation(a.toArray())));
        assertTrue(a.equal(bigger, 2, 1));
    }

    @Test
    public void membershipFunctionProperties() {
        MembershipFunction t = new TriangleMembershipFunction(0, 100, 20, 60, 80);
        assertTrue(t.isValid());
        assertEquals("(20.0, 80.0)", t.supp());
        assertEquals("{60.0}", t.core());
        assertEquals(1.0, t.height(), E);
        assertTrue(t.isNormal());
        assertTrue(t.isConvex());
        // On the falling side from 60 to 80, (80 - 70) / (80 - 60) = 0.5. A point outside the
        // bounds gives 0.
        assertEquals(0.5, t.getValue(70.0), E);
        assertEquals(0.0, new TriangleMembershipFunction(5, 10, 6, 7, 8).getValue(20.0), E);

        MembershipFunction trap = new TrapezoidMembershipFunction(0, 100, -10, 0, 30, 40);
        // The rising edge starts below 0, so the value at 0 is already positive and 0 is included
        // in the support.
        assertEquals("[0.0, 40.0)", trap.supp());
        assertEquals("[0.0, 30.0]", trap.core());

        MembershipFunction g = new GaussianMembershipFunction(0, 100, 20, 50);
        // A Gaussian is positive everywhere, so its support is the whole closed range.
        assertEquals("[0.0, 100.0]", g.supp());
        assertEquals("{50.0}", g.core());

        MembershipFunction s = new SigmoidMembershipFunction(0, 100, 0.5, 50);
        assertTrue(s.isConvex());
        // This sigmoid stays below 1 on [0, 100], so it is not normal and its core prints as the
        // empty-set sign.
        assertFalse(s.isNormal());
        assertEquals("\u03D5", s.core());

        MembershipFunction twoPeaks = t.or(new TriangleMembershipFunction(0, 100, 85, 90, 95));
        // Two disjoint humps make the union non-convex, and the support lists both intervals
        // joined by the separator character.
        assertFalse(twoPeaks.isConvex());
        assertEquals("(20.0, 80.0) \u03C5 (85.0, 95.0)", twoPeaks.supp());

        MembershipFunction low = new TriangleMembershipFunction(0, 100, 20, 60, 80).not(1);
        // The complement is 1 outside (20, 80), which gives a two-piece core.
        assertEquals("[0.0, 20.0] \u03C5 [80.0, 100.0]", low.core());

        // The points are out of order, or the bounds are reversed, so the function is invalid.
        assertFalse(new TriangleMembershipFunction(0, 100, 60, 20, 80).isValid());
        assertFalse(new TriangleMembershipFunction(100, 0, 20, 60, 80).isValid());
        assertFalse(new TrapezoidMembershipFunction(0, 100, 10, 40, 30, 50).isValid());
    }

    @Test
    public void mathSetMergesPointsAndRanges() {
        MathSet s = new MathSet();
        s.add(2.0);
        s.add(1.0);
        s.add(1.0);
        // Duplicate points are dropped and points are kept sorted.
        assertEquals("{1.0, 2.0}", s.toString());

        s = new MathSet();
        s.add(new O(1), new O(3));
        s.add(3.0);
        s.add(2.0);
        // Point 3 closes the open end, and point 2 is absorbed inside the interval.
        assertEquals("(1.0, 3.0]", s.toString());

        s = new MathSet();
        s.add(new C(1), new C(2));
        s.add(new O(2), new O(3));
        assertEquals("[1.0, 3.0)", s.toString());

        s = new MathSet();
        s.add(new O(1), new O(2));
        s.add(new O(2), new O(3));
        s.add(5.0);
        // 2 belongs to neither open interval, so the two stay separate.
        assertEquals("(1.0, 2.0) \u03C5 (2.0, 3.0) \u03C5 {5.0}", s.toString());

        s = new MathSet();
        s.add(4.0);
        s.add(new O(4), new O(6));
        // A point on an open end closes that end.
        assertEquals("[4.0, 6.0)", s.toString());
        assertEquals("\u03D5", new MathSet().toString());
    }

    @Test
    public void numbersWithDotOrCommaAndGarbage() {
        assertEquals(0.7, Utils.getDouble("0.7"), E);
        // Both separators parse; anything else throws NumberFormatException.
        assertEquals(0.7, Utils.getDouble("0,7"), E);
        assertThrows(NumberFormatException.class, () -> Utils.getDouble("abc"));
    }
}
