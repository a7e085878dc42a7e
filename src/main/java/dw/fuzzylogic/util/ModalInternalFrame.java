package dw.fuzzylogic.util;

import java.awt.Component;
import java.awt.Point;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;

import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Okno wewnetrzne polozone na warstwach okna glownego, ktore blokuje reszte okna, dopoki jest
 * widoczne. setVisible(true) wraca dopiero po zamknieciu okna: do tego czasu zdarzenia obsluguje
 * druga petla zdarzen.
 */
public class ModalInternalFrame extends JInternalFrame {

	private final JLayeredPane layeredPane;
	private final JPanel blokada = new JPanel();
	private SecondaryLoop petla;

	public ModalInternalFrame(String title, JRootPane rootPane, Component parent, JPanel panel) {
		super(title, false, true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		add(panel);
		pack();

		layeredPane = rootPane.getLayeredPane();
		// Przezroczysty panel pod oknem przechwytuje mysz, wiec reszta okna nie reaguje.
		blokada.setOpaque(false);
		blokada.addMouseListener(new MouseAdapter() {});
		blokada.setBounds(0, 0, layeredPane.getWidth(), layeredPane.getHeight());
		layeredPane.add(blokada, JLayeredPane.PALETTE_LAYER);
		layeredPane.add(this, JLayeredPane.MODAL_LAYER);

		Point p = SwingUtilities.convertPoint(parent, 0, 0, layeredPane);
		setLocation(Math.max(0, p.x + (parent.getWidth() - getWidth()) / 2),
				Math.max(0, p.y + (parent.getHeight() - getHeight()) / 2));

		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosed(InternalFrameEvent e) {
				layeredPane.remove(blokada);
				layeredPane.repaint();
				if (petla != null)
					petla.exit();
			}
		});
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible && petla == null) {
			petla = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
			petla.enter();
		}
	}
}
