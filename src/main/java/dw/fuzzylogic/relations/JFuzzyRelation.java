/*
 * Shows a FuzzyRelation as a headerless, editable grid of at most 5 by 5 cells and keeps the grid
 * and the relation in step both ways. A cell edit reaches the inner MyTableModel, which fires a
 * cell-update event. A TableModelListener catches that event and writes the number into the
 * relation. When the relation announces a change, a ChangeListener refills the model from it. The
 * model copies only the top-left block of the relation, so a larger relation keeps its extra rows
 * and columns untouched. After each resize the column widths and preferred size are set again,
 * because a structure change rebuilds the columns.
 */
package dw.fuzzylogic.relations;

import dw.fuzzylogic.util.DoubleEditor;
import dw.fuzzylogic.util.Utils;

import java.awt.Dimension;

import javax.swing.JFrame;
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

public class JFuzzyRelation extends JTable
{
    /**
     * The backing relation; it may be larger than the grid, which mirrors only its top-left
     * corner.
     */
    private FuzzyRelation relation;
    /**
     * Caps on the rows and columns shown; every size passed in is clamped to them.
     */
    private static int MAX_ROWS = 5;
    private static int MAX_COLS = 5;
    /**
     * Pixel width that setColumnsSize gives each column.
     */
    private int COLUMN_SIZE = 40;
    
    public JFuzzyRelation()
    {
        this(new FuzzyRelation());
    }
    
    public JFuzzyRelation(int rows, int columns)
    {
        this(rows, columns, 0.0);
    }
    
    /**
     * Sizes below 1 are rejected, but larger ones are clamped silently, e.g. (8, 3) builds a 5 by
     * 3 relation.
     */
    public JFuzzyRelation(int rows, int columns, double initValue)
    {
        if(rows < 1 || columns < 1)
            throw new IllegalArgumentException();
        
        rows = rows <= MAX_ROWS ? rows : MAX_ROWS;
        columns = columns <= MAX_COLS ? columns : MAX_COLS;
        
        relation = new FuzzyRelation(rows, columns, initValue);
        
        initTable(rows, columns); 
    }
    
    public JFuzzyRelation(FuzzyRelation relation)
    {
        if(relation == null)
            throw new IllegalArgumentException();
        
        // Only the view is clamped here: a 7 by 3 relation is kept whole but shown as 5 rows by 3
        // columns.
        int columns = (relation.width() > MAX_COLS ? MAX_COLS : relation.width());
        int rows = (relation.height() > MAX_ROWS ? MAX_ROWS : relation.height());
        
        this.relation = relation;
        
        initTable(rows, columns);
    }
    
    private void initTable(int rows, int columns)
    {
        // The model is created and filled before the listeners below are attached, so this first
        // fill is not written back into the relation.
        setModel(new MyTableModel(rows, columns));
        ((MyTableModel)getModel()).updateModel(relation);
        
        setTableHeader(null);
        setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        
        // The renderer returned for cell (0,0) depends on that column's value class; other cells
        // that resolve to the same renderer share this centring.
        DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer)getCellRenderer(0, 0);
        dtcr.setHorizontalAlignment(SwingConstants.CENTER);

        TableModelListener tml = new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                int row = e.getFirstRow();
                int column = e.getColumn();
                // A structure change, such as the one updateModel fires, carries row -1 and column
                // -1, so it takes the else branch and never writes back; this keeps relation
                // refreshes from looping.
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

                    // Grid indices match the relation directly, because the grid shows its
                    // top-left block.
                    relation.setValueAt(data, row, column);
                }
                else
                {
                    validate();
                }
            }
        };
        getModel().addTableModelListener(tml);

        // Any change the relation announces refills the model at its current size.
        ChangeListener cl = new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                ((MyTableModel)getModel()).updateModel(relation);
            }
        };
        relation.addChangeListener(cl);
        
        // Double cells are edited through a DoubleEditor built with the bounds 0.0 and 1.0.
        setDefaultEditor(Double.class, new DoubleEditor(0.0, 1.0));
        setColumnsSize(COLUMN_SIZE);
        
        setRowSelectionAllowed(false);
    }
    
    /**
     * Checks only the shown height() by width() block of relacja and stops at the first value
     * outside 0.0 to 1.0; cells beyond the grid are not examined.
     */
    public boolean isRelationValid()
    {
        for(int i = 0; i < height(); i++)
        {
            for(int j = 0; j < width(); j++)
            {
                if(relation.relacja[i][j] < 0.0 || relation.relacja[i][j] > 1.0)
                    return false;
            }
        }
        
        return true;
    }
    
    public void setWidth(int width)
    {
        // Clamped to 1..MAX_COLS, e.g. 0 becomes 1 and 8 becomes 5.
        width = width < 1 ? 1 : (width > MAX_COLS ? MAX_COLS : width);
        
        // The relation is only ever grown, so the model can read every cell it asks for; shrinking
        // hides columns but leaves their values in the relation.
        if(width > relation.width())
           relation.setWidth(width);
        
        MyTableModel mtm = (MyTableModel)getModel();
        mtm.updateModel(relation, height(), width);
        // The structure change from updateModel rebuilds the TableColumns, so the widths are set
        // again afterwards.
        setColumnsSize(COLUMN_SIZE);
    }
    
    public void setHeight(int height)
    {
        height = height < 1 ? 1 : (height > MAX_ROWS ? MAX_ROWS : height);
        
        if(height > relation.height())
           relation.setHeight(height);
        
        MyTableModel mtm = (MyTableModel)getModel();
        mtm.updateModel(relation, height, width());
        setColumnsSize(COLUMN_SIZE);
    }
    
    /**
     * Counts come from the model, so they give the shown size, at most 5, not the relation's size.
     */
    public int height()
    {
        return getModel().getRowCount();
    }
    
    public int width()
    {
        return getModel().getColumnCount();
    }
    
    private void setColumnsSize(int size)
    {
        TableColumn column = null;
        for (int i = 0; i < getColumnCount(); i++)
        {
            column = getColumnModel().getColumn(i);
            column.setPreferredWidth(size);
            column.setMinWidth(size);
            column.setWidth(size);
        }
        
        // Sized to fit the cells exactly: 3 columns of 40 pixels and 5 rows of 16 pixels give 120
        // by 80.
        setPreferredSize(new Dimension(size*getColumnCount(), getRowHeight()*getRowCount()));
        doLayout();
        validate();
    }
    
    /**
     * Holds a copy of the shown cell values; the relation stays the source that this copy is
     * rebuilt from.
     */
    class MyTableModel extends AbstractTableModel
    {
        private String columnNames[] = {""};
        private Object[][] data = new Object[1][1];

        private MyTableModel(int rows, int columns)
        {
            notNullTables(rows, columns);
        }

        public int getColumnCount()
        {
            return data[0].length;
        }

        public int getRowCount()
        {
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
            return data[row][col];
        }

        @Override
        public Class getColumnClass(int c)
        {
            return getValueAt(0, c).getClass();
        }

        @Override
        public void setValueAt(Object value, int row, int column)
        {
            // Called by the cell editor; the cell-update event fired next is what pushes the value
            // into the relation.
            data[row][column] = value;

            fireTableCellUpdated(row, column);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            return true;
        }

        /**
         * Clamps the size and replaces both arrays, dropping every old value, so callers must
         * refill data afterwards.
         */
        private void notNullTables(int rows, int columns)
        {
            rows = (rows < 1 ? 1 : (rows > MAX_ROWS ? MAX_ROWS : rows));
            columns = (columns < 1 ? 1 : (columns > MAX_COLS ? MAX_COLS : columns));

            data = new Object[rows][columns];
            columnNames = new String[columns];
        }

        public void updateModel(FuzzyRelation relation)
        {
            updateModel(relation, getRowCount(), getColumnCount());
        }
        
        /**
         * Reads rows by columns cells from the relation, which must therefore be at least that
         * large; setWidth and setHeight grow it first.
         */
        public void updateModel(FuzzyRelation relation, int rows, int columns)
        {      
            notNullTables(rows, columns);
            for(int i = 0; i < rows; i++)
            {
                for(int j = 0; j < columns; j++)
                {
                    data[i][j] = relation.getValueAt(i, j);
                }
            }

            // Fires a structure change rather than a data change, so the JTable recreates its
            // columns for the new size.
            fireTableStructureChanged();
        }
    }
    
    /**
     * Demo window showing a 5 by 1 relation filled with 0.3.
     */
    public static void main(String[] arguments)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                JFrame frame = new JFrame("JFuzzyRelation test");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                JFuzzyRelation fr = new JFuzzyRelation(5, 1, 0.3);

                frame.add(fr);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Returns the backing relation itself, not a copy.
     */
    public FuzzyRelation getRelation()
    {
        return relation;
    }
}
