/*
 * Builds the formula texts shown as hints for fuzzy relation and fuzzy set operations by joining a
 * few symbol constants into fixed strings. The norm formulas are wrapped in html so their sub tags
 * render as subscripts. The relation (R_) and set (S_) formulas are plain text, differing only in
 * whether operands read A(x,y) or A(x). The file has no methods; every value is assembled once,
 * when the class loads.
 */
package dw.fuzzylogic.util;

public class Tooltips {
	
	/////////////////////////////////////////////////////
	// Relacja rozmyta
	/////////////////////////////////////////////////////

	// Operacje logiczne
	public static final String IMPLIKACJA = "\u2192";
	/**
	 * Common left side "a" IMPLIKACJA "b" reused by every implication formula below.
	 */
	public static final String IMPLIKACJA_AB = "a" + IMPLIKACJA + "b";
	public static final String MINIMUM = "\u039B";
	public static final String MAXIMUM = "V";
	public static final String SUMA = "\u222A";
	public static final String ILOCZYN = "\u2229";
	public static final String EXOR = "\u2295";
	public static final String NIEROWNE = "\u2260";
	
		// zmodyfikowane
		public static final String ILOCZYN_ALG = "\u2219";

	public static final String LTOET = "\u2264";
	public static final String SUBSETOF = "\u2282";
	
	
	// segmentacja klas-implikacji
	private static final String HTMLB = "<html>";
	/**
	 * Only the norm formulas get these tags; the T_ and S_ pieces below lack them so one pair can
	 * enclose a whole line.
	 */
	private static final String HTMLE = "</html>";
	/**
	 * Unwrapped copies of the Common labels, so they can sit inside a longer html string without
	 * nested html tags.
	 */
	private static final String T_0 = "a " + Common.ZNAK_T_NORMA + "<sub>0</sub> b";
	private static final String T_1 = "a " + Common.ZNAK_T_NORMA + "<sub>1</sub> b";
	private static final String T_2 = "a " + Common.ZNAK_T_NORMA + "<sub>2</sub> b";
	private static final String T_M = "a " + Common.ZNAK_T_NORMA + "<sub>m</sub> b";
	private static final String S_0 = "a " + Common.ZNAK_S_NORMA + "<sub>0</sub> b";
	private static final String S_1 = "a " + Common.ZNAK_S_NORMA + "<sub>1</sub> b";
	private static final String S_2 = "a " + Common.ZNAK_S_NORMA + "<sub>2</sub> b";
	private static final String S_M = "a " + Common.ZNAK_S_NORMA + "<sub>m</sub> b";
	
	// relacje rozmyte
	public static final String IMPLIKACJA_LUKASIEWICZ	= IMPLIKACJA_AB + " = 1 " + MINIMUM + " (1 - a + b)";
	/**
	 * Each implication reads as its name's rule, e.g. Reichenbach with a=0.5, b=0.2 gives 1 - 0.5
	 * + 0.1 = 0.6, and the Lukasiewicz formula caps 1 - a + b at 1 via MINIMUM.
	 */
	public static final String IMPLIKACJA_REICHENBACH	= IMPLIKACJA_AB + " = 1 - a + ab";
	public static final String IMPLIKACJA_DIENES		= IMPLIKACJA_AB + " = (1 - a) " + MAXIMUM + " b";
	public static final String IMPLIKACJA_ZADEH			= IMPLIKACJA_AB + " = (1 - a) " + MAXIMUM + " (a " + MINIMUM + " b)";
	public static final String IMPLIKACJA_MINIMUM		= IMPLIKACJA_AB + " = (a " + MINIMUM + " b)";
	public static final String IMPLIKACJA_ILOCZYN		= IMPLIKACJA_AB + " = (a " + ILOCZYN_ALG + " b)";
	
	/**
	 * Piecewise text: with a=1, b=0.4 the formula gives a MINIMUM b = 0.4, while with a=0.9, b=0.4
	 * it gives 0 because a MAXIMUM b is not 1.
	 */
	public static final String T_NORMA_0				= HTMLB + T_0 + " = (a " + MINIMUM + " b)  dla  a " + MAXIMUM + " b = 1   lub   0  dla  a " + MAXIMUM + " b " + NIEROWNE + " 1" + HTMLE;
	public static final String T_NORMA_1				= HTMLB + T_1 + " = 0 " + MAXIMUM + " (a + b - 1)" + HTMLE;
	public static final String T_NORMA_2				= HTMLB + T_2 + " = a" + ILOCZYN_ALG + "b" + HTMLE;
	public static final String T_NORMA_M				= HTMLB + T_M + " = a " + MINIMUM + " b" + HTMLE;
	/**
	 * Mirror of T_NORMA_0: a=0, b=0.4 gives 0.4, but a=0.1, b=0.4 gives 1 because a MINIMUM b is
	 * not 0.
	 */
	public static final String S_NORMA_0				= HTMLB + S_0 + " = (a " + MAXIMUM + " b)  dla  a " + MINIMUM + " b = 0   lub   1  dla  a " + MINIMUM + " b " + NIEROWNE + " 0" + HTMLE;
	public static final String S_NORMA_1				= HTMLB + S_1 + " = 1 " + MINIMUM + " (a + b)" + HTMLE;
	public static final String S_NORMA_2				= HTMLB + S_2 + " = a + b - a" + ILOCZYN_ALG + "b" + HTMLE;
	public static final String S_NORMA_M				= HTMLB + S_M + " = a " + MAXIMUM + " b" + HTMLE;
	
	/**
	 * Relation formulas are plain strings, so any html tags added here would show literally rather
	 * than render.
	 */
	public static final String R_INKLUZJA_AB			= "\u200f" + "A " + SUBSETOF + " B = A(x,y) " + LTOET + " B(x,y)";
	public static final String R_INKLUZJA_BA			= "B " + SUBSETOF + " A = B(x,y) " + LTOET + " A(x,y)";
	public static final String R_ROWNOSC				= "A(x,y) = B(x,y)";
	public static final String R_SUMA					= "A " + SUMA + " B = A(x,y) " + MAXIMUM + " B(x,y)";
	public static final String R_ILOCZYN				= "A " + ILOCZYN + " B = A(x,y) " + MINIMUM + " B(x,y)";
	public static final String R_DOPELNIENIE_A			= "A' = 1 - A(x,y) ";										// zawsze: 1 - A(x,y), niezaleznie od relacji
	public static final String R_DOPELNIENIE_B			= "B' = 1 - B(x,y) ";
	public static final String R_ROZNICA				= "A-B = A(x,y) " + ILOCZYN + " B'(x,y)";
	public static final String R_EXOR					= "A" + EXOR + "B = " +
															"[A(x,y) " + ILOCZYN + " B'(x,y)] " + SUMA +
															" [A'(x,y) " + ILOCZYN + " B(x,y)]";

	/**
	 * Algebraic variants use ILOCZYN_ALG for the pointwise product instead of the min and max
	 * signs.
	 */
	public static final String R_ILOCZYN_ALG			= "A " + ILOCZYN_ALG + " B = A(x,y) " + ILOCZYN_ALG + " B(x,y)";
	public static final String R_SUMA_ALG				= "A + B = A(x,y) + B(x,y) - A(x,y)" + ILOCZYN_ALG + "B(x,y)";

	public static final String R_NEAREST				= "relacja zwykła najbliższa relacji rozmytej A";
	
	/////////////////////////////////////////////////////
	// Zbiory rozmyte
	/////////////////////////////////////////////////////
	public static final String S_INKLUZJA_AB			= "\u200f" + "A " + SUBSETOF + " B = A(x) " + LTOET + " B(x)";
	/**
	 * Same formulas as the relation group, over one variable x instead of the pair (x,y).
	 */
	public static final String S_INKLUZJA_BA			= "B " + SUBSETOF + " A = B(x) " + LTOET + " A(x)";
	public static final String S_ROWNOSC				= "A = B   =   A(x) = B(x)";
	public static final String S_SUMA					= "A " + SUMA + " B = A(x) " + MAXIMUM + " B(x)";
	public static final String S_ILOCZYN				= "A " + ILOCZYN + " B = A(x) " + MINIMUM + " B(x)";
	public static final String S_DOPELNIENIE_A			= "A' = 1 - A(x) ";										// zawsze: 1 - A(x), niezaleznie od relacji
	public static final String S_DOPELNIENIE_B			= "B' = 1 - B(x) ";
	public static final String S_ROZNICA				= "A-B = A(x) " + ILOCZYN + " B'(x)";
	public static final String S_EXOR					= "A" + EXOR + "B = " +
															"[A(x) " + ILOCZYN + " B'(x)] " + SUMA +
															" [A'(x) " + ILOCZYN + " B(x)]";

	public static final String S_ILOCZYN_ALG			= "A " + ILOCZYN_ALG + " B = A(x) " + ILOCZYN_ALG + " B(x)";
	public static final String S_SUMA_ALG				= "A + B = A(x) + B(x) - A(x)" + ILOCZYN_ALG + "B(x)";
	
	/**
	 * Parametric negation text: p=1 reduces to 1 - x, and p=2 with x=0.6 gives (1 - 0.36)^(1/2) =
	 * 0.8.
	 */
	public static final String S_NEGACJA				= "n(x) = (1 - x^p)^(1/p)";
	
	/**
	 * Button caption, not a formula.
	 */
	public static final String BTN_GENERATOR_RELACJI	= "Generator relacji";
}
