/*
 * A Swing panel that carries out fuzzy inference. The user defines membership functions A, B and
 * A' in dialogs, picks an implication and a t-norm, and the panel derives B' by building a
 * relation from A and B and then composing A' with it. The MFPanel and UniversumPanel instances
 * get this object as their IWorker and call back into it. aktualizujWykres routes positions 0–1 to
 * inputPlot and 2–3 to outputPlot, and obliczaj switches the A' and inference buttons on or off.
 * The univWe flag records which universe dialog was opened last, so zmienUniversum knows which
 * side to change.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.Operations;
import dw.fuzzylogic.Plot;
import dw.fuzzylogic.applets.panels.aditional.IWorker;
import dw.fuzzylogic.applets.panels.aditional.MFPanel;
import dw.fuzzylogic.applets.panels.aditional.UniversumPanel;
import dw.fuzzylogic.mf.MembershipFunction;
import dw.fuzzylogic.util.Common;
import dw.fuzzylogic.util.Tooltips;
import dw.fuzzylogic.util.Utils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

public class Wnioskowanie extends JPanel implements IWorker{

    /**
     * Set to true by the input-universe button and to false by the output-universe button just
     * before the matching dialog opens. Both UniversumPanels report through the same
     * zmienUniversum callback, so this flag is the only thing that tells it which side to update.
     */
    private boolean univWe = true;
    
    /**
     * These hold the last dialog shown for each panel. Each button click replaces the field with a
     * newly created dialog wrapped around the same long-lived panel.
     */
    private JDialog dialogMFPanelA = null;
    private JDialog dialogMFPanelB = null;
    private JDialog dialogMFPanelAp= null;
    private JDialog dialogUniversumPanel1 = null;
    private JDialog dialogUniversumPanel2 = null;

    /**
     * Created once in initComponents and reused by every dialog, so edits made in an earlier
     * dialog are still there when the dialog is opened again.
     */
    private MFPanel mFPanelA;
    private MFPanel mFPanelAp;
    private MFPanel mFPanelB;
    private UniversumPanel universumPanel1;
    private UniversumPanel universumPanel2;

    private ButtonGroup bgImplikacje;
    private ButtonGroup bgTNormy;

    private JButton bChangeA;
    private JButton bChangeAp;
    private JButton bChangeB;
    private JButton bGen;
    private JButton bUnivWe;
    private JButton bUnivWy;

    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;

    private JTabbedPane jTabbedPane1;
    private JRadioButton jrbImpl1;
    private JRadioButton jrbImpl2;
    private JRadioButton jrbImpl3;
    private JRadioButton jrbImpl4;
    private JRadioButton jrbImpl5;
    private JRadioButton jrbImpl6;
    private JRadioButton jrbTnorma1;
    private JRadioButton jrbTnorma2;
    private JRadioButton jrbTnorma3;
    private JRadioButton jrbTnorma4;
    private JLabel lOutputFunA;
    private JLabel lOutputFunAp;
    private JLabel lOutputFunB;
    private JLabel lOutputFunBp;
    private Plot inputPlot;
    private Plot outputPlot;

    /**
     * initComponents has to run first, because setTooltips and the colour calls dereference the
     * fields it creates. A and B share COLOR_MF_A and A' and B' share COLOR_MF_B, matching slot 0
     * and slot 1 inside each plot.
     */
    public Wnioskowanie() {
        initComponents();
        setTooltips();
        lOutputFunA.setForeground(Plot.COLOR_MF_A);
        lOutputFunAp.setForeground(Plot.COLOR_MF_B);
        lOutputFunB.setForeground(Plot.COLOR_MF_A);
        lOutputFunBp.setForeground(Plot.COLOR_MF_B);
    }

    private void initComponents() {

        // The constructor arguments 0, 1 and 2 are the same numbers that zmienUniversum passes as
        // plot positions for A, A' and B.
        mFPanelA = new MFPanel(0);
        mFPanelAp = new MFPanel(1);
        mFPanelB = new MFPanel(2);
        universumPanel1 = new UniversumPanel();
        universumPanel2 = new UniversumPanel();

        bgImplikacje = new ButtonGroup();
        bgTNormy = new ButtonGroup();

        jPanel12 = new JPanel();
        jPanel9 = new JPanel();
        jPanel10 = new JPanel();
        bChangeA = new JButton();
        bChangeB = new JButton();
        jPanel8 = new JPanel();
        bChangeAp = new JButton();

        jPanel6 = new JPanel();
        jrbImpl1 = new JRadioButton();
        jrbImpl2 = new JRadioButton();
        jrbImpl3 = new JRadioButton();
        jrbImpl4 = new JRadioButton();
        jrbImpl5 = new JRadioButton();
        jrbImpl6 = new JRadioButton();

        jPanel7 = new JPanel();
        jrbTnorma1 = new JRadioButton();
        jrbTnorma2 = new JRadioButton();
        jrbTnorma3 = new JRadioButton();
        jrbTnorma4 = new JRadioButton();

        jPanel11 = new JPanel();
        bGen = new JButton();

        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        inputPlot = new Plot(2);
        jPanel2 = new JPanel();
        bUnivWe = new JButton();
        lOutputFunA = new JLabel();
        lOutputFunAp = new JLabel();
        jPanel3 = new JPanel();
        outputPlot = new Plot(2);
        jPanel4 = new JPanel();
        bUnivWy = new JButton();
        lOutputFunB = new JLabel();
        lOutputFunBp = new JLabel();

        // Registering this panel lets each sub-panel call back into aktualizujWykres, obliczaj,
        // removeMembershipFunction and zmienUniversum.
        mFPanelA.setDzialacz(this);
        mFPanelAp.setDzialacz(this);
        mFPanelB.setDzialacz(this);
	mFPanelB.setDefaultSelect(1);
        universumPanel1.setDzialacz(this);
        universumPanel2.setDzialacz(this);

        setLayout(new BorderLayout());

        // jPanel9 stacks the left column in GridBag rows 0 to 4: the A/B buttons, the A' button,
        // the implication group, the t-norm group and the inference button.
        jPanel9.setLayout(new GridBagLayout());

        jPanel10.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jPanel10.setLayout(new GridLayout(0, 1, 5, 5));

        bChangeA.setText("Ustaw funkcj\u0119 A");
        bChangeA.setAlignmentX(0.5F);
        bChangeA.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bChangeAActionPerformed(evt);
            }
        });
        jPanel10.add(bChangeA);

        bChangeB.setText("Ustaw funkcj\u0119 B");
        bChangeB.setAlignmentX(0.5F);
        bChangeB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bChangeBActionPerformed(evt);
            }
        });
        jPanel10.add(bChangeB);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 12, 0, 12);
        jPanel9.add(jPanel10, gridBagConstraints);

        jPanel8.setLayout(new BoxLayout(jPanel8, BoxLayout.PAGE_AXIS));

        bChangeAp.setText("Ustaw funkcj\u0119 A'");
        bChangeAp.setAlignmentX(0.5F);
        // Starts disabled; obliczaj enables it only once both A and B are valid.
        bChangeAp.setEnabled(false);
        bChangeAp.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bChangeApActionPerformed(evt);
            }
        });
        jPanel8.add(bChangeAp);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 5, 10, 5);
        jPanel9.add(jPanel8, gridBagConstraints);

        jPanel6.setBorder(BorderFactory.createTitledBorder("Implikacja"));
        jPanel6.setLayout(new GridLayout(0, 1));

        bgImplikacje.add(jrbImpl1);
        // Łukasiewicz is preselected, so one implication button is always selected. This keeps
        // getImplikacja's final else limited to jrbImpl6.
        jrbImpl1.setSelected(true);
        jrbImpl1.setText("\u0141ukasiewicz");
        jPanel6.add(jrbImpl1);

        bgImplikacje.add(jrbImpl2);
        jrbImpl2.setText("Reichenbach");
        jPanel6.add(jrbImpl2);

        bgImplikacje.add(jrbImpl3);
        jrbImpl3.setText("Dienes");
        jPanel6.add(jrbImpl3);

        bgImplikacje.add(jrbImpl4);
        jrbImpl4.setText("Zadeh");
        jPanel6.add(jrbImpl4);

        bgImplikacje.add(jrbImpl5);
        jrbImpl5.setText("minimum");
        jPanel6.add(jrbImpl5);

        bgImplikacje.add(jrbImpl6);
        jrbImpl6.setText("iloczyn");
        jPanel6.add(jrbImpl6);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        jPanel9.add(jPanel6, gridBagConstraints);

        jPanel7.setBorder(BorderFactory.createTitledBorder("T-norma"));
        jPanel7.setLayout(new GridLayout(0, 1));

        bgTNormy.add(jrbTnorma1);
        jrbTnorma1.setText(Common.T_0);
        jPanel7.add(jrbTnorma1);

        bgTNormy.add(jrbTnorma2);
        jrbTnorma2.setText(Common.T_1);
        jPanel7.add(jrbTnorma2);

        bgTNormy.add(jrbTnorma3);
        jrbTnorma3.setText(Common.T_2);
        jPanel7.add(jrbTnorma3);

        bgTNormy.add(jrbTnorma4);
        // The fourth t-norm is preselected, and getTnorma reaches it through its else branch as
        // Operations.Tm.
        jrbTnorma4.setSelected(true);
        jrbTnorma4.setText(Common.T_3);
        jPanel7.add(jrbTnorma4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel9.add(jPanel7, gridBagConstraints);

        jPanel11.setLayout(new BoxLayout(jPanel11, BoxLayout.PAGE_AXIS));

        bGen.setText("Wnioskuj");
        bGen.setAlignmentX(0.5F);
        // Inference stays disabled until obliczaj finds a valid A'.
        bGen.setEnabled(false);
        bGen.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bGenActionPerformed(evt);
            }
        });
        jPanel11.add(bGen);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(12, 0, 0, 0);
        jPanel9.add(jPanel11, gridBagConstraints);

        // jPanel12 keeps JPanel's default FlowLayout, so the column keeps its preferred height
        // instead of being stretched to fill the WEST region.
        jPanel12.add(jPanel9);

        add(jPanel12, BorderLayout.WEST);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Wej\u015bcie"));
        jPanel1.setLayout(new BorderLayout());

        inputPlot.setSliderVisible(false);
        jPanel1.add(inputPlot, BorderLayout.CENTER);

        bUnivWe.setText("Zmie\u0144 uniwersum");
        bUnivWe.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bUnivWeActionPerformed(evt);
            }
        });

        lOutputFunA.setText("Funkcja A");

        lOutputFunAp.setText("Funkcja A'");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(lOutputFunA)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lOutputFunAp)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 247, Short.MAX_VALUE)
                .addComponent(bUnivWe))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(bUnivWe))
            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lOutputFunA)
                .addComponent(lOutputFunAp))
        );
        jPanel1.add(jPanel2, BorderLayout.SOUTH);

        // This becomes tab index 0. The A, A' and input-universe handlers select this index.
        jTabbedPane1.addTab("Wej\u015bcie: A, A'", jPanel1);

        jPanel3.setBorder(BorderFactory.createTitledBorder("Wyj\u015bcie"));
        jPanel3.setLayout(new BorderLayout());

        outputPlot.setSliderVisible(false);
        jPanel3.add(outputPlot, BorderLayout.CENTER);

        bUnivWy.setText("Zmie\u0144 uniwersum");
        bUnivWy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bUnivWyActionPerformed(evt);
            }
        });

        lOutputFunB.setText("Funkcja B");
        lOutputFunBp.setText("Funkcja B'");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(lOutputFunB)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lOutputFunBp)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 249, Short.MAX_VALUE)
                .addComponent(bUnivWy))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lOutputFunB)
                            .addComponent(lOutputFunBp)))
                    .addComponent(bUnivWy))
                .addContainerGap())
        );
        jPanel3.add(jPanel4, BorderLayout.SOUTH);

        // This becomes tab index 1. The B handler and the inference handler switch to it.
        jTabbedPane1.addTab("Wyj\u015bcie B, B'", jPanel3);

        add(jTabbedPane1, BorderLayout.CENTER);
    }

    private void bUnivWeActionPerformed(ActionEvent evt) {
        // The flag must be set before the dialog opens, so the callback fired from inside it takes
        // the input branch of zmienUniversum.
        univWe = true;
        dialogUniversumPanel1 = Utils.createDialog("Zmiana uniwersum wej\u015bcia", universumPanel1);
        dialogUniversumPanel1.setVisible(true);
    }

    private void bChangeAActionPerformed(ActionEvent evt) {
        // Shows the input tab so the edited A is visible.
        jTabbedPane1.setSelectedIndex(0);
        // The change flag is reset first, so the check afterwards only reflects edits made in this
        // dialog session. That check relies on setVisible returning once the dialog is closed.
        mFPanelA.setChange(false);
        dialogMFPanelA = Utils.createDialog("Funkcja A", mFPanelA);
        dialogMFPanelA.setVisible(true);
        if (mFPanelA.getChange()) {
            // A changed, so any B' on display is stale and is removed.
            clearResult();
        }
    }

    private void bChangeApActionPerformed(ActionEvent evt) {
        jTabbedPane1.setSelectedIndex(0);
        // Same sequence as for A. A change to A' also invalidates B'.
        mFPanelAp.setChange(false);
        dialogMFPanelAp = Utils.createDialog("Funkcja A'", mFPanelAp);
        dialogMFPanelAp.setVisible(true);
        if (mFPanelAp.getChange()) {
            clearResult();
        }
    }

    private void bChangeBActionPerformed(ActionEvent evt) {
        // B is drawn on the output tab, so that tab is brought forward. A changed B clears B' as
        // well.
        jTabbedPane1.setSelectedIndex(1);
        mFPanelB.setChange(false);
        dialogMFPanelB = Utils.createDialog("Funkcja B", mFPanelB);
        dialogMFPanelB.setVisible(true);
        if (mFPanelB.getChange()) {
            clearResult();
        }
    }

    private void bUnivWyActionPerformed(ActionEvent evt) {
        // Routes the next zmienUniversum callback to the output branch.
        univWe = false;
        dialogUniversumPanel2 = Utils.createDialog("Zmiana uniwersum wyj\u015bcia", universumPanel2);
        dialogUniversumPanel2.setVisible(true);
    }


    private void bGenActionPerformed(ActionEvent evt) {
        jTabbedPane1.setSelectedIndex(1);
        // A is passed before B and A' comes third, matching wyostrzanie's parameter order. The
        // result goes to position 3, which is slot 1 of outputPlot, where B' lives.
        MembershipFunction mf = wyostrzanie(mFPanelA.getMF(), mFPanelB.getMF(), mFPanelAp.getMF(), getImplikacja(), getTnorma());
        aktualizujWykres(mf,3);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
            // pack sizes the frame from the panel's preferred sizes before it is shown.
            JFrame frame = new JFrame("Wnioskowanie");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            Wnioskowanie panel = new Wnioskowanie();
            frame.getContentPane().add(panel);
            Utils.setSystemLookAndFeel(frame);
            frame.pack();
            frame.setVisible(true);
    }
    
     public void zmienUniversum(double begin, double end){
        // A and A' share one input universe, so both are updated together. This keeps their value
        // arrays aligned, which wyostrzanie indexes with a single y.
        if(univWe){
            mFPanelA.setUniversum(begin, end);
            mFPanelAp.setUniversum(begin, end);
            // Only functions already on the plot are redrawn. An empty slot stays empty.
            if( inputPlot.getMembershipFunctionAt(0) != null ) aktualizujWykres(mFPanelA.getMF(), 0);
            if( inputPlot.getMembershipFunctionAt(1) != null ) aktualizujWykres(mFPanelAp.getMF(), 1);
            // B' was computed on the old input universe, so it is always cleared here.
            clearResult();
        } else {
            mFPanelB.setUniversum(begin, end);
            if( outputPlot.getMembershipFunctionAt(0) != null ) aktualizujWykres(mFPanelB.getMF(), 2);
            // If a B' is on display, it is recomputed at once on the new output universe. The null
            // event is ignored by the handler, but the call also switches to the output tab.
            if( outputPlot.getMembershipFunctionAt(1) != null ) bGenActionPerformed(null);
        }
    }
    
    public void aktualizujWykres(MembershipFunction mf, int position) {
        // Positions map as 0 to A and 1 to A' on inputPlot, and 2 to B and 3 to B' on outputPlot
        // after subtracting 2. For example, position 3 becomes outputPlot slot 1. A null or
        // invalid function removes the slot instead of drawing it.
        if (position < 2){
            if( mf != null && mf.isValid() ) inputPlot.setMembershipFunction(mf, position);
            else inputPlot.removeMembershipFunction(position);
        } else {
            position = position -2;
            if( mf != null && mf.isValid() )
                outputPlot.setMembershipFunction(mf, position);
            else
                outputPlot.removeMembershipFunction(position);
        }
    }

    public void aktualizujPanele() {
    }

    public void removeMembershipFunction(int id) {
        // Uses the same position mapping as aktualizujWykres. obliczaj runs afterwards, so the
        // buttons track what is still valid.
        if (id < 2){
            inputPlot.removeMembershipFunction(id);
        } else {
            id = id -2;
            outputPlot.removeMembershipFunction(id);
        }
        obliczaj();
    }

    public void obliczaj() {
        // A' may only be set when both A and B are valid. Otherwise its button is disabled. The
        // state is read from the MF panels, not from the plots.
        if( mFPanelA.getMF() != null && mFPanelA.getMF().isValid() && mFPanelB.getMF() != null && mFPanelB.getMF().isValid() )
            bChangeAp.setEnabled(true);
        else
            bChangeAp.setEnabled(false);

        // Inference is enabled only by the validity of A'. A and B are not checked again here.
        if( mFPanelAp.getMF() != null && mFPanelAp.getMF().isValid() )
            bGen.setEnabled(true);
        else
            bGen.setEnabled(false);
    }


    public int getImplikacja() {
        // The button group always holds exactly one selection, so the chain always returns. Any
        // button other than the first five maps to I_ILOCZYN.
        if( jrbImpl1.isSelected() ) return Operations.I_LUKASIEWICZ;
        else if( jrbImpl2.isSelected() ) return Operations.I_REICHENBACH;
        else if( jrbImpl3.isSelected() ) return Operations.I_DIENES;
        else if( jrbImpl4.isSelected() ) return Operations.I_ZADECH;
        else if( jrbImpl5.isSelected() ) return Operations.I_MINIMUM;
        else return Operations.I_ILOCZYN;
    }

    public int getTnorma() {
        // jrbTnorma4 is the preselected default and is reached through the else branch.
        if( jrbTnorma1.isSelected() ) return Operations.T0;
        else if( jrbTnorma2.isSelected() ) return Operations.T1;
        else if( jrbTnorma3.isSelected() ) return Operations.T2;
        else return Operations.Tm;
    }

    // Builds the relation R(a,b) = A(a) -> B(b) and composes it with A' (sup-t-norm) to get B'
    private MembershipFunction wyostrzanie(MembershipFunction mfA, MembershipFunction mfB, MembershipFunction mFAp, int implikacja, int tnorma) {
        // The arrays hold sampled membership values. vA and vAp are indexed by the same y, so A'
        // needs at least as many samples as A.
        double[] vA  = mfA.getValues();
        double[] vB  = mfB.getValues();
        double[] vAp = mFAp.getValues();
        int l1 = vA.length;
        int l2 = vB.length;
        // r holds one row per A sample and one column per B sample. For example, 3 A samples and 2
        // B samples give a 3×2 relation.
        double[][] r    = new double[l1][l2];
        double[]   Bp   = new double[l2];
        for(int i=0; i<l1; i++){
            for(int j=0; j<l2; j++){
                // Each implication value is passed through Utils.precision with argument 10 before
                // it is stored in r.
                r[i][j] = Utils.precision(Operations.implikacja(vA[i], vB[j], implikacja),10);
            }
        }
        // Bp starts at 0.0, Java's default for a new array. Each Bp[z] is folded with
        // Operations.or over every y of tNorma(A'(y), r[y][z]). With 3 A samples, Bp[0] combines
        // three t-norm results taken from column 0 of r.
        for(int z=0; z<l2; z++){
            for(int y=0; y<l1; y++){
                Bp[z] = Operations.or( Bp[z], Operations.tNorma(vAp[y], r[y][z], tnorma) );
            }
        }
        // The result is built from mfB, so it lives on B's universe. Its first l2 values are then
        // overwritten with Bp, one per B sample.
        MembershipFunction mf = new MembershipFunction(mfB);
        for(int i=0; i<l2; i++){
            mf.setValue(i, Bp[i]);
        }
        return mf;
    }

    private void setTooltips() {
        // Each of the six implication buttons and the four t-norm buttons gets the tooltip
        // constant for its operator.
        jrbImpl1.setToolTipText(Tooltips.IMPLIKACJA_LUKASIEWICZ);
        jrbImpl2.setToolTipText(Tooltips.IMPLIKACJA_REICHENBACH);
        jrbImpl3.setToolTipText(Tooltips.IMPLIKACJA_DIENES);
        jrbImpl4.setToolTipText(Tooltips.IMPLIKACJA_ZADEH);
        jrbImpl5.setToolTipText(Tooltips.IMPLIKACJA_MINIMUM);
        jrbImpl6.setToolTipText(Tooltips.IMPLIKACJA_ILOCZYN);

        jrbTnorma1.setToolTipText(Tooltips.T_NORMA_0);
        jrbTnorma2.setToolTipText(Tooltips.T_NORMA_1);
        jrbTnorma3.setToolTipText(Tooltips.T_NORMA_2);
        jrbTnorma4.setToolTipText(Tooltips.T_NORMA_M);
    }

    private void clearResult(){
        // Passing null to position 3 takes the removal branch of aktualizujWykres, which empties
        // slot 1 of outputPlot, where B' is shown.
        aktualizujWykres(null, 3);
    }
}
