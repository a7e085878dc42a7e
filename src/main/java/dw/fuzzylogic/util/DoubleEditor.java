/*
 * Edits Double table cells through a centred text field. stopCellEditing accepts the text only if
 * it is an unsigned decimal within [min, max], with a dot or a comma. Otherwise it keeps the
 * editor open and marks it with a red border. getTableCellEditorComponent sets the border back to
 * black each time editing starts.
 */
package dw.fuzzylogic.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Edytor komorek typu Double: przyjmuje liczby z przedzialu [min, max], zapisane z kropka albo z
 * przecinkiem. Inny tekst nie konczy edycji, a pole dostaje czerwona ramke.
 */
public class DoubleEditor extends DefaultCellEditor {

	private final double min;
	private final double max;
	/**
	 * The number parsed by the last stopCellEditing call. It is returned from getCellEditorValue
	 * in place of the raw text.
	 */
	private Double value;

	public DoubleEditor(double min, double max) {
		super(new JTextField());
		this.min = min;
		this.max = max;
		((JTextField) getComponent()).setHorizontalAlignment(JTextField.CENTER);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		((JTextField) getComponent()).setBorder(BorderFactory.createLineBorder(Color.BLACK));
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public boolean stopCellEditing() {
		String text = ((String) super.getCellEditorValue()).trim();
		// Accepts digits with at most one separator, for example "3", "0.5", ",5" or "1,". A sign,
		// an exponent or empty text does not match and goes straight to the red border.
		if (text.matches("\\d*[.,]?\\d+|\\d+[.,]")) {
			// A comma is turned into a dot before parsing, so "0,25" becomes 0.25.
			value = Double.parseDouble(text.replace(',', '.'));
			// Both bounds are inclusive. With min 0 and max 1, "1" is accepted and "1,5" is
			// refused.
			if (value >= min && value <= max)
				return super.stopCellEditing();
		}
		((JTextField) getComponent()).setBorder(BorderFactory.createLineBorder(Color.RED));
		// Returning false keeps the cell in edit mode until valid text is entered or the edit is
		// cancelled.
		return false;
	}

	@Override
	public Object getCellEditorValue() {
		return value;
	}
}
