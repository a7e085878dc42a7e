/*
 * Static helpers for the forms: getDouble and getInteger try plain Java syntax first and fall back
 * to the default-locale NumberFormat; isDouble and checkTextField build on getDouble to test or
 * rewrite a text field, which is how TextFieldVerifier checks its fields. precision rounds to
 * significant digits, and createDialog and setSystemLookAndFeel set up windows.
 */
package dw.fuzzylogic.util;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Utils {
	private static NumberFormat doubleFormat = NumberFormat.getNumberInstance();
	private static NumberFormat integerFormat = NumberFormat.getIntegerInstance();
	static {
		// Without this the number instance keeps its default of three fraction digits, so 0.12345
		// would be written back as 0.123.
		doubleFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
	}
	
	
	/**
	 * Pobiera zawartosc pola JTextField, ale potrafi rowniez obsluzyc liczby
	 * typu 10,20 albo 10.20
	 * @param source  pole edycyjne
	 * @return  double
	 */
	public static double getValue(JTextField source) {
		return Utils.getDouble(source.getText());
	}

	/**
	 * Double.parseDouble handles "10.20"; on failure the locale format takes over, so in a
	 * comma-decimal locale "10,20" gives 10.2, but where the comma groups digits it gives 1020.
	 */
	public static double getDouble(String text) {
		boolean wasValid = true;
		double value = 0;
		
		try {
			value = Double.parseDouble(text);
		}
		catch (NumberFormatException e) {
			try {
				value = doubleFormat.parse(text).doubleValue();
			}
			catch (ParseException pe) {
				wasValid = false;
			}
		}
		
		if (!wasValid)
			throw new NumberFormatException();
		
		return value;
	}
	

	/**
	 * The integer format parses whole digits only, so "12.7" in a dot-decimal locale yields 12
	 * rather than an error.
	 */
	public static int getInteger(String text) {
		boolean wasValid = true;
		int value = 0;
		
		try {
			value = Integer.parseInt(text);
		}
		catch (NumberFormatException e) {
			try {
				value = integerFormat.parse(text).intValue();
			}
			catch (ParseException pe) {
				wasValid = false;
			}
		}
		
		if (!wasValid)
			throw new NumberFormatException();
		
		return value;
	}


	/**
	 * funkcja zaokraglajaca liczbe do podanej liczby cyfr znaczacych
	 * @param liczba
	 * @param precision  liczba cyfr znaczacych
	 * @return  zaokraglone
	 */
	public static double precision(double liczba, int precision) {
		// MathContext(precision) rounds HALF_UP, e.g. precision(123.456, 4) gives 123.5; precision
		// 0 means unlimited, returning the input unchanged.
		BigDecimal big = new BigDecimal(liczba, new MathContext(precision));
		return big.doubleValue();
	}

	/**
	 * Invalid text leaves value at defaultvalue, so with change set "abc" and default 2 becomes
	 * "2" and false is returned; valid text is rewritten in locale format.
	 */
	public static boolean checkTextField(boolean change, JTextField source, double defaultvalue) {
		boolean wasValid = true;
		double value = defaultvalue;
		
		try {
			value = Utils.getDouble(source.getText());		
		}
		catch (NumberFormatException e) {
			wasValid = false;
		}
		
		if (change) {
			source.setText(doubleFormat.format(value));
			source.selectAll();
		}
		
		return wasValid;
	}
	
	public static JDialog createDialog(String title, final JPanel content) {
		// Modal dialog owned by Swing's shared hidden frame.
		final JDialog dialog = new JDialog((Frame) null,title,true);
		
		JPanel p = new JPanel(new FlowLayout());
		p.add(content);
		dialog.add(p);
		
		dialog.pack();
		dialog.setResizable(false);

		// dziwne, ale tylko tak dziala dynamiczne rozszerzanie okna :-/
		content.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				dialog.pack();
				dialog.validate();			
			}
		});
		
		// The content is not on screen yet, so the dialog is centred on the screen instead.
		dialog.setLocationRelativeTo(content);
		return dialog;
	}
	
	public static boolean isDouble(String text) {
		try {
			Utils.getDouble(text);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
	
	/**
	 * Ustawia  - system look and feel
	 * @param c  nieuzywany
	 */
	public static void setSystemLookAndFeel(Component c) {
		// Any failure is ignored and the current look and feel stays.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (UnsupportedLookAndFeelException e) {
		} catch (ClassNotFoundException e) {
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}
	}
}
