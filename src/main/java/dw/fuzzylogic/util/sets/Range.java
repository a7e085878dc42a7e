/*
 * Pairs a begin and end endpoint, stored as given.
 */
package dw.fuzzylogic.util.sets;

public class Range {
	RangeEndType begin, end;
	
	public Range(RangeEndType b, RangeEndType e) { begin = b; end = e; }
}
