/*
 * Shows a FuzzySet as a headerless, editable table of at most 5 cells, laid out as one row or one
 * column depending on orientation. The inner MyTableModel keeps one flat array of cell values. It
 * maps a cell to an index by its column when horizontal and by its row otherwise. A cell edit
 * fires a cell-update event, and a TableModelListener writes the value into the set at that index.
 * When the set announces a change, a ChangeListener refills the model. Any orientation other than
 * HORIZONTAL_ORIENTATION behaves as vertical, though only setOrientation rejects unknown values.
 */
package dw.fuzzylogic.sets;

import dw.fuzzylogic.util.DoubleEditor;
import dw.fuzzylogic.util.Utils;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class JFuzzySet extends JTable
{
    /**
     * The backing set; it may be longer than the five cells shown, and its extra values stay
     * untouched.
     */
    private FuzzySet set;
    private static final int MAX_ELEMS = 5;
    private int COLUMN_SIZE = 40;
    public static final int HORIZONTAL_ORIENTATION = 0;
    public static final int VERTICAL_ORIENTATION = 1;
    /**
     * The model reads this on every call, so changing it reshapes the table once the model fires a
     * structure change.
     */
    private int orientation = HORIZONTAL_ORIENTATION;
            
    public JFuzzySet()
    {
        this(new FuzzySet());
    }
    
    public JFuzzySet(int elements)
    {
        this(elements, 0.0);
    }
    
    public JFuzzySet(int elements, double initValue)
    {
        this(elements, initValue, HORIZONTAL_ORIENTATION);
    }
    
    /**
     * The orientation is stored as given, without a check.
     */
    public JFuzzySet(int elements, double initValue, int orientation)
    {    
        elements = elements < 1 ? 1 : (elements > MAX_ELEMS ? MAX_ELEMS : elements);
        
        set = new FuzzySet(elements, initValue);
        this.orientation = orientation;
        
        initTable(elements); 
    }
    
    public JFuzzySet(FuzzySet set)
    {
        this(set, HORIZONTAL_ORIENTATION);
    }
    
    public JFuzzySet(FuzzySet set, int orientation)
    {
        if(set == null)
            throw new IllegalArgumentException();
        
        // Only the view is capped: an 8-element set shows its first 5 values.
        int elements = (set.getSize() > MAX_ELEMS ? MAX_ELEMS : set.getSize());
        
        this.set = set;
        this.orientation = orientation;
                
        initTable(elements);
    }
    
    private void initTable(int elements)
    {
        // The model is filled before the listeners are attached, so this first fill is not written
        // back into the set.
        setModel(new MyTableModel(elements));
        ((MyTableModel)getModel()).updateModel(set);
        
        setTableHeader(null);
        setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        
        DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer)getCellRenderer(0, 0);
        dtcr.setHorizontalAlignment(SwingConstants.CENTER);

        TableModelListener tml = new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                int row = e.getFirstRow();
                int column = e.getColumn();
                // Structure changes from updateModel carry row -1 and column -1, so they skip the
                // write and cannot loop back into the set.
                if(row >= 0 && column >= 0) //only when cell was changed
                {
                    TableModel model = (TableModel)e.getSource();

                    Object o = model.getValueAt(row, column);
                    if(o == null) return;
                    
                    double data;
                    if(o instanceof java.lang.Double) //if change has been performed within, value is Double Object
                        data = (Double)o;
                    else if(o instanceof java.lang.String) //if change has been perfomed from outside, value type is String
                        data = Utils.getDouble((String)o);
                    else
                        return;

                    // Horizontal tables index the set by column and vertical ones by row, e.g.
                    // cell (3, 0) of a vertical table writes element 3.
                    if(orientation == HORIZONTAL_ORIENTATION)
                        set.setValueAt(data, column);
                    else
                        set.setValueAt(data, row);
                }
            }
        };
        getModel().addTableModelListener(tml);

        // Any change the set announces rebuilds the model at its current size.
        ChangeListener cl = new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent e)
            {
                ((MyTableModel)getModel()).updateModel(set);
            }
        };
        set.addChangeListener(cl);
        
        setDefaultEditor(Double.class, new DoubleEditor(0.0, 1.0));
        setColumnsSize(COLUMN_SIZE);
        
        setRowSelectionAllowed(false);
    }
    
    public void setSetSize(int size)
    {
        // Clamped to 1..5; the set is only grown, so shrinking hides values without removing them
        // from the set.
        size = (size < 1 ? 1 : (size > MAX_ELEMS ? MAX_ELEMS : size));
        if(size > set.getSize())
           set.setSize(size);
        
        MyTableModel mtm = (MyTableModel)getModel();
        mtm.updateModel(set, size);
        // The structure change rebuilt the columns, so the widths are applied again.
        setColumnsSize(COLUMN_SIZE);
    }
    
    /**
     * Counts along the axis the values lie on, e.g. 4 rows for a vertical table of 4 values.
     */
    public int getSetSize()
    {
        if(orientation == HORIZONTAL_ORIENTATION)
            return getModel().getColumnCount();
        else
            return getModel().getRowCount();
    }
    
    private void setColumnsSize(int size)
    {
        TableColumn column = null;
        for (int i = 0; i < getModel().getColumnCount(); i++)
        {
            column = getColumnModel().getColumn(i);
            column.setPreferredWidth(size);
            column.setWidth(size);
            column.setMinWidth(size);
        }
        
        // A horizontal table of 5 cells is 200 pixels wide; a vertical one is 40 pixels wide and 5
        // row heights tall.
        setPreferredSize(new Dimension(size*getModel().getColumnCount(), getRowHeight()*getRowCount()));
        doLayout();
        validate();
    }
    
    public int getOrientation()
    {
        return orientation;
    }
    
    /**
     * Accepts only the two constants; rebuilding the model makes the JTable recreate its columns
     * for the new shape.
     */
    public void setOrientation(int orientation)
    {
        switch(orientation)
        {
            case HORIZONTAL_ORIENTATION:
            case VERTICAL_ORIENTATION:
                this.orientation = orientation;
                MyTableModel mtm = (MyTableModel)getModel();
                mtm.updateModel(set);
                setColumnsSize(COLUMN_SIZE);
                break;
            default: throw new IllegalArgumentException();
        }
    }
    
    FuzzySet getSet()
    {
        return set;
    }
    
    class MyTableModel extends AbstractTableModel
    {
        private String columnNames[] = {""};
        /**
         * One slot per shown value; orientation decides whether the slots are laid out as a row or
         * a column.
         */
        private Object[] data = new Object[1];

        private MyTableModel(int elements)
        {
            notNullTables(elements);
        }

        @Override
        public int getColumnCount()
        {
            if(orientation == HORIZONTAL_ORIENTATION)
                return data.length;
            else
                return 1;
        }

        @Override
        public int getRowCount()
        {
            if(orientation == HORIZONTAL_ORIENTATION)
                return 1;
            else
                return data.length;
        }

        @Override
        public String getColumnName(int col)
        {
            return columnNames[col];
        }

        @Override
        public Object getValueAt(int row, int col)
        {
            // The index along the single row or column is ignored.
            if(orientation == HORIZONTAL_ORIENTATION)
                return data[col];
            else
                return data[row];
        }

        @Override
        public Class getColumnClass(int c)
        {
            // Relies on the first cell of column c holding a non-null value; that value's class
            // picks the editor, e.g. Double selects the DoubleEditor set in initTable.
            return getValueAt(0, c).getClass();
        }

        @Override
        public void setValueAt(Object value, int row, int column)
        {
            if(orientation == HORIZONTAL_ORIENTATION)
                data[column] = value;
            else
                data[row] = value;

            // This event is what the listener in initTable turns into a set update.
            fireTableCellUpdated(row, column);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            return true;
        }

        /**
         * Clamps the size and replaces the arrays, dropping old values; columnNames is sized to
         * the column count the orientation gives.
         */
        private void notNullTables(int elements)
        {
            elements = elements < 1 ? 1 : elements > MAX_ELEMS ? MAX_ELEMS : elements;
            data = new Object[elements];
            
            if(orientation == HORIZONTAL_ORIENTATION)
                columnNames = new String[elements];
            else
                columnNames = new String[1];
        }
        
        public void updateModel(FuzzySet set)
        {
            // Keeps the current size unless the set is smaller, e.g. 5 cells over a 3-element set
            // shrink to 3.
            updateModel(set, Math.min(data.length, set.getSize()));
        }

        /**
         * Reads that many values from the set, which must be at least that long; setSetSize grows
         * it first.
         */
        public void updateModel(FuzzySet set, int elements)
        {      
            notNullTables(elements);
            for(int i = 0; i < elements; i++)
            {
                data[i] = set.getValueAt(i);
            }

            fireTableStructureChanged();
        }
    }
    
    /**
     * Demo of a vertical five-cell set at 0.3; the FlowLayout panel lets the table keep its
     * preferred size.
     */
    public static void main(String[] arguments)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                JFrame frame = new JFrame("JFuzzySet test");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                JFuzzySet fr = new JFuzzySet(5, 0.3, VERTICAL_ORIENTATION);
                JPanel p = new JPanel(new FlowLayout());
                p.add(fr);
                
                frame.add(p);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
