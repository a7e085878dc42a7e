/*
 * A Swing panel for trying fuzzy-set operations on two membership functions, A and B, which the
 * user builds in two editor panels. One operator is chosen at a time: negation of A or of B with a
 * power p, one of four T-norms, or one of four S-norms. Each change runs obliczaj, which computes
 * the result and stores it in plot slot 2, next to A in slot 0 and B in slot 1. A second group of
 * radio buttons picks which of the three slots the properties panel describes and the plot marks.
 * The distances panel always compares slots 0 and 1.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.Operations;
import dw.fuzzylogic.applets.panels.aditional.IWorker;
import dw.fuzzylogic.mf.MembershipFunction;
import dw.fuzzylogic.util.Common;
import dw.fuzzylogic.util.Tooltips;
import dw.fuzzylogic.util.Utils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Major panel for performing AND, OR, NOT computation
 * and displaying and creating fuzzy numbers.
 */
public class DUNZRPanel extends javax.swing.JPanel implements IWorker {
    
    /**
     * Field initializers run before the constructor body, so this verifier already exists when
     * initComponents installs it on the p field.
     */
    public InputVerifier verifier = new MyVerifier();

    /** Creates new form DUNZRPanel */
    public DUNZRPanel() {
        // Every child component is created here, so the setDzialacz calls below must come after
        // this line or they would act on null fields.
        initComponents();
        
        // The two function editors and the universe panel are given this panel as their IWorker,
        // so their changes can reach the IWorker methods below, such as obliczaj and
        // zmienUniversum.
        mFPanelA.setDzialacz(this);
        mFPanelB.setDzialacz(this);
        universumPanel1.setDzialacz(this);
        
        setTooltips();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        bgWyborFunkcji = new javax.swing.ButtonGroup();
        jPanel5 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        mFPanelA = new dw.fuzzylogic.applets.panels.aditional.MFPanel(0);
        mFPanelB = new dw.fuzzylogic.applets.panels.aditional.MFPanel(1);
        jPanel14 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jrbFunA = new javax.swing.JRadioButton();
        jrbFunB = new javax.swing.JRadioButton();
        jrbResult = new javax.swing.JRadioButton();
        mFPropertiesPanel1 = new dw.fuzzylogic.applets.panels.aditional.MFPropertiesPanel();
        distancesPanel2 = new dw.fuzzylogic.applets.panels.aditional.DistancesPanel();
        jPanel12 = new javax.swing.JPanel();
        universumPanel1 = new dw.fuzzylogic.applets.panels.aditional.UniversumPanel();
        jPanel7 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jRBnegacjaA = new javax.swing.JRadioButton();
        jRBnegacjaB = new javax.swing.JRadioButton();
        jPanel10 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtfP = new javax.swing.JTextField();
        jPanel8 = new javax.swing.JPanel();
        jRBT_0 = new javax.swing.JRadioButton();
        jRBT_1 = new javax.swing.JRadioButton();
        jRBT_2 = new javax.swing.JRadioButton();
        jRBT_m = new javax.swing.JRadioButton();
        jPanel9 = new javax.swing.JPanel();
        jRBS_0 = new javax.swing.JRadioButton();
        jRBS_1 = new javax.swing.JRadioButton();
        jRBS_2 = new javax.swing.JRadioButton();
        jRBS_m = new javax.swing.JRadioButton();
        jPanel3 = new javax.swing.JPanel();
        // Slots 0, 1 and 2 of this plot hold A, B and the operation result, as read and written by
        // obliczaj, zmienUniversum and zmienFunkcje.
        plot = new dw.fuzzylogic.Plot(3);

        setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        mFPanelA.setBorder(javax.swing.BorderFactory.createTitledBorder("Funkcja A"));
        mFPanelA.setAlignmentX(0.5F);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel1.add(mFPanelA, gridBagConstraints);

        mFPanelB.setBorder(javax.swing.BorderFactory.createTitledBorder("Funkcja B"));
        mFPanelB.setAlignmentX(0.5F);
        mFPanelB.setDefaultSelect(3);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel1.add(mFPanelB, gridBagConstraints);

        jPanel5.add(jPanel1);

        add(jPanel5, java.awt.BorderLayout.WEST);

        jPanel14.setLayout(new java.awt.BorderLayout());

        jPanel6.setLayout(new java.awt.GridBagLayout());

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Wybór funkcji"));
        jPanel4.setLayout(new java.awt.GridLayout(0, 1));

        // The group holds only the three display-choice buttons and is separate from buttonGroup1,
        // so choosing what to display never changes the selected operator.
        bgWyborFunkcji.add(jrbFunA);
        jrbFunA.setForeground(dw.fuzzylogic.Plot.COLOR_MF_A);
        // A is shown first, so aktualizujPanele starts by describing slot 0.
        jrbFunA.setSelected(true);
        jrbFunA.setText("Funkcja A");
        jrbFunA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrbFunAActionPerformed(evt);
            }
        });

        jPanel4.add(jrbFunA);

        bgWyborFunkcji.add(jrbFunB);
        jrbFunB.setForeground(dw.fuzzylogic.Plot.COLOR_MF_B);
        jrbFunB.setText("Funkcja B");
        jrbFunB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrbFunBActionPerformed(evt);
            }
        });

        jPanel4.add(jrbFunB);

        bgWyborFunkcji.add(jrbResult);
        jrbResult.setFont(new java.awt.Font("Tahoma", 1, 11));
        jrbResult.setForeground(dw.fuzzylogic.Plot.COLOR_MF_WYNIK);
        jrbResult.setText("Wynik operacji");
        jrbResult.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrbResultActionPerformed(evt);
            }
        });

        jPanel4.add(jrbResult);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        jPanel6.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel6.add(mFPropertiesPanel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel6.add(distancesPanel2, gridBagConstraints);

        jPanel2.add(jPanel6);

        jPanel14.add(jPanel2, java.awt.BorderLayout.EAST);

        jPanel12.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jPanel12.add(universumPanel1);

        jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder("Negacja"));
        jPanel7.setLayout(new java.awt.GridLayout(0, 1));

        jPanel11.setLayout(new java.awt.GridLayout(1, 2));

        // Both negation buttons and all eight norm buttons join this one group, so exactly one
        // operator is active and the else-if chain in obliczaj picks one branch.
        buttonGroup1.add(jRBnegacjaA);
        // Negation of A is the operator in effect before the user chooses another.
        jRBnegacjaA.setSelected(true);
        jRBnegacjaA.setText("negacja A");
        jRBnegacjaA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBnegacjaAActionPerformed(evt);
            }
        });

        jPanel11.add(jRBnegacjaA);

        buttonGroup1.add(jRBnegacjaB);
        jRBnegacjaB.setText("negacja B");
        jRBnegacjaB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBnegacjaBActionPerformed(evt);
            }
        });

        jPanel11.add(jRBnegacjaB);

        jPanel7.add(jPanel11);

        jLabel1.setText("p");
        jPanel10.add(jLabel1);

        jtfP.setColumns(4);
        // The power p starts at 1. Negation reads it from this field, and the verifier checks it
        // when focus leaves.
        jtfP.setText("1");
        jtfP.setInputVerifier(verifier);
        // Typed values take effect only when Enter is pressed; see jtfPKeyPressed.
        jtfP.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtfPKeyPressed(evt);
            }
        });

        jPanel10.add(jtfP);

        jPanel7.add(jPanel10);

        jPanel12.add(jPanel7);

        jPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder("T-normy"));
        jPanel8.setLayout(new java.awt.GridLayout(2, 2));

        buttonGroup1.add(jRBT_0);
        jRBT_0.setText(Common.T_0);
        jRBT_0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBT_0ActionPerformed(evt);
            }
        });

        jPanel8.add(jRBT_0);

        buttonGroup1.add(jRBT_1);
        jRBT_1.setText(Common.T_1);
        jRBT_1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBT_1ActionPerformed(evt);
            }
        });

        jPanel8.add(jRBT_1);

        buttonGroup1.add(jRBT_2);
        jRBT_2.setText(Common.T_2);
        jRBT_2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBT_2ActionPerformed(evt);
            }
        });

        jPanel8.add(jRBT_2);

        buttonGroup1.add(jRBT_m);
        jRBT_m.setText(Common.T_3);
        jRBT_m.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBT_mActionPerformed(evt);
            }
        });

        jPanel8.add(jRBT_m);

        jPanel12.add(jPanel8);

        jPanel9.setBorder(javax.swing.BorderFactory.createTitledBorder("S-normy"));
        jPanel9.setLayout(new java.awt.GridLayout(2, 2));

        buttonGroup1.add(jRBS_0);
        jRBS_0.setText(Common.S_0);
        jRBS_0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBS_0ActionPerformed(evt);
            }
        });

        jPanel9.add(jRBS_0);

        buttonGroup1.add(jRBS_1);
        jRBS_1.setText(Common.S_1);
        jRBS_1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBS_1ActionPerformed(evt);
            }
        });

        jPanel9.add(jRBS_1);

        buttonGroup1.add(jRBS_2);
        jRBS_2.setText(Common.S_2);
        jRBS_2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBS_2ActionPerformed(evt);
            }
        });

        jPanel9.add(jRBS_2);

        buttonGroup1.add(jRBS_m);
        jRBS_m.setText(Common.S_3);
        jRBS_m.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRBS_mActionPerformed(evt);
            }
        });

        jPanel9.add(jRBS_m);

        jPanel12.add(jPanel9);

        jPanel14.add(jPanel12, java.awt.BorderLayout.SOUTH);

        jPanel3.setLayout(new java.awt.BorderLayout());

        jPanel3.add(plot, java.awt.BorderLayout.CENTER);

        jPanel14.add(jPanel3, java.awt.BorderLayout.CENTER);

        add(jPanel14, java.awt.BorderLayout.CENTER);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each norm button just recomputes. obliczaj() reads p from the field, but the norm branches
     * ignore it.
     */
    private void jRBT_0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBT_0ActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBT_0ActionPerformed

    private void jrbFunAActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrbFunAActionPerformed
        zmienFunkcje( 0 );
    }//GEN-LAST:event_jrbFunAActionPerformed

    private void jrbFunBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrbFunBActionPerformed
        zmienFunkcje( 1 );
    }//GEN-LAST:event_jrbFunBActionPerformed

    private void jrbResultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrbResultActionPerformed
        zmienFunkcje( 2 );
    }//GEN-LAST:event_jrbResultActionPerformed

    /**
     * Switching to a negation reads the current p straight from the field and recomputes the
     * result with it.
     */
    private void jRBnegacjaAActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBnegacjaAActionPerformed
        double p = Utils.getDouble(jtfP.getText());
        obliczaj(p);
    }//GEN-LAST:event_jRBnegacjaAActionPerformed

    private void jRBnegacjaBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBnegacjaBActionPerformed
        double p = Utils.getDouble(jtfP.getText());
        obliczaj(p);
    }//GEN-LAST:event_jRBnegacjaBActionPerformed

    private void jtfPKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jtfPKeyPressed
        // Only Enter acts, and only when the verifier accepts the text. Other keys just edit the
        // field.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER && verifier.verify(jtfP)) {
            double p = Utils.getDouble(jtfP.getText());
            // Only a positive power is applied. For example "2" turns the text black and
            // recomputes with power 2, while "0" or "-1" turns it red and leaves the plot
            // unchanged.
            if(p > 0) {
                jtfP.setForeground(Color.BLACK);
                // A NullPointerException thrown during the computation is swallowed, so pressing
                // Enter never propagates it out of the key handler.
                try {
                    obliczaj(p);
                } catch(NullPointerException ex) {
                    // ignored
                }
            } else {
                jtfP.setForeground(Color.RED);
            }
           
        }
    }//GEN-LAST:event_jtfPKeyPressed

    private void jRBT_2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBT_2ActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBT_2ActionPerformed

    private void jRBT_1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBT_1ActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBT_1ActionPerformed

    private void jRBT_mActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBT_mActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBT_mActionPerformed

    private void jRBS_0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBS_0ActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBS_0ActionPerformed

    private void jRBS_2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBS_2ActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBS_2ActionPerformed

    private void jRBS_1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBS_1ActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBS_1ActionPerformed

    private void jRBS_mActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRBS_mActionPerformed
        obliczaj();
    }//GEN-LAST:event_jRBS_mActionPerformed

    /**
     * testowanie komponentu
     * @param args
     */
    public static void main( String[] args ) {
        // Standalone entry point that shows the panel alone in a frame that exits the program on
        // close.
        JFrame frame = new JFrame("DUNZPPanel Test");
        DUNZRPanel panel = new DUNZRPanel();
        frame.add(panel);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        dw.fuzzylogic.util.Utils.setSystemLookAndFeel( frame );
        frame.pack();
        frame.setVisible(true); 
    }

    /**
     * Perform computation after changing something
     */
    @Override
    public void obliczaj() {
        // Operators other than negation ignore the value; a negation uses the p typed in the field.
        obliczaj( Utils.getDouble( jtfP.getText() ) );
    }

    /**
     * Perform computation after changing something
     * @param value is the power value for negation.
     */
    public void obliczaj( double value ) {
        // The result stays null unless the selected operator's inputs are all present and valid. A
        // null result is still sent to slot 2 through aktualizujWykres.
        MembershipFunction mf = null,
                           mfA = mFPanelA.getMF(),
                           mfB = mFPanelB.getMF();

        // Annotations from the previous result are cleared before each new computation.
        plot.removeAnnotations();//clean previous draws

        // OPERATOR NIE
        if ( jRBnegacjaA.isSelected() ) {
            // Negation needs only its own operand, so an empty or invalid B does not block
            // negating A.
            if ( mfA != null  &&  mfA.isValid() )
                mf = mfA.not( value );

        } else if ( jRBnegacjaB.isSelected() ) {
            if ( mfB != null  &&  mfB.isValid() )
                mf = mfB.not( value );
        
        // OPERATOR T-NOMRA
        } else if ( jRBT_0.isSelected() ) {
            // The binary operators need both functions non-null and valid. A is always the
            // receiver, and B is passed as the argument together with the chosen Operations
            // constant.
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                mf = mfA.tNorma( mfB, Operations.T0 );

        } else if ( jRBT_1.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                mf = mfA.tNorma( mfB, Operations.T1 );

        } else if ( jRBT_2.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                 mf = mfA.tNorma( mfB, Operations.T2 );

        } else if ( jRBT_m.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                 mf = mfA.tNorma( mfB, Operations.Tm );

        // OPERATOR S-NORMY
        } else if ( jRBS_0.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                mf = mfA.sNorma( mfB, Operations.S0 );

        } else if ( jRBS_1.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                mf = mfA.sNorma( mfB, Operations.S1 );

        } else if ( jRBS_2.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                mf = mfA.sNorma( mfB, Operations.S2 );

        } else if ( jRBS_m.isSelected() ) {
            if ( mfA != null  &&  mfA.isValid()  &&
                 mfB != null  &&  mfB.isValid() )
                 mf = mfA.sNorma( mfB, Operations.Sm );
        }

        // The result always goes to slot 2. Panels are refreshed afterwards so that, when "Wynik
        // operacji" is selected, the properties panel shows the new result and not the old one.
        aktualizujWykres( mf, 2 );
        aktualizujPanele();
    }

    /**
     * Change universe in all panels
     * @param begin value
     * @param end value
     */
    @Override
    public void zmienUniversum( double begin, double end ) {
        // Both editors get the new range before anything is redrawn, so the getMF calls below
        // return functions over the new universe.
        mFPanelA.setUniversum( begin, end );
        mFPanelB.setUniversum( begin, end );

        // Only slots that already hold a function are redrawn, so a function the plot has never
        // shown is not added by a universe change.
        if ( plot.getMembershipFunctionAt( 0 ) != null )
            aktualizujWykres( mFPanelA.getMF(), 0 );

        if ( plot.getMembershipFunctionAt( 1 ) != null )
            aktualizujWykres( mFPanelB.getMF(), 1 );

        // The result is rebuilt only if slot 2 is occupied, using the p currently in the field.
        if ( plot.getMembershipFunctionAt( 2 ) != null )
            obliczaj( Utils.getDouble( jtfP.getText() ) );
    }

    /**
     * Update plot with given function
     * @param mf is given functon
     * @param type of function
     */
    @Override
    public void aktualizujWykres( dw.fuzzylogic.mf.MembershipFunction mf, int type ) {
        // A null function is passed to the plot as is, and the method returns before the distances
        // are refreshed.
        if ( mf == null ) {
            plot.setMembershipFunction( mf, type );
            return;
        }

        // A valid function replaces the slot's content, and an invalid one empties that slot.
        if ( mf.isValid() )
            plot.setMembershipFunction( mf, type );
        else
            plot.removeMembershipFunction( type );

        // Distances always compare slots 0 and 1, whatever type was just updated, so updating the
        // result slot still refreshes the A–B distance.
        aktualizujOdleglosci( plot.getMembershipFunctionAt( 0 ),
                              plot.getMembershipFunctionAt( 1 ));
    }

    /**
     * Cahnge displayed function
     * @param f is type of function for displaying
     */
    public void zmienFunkcje( int f ) {
        // f is a plot slot: 0 for A, 1 for B, 2 for the result. The function is read from the
        // plot, not from the editors, so an empty slot gives a null to the properties panel.
        MembershipFunction mf = plot.getMembershipFunctionAt(f);

        aktualizujWlasciwosci( mf );

        // The matching radio button is selected here so that calls from code keep the buttons in
        // step. For an f outside 0 to 2 no button changes, but the marker index is still set.
        switch( f ) {
            case 0: jrbFunA.setSelected(true); break;
            case 1:  jrbFunB.setSelected(true); break;
            case 2:    jrbResult.setSelected(true); break;
        }
        // The marker follows the displayed slot, so the plot highlights the same function the
        // properties panel describes.
        aktualizujMarker( f );
    }

    /**
     * Update we wszystkich panelach po jakiejś zmianie.
     * This function is invoked from obliczaj method
     */
    public void aktualizujPanele() {
        int f;

        // Selected display button maps to slot: A gives 0, B gives 1, and anything else means
        // "Wynik operacji", slot 2. There are only these three buttons in bgWyborFunkcji.
        if ( jrbFunA.isSelected() )
            f = 0;
        else if ( jrbFunB.isSelected() )
            f = 1;
        else
            f = 2;

        // The displayed function is re-read after each computation, so the properties panel never
        // keeps a function the plot has replaced.
        MembershipFunction mf = plot.getMembershipFunctionAt( f );

        aktualizujWlasciwosci( mf );
        aktualizujMarker( f );
    }

    /**
     * Change properties of MembershipFunctionProperties
     * @param mf is given fuzzy function
     */
    public void aktualizujWlasciwosci( MembershipFunction mf ) {
        // The properties panel receives whatever function it is given, which may be null for an
        // empty slot.
        mFPropertiesPanel1.setMF( mf );
    }

    /**
     * Update displayed distances between functions
     * @param mfA is functon A
     * @param mfB is functon B
     */
    public void aktualizujOdleglosci( MembershipFunction mfA, MembershipFunction mfB ) {
        // Called from aktualizujWykres with slots 0 and 1 of the plot, either of which may be
        // null.
        distancesPanel2.setDistances( mfA, mfB );
    }

    /**
     * Zmiana markera aktualnie wybranej liczby rozmytej
     * @param index is index of current fuzzy function
     */
    public void aktualizujMarker( int index ) {
        // The plot uses this index to mark the function currently chosen for display.
        plot.setMarkerIndex( index );
    }

    /**
     * Remove function from plot
     * @param type of functon
     */
    public void removeMembershipFunction( int type ) {
        // After the slot is emptied the result is rebuilt from the editors' current functions, not
        // from the plot.
        plot.removeMembershipFunction( type );
        // This uses the power in jtfP.
        obliczaj();
    }

    /**
     * Verifier for checking input into fields
     */
    class MyVerifier extends InputVerifier implements ActionListener {
        /**
         * verify only checks the text. Passing false to checkField asks for no formatting of the
         * field.
         */
        @Override
     	public boolean verify( JComponent input ) { return checkField( input, false ); }

     	/**
     	 * The same check with true, used after verification to let Utils.checkTextField adjust how
     	 * the field looks.
     	 */
     	private void makeItPretty( JComponent input ) { checkField( input, true ); }

     	/**
     	 * Swing calls this before focus leaves the field. The check runs again with formatting,
     	 * and returning false keeps focus in jtfP until its text is acceptable.
     	 */
     	@Override
     	public boolean shouldYieldFocus( JComponent input ) {
     	   boolean inputOK = verify(input);
     	   makeItPretty( input );
     	   return inputOK;
     	}

        /**
         * On an action event the source is validated and formatted like a focus change, then its
         * whole text is selected. The cast requires the source to be a JTextField.
         */
        @Override
     	public void actionPerformed( ActionEvent e ) {
     	   JTextField source = (JTextField)e.getSource();
     	   shouldYieldFocus( source );
     	   source.selectAll();
     	}

        /**
         * Sprawdzenie czy wartośc w polu jest poprawna (zawiera liczbę)
         * @param input
         * @param b
         */
     	private boolean checkField( JComponent input, boolean b) {

            // Only the p field is checked, through Utils.checkTextField. Any other component
            // passes unchecked.
            if (input == jtfP)
                return Utils.checkTextField( b, jtfP, 1.0 );

     		return true;
        }
    }

    /**
     * Ustawia podpowiedzi dla kontrolek
     */
    private void setTooltips() {
        // Tooltips need the buttons built, so this runs after initComponents in the constructor.
        // Both negation buttons share one tooltip text.
        jRBT_0.setToolTipText(Tooltips.T_NORMA_0);
        jRBT_1.setToolTipText(Tooltips.T_NORMA_1);
        jRBT_2.setToolTipText(Tooltips.T_NORMA_2);
        jRBT_m.setToolTipText(Tooltips.T_NORMA_M);

        jRBS_0.setToolTipText(Tooltips.S_NORMA_0);
        jRBS_1.setToolTipText(Tooltips.S_NORMA_1);
        jRBS_2.setToolTipText(Tooltips.S_NORMA_2);
        jRBS_m.setToolTipText(Tooltips.S_NORMA_M);

        jRBnegacjaA.setToolTipText(Tooltips.S_NEGACJA);
        jRBnegacjaB.setToolTipText(Tooltips.S_NEGACJA);
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Generated fields ">//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgWyborFunkcji;
    /**
     * The shared operator group: the two negation buttons, four T-norm buttons and four S-norm
     * buttons.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private dw.fuzzylogic.applets.panels.aditional.DistancesPanel distancesPanel2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JRadioButton jRBS_0;
    private javax.swing.JRadioButton jRBS_1;
    private javax.swing.JRadioButton jRBS_2;
    private javax.swing.JRadioButton jRBS_m;
    private javax.swing.JRadioButton jRBT_0;
    private javax.swing.JRadioButton jRBT_1;
    private javax.swing.JRadioButton jRBT_2;
    private javax.swing.JRadioButton jRBT_m;
    private javax.swing.JRadioButton jRBnegacjaA;
    private javax.swing.JRadioButton jRBnegacjaB;
    private javax.swing.JRadioButton jrbFunA;
    private javax.swing.JRadioButton jrbFunB;
    private javax.swing.JRadioButton jrbResult;
    /**
     * Text field holding the negation power p. It is parsed with Utils.getDouble each time a
     * computation needs it.
     */
    private javax.swing.JTextField jtfP;
    private dw.fuzzylogic.applets.panels.aditional.MFPanel mFPanelA;
    private dw.fuzzylogic.applets.panels.aditional.MFPanel mFPanelB;
    private dw.fuzzylogic.applets.panels.aditional.MFPropertiesPanel mFPropertiesPanel1;
    /**
     * Three-slot plot holding A, B and the operation result, and the source for the properties and
     * distances panels.
     */
    private dw.fuzzylogic.Plot plot;
    private dw.fuzzylogic.applets.panels.aditional.UniversumPanel universumPanel1;
    // End of variables declaration//GEN-END:variables

}
