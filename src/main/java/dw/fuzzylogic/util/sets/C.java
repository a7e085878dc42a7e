/*
 * Closed range endpoint: the value v belongs to the range.
 */
package dw.fuzzylogic.util.sets;

public class C extends RangeEndType {
	public C(double v) {
		value = v;
		super.setClose();
	}
}
