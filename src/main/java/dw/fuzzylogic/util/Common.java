/*
 * Shared UI constants: the t-norm and s-norm signs, ready-made HTML labels for four norms of each
 * kind, and a dashed stroke for chart lines.
 */
package dw.fuzzylogic.util;

import java.awt.BasicStroke;

public class Common {
	
	public final static char ZNAK_T_NORMA = '\u03C4';
	public final static char ZNAK_S_NORMA = '\u22A5';
	
	/**
	 * The html wrapper makes Swing render the sub tags as subscripts; the fourth label of each
	 * kind uses subscript m, not 3.
	 */
	public final static String T_0		= "<html>a " + ZNAK_T_NORMA + "<sub>0</sub> b</html>";
	public final static String T_1		= "<html>a " + ZNAK_T_NORMA + "<sub>1</sub> b</html>";
	public final static String T_2		= "<html>a " + ZNAK_T_NORMA + "<sub>2</sub> b</html>";
	public final static String T_3		= "<html>a " + ZNAK_T_NORMA + "<sub>m</sub> b</html>";
	public final static String S_0		= "<html>a " + ZNAK_S_NORMA + "<sub>0</sub> b</html>";
	public final static String S_1		= "<html>a " + ZNAK_S_NORMA + "<sub>1</sub> b</html>";
	public final static String S_2		= "<html>a " + ZNAK_S_NORMA + "<sub>2</sub> b</html>";
	public final static String S_3		= "<html>a " + ZNAK_S_NORMA + "<sub>m</sub> b</html>";
	
	// Do rysowania przerywanych lini w wykresach
	private final static float dash[] = {10.0f, 10.0f};
	/**
	 * Width 1 with round caps; the dash array draws 10 units, then skips 10, from phase 0.
	 */
	public static final BasicStroke LINE_PRZERWA = new BasicStroke(1.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
	
	public final static String MI 		= "\u03BC";
}
