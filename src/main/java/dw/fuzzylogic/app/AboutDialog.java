/*
 * Shows a fixed dialog with the program title in bold and one "Zamknij" button. The button hides
 * the dialog and is also the root pane's default button.
 */
package dw.fuzzylogic.app;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Okno "O programie" z nazwa programu i przyciskiem, ktory je zamyka.
 */
public class AboutDialog extends JDialog {

    private JButton closeButton;
    private JLabel jLabel1;
    private JPanel jPanel1;

    public AboutDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jLabel1 = new JLabel("Kurs Logiki Rozmytej", JLabel.CENTER);
        jPanel1 = new JPanel();
        closeButton = new JButton("Zamknij");

        setTitle("O programie");
        setResizable(false);
        jLabel1.setFont(jLabel1.getFont().deriveFont(Font.BOLD, 18f));
        jLabel1.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        getContentPane().add(jLabel1, BorderLayout.CENTER);

        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Hides the dialog instead of disposing it, so the same instance can be shown
                // again with setVisible(true).
                setVisible(false);
            }
        });
        jPanel1.add(closeButton);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        // Being the default button, pressing Enter anywhere in the dialog closes it the same way a
        // click does.
        getRootPane().setDefaultButton(closeButton);
        // Sizes the dialog to its contents, including the label's 20/30 pixel empty border,
        // because setResizable(false) leaves the user no way to change it.
        pack();
    }
}
