package dw.fuzzylogic.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Pilnuje, aby podane pola edycyjne zawieraly liczby i podmienia do nich
 * domyslne wartosci gdy wejsciowe wartosci bylu niepoprawne
 */
public class TextFieldVerifier extends InputVerifier implements ActionListener {

	private ArrayList<JTextField> list = null;
	private double[] listDV = null;
	
	
	/**
	 * Kazdmu z podanych tutaj pol przypisz teraz w kontenerze rodzicu jako verifier: setInputVerifier(new TextFieldVerifier(JTextField[], double[]))
	 * @param fields	pola edycyjne do kontrolowania
	 * @param values	wartosci domyslnie
	 * @throws IllegalArgumentException  jak bez parametrow - nie ma sensu pilnowac wszystkiego
	 */
	public TextFieldVerifier(JTextField[] fields, double[] values) {
		// Extra values beyond fields.length are ignored; fields without a matching value get 0 as
		// default.
		if (fields == null || values == null)
			throw new IllegalArgumentException();
		
		list = new ArrayList<JTextField>();
		listDV = new double[fields.length];
		for (int i = 0; i < fields.length; i++) {
			list.add(fields[i]);

			if (i < values.length)
				listDV[i] = values[i];
			else
				listDV[i] = 0;
		}
	}
	
	@Override
	public boolean verify(JComponent input) {
		return checkField(input, false);
	}
	
	private void makeItPretty(JComponent input) {
		checkField(input, true);
	}
	
	/**
	 * Validity is judged before the text is rewritten, because the rewrite replaces bad input with
	 * the default and would otherwise always pass.
	 */
	@Override
	public boolean shouldYieldFocus(JComponent input) {
		boolean inputOK = verify(input);
		makeItPretty(input);
		return inputOK;
	}
	
	/**
	 * Pressing Enter runs the same check-and-reformat as leaving the field, then selects the text
	 * for quick retyping.
	 */
	public void actionPerformed(ActionEvent e) {
		JTextField source = (JTextField) e.getSource();
		
		shouldYieldFocus(source);
		
		source.selectAll();
	}
	
	/**
	 * Fields not registered with this verifier always pass, so sharing one instance across
	 * unrelated components does not block focus.
	 */
	private boolean checkField(JComponent input, boolean change) {
		for (int i = 0; i < list.size(); i++) {
			if (input == list.get(i))
				return Utils.checkTextField(change, (JTextField)input, listDV[i]);				
		}
		
		return true;
	}
}
