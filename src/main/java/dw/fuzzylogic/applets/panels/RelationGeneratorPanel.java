/*
 * Edits a fuzzy set X (one element per row of R) and a set Y (one element per column of R), and
 * fills a relation R from them or at random. One shared listener sends each button to the matching
 * FuzzySet or FuzzyRelation operation. The row and column buttons resize R together with X or Y,
 * and then repack the enclosing JInternalFrame. OK or Anuluj stores a result code in value and
 * disposes that frame. A caller reads getValue and getRelation after the frame is gone. The value
 * is reset each time the panel is added to a window, so the panel can be shown more than once.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.relations.FuzzyRelation;
import dw.fuzzylogic.relations.JFuzzyRelation;
import dw.fuzzylogic.sets.FuzzySet;
import dw.fuzzylogic.sets.JFuzzySet;
import dw.fuzzylogic.util.Tooltips;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Generator relacji rozmytej o height wierszach i width kolumnach: losowo albo jako iloczyn
 * kartezjanski zbiorow X (height elementow) i Y (width elementow), przez minimum lub iloczyn
 * algebraiczny. OK i Anuluj zamykaja okno, w ktorym panel jest pokazany.
 */
public class RelationGeneratorPanel extends JPanel {

	/**
	 * Starts with 2 elements, matching the 2 rows of relation.
	 */
	private FuzzySet setX = new FuzzySet(2);
	/**
	 * Starts with 3 elements, matching the 3 columns of relation.
	 */
	private FuzzySet setY = new FuzzySet(3);
	private FuzzyRelation relation = new FuzzyRelation(2, 3);
	/**
	 * OK_OPTION po OK; po Anuluj lub zamknieciu okna inna wartosc. Zerowana przy kazdym pokazaniu.
	 */
	private int value = JOptionPane.CLOSED_OPTION;
	private JButton btnAnuluj;
	private JButton btnColumnAdd;
	private JButton btnColumnRemove;
	private JButton btnIloczynAlg;
	private JButton btnIloczynMin;
	private JButton btnLosowo;
	private JButton btnLosowoX;
	private JButton btnLosowoY;
	private JButton btnOK;
	private JButton btnRowAdd;
	private JButton btnRowRemove;
	private JFuzzyRelation jFuzzyRelation;
	private JFuzzySet jFuzzySetX;
	private JFuzzySet jFuzzySetY;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;

	public RelationGeneratorPanel() {
		initComponents();
		addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
				// Any new showing starts as "closed". If the user then closes the frame with its
				// own close control, value stays CLOSED_OPTION, because only OK and Anuluj change
				// it.
				value = JOptionPane.CLOSED_OPTION;
			}

			public void ancestorRemoved(AncestorEvent e) {
			}

			public void ancestorMoved(AncestorEvent e) {
			}
		});
	}

	private void initComponents() {
		jPanel1 = new JPanel(new GridBagLayout());
		jPanel2 = new JPanel(new GridLayout(0, 1, 5, 5));
		jPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jPanel4 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// X is drawn vertically so that its elements line up with the rows of R, while Y lies
		// horizontally above the columns of R.
		jFuzzySetX = new JFuzzySet(setX, JFuzzySet.VERTICAL_ORIENTATION);
		jFuzzySetY = new JFuzzySet(setY);
		jFuzzyRelation = new JFuzzyRelation(relation);
		jLabel1 = new JLabel("X");
		jLabel2 = new JLabel("Y");
		jLabel3 = new JLabel("R");
		btnLosowoX = new JButton("*");
		btnLosowoY = new JButton("*");
		btnLosowo = new JButton("Losowo");
		btnIloczynMin = new JButton("X \u00d7 Y (minimum)");
		btnIloczynAlg = new JButton("X \u00d7 Y (iloczyn)");
		btnColumnRemove = new JButton("-");
		btnColumnAdd = new JButton("+");
		btnRowRemove = new JButton("-");
		btnRowAdd = new JButton("+");
		btnOK = new JButton("OK");
		btnAnuluj = new JButton("Anuluj");

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		jPanel3.add(new JLabel("Kolumny:"));
		jPanel3.add(btnColumnRemove);
		jPanel3.add(btnColumnAdd);
		jPanel3.add(new JLabel("Wiersze:"));
		jPanel3.add(btnRowRemove);
		jPanel3.add(btnRowAdd);
		add(jPanel3);

		// The grid has four columns. Column 0 holds the X label, set X and its random button.
		// Columns 1 and 2 hold Y above R, with Y's random button to the right. Column 3 holds the
		// generator buttons spanning all four rows.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		jPanel1.add(jLabel1, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		jPanel1.add(jLabel2, gridBagConstraints);
		gridBagConstraints.gridy = 1;
		jPanel1.add(jFuzzySetY, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		jPanel1.add(btnLosowoY, gridBagConstraints);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		jPanel1.add(jFuzzySetX, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		// R is shown only as a preview here; its contents come from the three generator buttons.
		jFuzzyRelation.setEnabled(false);
		jPanel1.add(jFuzzyRelation, gridBagConstraints);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		jPanel1.add(btnLosowoX, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		jPanel1.add(jLabel3, gridBagConstraints);
		jPanel2.add(btnLosowo);
		jPanel2.add(btnIloczynMin);
		jPanel2.add(btnIloczynAlg);
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 4;
		// The larger left inset separates the generator column from the tables.
		gridBagConstraints.insets = new Insets(3, 15, 3, 3);
		jPanel1.add(jPanel2, gridBagConstraints);
		add(jPanel1);

		jPanel4.add(btnOK);
		jPanel4.add(btnAnuluj);
		add(jPanel4);

		btnLosowoX.setToolTipText("Losowy zbi\u00f3r X");
		btnLosowoY.setToolTipText("Losowy zbi\u00f3r Y");
		btnLosowo.setToolTipText("Losowa relacja R");
		btnIloczynMin.setToolTipText("R(x,y) = X(x) " + Tooltips.MINIMUM + " Y(y)");
		btnIloczynAlg.setToolTipText("R(x,y) = X(x) " + Tooltips.ILOCZYN_ALG + " Y(y)");

		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Object src = evt.getSource();
				if (src == btnLosowoX) {
					setX.generujLosowo();
				} else if (src == btnLosowoY) {
					setY.generujLosowo();
				} else if (src == btnLosowo) {
					relation.generujLosowo();
				} else if (src == btnIloczynMin) {
					relation.iloczynKartMin(setX, setY);
				} else if (src == btnIloczynAlg) {
					relation.iloczynKartAlg(setX, setY);
				} else if (src == btnColumnRemove || src == btnColumnAdd) {
					// The new size is the view's current width plus or minus one. For example, 3
					// columns and "-" give setWidth(2), which shrinks both R and Y.
					setWidth(jFuzzyRelation.width() + (src == btnColumnAdd ? 1 : -1));
				} else if (src == btnRowRemove || src == btnRowAdd) {
					setHeight(jFuzzyRelation.height() + (src == btnRowAdd ? 1 : -1));
				} else {
					// Only OK and Anuluj reach this branch. OK gives OK_OPTION and Anuluj gives
					// CANCEL_OPTION. If the panel is not inside a JInternalFrame, the value
					// changes but nothing closes.
					value = (src == btnOK ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION);
					JInternalFrame frame = getFrame();
					if (frame != null)
						frame.dispose();
				}
			}
		};
		// All eleven buttons share one listener, which tells them apart by comparing the event
		// source with each field.
		for (JButton b : new JButton[] {btnLosowoX, btnLosowoY, btnLosowo, btnIloczynMin, btnIloczynAlg,
				btnColumnRemove, btnColumnAdd, btnRowRemove, btnRowAdd, btnOK, btnAnuluj})
			b.addActionListener(al);
	}

	private JInternalFrame getFrame() {
		// Finds the nearest enclosing JInternalFrame, or null when the panel is shown some other
		// way.
		return (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, this);
	}

	/**
	 * Liczba kolumn relacji i elementow zbioru Y.
	 */
	public void setWidth(int width) {
		// The relation view and Y are resized together, so column j of R keeps matching element j
		// of Y.
		jFuzzyRelation.setWidth(width);
		jFuzzySetY.setSetSize(width);
		// Repacks the frame so that it grows or shrinks with the tables.
		dopasujOkno();
	}

	/**
	 * Liczba wierszy relacji i elementow zbioru X.
	 */
	public void setHeight(int height) {
		// Like setWidth, but it ties the rows of R to the elements of X.
		jFuzzyRelation.setHeight(height);
		jFuzzySetX.setSetSize(height);
		dopasujOkno();
	}

	private void dopasujOkno() {
		JInternalFrame frame = getFrame();
		if (frame != null)
			frame.pack();
	}

	/**
	 * Bez zmiany rozmiaru uzytkownik nie ma przyciskow zmieniajacych liczbe wierszy i kolumn.
	 */
	public void setResizable(boolean resizable) {
		// Hides the whole row of "Kolumny"/"Wiersze" buttons, so the size fixed by the caller
		// stays as it is.
		jPanel3.setVisible(resizable);
	}

	public int getValue() {
		// Valid once the frame has closed; see the field comment for the possible codes.
		return value;
	}

	/**
	 * Relacja widoczna w podgladzie, o rozmiarze height x width.
	 */
	public FuzzyRelation getRelation() {
		// Built from relation.toArray at the view's current height and width, so the result
		// follows the size the user chose rather than the 2x3 the model started with.
		return new FuzzyRelation(relation.toArray(jFuzzyRelation.height(), jFuzzyRelation.width()));
	}
}
