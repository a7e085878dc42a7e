/*
 * Builds a Swing panel where the user edits two fuzzy relations, A and B, picks one operation with
 * a radio button and sees the outcome in a third relation R or as a sentence in a result label.
 * initComponents creates the views over the three final backing relations and wires every button
 * to a handler. The resize buttons change A, B and R together, and the "*" buttons open a modal
 * relation generator whose output is copied into A or B. Every operation radio button calls
 * obliczaj, which reads the selection and writes into relationR, the result label, or both.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.relations.FuzzyRelation;
import dw.fuzzylogic.relations.JFuzzyRelation;
import dw.fuzzylogic.util.ModalInternalFrame;
import dw.fuzzylogic.util.Tooltips;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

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

/**
 * Panel for Fuzzy Relation operations.
 * 
 */
public class DNRRPanel extends JPanel {
	/**
	 * The three backing relations start at 2 by 3 and stay the same size, because every resize
	 * button changes all of them at once and a generated relation is brought to its partner's
	 * size. They are final: the views built in initComponents keep
	 * references to these exact objects, so results are written into them with setRelation rather
	 * than by assigning new objects.
	 */
	final private FuzzyRelation relationA = new FuzzyRelation(2, 3);
	final private FuzzyRelation relationB = new FuzzyRelation(2, 3);
	final private FuzzyRelation relationR = new FuzzyRelation(2, 3);

	private JButton btnColumnAdd;
	private JButton btnColumnRemove;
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
	private JRadioButton jRBand;
	private JRadioButton jRBdopelnienieA;
	private JRadioButton jRBdopelnienieB;
	private JRadioButton jRBexor;
	private JRadioButton jRBiloczynAlgAB;
	private JRadioButton jRBinkluzjaAB;
	private JRadioButton jRBinkluzjaBA;
	private JRadioButton jRBor;
	private JRadioButton jRBrelacjaZwykla;
	private JRadioButton jRBrownosc;
	private JRadioButton jRBroznica;
	private JRadioButton jRBsumaAlgAB;
	private JLabel lResult;
	/**
	 * One generator panel per relation, created once in the constructor and reused each time its
	 * "*" button is pressed.
	 */
	final private RelationGeneratorPanel relationGeneratorPanelA;
	final private RelationGeneratorPanel relationGeneratorPanelB;

	/**
	 * The generator panels are assigned first because they are final fields. setTooltips must run
	 * after initComponents, because it calls methods on buttons that are still null until
	 * initComponents creates them.
	 */
	public DNRRPanel() {
		relationGeneratorPanelA = new RelationGeneratorPanel();
		relationGeneratorPanelB = new RelationGeneratorPanel();

		initComponents();
		setTooltips();
	}

	/**
	 * Creates every component before laying any out, because the layout calls below refer to
	 * components that must already exist. The views A, B and R are built over the backing
	 * relations, so edits made in a view and results written by obliczaj share the same objects.
	 */
	private void initComponents() {
		buttonGroup1 = new ButtonGroup();
		jPanel3 = new JPanel();
		jPanel1 = new JPanel();
		btnColumnRemove = new JButton();
		btnColumnAdd = new JButton();
		btnRowAdd = new JButton();
		btnRowDel = new JButton();
		jPanel2 = new JPanel();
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
		jPanel5 = new JPanel();
		jRBinkluzjaAB = new JRadioButton();
		jRBinkluzjaBA = new JRadioButton();
		jRBrownosc = new JRadioButton();
		jRBdopelnienieA = new JRadioButton();
		jRBdopelnienieB = new JRadioButton();
		jRBand = new JRadioButton();
		jRBor = new JRadioButton();
		jRBroznica = new JRadioButton();
		jRBexor = new JRadioButton();
		jRBiloczynAlgAB = new JRadioButton();
		jRBsumaAlgAB = new JRadioButton();
		jRBrelacjaZwykla = new JRadioButton();

		// jPanel3 holds only jPanel1, left-aligned, so the editing area stays at the top-left of
		// the panel.
		jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

		jPanel1.setAlignmentX(0.0F);
		jPanel1.setAlignmentY(0.0F);

		// The row and column buttons are fixed at 23 by 23 pixels. The 23-pixel gap in jPanel1's
		// horizontal layout lines the column buttons up past the row-button column.
		btnColumnRemove.setText("-");
		btnColumnRemove.setMargin(new java.awt.Insets(2, 2, 2, 2));
		btnColumnRemove.setMaximumSize(new java.awt.Dimension(23, 23));
		btnColumnRemove.setMinimumSize(new java.awt.Dimension(23, 23));
		btnColumnRemove.setPreferredSize(new java.awt.Dimension(23, 23));
		btnColumnRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnColumnRemoveActionPerformed(evt);
			}
		});

		btnColumnAdd.setText("+");
		btnColumnAdd.setMargin(new java.awt.Insets(2, 2, 2, 2));
		btnColumnAdd.setMaximumSize(new java.awt.Dimension(23, 23));
		btnColumnAdd.setMinimumSize(new java.awt.Dimension(23, 23));
		btnColumnAdd.setPreferredSize(new java.awt.Dimension(23, 23));
		btnColumnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnColumnAddActionPerformed(evt);
			}
		});

		btnRowAdd.setText("+");
		btnRowAdd.setMargin(new java.awt.Insets(2, 2, 2, 2));
		btnRowAdd.setMaximumSize(new java.awt.Dimension(23, 23));
		btnRowAdd.setMinimumSize(new java.awt.Dimension(23, 23));
		btnRowAdd.setPreferredSize(new java.awt.Dimension(23, 23));
		btnRowAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRowAddActionPerformed(evt);
			}
		});

		btnRowDel.setText("-");
		btnRowDel.setMargin(new java.awt.Insets(2, 2, 2, 2));
		btnRowDel.setMaximumSize(new java.awt.Dimension(23, 23));
		btnRowDel.setMinimumSize(new java.awt.Dimension(23, 23));
		btnRowDel.setPreferredSize(new java.awt.Dimension(23, 23));
		btnRowDel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRowDelActionPerformed(evt);
			}
		});

		// Grid of jPanel2, one cell per part. Row 0 holds the generator buttons. Row 1 holds the
		// label A, view A, the label B and view B in columns 0 to 3. Row 2 holds the result label,
		// and row 3 holds R. Rows 2 and 3 each span columns 1 to 3.
		jPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		jPanel2.setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(2, 7, 7, 7);
		jPanel2.add(jFuzzyRelationA, gridBagConstraints);
		jFuzzyRelationA.validate();

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(2, 7, 7, 7);
		jPanel2.add(jFuzzyRelationB, gridBagConstraints);

		jLabel3.setText("R");
		jPanel4.add(jLabel3);

		// R is disabled because in this class it is written only by obliczaj and by the resize
		// buttons, never by hand.
		jFuzzyRelationR.setEnabled(false);
		jPanel4.add(jFuzzyRelationR);

		jFuzzyRelationA.validate();

		// R's panel fills its span in both directions, so it can grow under A and B together.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel2.add(jPanel4, gridBagConstraints);

		btnRelGenA.setText("*");
		btnRelGenA.setMargin(new java.awt.Insets(2, 2, 2, 2));
		btnRelGenA.setMaximumSize(new java.awt.Dimension(23, 23));
		btnRelGenA.setMinimumSize(new java.awt.Dimension(23, 23));
		btnRelGenA.setPreferredSize(new java.awt.Dimension(23, 23));
		btnRelGenA.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRelGenAActionPerformed(evt);
			}
		});

		// The generator button for A sits directly above view A (same gridx 1), anchored to the
		// bottom-left of its cell.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 7, 0, 0);
		jPanel2.add(btnRelGenA, gridBagConstraints);

		btnRelGenB.setText("*");
		btnRelGenB.setMargin(new java.awt.Insets(2, 2, 2, 2));
		btnRelGenB.setMaximumSize(new java.awt.Dimension(23, 23));
		btnRelGenB.setMinimumSize(new java.awt.Dimension(23, 23));
		btnRelGenB.setPreferredSize(new java.awt.Dimension(23, 23));
		btnRelGenB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRelGenBActionPerformed(evt);
			}
		});

		// The generator button for B sits in column 3, above view B, matching the placement of A's
		// button.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 7, 0, 0);
		jPanel2.add(btnRelGenB, gridBagConstraints);

		jPanel6.add(lResult);

		// The result label's panel fills the row horizontally, so inclusion and equality messages
		// have the full width under A and B.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel2.add(jPanel6, gridBagConstraints);

		// The B label takes column 2, between the two views, anchored to the top-right so it sits
		// next to the top of view B.
		jLabel1.setText("B");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		jPanel2.add(jLabel1, gridBagConstraints);

		jLabel2.setText("A");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		jPanel2.add(jLabel2, gridBagConstraints);

		// Horizontally, the column buttons are indented by 23 pixels so they sit above jPanel2 and
		// not above the row buttons. The row buttons form their own column to the left of jPanel2.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addGap(23,
																				23,
																				23)
																		.addComponent(
																				btnColumnRemove,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				btnColumnAdd,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								btnRowDel,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								btnRowAdd,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jPanel2,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(54, Short.MAX_VALUE)));
		// Vertically, the column buttons come first. Below them the stacked row buttons run beside
		// jPanel2, and 54 pixels of stretchable gap close the group.
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																btnColumnRemove,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																btnColumnAdd,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addComponent(
																				btnRowDel,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				btnRowAdd,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jPanel2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addContainerGap(54, Short.MAX_VALUE)));

		jPanel3.add(jPanel1);

		jPanel5.setBorder(BorderFactory
				.createTitledBorder("Działania na relacjach"));
		// Zero rows with four columns makes GridLayout add rows as needed, so the twelve operation
		// buttons fill three rows of four.
		jPanel5.setLayout(new GridLayout(0, 4));

		// Every operation button joins buttonGroup1, so at most one is selected at a time.
		// Inclusion A⊂B starts selected, which gives obliczaj a selection from the start.
		buttonGroup1.add(jRBinkluzjaAB);
		jRBinkluzjaAB.setSelected(true);
		jRBinkluzjaAB.setText("inkluzja A⊂B");
		jRBinkluzjaAB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBinkluzjaABActionPerformed(evt);
			}
		});
		jPanel5.add(jRBinkluzjaAB);

		buttonGroup1.add(jRBinkluzjaBA);
		jRBinkluzjaBA.setText("inkluzja B⊂A");
		jRBinkluzjaBA.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBinkluzjaBAActionPerformed(evt);
			}
		});
		jPanel5.add(jRBinkluzjaBA);

		buttonGroup1.add(jRBrownosc);
		jRBrownosc.setText("równość A=B");
		jRBrownosc.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBrownoscActionPerformed(evt);
			}
		});
		jPanel5.add(jRBrownosc);

		buttonGroup1.add(jRBdopelnienieA);
		jRBdopelnienieA.setText("dopełnienie A");
		jRBdopelnienieA.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBdopelnienieAActionPerformed(evt);
			}
		});
		jPanel5.add(jRBdopelnienieA);

		buttonGroup1.add(jRBdopelnienieB);
		jRBdopelnienieB.setText("dopełnienie B");
		jRBdopelnienieB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBdopelnienieBActionPerformed(evt);
			}
		});
		jPanel5.add(jRBdopelnienieB);

		buttonGroup1.add(jRBand);
		jRBand.setText("iloczyn A∩B");
		jRBand.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBandActionPerformed(evt);
			}
		});
		jPanel5.add(jRBand);

		buttonGroup1.add(jRBor);
		jRBor.setText("suma A∪B");
		jRBor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBorActionPerformed(evt);
			}
		});
		jPanel5.add(jRBor);

		buttonGroup1.add(jRBroznica);
		jRBroznica.setText("różnica A-B");
		jRBroznica.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBroznicaActionPerformed(evt);
			}
		});
		jPanel5.add(jRBroznica);

		buttonGroup1.add(jRBexor);
		jRBexor.setText("exor A⊕B");
		jRBexor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBexorActionPerformed(evt);
			}
		});
		jPanel5.add(jRBexor);

		buttonGroup1.add(jRBiloczynAlgAB);
		jRBiloczynAlgAB.setText("iloczn agl. A*B");
		jRBiloczynAlgAB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBiloczynAlgABActionPerformed(evt);
			}
		});
		jPanel5.add(jRBiloczynAlgAB);

		buttonGroup1.add(jRBsumaAlgAB);
		jRBsumaAlgAB.setText("suma alg. A+B");
		jRBsumaAlgAB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBsumaAlgABActionPerformed(evt);
			}
		});
		jPanel5.add(jRBsumaAlgAB);

		buttonGroup1.add(jRBrelacjaZwykla);
		jRBrelacjaZwykla.setText("r. najbliższa A");
		jRBrelacjaZwykla.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRBrelacjaZwyklaActionPerformed(evt);
			}
		});
		jPanel5.add(jRBrelacjaZwykla);

		// jPanel3 is given a preferred width of 530 and a height of 288. The operations panel
		// jPanel5 sits below it and may stretch horizontally from 520.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addComponent(jPanel3,
												GroupLayout.PREFERRED_SIZE,
												530, GroupLayout.PREFERRED_SIZE)
										.addGroup(
												layout.createSequentialGroup()
														.addContainerGap()
														.addComponent(
																jPanel5,
																GroupLayout.DEFAULT_SIZE,
																520,
																Short.MAX_VALUE)))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 288,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanel5, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)));
	}

	/**
	 * Shrinks A, B and R by one column each, keeping the three sizes equal so the elementwise
	 * operations in obliczaj see matching shapes. This method checks no lower bound, so any limit
	 * on the width is up to JFuzzyRelation.
	 */
	private void btnColumnRemoveActionPerformed(ActionEvent evt) {
		jFuzzyRelationA.setWidth(jFuzzyRelationA.width() - 1);
		jFuzzyRelationB.setWidth(jFuzzyRelationB.width() - 1);
		jFuzzyRelationR.setWidth(jFuzzyRelationR.width() - 1);
	}

	/**
	 * Widens all three views by one column, for the same reason the remove button changes them
	 * together: the views must keep one shared size.
	 */
	private void btnColumnAddActionPerformed(ActionEvent evt) {
		jFuzzyRelationA.setWidth(jFuzzyRelationA.width() + 1);
		jFuzzyRelationB.setWidth(jFuzzyRelationB.width() + 1);
		jFuzzyRelationR.setWidth(jFuzzyRelationR.width() + 1);
	}

	/**
	 * Adds one row to A, B and R. Pressing it twice on equal-sized relations makes each two rows
	 * taller.
	 */
	private void btnRowAddActionPerformed(ActionEvent evt) {
		jFuzzyRelationA.setHeight(jFuzzyRelationA.height() + 1);
		jFuzzyRelationB.setHeight(jFuzzyRelationB.height() + 1);
		jFuzzyRelationR.setHeight(jFuzzyRelationR.height() + 1);
	}

	/**
	 * Removes one row from each view. No lower bound is checked here.
	 */
	private void btnRowDelActionPerformed(ActionEvent evt) {
		jFuzzyRelationA.setHeight(jFuzzyRelationA.height() - 1);
		jFuzzyRelationB.setHeight(jFuzzyRelationB.height() - 1);
		jFuzzyRelationR.setHeight(jFuzzyRelationR.height() - 1);
	}

	/**
	 * Opens the generator at A's current column and row count. Only on OK is the generated
	 * relation copied into relationA. relationA is then resized to relationB's width and height,
	 * so A and B stay the same size even if the generator produced a different one.
	 */
	private void btnRelGenAActionPerformed(ActionEvent evt) {
		int res = showRelationGenerator(relationGeneratorPanelA,
				jFuzzyRelationA.getColumnCount(), jFuzzyRelationA.getRowCount());
		if (res == JOptionPane.OK_OPTION) {
			relationA.setRelation(relationGeneratorPanelA.getRelation());
			relationA.setWidth(relationB.width());
			relationA.setHeight(relationB.height());
		}
	}

	/**
	 * Mirrors the A handler: B's generated relation is copied in on OK, then B is brought to A's
	 * width and height.
	 */
	private void btnRelGenBActionPerformed(ActionEvent evt) {
		int res = showRelationGenerator(relationGeneratorPanelB,
				jFuzzyRelationB.getColumnCount(), jFuzzyRelationB.getRowCount());
		if (res == JOptionPane.OK_OPTION) {
			relationB.setRelation(relationGeneratorPanelB.getRelation());
			relationB.setWidth(relationA.width());
			relationB.setHeight(relationA.height());
		}
	}

	/**
	 * Each operation button only triggers obliczaj. The chosen operation is read from the
	 * selection state there, not from the event.
	 */
	private void jRBinkluzjaABActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBinkluzjaBAActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBrownoscActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBdopelnienieAActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBdopelnienieBActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBandActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBorActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBroznicaActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBexorActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBiloczynAlgABActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBsumaAlgABActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	private void jRBrelacjaZwyklaActionPerformed(ActionEvent evt) {
		obliczaj();
	}

	/**
	 * Builds the frame on the event dispatch thread through invokeLater. pack sizes the window to
	 * the panel's preferred layout, and closing the window ends the program.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("title");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				JPanel panel = new DNRRPanel();
				frame.add(panel);
				frame.pack();
				frame.setVisible(true);
			}
		});
	}

	/**
	 * @param title
	 *            window title.
	 */
	private void showModalInternalFrame(String title, JPanel panel) {
		// The internal frame is given this panel's root pane and the panel itself, along with the
		// content to show. showRelationGenerator reads the generator's value as soon as this
		// returns.
		ModalInternalFrame mif = new ModalInternalFrame(title, getRootPane(),
				this, panel);
		mif.setVisible(true);
	}

	/**
	 * Sets the generator to the given width and height and asks it not to be resizable. It then
	 * shows the generator and returns its getValue(), which the callers compare with
	 * JOptionPane.OK_OPTION.
	 */
	private int showRelationGenerator(RelationGeneratorPanel rgp, int width,
			int height) {
		rgp.setWidth(width);
		rgp.setHeight(height);
		rgp.setResizable(false);
		showModalInternalFrame("Generator relacji", rgp);
		return rgp.getValue();
	}

	private void setResult(String string) {
		lResult.setText(string);
	}

	/**
	 * Recomputes the result for the selected operation. In this class it is called only from the
	 * operation buttons, so editing cells or resizing does not update R or the label until an
	 * operation is clicked. The inclusion and equality tests show a sentence and zero R. All other
	 * operations produce a relation that is copied into R.
	 */
	private void obliczaj() {
		// fr stays null for the three boolean tests. The check at the end uses that to skip
		// copying into R.
		FuzzyRelation fr = null;
		// Clears the previous message first, so a relation-producing operation leaves the label
		// empty.
		setResult("");
		if (jRBinkluzjaAB.isSelected()) {
			// The bounds passed are view A's height and width. The comparison relies on A and B
			// having the same size, which the resize and generator handlers maintain.
			boolean result = relationA.include(relationB,
					jFuzzyRelationA.height(), jFuzzyRelationA.width());
			String tmp = "";
			if (result) {
				tmp = "A zawiera się w B";
			} else {
				tmp = "A nie zawiera się w B";
			}
			setResult(tmp);
			// R is zeroed because a yes/no test has no relation result, and an old result would
			// otherwise stay on screen.
			relationR.fill(0.0);
		} else if (jRBinkluzjaBA.isSelected()) {
			// Tests B⊂A, with bounds taken from view B's size.
			boolean result = relationB.include(relationA,
					jFuzzyRelationB.height(), jFuzzyRelationB.width());
			String tmp = "";
			if (result) {
				tmp = "B zawiera się w A";
			} else {
				tmp = "B nie zawiera się w A";
			}
			setResult(tmp);
			relationR.fill(0.0);
		} else if (jRBdopelnienieA.isSelected()) {
			fr = relationA.not();
		} else if (jRBdopelnienieB.isSelected()) {
			fr = relationB.not();
		} else if (jRBexor.isSelected()) {
			fr = relationA.exor(relationB);
		} else if (jRBand.isSelected()) {
			fr = relationA.and(relationB);
		} else if (jRBrownosc.isSelected()) {
			// Equality uses view A's height and width as bounds, like inclusion A⊂B.
			boolean result = relationA.equal(relationB,
					jFuzzyRelationA.height(), jFuzzyRelationA.width());
			String tmp = "";
			if (result) {
				tmp = "A jest równe B";
			} else {
				tmp = "A nie jest równe B";
			}
			setResult(tmp);
			relationR.fill(0.0);
		} else if (jRBroznica.isSelected()) {
			fr = relationA.differ(relationB);
		} else if (jRBor.isSelected()) {
			fr = relationA.or(relationB);
		} else if (jRBiloczynAlgAB.isSelected()) {
			fr = relationA.aprod(relationB);
		} else if (jRBsumaAlgAB.isSelected()) {
			fr = relationA.asum(relationB);
		} else if (jRBrelacjaZwykla.isSelected()) {
			fr = relationA.normalRelation();
		}
		// Copies the new relation into the existing relationR instead of replacing the field, so
		// view R, built over that object, shows the result.
		if (fr != null) {
			relationR.setRelation(fr);
		}
	}

	/**
	 * Most tooltip texts come from Tooltips constants. Both generator buttons share one text. The
	 * row and column button texts are literals here and say that A, B and R all change.
	 */
	private void setTooltips() {
		jRBinkluzjaAB.setToolTipText(Tooltips.R_INKLUZJA_AB);
		jRBinkluzjaBA.setToolTipText(Tooltips.R_INKLUZJA_BA);
		jRBrownosc.setToolTipText(Tooltips.R_ROWNOSC);
		jRBdopelnienieA.setToolTipText(Tooltips.R_DOPELNIENIE_A);
		jRBdopelnienieB.setToolTipText(Tooltips.R_DOPELNIENIE_B);
		jRBand.setToolTipText(Tooltips.R_ILOCZYN);
		jRBor.setToolTipText(Tooltips.R_SUMA);
		jRBroznica.setToolTipText(Tooltips.R_ROZNICA);
		jRBexor.setToolTipText(Tooltips.R_EXOR);
		jRBiloczynAlgAB.setToolTipText(Tooltips.R_ILOCZYN_ALG);
		jRBsumaAlgAB
				.setToolTipText(Tooltips.R_SUMA_ALG);
		jRBrelacjaZwykla
				.setToolTipText(Tooltips.R_NEAREST);
		btnColumnAdd.setToolTipText("Dodaj klumnę do relacji A, B i R");
		btnColumnRemove.setToolTipText("Usuń kolumnę z relacji A, B i R");
		btnRowAdd.setToolTipText("Dodaj wiersz do relacji A, B i R");
		btnRowDel.setToolTipText("Usuń wiersz z relacji A, B i R");
		btnRelGenA.setToolTipText(Tooltips.BTN_GENERATOR_RELACJI);
		btnRelGenB.setToolTipText(Tooltips.BTN_GENERATOR_RELACJI);
	}
}
