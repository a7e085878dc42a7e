/*
 * Swing panel with two text fields for a lower and an upper bound, starting at 0.0 and 100.0, and
 * a button. Pressing the button, or Enter in either field, runs changeUniversum. It reads both
 * fields through Utils.getValue and, only when the lower bound is strictly below the upper one,
 * paints both fields black and passes the pair to the IWorker given to setDzialacz; otherwise both
 * fields turn red. One MyVerifier instance guards focus leaving either field and tells the two
 * fields apart by reference. getBegin and getEnd let other code read the current bounds.
 */
package dw.fuzzylogic.applets.panels.aditional;

import dw.fuzzylogic.util.Utils;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel zarządzający przedziałem liczbowym.
 */
public class UniversumPanel extends JPanel {

    /**
     * Receives accepted bounds; null until setDzialacz is called.
     */
    private IWorker dzialacz;
    
    /**
     * One verifier is shared by both fields; checkField picks each field's own number by comparing
     * references.
     */
    private InputVerifier verifier = new MyVerifier();

    private JButton bSetUniversum;

    private JLabel jLabel1;

    private JLabel jLabel2;

    private JPanel jPanel1;

    private JPanel jPanel2;

    private JPanel jPanel3;

    private JTextField uBegin;

    private JTextField uEnd;

    /** Creates new form UniversumPanel */
    public UniversumPanel() {
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Inicjalizacja komponentów ">

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        uBegin = new JTextField();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        uEnd = new JTextField();
        jPanel3 = new JPanel();
        bSetUniversum = new JButton();

        setBorder(BorderFactory.createTitledBorder("Uniwersum"));
        // GridLayout with 0 rows and 1 column stacks the three row panels in a single column and
        // adds rows as needed.
        setLayout(new GridLayout(0, 1));

        jLabel1.setText("Dolna granica:");
        jPanel1.add(jLabel1);

        uBegin.setColumns(6);
        uBegin.setText("0.0");
        uBegin.setInputVerifier(verifier);
        // Enter is caught on key press, so typing a bound and pressing Enter applies it without
        // clicking the button.
        uBegin.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                uBeginKeyPressed(evt);
            }
        });

        jPanel1.add(uBegin);
        add(jPanel1);

        jLabel2.setText("Górna granica:");
        jPanel2.add(jLabel2);

        uEnd.setColumns(6);
        uEnd.setText("100.0");
        uEnd.setInputVerifier(verifier);
        uEnd.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                uEndKeyPressed(evt);
            }
        });

        jPanel2.add(uEnd);
        add(jPanel2);

        bSetUniversum.setText("Ustaw");
        bSetUniversum.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bSetUniversumActionPerformed(evt);
            }
        });

        jPanel3.add(bSetUniversum);
        add(jPanel3);
    }

    private void bSetUniversumActionPerformed(ActionEvent evt) {
        changeUniversum();
    }

    private void uBeginKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            changeUniversum();
        }
    }

    private void uEndKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            changeUniversum();
        }
    }
    // </editor-fold>

    public double getBegin() {
        return Utils.getValue(uBegin);
    }

    public double getEnd() {
        return Utils.getValue(uEnd);
    }

    public void setDzialacz(IWorker dzialacz) {
        this.dzialacz = dzialacz;
    }

    private void changeUniversum() {
        // Strict comparison: equal bounds such as 5.0 and 5.0 take the red branch.
        if (Utils.getValue(uBegin) < Utils.getValue(uEnd)) {
            uBegin.setForeground(Color.BLACK);
            uEnd.setForeground(Color.BLACK);
            try {
                // If setDzialacz has not been called, calling on null raises NullPointerException,
                // which the catch below swallows, so the press only recolours the fields.
                dzialacz.zmienUniversum(Utils.getValue(uBegin),
                        Utils.getValue(uEnd));
            } catch (NullPointerException ex) {
                ;
            }
        } else {
            uBegin.setForeground(Color.RED);
            uEnd.setForeground(Color.RED);
        }

    }

    class MyVerifier extends InputVerifier implements ActionListener {

        
        @Override
        public boolean verify(JComponent input) {
            return checkField(input, false);
        }

        private void makeItPretty(JComponent input) {
            checkField(input, true);
        }

        
        @Override
        public boolean shouldYieldFocus(JComponent input) {
            // The verify result decides whether focus may leave the field; makeItPretty then runs
            // checkField again with makePretty true, whatever that result was.
            boolean inputOK = verify(input);
            makeItPretty(input);
            return inputOK;
        }

        public void actionPerformed(ActionEvent e) {
            // The cast requires the event to come from a JTextField; any other source throws
            // ClassCastException.
            JTextField source = (JTextField) e.getSource();
            shouldYieldFocus(source);
            source.selectAll();
        }

        /**
         * For uBegin and uEnd the number passed equals that field's initial text, 0.0 and 100.0;
         * any other component is accepted with true.
         */
        private boolean checkField(JComponent input, boolean makePretty) {
            if (input == uBegin) {
                return Utils
                        .checkTextField(makePretty, uBegin, 0.0);
            } else if (input == uEnd) {
                return Utils
                        .checkTextField(makePretty, uEnd, 100.0);
            }

            return true;
        }
    }  
}
