/*
 * Shows an editable fuzzy relation R as a grid and displays its projections and a one-element
 * result labelled h(R), recomputing them whenever R or the grid size changes. A change listener on
 * relationR, the four resize handlers and the generator handler all end in obliczaj. That method
 * reads the grid's current width and height and writes projX into setV, projY into setH and projH
 * into set; the three disabled JFuzzySet views built on those sets show the output. The generator
 * button opens a modal internal frame sized to the grid and, on confirmation, copies the generated
 * relation into R.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.relations.FuzzyRelation;
import dw.fuzzylogic.relations.JFuzzyRelation;
import dw.fuzzylogic.sets.FuzzySet;
import dw.fuzzylogic.sets.JFuzzySet;
import dw.fuzzylogic.util.ModalInternalFrame;
import dw.fuzzylogic.util.Tooltips;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DNRRRPanel extends JPanel {
	/**
	 * The model edited through jFuzzyRelationR; its change listener drives recomputation. Its
	 * constructor arguments 2 and 3 match the initial sizes of setV (2) and setH (3).
	 */
	private FuzzyRelation relationR = new FuzzyRelation(2, 3);
	private FuzzySet setH = new FuzzySet(3);
	private FuzzySet setV = new FuzzySet(2);
	/**
	 * Holds a single value, the projH result, shown in the corner cell under the h(R) label.
	 */
	private FuzzySet set = new FuzzySet(1);
	private JButton btnColumnAdd;
	private JButton btnColumnRemove;
	private JButton btnRelGen;
	private JButton btnRowAdd;
	private JButton btnRowRemove;
	private ButtonGroup buttonGroup1;
	private JFuzzyRelation jFuzzyRelationR;
	private JFuzzySet jFuzzySet;
	private JFuzzySet jFuzzySetH;
	private JFuzzySet jFuzzySetV;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private RelationGeneratorPanel relationGeneratorPanelA;
	private RelationGeneratorPanel relationGeneratorPanelB;

	/**
	 * initComponents must run first: the listener calls obliczaj, which reads jFuzzyRelationR, so
	 * a change event before the views exist would fail.
	 */
	public DNRRRPanel() {
		initComponents();
		// Each change to R, such as editing a grid cell, refreshes all three derived sets.
		relationR.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				obliczaj();
			}
		});
		setTooltips();
	}

	private void initComponents() {
		relationGeneratorPanelA = new RelationGeneratorPanel();
		relationGeneratorPanelB = new RelationGeneratorPanel();
		buttonGroup1 = new ButtonGroup();
		jPanel1 = new JPanel();
		btnColumnRemove = new JButton();
		btnColumnAdd = new JButton();
		btnRowAdd = new JButton();
		btnRowRemove = new JButton();
		jPanel2 = new JPanel();
		// Built on relationR itself, so the grid and the listener share one model object.
		jFuzzyRelationR = new JFuzzyRelation(relationR);
		btnRelGen = new JButton();
		// These views are built on the shared set objects, so obliczaj updates them only by
		// replacing the contents of setV, setH and set.
		jFuzzySetV = new JFuzzySet(setV, JFuzzySet.VERTICAL_ORIENTATION);
		jFuzzySetH = new JFuzzySet(setH);
		jFuzzySet = new JFuzzySet(set, JFuzzySet.VERTICAL_ORIENTATION);
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		
		jPanel1.setAlignmentX(0.0F);
		jPanel1.setAlignmentY(0.0F);
		btnColumnRemove.setText("-");
		btnColumnRemove.setMargin(new Insets(2, 2, 2, 2));
		btnColumnRemove.setMaximumSize(new Dimension(23, 23));
		btnColumnRemove.setMinimumSize(new Dimension(23, 23));
		btnColumnRemove.setPreferredSize(new Dimension(23, 23));
		btnColumnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnColumnRemoveActionPerformed(evt);
			}
		});
		btnColumnAdd.setText("+");
		btnColumnAdd.setMargin(new Insets(2, 2, 2, 2));
		btnColumnAdd.setMaximumSize(new Dimension(23, 23));
		btnColumnAdd.setMinimumSize(new Dimension(23, 23));
		btnColumnAdd.setPreferredSize(new Dimension(23, 23));
		btnColumnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnColumnAddActionPerformed(evt);
			}
		});
		btnRowAdd.setText("+");
		btnRowAdd.setMargin(new Insets(2, 2, 2, 2));
		btnRowAdd.setMaximumSize(new Dimension(23, 23));
		btnRowAdd.setMinimumSize(new Dimension(23, 23));
		btnRowAdd.setPreferredSize(new Dimension(23, 23));
		btnRowAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnRowAddActionPerformed(evt);
			}
		});
		btnRowRemove.setText("-");
		btnRowRemove.setMargin(new Insets(2, 2, 2, 2));
		btnRowRemove.setMaximumSize(new Dimension(23, 23));
		btnRowRemove.setMinimumSize(new Dimension(23, 23));
		btnRowRemove.setPreferredSize(new Dimension(23, 23));
		btnRowRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnRowRemoveActionPerformed(evt);
			}
		});
		jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		jPanel2.setLayout(new GridBagLayout());
		// Grid cells: R at (1,1), proj_X column to its right at (2,1), proj_Y row below it at
		// (1,2), h(R) at (2,2), with each label beside or above its view and the generator button
		// at (0,0).
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		jPanel2.add(jFuzzyRelationR, gridBagConstraints);
		btnRelGen.setText("*");
		btnRelGen.setToolTipText(Tooltips.BTN_GENERATOR_RELACJI);
		btnRelGen.setMargin(new Insets(2, 2, 2, 2));
		btnRelGen.setMaximumSize(new Dimension(23, 23));
		btnRelGen.setMinimumSize(new Dimension(23, 23));
		btnRelGen.setPreferredSize(new Dimension(23, 23));
		btnRelGen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnRelGenActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new Insets(0, 7, 0, 0);
		jPanel2.add(btnRelGen, gridBagConstraints);
		// The projection views show computed results, so they are disabled rather than edited by
		// the user.
		jFuzzySetV.setEnabled(false);
		jFuzzySetV.setOrientation(JFuzzySet.VERTICAL_ORIENTATION);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		jPanel2.add(jFuzzySetV, gridBagConstraints);
		jFuzzySetH.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		jPanel2.add(jFuzzySetH, gridBagConstraints);
		jFuzzySet.setEnabled(false);
		jFuzzySet.setOrientation(JFuzzySet.VERTICAL_ORIENTATION);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		jPanel2.add(jFuzzySet, gridBagConstraints);

		jLabel1.setText("<html>proj<sub>X</sub>(R)</html>");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		jPanel2.add(jLabel1, gridBagConstraints);
		jLabel2.setText("<html>proj<sub>Y</sub>(R)</html>");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		jPanel2.add(jLabel2, gridBagConstraints);
		jLabel3.setText("R");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		jPanel2.add(jLabel3, gridBagConstraints);
		jLabel4.setText("h(R)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		jPanel2.add(jLabel4, gridBagConstraints);
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// The 23-pixel gap equals a button's width, so the column buttons start to the right of
		// the stacked row buttons, which sit left of jPanel2.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(
						jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										jPanel1Layout.createSequentialGroup().addGap(23, 23, 23).addComponent(
												btnColumnRemove, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(
												btnColumnAdd, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(
										jPanel1Layout.createSequentialGroup().addGroup(
												jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(btnRowRemove, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(btnRowAdd, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)).addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2,
												GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))).addContainerGap(142, Short.MAX_VALUE)));
		// Vertically, the column buttons form the top row and the row buttons stack beside jPanel2
		// beneath them.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanel1Layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
												btnColumnRemove, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(
												btnColumnAdd, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGroup(
										jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
												jPanel1Layout.createSequentialGroup().addComponent(btnRowRemove,
														GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
														.addComponent(btnRowAdd, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)).addComponent(jPanel2,
												GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
								.addContainerGap(110, Short.MAX_VALUE)));
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addComponent(jPanel1, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(50, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addComponent(jPanel1, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE)));
	}
	/**
	 * Narrows the grid and the horizontal projection view by one together, so the view's length
	 * stays equal to the column count. For example, 3 columns become 2 and setH's view goes from 3
	 * to 2 entries before obliczaj recomputes.
	 */
	private void btnColumnRemoveActionPerformed(ActionEvent evt) {
		jFuzzyRelationR.setWidth(jFuzzyRelationR.width() - 1);
		jFuzzySetH.setSetSize(jFuzzySetH.getSetSize() - 1);

		obliczaj();
	}
	/**
	 * Widens the grid and the horizontal projection view together; obliczaj then fills the
	 * projections using the new width.
	 */
	private void btnColumnAddActionPerformed(ActionEvent evt) {
		jFuzzyRelationR.setWidth(jFuzzyRelationR.width() + 1);
		jFuzzySetH.setSetSize(jFuzzySetH.getSetSize() + 1);

		obliczaj();
	}
	/**
	 * Adds a row and keeps the vertical projection view one entry per row.
	 */
	private void btnRowAddActionPerformed(ActionEvent evt) {
		jFuzzyRelationR.setHeight(jFuzzyRelationR.height() + 1);
		jFuzzySetV.setSetSize(jFuzzySetV.getSetSize() + 1);

		obliczaj();
	}
	/**
	 * Removes a row and shrinks the vertical projection view to match.
	 */
	private void btnRowRemoveActionPerformed(ActionEvent evt) {
		jFuzzyRelationR.setHeight(jFuzzyRelationR.height() - 1);
		jFuzzySetV.setSetSize(jFuzzySetV.getSetSize() - 1);

		obliczaj();
	}
	/**
	 * Sizes the generator to the grid, passing the column count as width and the row count as
	 * height. Only a confirmed dialog replaces R, so cancelling leaves the relation and its
	 * projections unchanged.
	 */
	private void btnRelGenActionPerformed(ActionEvent evt) {
		int res = showRelationGenerator(relationGeneratorPanelA, jFuzzyRelationR.getColumnCount(), jFuzzyRelationR
				.getRowCount());
		// OK_OPTION means the generator dialog was confirmed
		if (res == JOptionPane.OK_OPTION) {
			// Copies the generated relation into the shared model, then recomputes so the
			// projections match the new values.
			relationR.setRelation(relationGeneratorPanelA.getRelation());
			obliczaj();
		}
	}

	/**
	 * Runs the panel on its own in a frame, built on the Swing event thread as Swing requires.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("title");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
 
				JPanel panel = new DNRRRPanel();
 
				frame.add(panel);
				frame.pack();
				frame.setVisible(true);
			}
		});
	}

	/**
	 * Opens the panel in a modal internal frame attached to this panel's root pane.
	 * showRelationGenerator reads the result as soon as this returns, so it relies on setVisible
	 * returning only after the frame is closed.
	 */
	private void showModalInternalFrame(String title, JPanel panel) {
		ModalInternalFrame mif = new ModalInternalFrame(title, this.getRootPane(), this, panel);
		mif.setVisible(true);
	}

	/**
	 * Fixes the generator to the given size and disables resizing, so the relation it returns has
	 * the grid's dimensions and fits relationR. The return value is the generator's own result
	 * code, read after the modal frame closes.
	 */
	private int showRelationGenerator(RelationGeneratorPanel rgp, int width, int height) {
		rgp.setWidth(width);
		rgp.setHeight(height);
		rgp.setResizable(false);
		showModalInternalFrame("Generator relacji", rgp);
		// The generator's result code. The caller treats OK_OPTION as confirmed.
		return rgp.getValue();
	}

	/**
	 * Takes the dimensions from the grid view, not from the relation, and passes them as (height,
	 * width) to each projection. With the initial 2-row, 3-column grid, h=2 and w=3; projX fills
	 * the 2-entry vertical view and projY fills the 3-entry horizontal one. The resize handlers
	 * resize the views first, so this always sees the new size.
	 */
	private void obliczaj() {
		int w = jFuzzyRelationR.width();
		int h = jFuzzyRelationR.height();
		setV.setSet(relationR.projX(h, w));
		setH.setSet(relationR.projY(h, w));
		set.setSet(relationR.projH(h, w));
	}

	/**
	 * Attaches tooltips to the generator button and the four resize buttons.
	 */
	private void setTooltips() {
		btnRelGen.setToolTipText(Tooltips.BTN_GENERATOR_RELACJI);
		btnColumnAdd.setToolTipText("Dodaj kolumnę");
		btnColumnRemove.setToolTipText("Usuń kolumnę");
		btnRowAdd.setToolTipText("Dodaj wiersz");
		btnRowRemove.setToolTipText("Usuń wiersz");
	}

}
