/*
 * Holds a set of reals as a list of separate numbers kept in ascending order plus a list of
 * ranges, each with its own open or closed ends. Adding a number first checks the ranges,
 * absorbing it or closing a matching open end. Adding a range merges it with the ranges it
 * overlaps or touches and drops the numbers it covers. toString walks both lists in value order to
 * print the set.
 */
package dw.fuzzylogic.util.sets;

import java.util.ArrayList;

//MathSet - zbior matematyczny, czyli moze zawierac liczby ({x}) oraz przedzialy ([x,y], (x,y) itd.)
public class MathSet {
	private static final String ZBIOR_PUSTY 	= "\u03D5";
	
	ArrayList<Double> liczby = new ArrayList<Double>();
	ArrayList<Range>  przedzialy = new ArrayList<Range>();
	
	/**
	 * Duplicates are ignored via contains, so a number already present leaves the set unchanged.
	 */
	public void add(double liczba) {
		boolean dodano = false;
		
		if (liczby.contains(liczba))				// jesli jest juz liczba, to ta sama
			return;
		
		for (Range p : przedzialy) 					// jesli sa w przedzialach
			if      (p.begin.isOpen() && p.end.isClose()) {			// (x,x]
				if (liczba > p.begin.value && liczba <= p.end.value)
					return;
				else if (liczba == p.begin.value) {
					p.begin.setClose();
					return;
				}
			}
			else if (p.begin.isOpen() && p.end.isOpen()) {			// (x,x)
				if (liczba > p.begin.value && liczba < p.end.value)
					return;
				else if (liczba == p.begin.value) {
					p.begin.setClose();
					return;
				}
				else if (liczba == p.end.value) {
					p.end.setClose();
					return;
				}
			}
			else if (p.begin.isClose() && p.end.isClose()) {		// [x,x]
				if (liczba >= p.begin.value && liczba <= p.end.value)
					return;
			}
			else if (p.begin.isClose() && p.end.isOpen()) {			// [x,x)
				if (liczba >= p.begin.value && liczba < p.end.value)
					return;
				else if (liczba == p.end.value) {
					p.end.setClose();
					return;
				}
			}
		
		// Inserts before the first larger number, keeping liczby ascending.
		for (int i = 0; i < liczby.size(); i++) {	// w odpowiednie miejsce
			if (liczba < liczby.get(i)) {
				liczby.add(i, liczba);
				dodano = true;
				break;
			}
		}
		
		if (!dodano) {
			liczby.add(liczby.size(), liczba);
		}
	}

	/**
	 * Each pass folds one existing range into begin/end, removing it and stepping i back when they
	 * overlap or touch; e.g. [1,3] plus (2,5) becomes [1,5). Endpoint objects are stored, not
	 * copied, so later calls may close them in place.
	 */
	public void add(RangeEndType begin, RangeEndType end) {
		for (int i = 0; i < przedzialy.size(); i++) {
			Range p = przedzialy.get(i), newP = null;
			
			if (begin.value < p.begin.value)				{
				if (end.value < p.begin.value)				{ 						newP = new Range(begin, end); }
				else if (end.value == p.begin.value)		{
					// Touching at one value merges only if that value is included on either side;
					// (0,3) and (3,4) stay apart.
					if (end.isClose() || p.begin.isClose()) { newP = new Range(begin, p.end); przedzialy.remove(i--); }
					else									{ newP = new Range(begin, end); }
				}
				else if (end.value > p.begin.value && 
						 end.value < p.end.value)			{ 						newP = new Range(begin, p.end); przedzialy.remove(i--); }
				else if (end.value == p.end.value)			{ 
					if (end.isClose() || p.end.isClose())	{						newP = new Range(begin, new C(end.value)); przedzialy.remove(i--); }
					else									{						newP = new Range(begin, end); przedzialy.remove(i--); }
				}
				else if (end.value > p.end.value)			{						newP = new Range(begin, end); przedzialy.remove(i--); }
			}
			else if (begin.value == p.begin.value) 			{
				RangeEndType newEnd = null;
				
				if (end.value < p.end.value)				{						newEnd = p.end; }
				else if (end.value == p.end.value)			{						newEnd = (end.isClose() || p.end.isClose() ? new C(end.value) : new O(end.value)); }
				else if (end.value > p.end.value)			{						newEnd = end; }
				
				if (begin.isClose() || p.begin.isClose())	{						newP = new Range(new C(begin.value), newEnd); przedzialy.remove(i--); }
				else										{						newP = new Range(new O(begin.value), newEnd); przedzialy.remove(i--); }
			}
			else if (begin.value < p.end.value)				{
				RangeEndType newEnd = null;
				
				if (end.value < p.end.value)				{						newEnd = p.end; }
				else if (end.value == p.end.value)			{						newEnd = (end.isClose() || p.end.isClose() ? new C(end.value) : new O(end.value)); }
				else if (end.value > p.end.value)			{						newEnd = end; }
				
				newP = new Range(p.begin, newEnd); przedzialy.remove(i--);
			}
			else if (begin.value == p.end.value) 			{
				if (begin.isClose() || p.end.isClose())		{						newP = new Range(p.begin, end); przedzialy.remove(i--); }
				else										{						newP = new Range(begin, end); }
			}
			else											{						newP = new Range(begin, end); }
			
			// Carry the merged bounds into the next pass so a chain of overlaps collapses into one
			// range.
			begin	= newP.begin;
			end		= newP.end;
		}
		
		boolean k = false;
		
		for (int i = 0; i < przedzialy.size(); i++) {
			Range p = przedzialy.get(i);
			
			// Placed before the first remaining range ending after the new begin, keeping ranges
			// in order.
			if (begin.value < p.end.value) { przedzialy.add(i, new Range(begin, end)); k = true; break; }
		}
		
		if (!k)
			przedzialy.add(przedzialy.size(), new Range(begin, end));
		
		for (int i = 0; i < liczby.size(); i++) {	// usuwamy ze zbioru liczb te, ktore sie wpisuja w dodawany przedzial
			// A number on the new begin or end is absorbed by closing that end, e.g. {2} plus
			// (2,5) gives [2,5).
			if (liczby.get(i) == begin.value)		{
				begin.setClose(); liczby.remove(i--);	
			}
			else if (liczby.get(i) == end.value)	{
				end.setClose(); liczby.remove(i--);	
			}
			else if (liczby.get(i) > begin.value &&
					 liczby.get(i) < end.value)		{
				liczby.remove(i--);	
			}
		}
	}
	
	/**
	 * Merges both lists by value, grouping consecutive numbers in braces and deferring each
	 * closing bracket until the next piece; numbers 1, 2 and range [3,4) print as "{1.0, 2.0}", a
	 * separator, then "[3.0, 4.0)". An empty set prints ZBIOR_PUSTY.
	 */
	public String toString() {
		String ret = "", close = "";
		boolean prev = true;

		if (liczby.isEmpty() && przedzialy.isEmpty()) {
			ret = ZBIOR_PUSTY;
			return ret;
		}

		for (int i = 0, j = 0; i < liczby.size() || j < przedzialy.size();) {
			if (j < przedzialy.size() &&
					(i == liczby.size() ||
					 !(liczby.get(i) < przedzialy.get(j).begin.value))) {					
				ret += close;
				
				if (j > 0 || i > 0)
					ret += " \u03C5 ";
				
				if (przedzialy.get(j).begin.isClose())
					ret += "[";
				else
					ret += "(";
				
				ret += przedzialy.get(j).begin.value + ", " + przedzialy.get(j).end.value;
				
				if (przedzialy.get(j).end.isClose())
					close = "]";
				else
					close = ")";
				
				prev = true;
				j++;
			}
			else {
				if (prev)
					ret += close;
				
				if (prev && (i > 0 || j > 0))
					ret += " \u03C5 ";

				if (prev)
					ret += "{" + liczby.get(i);
				else
					ret += ", " + liczby.get(i);
				
				close = "}";
				prev = false;
				i++;
			}
		}
		
		ret += close;

		return ret;
	}
}
