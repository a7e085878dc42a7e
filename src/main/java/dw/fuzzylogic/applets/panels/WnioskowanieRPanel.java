/*
 * Computes fuzzy inference from sets given as vectors. From A, B and the chosen implication it
 * builds R(x,y) = A(x) -> B(y). From A', R and the chosen T-norm it builds B'(y) = max over x of
 * T(A'(x), R(x,y)). Changes to A, A' or B, and any button or radio action, call obliczaj. obliczaj
 * writes the results into relationR and setBp, which the disabled views display. The size buttons
 * resize A and A' (rows) or B and B' (columns) together with R, so every vector matches R's
 * dimensions before the next computation.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.Operations;
import dw.fuzzylogic.relations.FuzzyRelation;
import dw.fuzzylogic.relations.JFuzzyRelation;
import dw.fuzzylogic.sets.FuzzySet;
import dw.fuzzylogic.sets.JFuzzySet;
import dw.fuzzylogic.util.Common;
import dw.fuzzylogic.util.Tooltips;
import dw.fuzzylogic.util.Utils;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Wnioskowanie rozmyte dla zbiorow danych wektorami: R(x,y) = A(x) -> B(y) oraz
 * B'(y) = max po x z T(A'(x), R(x,y)). Wyniki sa liczone na nowo po kazdej zmianie.
 */
public class WnioskowanieRPanel extends JPanel {

	/**
	 * A and A' both hold one value per element of X, that is one per row of R, so both start at 2
	 * to match relationR.
	 */
	private FuzzySet setA = new FuzzySet(2);
	private FuzzySet setAp = new FuzzySet(2);
	/**
	 * B and B' hold one value per element of Y, that is one per column of R, so both start at 3.
	 */
	private FuzzySet setB = new FuzzySet(3);
	private FuzzySet setBp = new FuzzySet(3);
	private FuzzyRelation relationR = new FuzzyRelation(2, 3);
	private ButtonGroup bgImplikacje;
	private ButtonGroup bgTNormy;
	private JButton btnColumnAdd;
	private JButton btnColumnRemove;
	private JButton btnRowAdd;
	private JButton btnRowRemove;
	private JFuzzyRelation jFuzzyRelationR;
	private JFuzzySet jFuzzySetA;
	private JFuzzySet jFuzzySetAp;
	private JFuzzySet jFuzzySetB;
	private JFuzzySet jFuzzySetBp;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JRadioButton[] jrbImpl;
	private JRadioButton[] jrbTnorma;

	public WnioskowanieRPanel() {
		initComponents();
		ChangeListener cl = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				obliczaj();
			}
		};
		// Only the three inputs are observed. B' and R are written by obliczaj itself and get no
		// listener.
		setA.addChangeListener(cl);
		setAp.addChangeListener(cl);
		setB.addChangeListener(cl);
		// Fills R and B' once at construction, so they match the starting sets before any user
		// action.
		obliczaj();
	}

	private void initComponents() {
		bgImplikacje = new ButtonGroup();
		bgTNormy = new ButtonGroup();
		jPanel1 = new JPanel(new GridLayout(0, 1));
		jPanel2 = new JPanel(new GridLayout(0, 1));
		jPanel3 = new JPanel(new GridBagLayout());
		jPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jFuzzySetA = new JFuzzySet(setA, JFuzzySet.VERTICAL_ORIENTATION);
		jFuzzySetAp = new JFuzzySet(setAp, JFuzzySet.VERTICAL_ORIENTATION);
		jFuzzySetB = new JFuzzySet(setB);
		jFuzzySetBp = new JFuzzySet(setBp);
		jFuzzyRelationR = new JFuzzyRelation(relationR);
		btnRowRemove = new JButton("-");
		btnRowAdd = new JButton("+");
		btnColumnRemove = new JButton("-");
		btnColumnAdd = new JButton("+");

		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Object src = evt.getSource();
				if (src == btnRowRemove || src == btnRowAdd) {
					// The new row count comes from A's view. A, A' and R's height are set to the
					// same n so that obliczaj can index all three with one loop over i.
					int n = jFuzzySetA.getSetSize() + (src == btnRowAdd ? 1 : -1);
					jFuzzySetA.setSetSize(n);
					jFuzzySetAp.setSetSize(n);
					jFuzzyRelationR.setHeight(n);
				} else if (src == btnColumnRemove || src == btnColumnAdd) {
					// Same as for rows, with B, B' and R's width all set to m.
					int m = jFuzzySetB.getSetSize() + (src == btnColumnAdd ? 1 : -1);
					jFuzzySetB.setSetSize(m);
					jFuzzySetBp.setSetSize(m);
					jFuzzyRelationR.setWidth(m);
				}
				// Reached by every action, including a radio button choice, so a new implication
				// or T-norm takes effect at once.
				obliczaj();
			}
		};

		// Te same etykiety, podpowiedzi i domyslne wybory co w zakladce ze zbiorami danymi wzorem.
		String[] implikacje = {"\u0141ukasiewicz", "Reichenbach", "Dienes", "Zadeh", "minimum", "iloczyn"};
		// The tooltip array must keep the same order as the label array, since both are read with
		// the same index.
		String[] implikacjeTips = {Tooltips.IMPLIKACJA_LUKASIEWICZ, Tooltips.IMPLIKACJA_REICHENBACH,
				Tooltips.IMPLIKACJA_DIENES, Tooltips.IMPLIKACJA_ZADEH, Tooltips.IMPLIKACJA_MINIMUM,
				Tooltips.IMPLIKACJA_ILOCZYN};
		jrbImpl = new JRadioButton[implikacje.length];
		for (int i = 0; i < jrbImpl.length; i++) {
			// A button's index is the very code getImplikacja passes to Operations.implikacja. The
			// label order therefore has to match the Operations constants, and the button at index
			// I_LUKASIEWICZ starts selected.
			jrbImpl[i] = new JRadioButton(implikacje[i], i == Operations.I_LUKASIEWICZ);
			jrbImpl[i].setToolTipText(implikacjeTips[i]);
			jrbImpl[i].addActionListener(al);
			bgImplikacje.add(jrbImpl[i]);
			jPanel1.add(jrbImpl[i]);
		}
		jPanel1.setBorder(BorderFactory.createTitledBorder("Implikacja"));

		String[] tnormy = {Common.T_0, Common.T_1, Common.T_2, Common.T_3};
		String[] tnormyTips = {Tooltips.T_NORMA_0, Tooltips.T_NORMA_1, Tooltips.T_NORMA_2, Tooltips.T_NORMA_M};
		jrbTnorma = new JRadioButton[tnormy.length];
		for (int i = 0; i < jrbTnorma.length; i++) {
			// As with implications, the index of a T-norm button is the code passed to
			// Operations.tNorma, and the button at index Tm starts selected.
			jrbTnorma[i] = new JRadioButton(tnormy[i], i == Operations.Tm);
			jrbTnorma[i].setToolTipText(tnormyTips[i]);
			jrbTnorma[i].addActionListener(al);
			bgTNormy.add(jrbTnorma[i]);
			jPanel2.add(jrbTnorma[i]);
		}
		jPanel2.setBorder(BorderFactory.createTitledBorder("T-norma"));

		jPanel4.add(new JLabel("Elementy X:"));
		jPanel4.add(btnRowRemove);
		jPanel4.add(btnRowAdd);
		jPanel4.add(new JLabel("Elementy Y:"));
		jPanel4.add(btnColumnRemove);
		jPanel4.add(btnColumnAdd);
		btnRowRemove.addActionListener(al);
		btnRowAdd.addActionListener(al);
		btnColumnRemove.addActionListener(al);
		btnColumnAdd.addActionListener(al);
		btnRowRemove.setToolTipText("Usu\u0144 element z A, A' i wiersz z R");
		btnRowAdd.setToolTipText("Dodaj element do A, A' i wiersz do R");
		btnColumnRemove.setToolTipText("Usu\u0144 element z B, B' i kolumn\u0119 z R");
		btnColumnAdd.setToolTipText("Dodaj element do B, B' i kolumn\u0119 do R");

		// Nad tabelami przyciski rozmiaru; A i A' stoja w kolumnach obok wierszy R, B nad R, a
		// wynik B' pod R.
		jFuzzyRelationR.setEnabled(false);
		// B' is a computed output, so its view is disabled like R's.
		jFuzzySetBp.setEnabled(false);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// The size-button row spans all four columns of the table grid above the labels.
		gridBagConstraints.gridwidth = 4;
		jPanel3.add(jPanel4, gridBagConstraints);
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridx = 0;
		jPanel3.add(new JLabel("A"), gridBagConstraints);
		gridBagConstraints.gridx = 1;
		jPanel3.add(new JLabel("A'"), gridBagConstraints);
		gridBagConstraints.gridx = 2;
		jPanel3.add(new JLabel("B"), gridBagConstraints);
		gridBagConstraints.gridy = 2;
		jPanel3.add(jFuzzySetB, gridBagConstraints);
		gridBagConstraints.gridy = 3;
		jPanel3.add(jFuzzyRelationR, gridBagConstraints);
		gridBagConstraints.gridx = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanel3.add(new JLabel("R"), gridBagConstraints);
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.gridx = 0;
		jPanel3.add(jFuzzySetA, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		jPanel3.add(jFuzzySetAp, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		jPanel3.add(jFuzzySetBp, gridBagConstraints);
		gridBagConstraints.gridx = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanel3.add(new JLabel("B'"), gridBagConstraints);

		setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(jPanel1, gridBagConstraints);
		gridBagConstraints.gridy = 1;
		add(jPanel2, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		add(jPanel3, gridBagConstraints);
	}

	/**
	 * Returns the selected button's index. If no button is selected, it falls back to the
	 * Łukasiewicz code.
	 */
	private int getImplikacja() {
		for (int i = 0; i < jrbImpl.length; i++)
			if (jrbImpl[i].isSelected())
				return i;
		return Operations.I_LUKASIEWICZ;
	}

	/**
	 * Returns the selected T-norm index, falling back to Tm when none is selected.
	 */
	private int getTnorma() {
		for (int i = 0; i < jrbTnorma.length; i++)
			if (jrbTnorma[i].isSelected())
				return i;
		return Operations.Tm;
	}

	/**
	 * R(x,y) = A(x) -> B(y), B'(y) = max po x z T(A'(x), R(x,y)); jak w Wnioskowanie.wyostrzanie,
	 * kazda wartosc R zaokraglona do 10 cyfr.
	 */
	private void obliczaj() {
		// n is read from A's view and m from B's. A' and B' are assumed to have the same sizes,
		// which the size buttons keep true.
		int n = jFuzzySetA.getSetSize();
		int m = jFuzzySetB.getSetSize();
		int implikacja = getImplikacja();
		int tnorma = getTnorma();
		double[][] r = new double[n][m];
		// B' starts at zeros and grows by Operations.or over every row. For example, with two rows
		// whose T-values for column j are 0.3 and 0.7, bp[j] ends at 0.7 under the max named
		// above.
		double[] bp = new double[m];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				// R(i,j) is rounded to 10 digits before it is stored and before it is used for B'.
				// B' therefore follows the rounded value that R displays.
				r[i][j] = Utils.precision(Operations.implikacja(setA.getValueAt(i), setB.getValueAt(j), implikacja), 10);
				bp[j] = Operations.or(bp[j], Operations.tNorma(setAp.getValueAt(i), r[i][j], tnorma));
			}
		}
		// R and B' are replaced as whole objects through setRelation and setSet, not edited cell
		// by cell.
		relationR.setRelation(new FuzzyRelation(r));
		setBp.setSet(new FuzzySet(bp));
	}
}
