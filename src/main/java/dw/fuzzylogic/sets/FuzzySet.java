/*
 * Holds a fuzzy set as an array of 1 to 100 membership values and tells registered ChangeListeners
 * when values change. setValueAt, generujLosowo, setSet and clear notify listeners through
 * fireStateChanged with one shared ChangeEvent. setSize, the constructors and writes through the
 * array from toArray do not notify. Only the array-taking constructor clamps values into 0.0..1.0.
 */
package dw.fuzzylogic.sets;

import java.io.Serializable;
import java.util.Random;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class FuzzySet
{
    /**
     * Cap on the number of elements; larger sizes are cut down to it and sizes below 1 are raised
     * to 1.
     */
    private static int MAX_ELEMS = 100;
    double fset[];
    
    /**
     * Stores listeners as class-and-listener pairs, which fireStateChanged walks.
     */
    protected EventListenerList listenerList = new EventListenerList();
    /**
     * A ModelListener by default; a subclass may override createChangeListener to supply another.
     */
    protected ChangeListener changeListener = createChangeListener();
    /**
     * Created on the first notification and reused for every later one.
     */
    protected transient ChangeEvent changeEvent = null;
    
    public FuzzySet()
    {
        this(1);
    }
    
    public FuzzySet(int elements)
    {
        this(elements, 0.0);
    }
    
    public FuzzySet(double fs[])
    {
        if(fs == null || fs.length < 1)
            throw new IllegalArgumentException();
        
        // Entries past 100 are dropped and each value is clamped, e.g. 1.4 becomes 1.0 and -0.2
        // becomes 0.0.
        int l = (fs.length <= MAX_ELEMS ? fs.length : MAX_ELEMS);
        this.fset = new double[l];
        for(int i = 0; i < l; i++)
            this.fset[i] = (fs[i] > 1.0 ? 1.0 : (fs[i] < 0.0 ? 0.0 : fs[i]));
    }
    
    public FuzzySet(int elements, double initValue)
    {
        elements = elements < 1 ? 1 : (elements > MAX_ELEMS ? MAX_ELEMS : elements);
        
        fset = new double[elements];
        this.fill(initValue);
    }
    
    public int getSize()
    {
        return fset.length;
    }
    
    /**
     * Keeps the leading values and pads with 0, e.g. [0.2, 0.5] resized to 3 gives [0.2, 0.5,
     * 0.0]; no listener is told.
     */
    public void setSize(int size)
    {
        size = (size <= MAX_ELEMS ? (size < 1 ? 1 : size) : MAX_ELEMS);
        double r[] = new double[size];
        copySet(fset, r);
        fset = r;
    }
    
    /**
     * Returns the live array, so writes through it change the set without notifying listeners.
     */
    public double[] toArray()
    {
        return fset;
    }
    
    /**
     * Copies dest.length values, zero-filling where src is shorter and ignoring src entries past
     * the end of dest.
     */
    private void copySet(double src[], double dest[])
    {
        int ld1 = dest.length;
        int ls1 = src.length;
        for(int i = 0; i < ld1; i++)
        {
            if(i >= ls1) 
                dest[i] = 0;
            else
                dest[i] = src[i];
        }
    }
    
    public void generujLosowo()
    {
        Random r = new Random();
        for(int i = 0; i < fset.length; i++)
        {
            // Rounds to one decimal: 0.437 becomes 4.37, which rounds to 4, giving 0.4; 0.96 gives
            // 1.0.
            fset[i] = ((double)Math.round(10*r.nextDouble())/10);
        }
        
        fireStateChanged();
    }
    
    public double getValueAt(int index)
    {
        return fset[index];
    }
    
    public void setValueAt(double data, int index)
    {
        fset[index] = data;
        fireStateChanged();
    }
    
    private void fill(double value)
    {
        for(int i = 0; i < fset.length; i++)
            fset[i] = value;
    }
    
    /**
     * Takes the other set's size and values, then notifies.
     */
    public void setSet(FuzzySet set)
    {
        this.fset = new double[set.getSize()];
        copySet(set.fset, this.fset);
        
        fireStateChanged();
    }
    
    public void clear()
    {
        fill(0.0);
        
        fireStateChanged();
    }
    
    private class ModelListener implements ChangeListener, Serializable //for FuzzySet fire changeEvents when its double[] changed
    {
        public void stateChanged(ChangeEvent e)
        {
            fireStateChanged();
        }
    }
    
    protected ChangeListener createChangeListener()
    {
        return new ModelListener();
    }
    
    public void addChangeListener(ChangeListener l)
    {
        listenerList.add(ChangeListener.class, l);
    }
    
    public void removeChangeListener(ChangeListener l)
    {
        listenerList.remove(ChangeListener.class, l);
    }
    
    public ChangeListener[] getChangeListeners()
    {
        return listenerList.getListeners(ChangeListener.class);
    }
    
    protected void fireStateChanged()
    {
        Object[] listeners = listenerList.getListenerList();
        // Walks the pairs from the end, so the listener added last is told first; even indices
        // hold the class and odd indices the listener.
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == ChangeListener.class)
            {
                if(changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
            }
        }
    }
}
