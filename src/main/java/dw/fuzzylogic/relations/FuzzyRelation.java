/*
 * Holds a rectangular matrix of membership degrees indexed as [row][column]. It offers
 * element-wise operations, sup-style compositions, inclusion and equality tests, and projections
 * onto fuzzy sets. Combining and composing methods never change their operands: each builds a new
 * FuzzyRelation and fills it through setValueAt, with the per-cell arithmetic delegated to
 * Operations. Instance methods such as and or projX are thin wrappers that pass this to the
 * matching static method. Most mutators call fireStateChanged so registered ChangeListeners can
 * react, but setWidth and setHeight do not.
 */
package dw.fuzzylogic.relations;

import dw.fuzzylogic.Operations;
import dw.fuzzylogic.sets.FuzzySet;

import java.io.Serializable;
import java.util.Random;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class FuzzyRelation {
    
    /**
     * Size caps: the size and array constructors silently truncate larger requests to these, and
     * setWidth rejects widths beyond the column cap.
     */
    private static int MAX_ROWS = 100;
    private static int MAX_COLS = 100;
    
    /**
     * Selectors for the two-set constructor: 1 fills cells with the minimum of the two
     * memberships, 2 with their product.
     */
    public static final int GEN_ILOZYN_KART_1 = 1;
    public static final int GEN_ILOZYN_KART_2 = 2;
    
    /**
     * Cell matrix in [row][column] order. Arrays built here are rectangular, and width() reads the
     * length of the first row.
     */
    double[][] relacja;
    
    /**
     * Field initializers run before any constructor body, so listenerList already exists when
     * constructors call fill and fire events.
     */
    protected EventListenerList listenerList = new EventListenerList();
    protected ChangeListener changeListener = createChangeListener();    
    /**
     * Created lazily by fireStateChanged and reused for every notification; transient excludes it
     * from Java serialization.
     */
    protected transient ChangeEvent changeEvent = null;
      
    public FuzzyRelation() {
        this(1, 1);    
    }
    
    /**
     * Copies the array into a new matrix, clamping each cell to [0, 1] and truncating to MAX_ROWS
     * by MAX_COLS. The column count comes from the first row, so every other row must be at least
     * that long. Example: 0.4 stays 0.4, 1.3 becomes 1.0 and -0.2 becomes 0.0.
     */
    public FuzzyRelation(double relation[][]) {
        if ( relation == null || relation.length < 1 
            || relation[0] == null || relation[0].length < 1) 
            throw new IllegalArgumentException();    
        int l1 = relation.length <= MAX_ROWS ? relation.length : MAX_ROWS;
        int l2 = relation[0].length <= MAX_COLS ? relation[0].length : MAX_COLS;
        this.relacja = new double[l1][l2];
        
        for (int i = 0; i < l1; i++) {
            for (int j = 0; j < l2;  j++) {
                this.relacja[i][j] = (relation[i][j] > 1.0 ? 
                    1.0 : 
                    (relation[i][j] < 0.0 ? 0.0 : relation[i][j])
                );
            }
        }
    }     
    
    
    
    public FuzzyRelation(int rows, int columns) {
        this(rows, columns, 0.0);
    }    
    
    /**
     * Sizes below 1 throw, and oversized ones are cut to the caps. fill clamps initValue into [0,
     * 1] and fires an event, which reaches no listener here because none can be registered yet.
     */
    public FuzzyRelation(int rows, int columns, double initValue) {
        if (rows < 1 || columns < 1) throw new IllegalArgumentException();
        
        rows = rows <= MAX_ROWS ? rows : MAX_ROWS;
        columns = columns <= MAX_COLS ? columns : MAX_COLS;
        
        
        this.relacja = new double[rows][columns];
        fill(initValue);


    }
    
    /**
     * Rows come from fs1 and columns from fs2, and any other genMethod throws
     * IllegalArgumentException. The size is taken straight from the sets without the caps, and no
     * event is fired.
     */
    public FuzzyRelation(FuzzySet fs1, FuzzySet fs2, int genMethod) {
        switch(genMethod) {
            case GEN_ILOZYN_KART_1 : {
                this.relacja = iloczynKartezjanskiMin(fs1, fs2);
                break;
            }
            case GEN_ILOZYN_KART_2 : {
                this.relacja = iloczynKartezjanskiAlg(fs1, fs2);
                break;
            }
            default : throw new IllegalArgumentException(); 
        }
    }
    
    /**
     * Cell (i, j) is the smaller of fs1's i-th and fs2's j-th value. Example: s1 = [0.2, 0.8] and
     * s2 = [0.5] give [[0.2], [0.5]].
     */
    private double[][] iloczynKartezjanskiMin(FuzzySet fs1, FuzzySet fs2) {
        double[][] r = new double[fs1.getSize()][fs2.getSize()];
        double[] s1 = fs1.toArray();
        double[] s2 = fs2.toArray();
        for (int i = 0; i < r.length; i++) {
            for (int j = 0; j < r[0].length; j++) {
                r[i][j]=Math.min(s1[i], s2[j]);
            }
        }
        return r;
    }
    /**
     * Cell (i, j) is the product of the two memberships; the same s1 and s2 give [[0.1], [0.4]].
     */
    private double[][] iloczynKartezjanskiAlg(FuzzySet fs1, FuzzySet fs2) {
        double r[][] = new double[fs1.getSize()][fs2.getSize()];
        double s1[] = fs1.toArray();
        double s2[] = fs2.toArray();
        for (int i = 0; i < r.length; i++) {
            for (int j = 0; j < r[0].length; j++) {
                r[i][j]=s1[i]*s2[j];
            }
        }
        return r;
    }    
    
    /**
     * Each cell gets a random value on a 0.1 grid: nextDouble in [0, 1) is scaled by 10, rounded
     * and divided back. So 0.87 becomes 0.9 and 0.96 becomes 1.0. One event fires after all cells
     * are set.
     */
    public void generujLosowo() {
        Random r = new Random();
        
        for (int i = 0; i < relacja.length; i++) {
            for (int j = 0; j < relacja[0].length; j++) {
                relacja[i][j] = (double) Math.round(r.nextDouble() * 10) / 10;
            }    
        }
        
        this.fireStateChanged();
    }    
    
    /**
     * Clamps value into [0, 1], writes it to every cell, then fires once. It is final, so
     * subclasses cannot override it even though constructors call it.
     */
    public final void fill(double value) {
        value = (value > 1.0 ? 1.0 : value);
        value = (value < 0.0 ? 0.0 : value);

        for (int i = 0; i < relacja.length; i++) {
            for (int j = 0; j < relacja[0].length; j++) {
                relacja[i][j] = value;
            }    
        }
		this.fireStateChanged();
    }    
    
    /**
     * Prints to standard output, one row per line with cells separated by spaces.
     */
    public void print() {
        System.out.println("R = ");
        for (int i = 0; i < this.relacja.length; i++) {
            for (int j = 0; j < relacja[0].length; j++) {
                System.out.print(relacja[i][j] + " ");
            }
        System.out.println("");    
        }
    }
    
    /**
     * Resizes the columns, keeping the overlapping block and zero-filling new cells; no change
     * event is fired.
     */
    public void setWidth(int width) {
        if(width < 1 || width > MAX_COLS) throw new IllegalArgumentException();
        
        double[][] r = new double[this.height()][width];
        copyRelation(this.relacja, r);
        
        this.relacja = r;
    }         
    
    /**
     * Row counterpart of setWidth: rows that still fit are kept, new rows are zero-filled, and no
     * event is fired.
     */
    public void setHeight(int height) {
        if(height < 1 || height > MAX_COLS) throw new IllegalArgumentException();
        
        double[][] r = new double[height][this.width()];
        copyRelation(this.relacja, r);
        
        this.relacja = r;
    }       
    
    
    /**
     * Copies the top-left overlap of src into dest and writes 0 into every other dest cell.
     * Example: copying a 2x3 matrix into a 3x2 one keeps rows 0 to 1 and columns 0 to 1, drops
     * column 2 and zeroes row 2. Both arrays need at least one row.
     */
    private void copyRelation(double[][] src, double[][] dest) {
        int ld1 = dest.length;
        int ld2 = dest[0].length;
        int ls1 = src.length;
        int ls2 = src[0].length;
        
        for (int i = 0; i < ld1; i++) {
            for (int j = 0; j < ld2; j++) {
                if(i < ls1 && j < ls2){
                    dest[i][j] = src[i][j];
                } else {
                    dest[i][j] = 0;
                }
            }
        }
    }

    public int width() {
        return relacja[0].length;
    }
    
    public int height() {
       return relacja.length;
    }
    
    /**
     * An index outside the matrix throws ArrayIndexOutOfBoundsException.
     */
    public double getValueAt(int row, int column) {
        return relacja[row][column];
    }    
    
    /**
     * Stores data without clamping, unlike the constructors and fill. It fires one event per call,
     * so the bulk operations below fire once per cell on the relation they build.
     */
    public void setValueAt(double data, int row, int column) {
		relacja[row][column] = data;
        this.fireStateChanged();
    } 

    /**
     * Replaces this matrix with a copy of relation's, taking its size, so later edits to either
     * side stay separate. Fires once.
     */
    public void setRelation(FuzzyRelation relation) {
        this.relacja = new double[relation.height()][relation.width()];
        copyRelation(relation.relacja, this.relacja);
        this.fireStateChanged();
    } 
    
    

    /**
     * True when every cell of this relation is no greater than the matching cell of relation,
     * scanning this relation's dimensions.
     */
    public boolean include(FuzzyRelation relation) {
        return this.include(this, relation);
    }
    
    public FuzzyRelation not() {
        return FuzzyRelation.not(this);
    }
    
    public FuzzyRelation exor(FuzzyRelation relation) {
        return FuzzyRelation.exor(this, relation);
    }
    
    public FuzzyRelation and(FuzzyRelation relation) {
        return  FuzzyRelation.and(this, relation);
    }
    
    public boolean equal(FuzzyRelation relation) {
        return FuzzyRelation.equal(this, relation); 
    }
    
    public FuzzyRelation differ(FuzzyRelation relation) { 
       return FuzzyRelation.differ(this, relation);
    }
    
    public FuzzyRelation or(FuzzyRelation relation) {
        return FuzzyRelation.or(this, relation);    
    }
         
    
    /**
     * These projections cover the full matrix; the overloads taking height and width project only
     * the top-left block of that size.
     */
    public FuzzySet projX() {
        return FuzzyRelation.projX(this, this.height(),
            this.width()
        );
    }
    
    public FuzzySet projY() {
        return FuzzyRelation.projY(this, this.height(),
            this.width()
        );
    }
    
    public FuzzySet projH() {
        return FuzzyRelation.projH(this, this.height(),
            this.width()
        );
    }
    
    public FuzzySet projX(int height, int width) {
        return FuzzyRelation.projX(this, height, width);
    }

    public FuzzySet projY(int height, int width) {
        return FuzzyRelation.projY(this, height, width);
    }
    
    public FuzzySet projH(int height, int width) {
        return FuzzyRelation.projH(this, height, width);
    }     
    

    /**
     * Complements each cell through Operations.not into a new relation of the same size, leaving
     * the input unchanged.
     */
    public static FuzzyRelation not(FuzzyRelation fr) {
        FuzzyRelation newFR = new FuzzyRelation(fr.height(), fr.width());
        for (int i = 0; i < fr.height(); i++) {
            for (int j = 0; j < fr.width(); j++) {
                newFR.setValueAt(Operations.not(fr.getValueAt(i, j)), i, j);
            }
        }
        return newFR;
    }
    
    /**
     * The result is sized by relationA's height and relationB's width, while the loops run over
     * relationA's dimensions. So relationB must be at least as tall and as wide as relationA;
     * relations of equal size meet this.
     */
    public static FuzzyRelation exor(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
        FuzzyRelation newFR = new FuzzyRelation(relationA.height(), 
            relationB.width()
        );
        for (int i = 0; i < relationA.height(); i++) {
            for (int j = 0; j < relationA.width(); j++) {
                newFR.setValueAt(Operations.exor(
                    relationA.getValueAt(i, j), relationB.getValueAt(i, j)),
                    i, j
                );
            }
        }
        return newFR;
    }
    
    /**
     * Same shape rules as exor, combining cells with Operations.and.
     */
    public static FuzzyRelation and(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
        FuzzyRelation newFR = new FuzzyRelation(relationA.height(), 
            relationB.width()
        );
        for (int i = 0; i < relationA.height(); i++) {
            for (int j = 0; j < relationA.width(); j++) {
                newFR.setValueAt(Operations.and(
                    relationA.getValueAt(i, j), relationB.getValueAt(i, j)),
                    i, j
                );
            }
        }
        return newFR;
    }

    /**
     * Same shape rules as exor, combining cells with Operations.or.
     */
    public static FuzzyRelation or(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
        FuzzyRelation newFR = new FuzzyRelation(relationA.height(), 
            relationB.width()
        );
        for (int i = 0; i < relationA.height(); i++) {
            for (int j = 0; j < relationA.width(); j++) {
                newFR.setValueAt(Operations.or(
                    relationA.getValueAt(i, j), relationB.getValueAt(i, j)),
                    i, j
                );
            }
        }
        return newFR;
    }

    /**
     * Same shape rules as exor, combining cells with Operations.differ.
     */
    public static FuzzyRelation differ(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
        FuzzyRelation newFR = new FuzzyRelation(relationA.height(), 
            relationB.width()
        );
        for (int i = 0; i < relationA.height(); i++) {
            for (int j = 0; j < relationA.width(); j++) {
                newFR.setValueAt(Operations.differ(
                        relationA.getValueAt(i, j), relationB.getValueAt(i, j)),
                        i, j
                );
            }
        }
        return newFR;
    }
    
    public static boolean equal(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
		// Relations of different sizes are unequal; equal sizes are compared cell by cell.
		return relationA.height() == relationB.height() && relationA.width() == relationB.width()
            && FuzzyRelation.equal(relationA, relationB, relationA.height(), relationA.width());
    }   
    
    private boolean include(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
		return include(relationA, relationB, 
            relationA.height(), relationA.width()
        );
    }  
    
    /**
     * Convenience forms that project over the relation's full size.
     */
    public static FuzzySet projX(FuzzyRelation relation) {
        return projX(relation, relation.height(),
            relation.width()
        );
    }
    
    public static FuzzySet projY(FuzzyRelation relation) {
        return projY(relation, relation.height(),
            relation.width()
        );
    }
    
    public static FuzzySet projH(FuzzyRelation relation) {
        return projH(relation, relation.height(),
            relation.width()
        );
    }    
    
    /**
     * Produces one entry per row. Entry i starts from the new set's value at i and is folded
     * through Operations.or with every cell of row i. height and width must not exceed the
     * relation's actual size.
     */
    public static FuzzySet projX(FuzzyRelation relation, 
        int height, int width
    ) {
        FuzzySet set = new FuzzySet(height);
        
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                set.setValueAt(Operations.or(set.getValueAt(i), 
                    relation.getValueAt(i, j)),
                    i
                );
            }
        } 

        return set;
    }

    /**
     * Column-wise counterpart of projX: entry j folds column j across all rows.
     */
    public static FuzzySet projY(FuzzyRelation relation, 
        int height, int width
    ) {
        FuzzySet set = new FuzzySet(width);
 
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                set.setValueAt(Operations.or(set.getValueAt(j), 
                    relation.getValueAt(i, j)
                    ),
                    j
                );
            }
        } 

        return set;
    }
    
    /**
     * Folds every cell in range into the single entry of a one-element set, giving one value for
     * the whole relation.
     */
    public static FuzzySet projH(FuzzyRelation relation, 
        int height, int width
    ) {
        FuzzySet set = new FuzzySet(1);

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                set.setValueAt(Operations.or(set.getValueAt(0), 
                    relation.getValueAt(i, j)),
                    0
                );
            }
        } 

        return set;
    }    
    
    
    
    public FuzzyRelation aprod(FuzzyRelation relation) {
        return FuzzyRelation.aprod(this, relation);
    }
    
    /**
     * Combines cells with Operations.aprod. The result takes relationA's size, so relationB must
     * be at least that large.
     */
    public static FuzzyRelation aprod(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
        FuzzyRelation rel = new FuzzyRelation(relationA.height(), 
            relationA.width()
        );
 
        for (int i = 0; i < relationA.height(); i++) {
            for (int j = 0; j < relationA.width(); j++) {
                rel.setValueAt(Operations.aprod(
                    relationA.getValueAt(i, j), relationB.getValueAt(i, j)),
                    i, j
                );
            }
        }
        return rel;
    }  
    
    public FuzzyRelation asum(FuzzyRelation relation) {
        return FuzzyRelation.asum(this, relation);
    } 
    
    /**
     * Same shape rule as aprod, combining cells with Operations.asum.
     */
    public static FuzzyRelation asum(FuzzyRelation relationA, FuzzyRelation relationB) {
        FuzzyRelation rel = new FuzzyRelation(relationA.height(), relationA.width());
        for (int i = 0; i < relationA.height(); i++) {
            for (int j = 0; j < relationA.width(); j++) {
                rel.setValueAt(
                    Operations.asum(relationA.getValueAt(i, j), relationB.getValueAt(i, j)),
                    i, j);
            }
        }
        return rel;
    } 
    
    public FuzzyRelation normalRelation() {
        return normalRelation(this);
    }
    
    /**
     * Maps each cell to 0 or 1 with 0.5 as the cut-off, so 0.5 becomes 1 and 0.49 becomes 0.
     */
    public static FuzzyRelation normalRelation(FuzzyRelation relation) {
        FuzzyRelation rel = new FuzzyRelation(relation.height(), relation.width());
 
        for (int i = 0; i < relation.height(); i++) {
            for (int j = 0; j < relation.width(); j++) {
                if(relation.getValueAt(i, j) >= 0.5) rel.setValueAt(1, i, j);
                else rel.setValueAt(0, i, j);
            }
        }
        
        return rel;
    }     
    
    public FuzzyRelation supmin(FuzzyRelation relation) {
        return FuzzyRelation.supmin(this, relation);
    }
    
    /**
     * Composes over the shared dimension, so relationB must have at least as many rows as
     * relationA has columns.
     */
    public static FuzzyRelation supmin(FuzzyRelation relationA, FuzzyRelation relationB) {
        return supmin(relationA, relationB, 
            relationA.height(), relationA.width(), 
            relationB.width()
        );
    }
    
    public FuzzyRelation supprod(FuzzyRelation relation) {
        return supprod(this, relation);
    }
    
    public static FuzzyRelation supprod(FuzzyRelation relationA, 
        FuzzyRelation relationB
    ) {
        return supprod(relationA, relationB, 
            relationA.height(), relationA.width(), 
            relationB.width()
        );
    }
    
    
    public FuzzyRelation supmin(FuzzyRelation relation, int height, 
        int width, int width2
    ) {
        return supmin(this, relation, height, width, width2);
    }
    
    /**
     * Result cell (i, k) starts at 0.0. For every j below width, Operations.and of A(i, j) and
     * B(j, k) is folded into it with Operations.or. The result is height by width2, so a 2x3
     * relation composed with a 3x4 one gives 2x4. B needs at least width rows and width2 columns.
     */
    public static FuzzyRelation supmin(FuzzyRelation relationA, 
        FuzzyRelation relationB, int height, int width, int width2
    ) {
        FuzzyRelation rel = new FuzzyRelation(height, width2);
 
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width2; k++) {
                for (int j = 0; j < width; j++) {
                    rel.setValueAt(Operations.or(
                        rel.getValueAt(i, k), 
                        Operations.and(relationA.getValueAt(i, j), 
                            relationB.getValueAt(j, k)
                        )
                    ), i, k);
                }
            }    
        }
        
        return rel;
    }
    
    public FuzzyRelation supprod(FuzzyRelation relation, int height, 
        int width, int width2
    ) {
        return supprod(this, relation, height, width, width2);
    }
    
    /**
     * Same fold as supmin, with Operations.aprod in place of and. The result is allocated at
     * relationA's full height and relationB's full width. Only the height by width2 block is
     * computed; any other cells keep 0.0.
     */
    public static FuzzyRelation supprod(FuzzyRelation relationA, 
        FuzzyRelation relationB, int height, int width, int width2
    ) {
        FuzzyRelation rel = new FuzzyRelation(relationA.height(), relationB.width());
 
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width2; k++) {
                for (int j = 0; j < width; j++) {
                    rel.setValueAt(Operations.or(
                        rel.getValueAt(i, k), 
                        Operations.aprod(relationA.getValueAt(i, j), 
                            relationB.getValueAt(j, k)
                        )
                    ), i, k);
                }
            }    
        }
        
        return rel;
    }
    
    public boolean include(FuzzyRelation relation, int height, int width) {
        return FuzzyRelation.include(this, relation, height, width);
    }
    
    /**
     * Returns false at the first cell where A exceeds B; a height or width of 0 scans nothing and
     * returns true.
     */
    public static boolean include( 
        FuzzyRelation relationA, 
        FuzzyRelation relationB,
        int height, int width
    ) {
		for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                if(relationA.getValueAt(i, j) > relationB.getValueAt(i, j)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public boolean equal(FuzzyRelation relation, int height, int width) {
		return FuzzyRelation.equal(this, relation, height, width);
    }
    
    /**
     * Uses exact double comparison, so values that differ only by rounding error count as unequal;
     * returns at the first mismatch.
     */
    public static boolean equal(FuzzyRelation relationA, 
        FuzzyRelation relationB,
        int height, int width
    ) {
		for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                if(relationA.getValueAt(i, j) 
                != relationB.getValueAt(i, j)) {
                    return false;
                }
            }
        }
        return true;
    }

    
    /**
     * Clamps the requested size into [0, actual] and returns a fresh copy of the top-left block,
     * so edits to the result do not reach the relation. Example: on a 3x4 relation, toArray(5, -1)
     * yields three empty rows.
     */
    public double[][] toArray(int height, int width) {
        height = (height > this.height() ? this.height() : (height < 0 ? 0 : height));
        width = (width > this.width() ? this.width() : (width < 0 ? 0 : width));
        
		double[][] r = new double[height][width];
        for (int i = 0; i < height; i++) {
            System.arraycopy(relacja[i], 
				0, 
				r[i],
				0,
				width
			);
        }        
        
        return r;
    }
    
    public double[][] toArray() {
        return toArray(this.height(), this.width());
    } 
    
    public void clear() {
        this.fill(0.0);
    }    
    
    

    /**
     * On any change it receives, it fires this relation's own listeners, relaying the event
     * onward.
     */
    private class ModelListener implements ChangeListener, Serializable {
        public void stateChanged(ChangeEvent e) {
            fireStateChanged();    
        }
    }
 
	/**
	 * Called during field initialization, before any constructor body runs, to build
	 * changeListener.
	 */
	protected ChangeListener createChangeListener() {
        return new ModelListener();    
    }
    
    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }
    
    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }
    
    public ChangeListener[] getChangeListeners() {
        return listenerList.getListeners(ChangeListener.class);
    }   

    /**
     * Walks the listener array backwards in (class, listener) pairs, so the most recently added
     * listener is notified first. One ChangeEvent with this relation as source is created on first
     * need and reused afterwards.
     */
    protected void fireStateChanged() {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==ChangeListener.class) {
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
            }               
        }
    } 
    
    
    
    /**
     * These two methods replace the matrix with the min-based or the product-based combination of
     * two sets and fire once. The new size comes from the sets.
     */
    public void iloczynKartMin(FuzzySet fs1, FuzzySet fs2) {
        this.relacja = iloczynKartezjanskiMin(fs1, fs2);
        fireStateChanged();

    }
    
    public void iloczynKartAlg(FuzzySet fs1, FuzzySet fs2) {
       this.relacja = iloczynKartezjanskiAlg(fs1, fs2);
       fireStateChanged();
    }
       
}
