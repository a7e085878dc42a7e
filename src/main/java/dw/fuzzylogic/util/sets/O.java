/*
 * Open range endpoint: the value v is excluded.
 */
package dw.fuzzylogic.util.sets;

public class O extends RangeEndType {
	public O(double v) {
		value = v;
		super.setOpen();
	}
}
