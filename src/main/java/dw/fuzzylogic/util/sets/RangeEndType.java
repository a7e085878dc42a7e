package dw.fuzzylogic.util.sets;

public abstract class RangeEndType {
	double value;
	private boolean open = false;			// czy koniec przedzialu jest otwarty
	
	public boolean isOpen() { return open; }
	public boolean isClose() { return !open; }
	
	/**
	 * Only the sets package may flip openness, which MathSet uses when merging points into ranges.
	 */
	void setClose() { open = false; }	// setClose, setOpen are visible in this package only!
	void setOpen() { open = true; }
}
