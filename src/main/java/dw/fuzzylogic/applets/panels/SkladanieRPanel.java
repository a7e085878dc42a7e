/*
 * Builds a Swing panel that composes two fuzzy relations, A and B, into a result R, and shows all
 * three in JFuzzyRelation views built on the shared FuzzyRelation model fields. The size buttons
 * always resize two views at once. A's columns move with B's rows, A's rows with R's rows, and B's
 * columns with R's columns, so the shapes stay fit for composition. The two generator buttons open
 * a modal RelationGeneratorPanel sized to A or B and copy its relation into that model only when
 * the dialog is confirmed. R is recomputed only when one of the two radio buttons fires. obliczaj
 * then reads the current sizes from the views and writes the chosen composition into relationR.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.relations.FuzzyRelation;
import dw.fuzzylogic.relations.JFuzzyRelation;
import dw.fuzzylogic.util.ModalInternalFrame;
import dw.fuzzylogic.util.Tooltips;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

public class SkladanieRPanel extends JPanel {

    /**
     * The starting sizes follow the pattern (a,b), (b,a), (a,a): A's second dimension equals B's
     * first, and R takes A's first and B's second, the shape composition needs.
     */
    private FuzzyRelation relationA = new FuzzyRelation(2, 3);
    private FuzzyRelation relationB = new FuzzyRelation(3, 2);
    private FuzzyRelation relationR = new FuzzyRelation(2, 2);
    /**
     * The Swing components below are created in initComponents. Event handlers and setTooltips use
     * them, so both depend on initComponents having run first.
     */
    private JButton btnColumnAddA;
    private JButton btnColumnAddB;
    private JButton btnColumnDelA;
    private JButton btnColumnDelB;
    private JButton btnRelGenA;
    private JButton btnRelGenB;
    private JButton btnRowAdd;
    private JButton btnRowDel;
    private ButtonGroup buttonGroup1;
    private JFuzzyRelation jFuzzyRelationA;
    private JFuzzyRelation jFuzzyRelationB;
    private JFuzzyRelation jFuzzyRelationR;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JRadioButton jRBmaxiloczyn;
    private JRadioButton jRBmaxmin;
    private JLabel lResult;

    /**
     * There is one generator per operand, created once in initComponents and reused each time its
     * "*" button is pressed. Each use resizes it to the operand's current shape.
     */
    private RelationGeneratorPanel relationGeneratorPanelA;
    private RelationGeneratorPanel relationGeneratorPanelB;

    /**
     * setTooltips must follow initComponents, because it calls methods on buttons that
     * initComponents creates.
     */
    public SkladanieRPanel() {
        initComponents();
        setTooltips();
    }

    /**
     * Lays out jPanel2 as a grid. Row 0 holds A's and B's column buttons, row 1 the generator
     * buttons, and row 2 the A and B views with their labels. Row 3 holds the result label and row
     * 4 the R view. jPanel1 puts the row buttons to the left of that grid, and the radio buttons
     * sit below in jPanel5.
     */
    private void initComponents() {

        relationGeneratorPanelA = new RelationGeneratorPanel();
        relationGeneratorPanelB = new RelationGeneratorPanel();
        buttonGroup1 = new ButtonGroup();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        btnRowAdd = new JButton();
        btnRowDel = new JButton();
        jPanel2 = new JPanel();
        jPanel7 = new JPanel();
        btnColumnDelA = new JButton();
        btnColumnAddA = new JButton();
        // Each view is given the model field it displays. The handlers below resize through the
        // views, while the generators and obliczaj write through the models.
        jFuzzyRelationA = new JFuzzyRelation(relationA);
        jFuzzyRelationB = new JFuzzyRelation(relationB);
        jPanel4 = new JPanel();
        jLabel3 = new JLabel();
        jFuzzyRelationR = new JFuzzyRelation(relationR);
        btnRelGenA = new JButton();
        btnRelGenB = new JButton();
        jPanel6 = new JPanel();
        lResult = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel8 = new JPanel();
        btnColumnDelB = new JButton();
        btnColumnAddB = new JButton();
        jPanel5 = new JPanel();
        jRBmaxmin = new JRadioButton();
        jRBmaxiloczyn = new JRadioButton();

        // jPanel3 only wraps jPanel1 so it stays left-aligned at its preferred size inside the
        // fixed 530 by 288 slot set at the end.
        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel1.setAlignmentX(0.0F);
        jPanel1.setAlignmentY(0.0F);

        // Each small button gets a fixed 23 by 23 size with a 2-pixel margin so a single "+", "-"
        // or "*" fits in a square.
        btnRowAdd.setText("+");
        btnRowAdd.setMargin(new Insets(2, 2, 2, 2));
        btnRowAdd.setMaximumSize(new Dimension(23, 23));
        btnRowAdd.setMinimumSize(new Dimension(23, 23));
        btnRowAdd.setPreferredSize(new Dimension(23, 23));
        btnRowAdd.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnRowAddActionPerformed(evt);
            }
        });

        btnRowDel.setText("-");
        btnRowDel.setMargin(new Insets(2, 2, 2, 2));
        btnRowDel.setMaximumSize(new Dimension(23, 23));
        btnRowDel.setMinimumSize(new Dimension(23, 23));
        btnRowDel.setPreferredSize(new Dimension(23, 23));
        btnRowDel.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnRowDelActionPerformed(evt);
            }
        });

        jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jPanel2.setLayout(new GridBagLayout());

        // The column buttons sit in a FlowLayout with 1-pixel gaps, so "-" and "+" appear side by
        // side above the relation they resize.
        jPanel7.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));

        btnColumnDelA.setText("-");
        btnColumnDelA.setMargin(new Insets(2, 2, 2, 2));
        btnColumnDelA.setMaximumSize(new Dimension(23, 23));
        btnColumnDelA.setMinimumSize(new Dimension(23, 23));
        btnColumnDelA.setPreferredSize(new Dimension(23, 23));
        btnColumnDelA.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnColumnDelAActionPerformed(evt);
            }
        });
        jPanel7.add(btnColumnDelA);

        btnColumnAddA.setText("+");
        btnColumnAddA.setMargin(new Insets(2, 2, 2, 2));
        btnColumnAddA.setMaximumSize(new Dimension(23, 23));
        btnColumnAddA.setMinimumSize(new Dimension(23, 23));
        btnColumnAddA.setPreferredSize(new Dimension(23, 23));
        btnColumnAddA.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnColumnAddAActionPerformed(evt);
            }
        });
        jPanel7.add(btnColumnAddA);

        // Column 1 of the grid belongs to A and column 3 to B. Columns 0 and 2 hold only the "A"
        // and "B" labels.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jPanel7, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(2, 7, 7, 7);
        jPanel2.add(jFuzzyRelationA, gridBagConstraints);
        jFuzzyRelationA.validate();

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(2, 7, 7, 7);
        jPanel2.add(jFuzzyRelationB, gridBagConstraints);

        jLabel3.setText("R");
        jPanel4.add(jLabel3);

        // R is disabled because its contents come from obliczaj, not from typing.
        jFuzzyRelationR.setEnabled(false);
        jPanel4.add(jFuzzyRelationR);

        jFuzzyRelationA.validate();

        // gridwidth 3 spans grid columns 1 to 3, so the R panel lies under A, the "B" label and B
        // together.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(jPanel4, gridBagConstraints);

        btnRelGenA.setText("*");
        btnRelGenA.setMargin(new Insets(2, 2, 2, 2));
        btnRelGenA.setMaximumSize(new Dimension(23, 23));
        btnRelGenA.setMinimumSize(new Dimension(23, 23));
        btnRelGenA.setPreferredSize(new Dimension(23, 23));
        btnRelGenA.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRelGenAActionPerformed(evt);
            }
        });

        // SOUTHWEST with a 7-pixel left inset lines the generator button up with the left edge of
        // A below it. A's insets use the same 7 pixels.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        jPanel2.add(btnRelGenA, gridBagConstraints);

        btnRelGenB.setText("*");
        btnRelGenB.setMargin(new Insets(2, 2, 2, 2));
        btnRelGenB.setMaximumSize(new Dimension(23, 23));
        btnRelGenB.setMinimumSize(new Dimension(23, 23));
        btnRelGenB.setPreferredSize(new Dimension(23, 23));
        btnRelGenB.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnRelGenBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        jPanel2.add(btnRelGenB, gridBagConstraints);

        jPanel6.add(lResult);

        // The result label's panel spans columns 1 to 3 in row 3, between the A and B views and
        // the R panel.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jPanel6, gridBagConstraints);

        jLabel1.setText("B");
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The "B" label takes grid column 2, between A in column 1 and B in column 3. NORTHEAST
        // pins it to the top right of that cell, next to B's first row.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        jPanel2.add(jLabel1, gridBagConstraints);

        jLabel2.setText("A");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        jPanel2.add(jLabel2, gridBagConstraints);

        jPanel8.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 1, 1));

        btnColumnDelB.setText("-");
        btnColumnDelB.setMargin(new Insets(2, 2, 2, 2));
        btnColumnDelB.setMaximumSize(new Dimension(23, 23));
        btnColumnDelB.setMinimumSize(new Dimension(23, 23));
        btnColumnDelB.setPreferredSize(new Dimension(23, 23));
        btnColumnDelB.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnColumnDelBActionPerformed(evt);
            }
        });
        jPanel8.add(btnColumnDelB);

        btnColumnAddB.setText("+");
        btnColumnAddB.setMargin(new Insets(2, 2, 2, 2));
        btnColumnAddB.setMaximumSize(new Dimension(23, 23));
        btnColumnAddB.setMinimumSize(new Dimension(23, 23));
        btnColumnAddB.setPreferredSize(new Dimension(23, 23));
        btnColumnAddB.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnColumnAddBActionPerformed(evt);
            }
        });
        jPanel8.add(btnColumnAddB);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel2.add(jPanel8, gridBagConstraints);

        // The row buttons form a vertical stack to the left of jPanel2, top-aligned with it.
        // Trailing gaps of up to Short.MAX_VALUE absorb any extra space.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnRowDel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnRowAdd, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(54, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btnRowDel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnRowAdd, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(94, Short.MAX_VALUE))
        );

        jPanel3.add(jPanel1);

        jPanel5.setBorder(BorderFactory.createTitledBorder("Dzia\u0142ania na relacjach"));
        // GridLayout(0, 2) means two columns and as many rows as needed, so the two radio buttons
        // sit side by side.
        jPanel5.setLayout(new GridLayout(0, 2));

        // The ButtonGroup makes the two choices mutually exclusive. Selecting max-min here makes
        // it the default branch in obliczaj.
        buttonGroup1.add(jRBmaxmin);
        jRBmaxmin.setSelected(true);
        jRBmaxmin.setText("z\u0142o\u017cenie typu max-min");
        jRBmaxmin.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jRBmaxminActionPerformed(evt);
            }
        });
        jPanel5.add(jRBmaxmin);

        buttonGroup1.add(jRBmaxiloczyn);
        jRBmaxiloczyn.setText("z\u0142o\u017cenie typu max-iloczyn");
        jRBmaxiloczyn.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jRBmaxiloczynActionPerformed(evt);
            }
        });
        jPanel5.add(jRBmaxiloczyn);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The panel's own layout gives jPanel3 a fixed 530 by 288 area and places the operation
        // choices 10 pixels in, below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 530, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
    }

    /**
     * A's column count is the inner dimension shared with B's row count. Both change together so
     * supmin and supprod always see matching sizes. R is not touched, because its shape does not
     * depend on that dimension.
     */
    private void btnColumnDelAActionPerformed(ActionEvent evt) {
        jFuzzyRelationA.setWidth(jFuzzyRelationA.width() - 1);
        jFuzzyRelationB.setHeight(jFuzzyRelationB.height() - 1);
    }

    private void btnColumnAddAActionPerformed(ActionEvent evt) {
        jFuzzyRelationA.setWidth(jFuzzyRelationA.width() + 1);
        jFuzzyRelationB.setHeight(jFuzzyRelationB.height() + 1);
    }

    /**
     * A's row count is also R's row count, so both grow together. B is left alone.
     */
    private void btnRowAddActionPerformed(ActionEvent evt) {
        jFuzzyRelationA.setHeight(jFuzzyRelationA.height() + 1);
        jFuzzyRelationR.setHeight(jFuzzyRelationR.height() + 1);
    }

    private void btnRowDelActionPerformed(ActionEvent evt) {
        jFuzzyRelationA.setHeight(jFuzzyRelationA.height() - 1);
        jFuzzyRelationR.setHeight(jFuzzyRelationR.height() - 1);
    }

    /**
     * Width is the column count and height the row count, so the generated relation fits A's
     * current shape exactly.
     */
    private void btnRelGenAActionPerformed(ActionEvent evt) {
        int result = showRelationGenerator(relationGeneratorPanelA,
                jFuzzyRelationA.getColumnCount(),
                jFuzzyRelationA.getRowCount());

        // Only a confirmed dialog (OK_OPTION) replaces A. Any other close leaves A as it was.
        if (result == JOptionPane.OK_OPTION) {
            // Only the model changes here. R is not recomputed until a radio button is clicked
            // again.
            relationA.setRelation(relationGeneratorPanelA.getRelation());
        }
    }

    /**
     * Works like A's generator but uses B's own generator panel and current shape. A confirmed
     * dialog replaces B; any other close leaves B unchanged.
     */
    private void btnRelGenBActionPerformed(ActionEvent evt) {
        int result = showRelationGenerator(relationGeneratorPanelB,
                jFuzzyRelationB.getColumnCount(),
                jFuzzyRelationB.getRowCount());

        if (result == JOptionPane.OK_OPTION) {
            relationB.setRelation(relationGeneratorPanelB.getRelation());
        }
    }

    /**
     * Both radio buttons call the same obliczaj, which checks for itself which one is selected.
     */
    private void jRBmaxminActionPerformed(ActionEvent evt) {
        obliczaj();
    }

    private void jRBmaxiloczynActionPerformed(ActionEvent evt) {
        obliczaj();
    }

    /**
     * B's column count is also R's column count, so both shrink together. A is unaffected.
     */
    private void btnColumnDelBActionPerformed(ActionEvent evt) {
        jFuzzyRelationB.setWidth(jFuzzyRelationB.width() - 1);
        jFuzzyRelationR.setWidth(jFuzzyRelationR.width() - 1);
    }

    private void btnColumnAddBActionPerformed(ActionEvent evt) {
        jFuzzyRelationB.setWidth(jFuzzyRelationB.width() + 1);
        jFuzzyRelationR.setWidth(jFuzzyRelationR.width() + 1);
    }

    /**
     * Lets the panel run on its own in a frame. invokeLater builds the components on the event
     * dispatch thread, as Swing requires.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
                JFrame frame = new JFrame("title");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                JPanel panel = new SkladanieRPanel();
                frame.add(panel);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Wraps the panel in a ModalInternalFrame tied to this panel's root pane and shows it. The
     * caller reads the outcome from the panel afterwards.
     */
    private void showModalInternalFrame(String title, JPanel panel) {
        ModalInternalFrame mif = new ModalInternalFrame(title, this.getRootPane(), this, panel);
        mif.setVisible(true);
    }

    /**
     * Pokazuje panel RelationGeneratorPanel w oknie modalnym. Zwraca
     * wartosc, z jaka zamknieto okno (0 - zatwierdzenie).
     */
    private int showRelationGenerator(RelationGeneratorPanel generatorPanel,
            int width, int height) {
        // The generator is set to the operand's current size and made non-resizable. Its output
        // must keep the shapes that the size buttons hold in step across A, B and R.
        generatorPanel.setWidth(width);
        generatorPanel.setHeight(height);
        generatorPanel.setResizable(false);

        showModalInternalFrame("Generator relacji", generatorPanel);

        // The return value is read right after the frame is shown. It is meaningful only once the
        // modal frame has been closed, with OK_OPTION meaning confirmation.
        return generatorPanel.getValue();
    }

    /**
     * The only writer of lResult in this class. obliczaj uses it to clear the label before each
     * computation.
     */
    private void setResult(String text) {
        lResult.setText(text);
    }

    /**
     * Obliczanie relacji R
     */
    private void obliczaj() {

        // fr stays null only if neither radio button is selected.
        FuzzyRelation fr = null;

        // Clears any earlier message before a new result is computed.
        setResult("");

        // Sizes come from the views, not the models. rowsA becomes R's row count, colsA is the
        // shared inner dimension (equal to B's rows), and colsB becomes R's column count. For
        // example, if A is 2 by 3 and B is 3 by 2, the call passes 2, 3 and 2, and R stays 2 by 2,
        // the shape the row and B-column buttons maintain.
        int rowsA = jFuzzyRelationA.height();
        int colsA = jFuzzyRelationA.width();
        int colsB = jFuzzyRelationB.width();

        // The radio labels name these choices max-min and max-product composition. The selected
        // one decides whether supmin or supprod builds the result.
        if (jRBmaxmin.isSelected()) {
            fr = relationA.supmin(relationB, rowsA, colsA, colsB);
        } else if (jRBmaxiloczyn.isSelected()) {
            fr = relationA.supprod(relationB, rowsA, colsA, colsB);
        }

        // The result goes into relationR, the model the R view was built on, so the disabled R
        // view displays it.
        relationR.setRelation(fr);
    }

    /**
     * Tooltips for the generator buttons come from the shared Tooltips constants. The size buttons
     * get Polish texts saying which two relations each one resizes, matching the pairs changed in
     * the handlers.
     */
    private void setTooltips() {
        btnRelGenA.setToolTipText(Tooltips.BTN_GENERATOR_RELACJI);
        btnRelGenB.setToolTipText(Tooltips.BTN_GENERATOR_RELACJI);
        btnRowDel.setToolTipText("Usu\u0144 wiersz z relacji A i R");
        btnRowAdd.setToolTipText("Dodaj wiersz do relacji A i R");
        btnColumnAddA.setToolTipText("Dodaj kolumn\u0119 do relacji A i wiersz do relacji B");
        btnColumnDelA.setToolTipText("Usu\u0144 kolumn\u0119 z relacji A i wiersz z relacji B");
        btnColumnAddB.setToolTipText("Dodaj kolumn\u0119 do relacji B i R");
        btnColumnDelB.setToolTipText("Usu\u0144 kolumn\u0119 z relacji B i R");
    }
}
