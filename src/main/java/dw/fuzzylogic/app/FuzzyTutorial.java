/*
 * Desktop entry point of the fuzzy-logic tutorial: a fixed-size frame with eight tabs and a menu
 * bar. Each tab holds one panel class from the panels package. The constructor applies the system
 * look and feel and then builds every component in initComponents, and main schedules that
 * construction on the Swing event dispatch thread. The Pomoc menu's three document items each pass
 * a PDF, named relative to the working directory, to the Windows rundll32 file handler, and show
 * an error dialog if the file is missing or the launch fails. The About item shows one
 * AboutDialog, created on first use and kept in a field.
 */
package dw.fuzzylogic.app;

import dw.fuzzylogic.applets.panels.DLNZR;
import dw.fuzzylogic.applets.panels.DNRRPanel;
import dw.fuzzylogic.applets.panels.DNRRRPanel;
import dw.fuzzylogic.applets.panels.DUNZRPanel;
import dw.fuzzylogic.applets.panels.MFsPanel;
import dw.fuzzylogic.applets.panels.SkladanieRPanel;
import dw.fuzzylogic.applets.panels.Wnioskowanie;
import dw.fuzzylogic.applets.panels.WnioskowanieRPanel;
import dw.fuzzylogic.util.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FuzzyTutorial extends JFrame {

    /**
     * Relative names, so java.io.File resolves them against the process working directory, not
     * against the jar or class location.
     */
    private static final String KURS_FILENAME = "kurs.pdf";
    private static final String POMOC_FILENAME = "kurs-pomoc.pdf";
    private static final String ZADANIA_FILENAME = "kurs-zadania.pdf";
    private AboutDialog aboutDialog;
    private JMenuItem aboutMenuItem;
    private DLNZR dLNZR1;
    private DNRRPanel dNRRPanel1;
    private DNRRRPanel dNRRRPanel1;
    private DUNZRPanel dUNZRPanel1;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JTabbedPane jTabbedPane1;
    private JMenuItem kursMenuItem;
    private MFsPanel mFsPanel1;
    private JMenuBar menuBar;
    private JMenuItem pomocMenuItem;
    private SkladanieRPanel skladanieRPanel1;
    private Wnioskowanie wnioskowanie1;
    private WnioskowanieRPanel wnioskowanieRPanel1;
    private JMenuItem zadaniaMenuItem;

    /**
     * Utils.setSystemLookAndFeel is called before initComponents, so it comes before any component
     * of the frame is created.
     */
    public FuzzyTutorial() {
        Utils.setSystemLookAndFeel(this);
        initComponents();
    }

    /**
     * Builds all components, wires each menu item to its handler method, adds the tabs in display
     * order, and finally sizes and centres the frame.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        mFsPanel1 = new MFsPanel();
        jPanel2 = new JPanel();
        dLNZR1 = new DLNZR();
        jPanel3 = new JPanel();
        dUNZRPanel1 = new DUNZRPanel();
        jPanel4 = new JPanel();
        wnioskowanie1 = new Wnioskowanie();
        jPanel5 = new JPanel();
        wnioskowanieRPanel1 = new WnioskowanieRPanel();
        jPanel6 = new JPanel();
        dNRRPanel1 = new DNRRPanel();
        jPanel7 = new JPanel();
        dNRRRPanel1 = new DNRRRPanel();
        jPanel8 = new JPanel();
        skladanieRPanel1 = new SkladanieRPanel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        pomocMenuItem = new JMenuItem();
        kursMenuItem = new JMenuItem();
        zadaniaMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();

        // Closing the window ends the JVM, the same result as the Zakończ menu item.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Kurs Logiki Rozmytej");
        setResizable(false);
        jTabbedPane1.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        // Each panel sits in its own plain JPanel, whose default FlowLayout keeps the panel at its
        // preferred size and centres it instead of stretching it to the tab area. Here 500x500
        // leaves margins, while the 890-wide panels below nearly fill the 900-wide frame.
        mFsPanel1.setPreferredSize(new Dimension(500, 500));
        jPanel1.add(mFsPanel1);

        jTabbedPane1.addTab("Rodzaje funkcji przynale\u017cno\u015bci", jPanel1);

        dLNZR1.setPreferredSize(new Dimension(890, 550));
        jPanel2.add(dLNZR1);

        jTabbedPane1.addTab("Dzia\u0142ania logiczne na zbiorach rozmytych", jPanel2);

        dUNZRPanel1.setPreferredSize(new Dimension(890, 525));
        jPanel3.add(dUNZRPanel1);

        jTabbedPane1.addTab("Uogulnione dzia\u0142ania na zbiorach rozmytych", jPanel3);

        // The five panels added from here on get no explicit preferred size, so their own
        // preferred size decides how they fit.
        jPanel4.add(wnioskowanie1);
        jTabbedPane1.addTab("Wnioskowanie rozmyte (zbi\u00f3r dany wzorem)", jPanel4);

        jPanel5.add(wnioskowanieRPanel1);

        jTabbedPane1.addTab("Wnioskowanie rozmyte (zbi\u00f3r dany wektorem)", jPanel5);

        jPanel6.add(dNRRPanel1);

        jTabbedPane1.addTab("Dzia\u0142ania na relacjach rozmytych", jPanel6);

        jPanel7.add(dNRRRPanel1);

        jTabbedPane1.addTab("Rzutowanie ralacji", jPanel7);

        jPanel8.add(skladanieRPanel1);

        jTabbedPane1.addTab("Sk\u0142adanie relacji", jPanel8);

        // "Center" is the BorderLayout constraint of the content pane, so the tabbed pane takes
        // all space left by the menu bar.
        getContentPane().add(jTabbedPane1, "Center");

        fileMenu.setText("Plik");
        exitMenuItem.setText("Zako\u0144cz");
        exitMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exitMenuItem);
        menuBar.add(fileMenu);

        helpMenu.setText("Pomoc");
        pomocMenuItem.setText("Aplikacja - pomoc");
        pomocMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pomocMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(pomocMenuItem);
        kursMenuItem.setText("Kurs Logiki Rozmytej");
        kursMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                kursMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(kursMenuItem);
        zadaniaMenuItem.setText("Kurs logiki rozmytej - zadania");
        zadaniaMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                zadaniaMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(zadaniaMenuItem);
        aboutMenuItem.setText("O programie...");
        aboutMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(aboutMenuItem);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        Dimension screenSize =
                Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 900x650 frame. On a 1920x1080 screen x = (1920 - 900) / 2 = 510 and y =
        // (1080 - 650) / 2 = 215. On a screen narrower than 900 the x coordinate goes negative.
        setBounds((screenSize.width - 900) / 2, (screenSize.height - 650) / 2, 900, 650);
    }//GEN-END:initComponents

    private void exitMenuItemActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void jTabbedPane1StateChanged(ChangeEvent evt) {
    }

    /**
     * Opens the course PDF through rundll32's FileProtocolHandler, which opens the file with the
     * program Windows associates with it. The absolute path is wrapped in quotes so that a path
     * with spaces stays a single argument. start does not wait for the viewer.
     */
    private void kursMenuItemActionPerformed(ActionEvent evt) {
        boolean error = false;
        File file = new File(KURS_FILENAME);
        try {
            System.out.println(file.getAbsolutePath());
            ProcessBuilder pb = new ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", "\"" + file.getAbsolutePath() + "\"");
            pb.start();
        } catch (Exception ex) {
            error = true;
        }
        // The file check comes after the launch, so a missing file still starts rundll32 and then
        // shows the dialog. An exception from start, for example when rundll32 cannot be found off
        // Windows, leads to the same dialog.
        if (error || !file.exists()) {
            JOptionPane.showMessageDialog(this, "Nie mozna odlale\u017a\u0107 pliku pomocy (" + KURS_FILENAME + ") w folderze aplikacji.", "Nie mo\u017cna odnale\u015b\u0107 pliku", JOptionPane.ERROR_MESSAGE);
        }
}

    /**
     * Same flow as kursMenuItemActionPerformed, applied to POMOC_FILENAME.
     */
    private void pomocMenuItemActionPerformed(ActionEvent evt) {
        boolean error = false;
        File file = new File(POMOC_FILENAME);
        try {
            System.out.println(file.getAbsolutePath());
            ProcessBuilder pb = new ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", "\"" + file.getAbsolutePath() + "\"");
            pb.start();
        } catch (Exception ex) {
            error = true;
        }
        if (error || !file.exists()) {
            JOptionPane.showMessageDialog(this, "Nie mozna odlale\u017a\u0107 pliku pomocy (" + POMOC_FILENAME + ") w folderze aplikacji.", "Nie mo\u017cna odnale\u015b\u0107 pliku", JOptionPane.ERROR_MESSAGE);
        }
}

    /**
     * The dialog is built on the first click only; later clicks reuse the same instance, re-centre
     * it on the frame and show it again.
     */
    private void aboutMenuItemActionPerformed(ActionEvent evt) {
        if (aboutDialog == null) {
            aboutDialog = new AboutDialog(this, true);
        }
        aboutDialog.setLocationRelativeTo(this);
        aboutDialog.setVisible(true);
    }

    /**
     * Same flow as kursMenuItemActionPerformed, applied to ZADANIA_FILENAME.
     */
    private void zadaniaMenuItemActionPerformed(ActionEvent evt) {
        boolean error = false;
        File file = new File(ZADANIA_FILENAME);
        try {
            System.out.println(file.getAbsolutePath());
            ProcessBuilder pb = new ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", "\"" + file.getAbsolutePath() + "\"");
            pb.start();
        } catch (Exception ex) {
            error = true;
        }
        if (error || !file.exists()) {
            JOptionPane.showMessageDialog(this, "Nie mozna odlale\u017a\u0107 pliku pomocy (" + ZADANIA_FILENAME + ") w folderze aplikacji.", "Nie mo\u017cna odnale\u015b\u0107 pliku", JOptionPane.ERROR_MESSAGE);
        }
}

    /**
     * Creating and showing the frame inside invokeLater keeps all Swing work on the event dispatch
     * thread instead of the main thread.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new FuzzyTutorial().setVisible(true);
            }
        });
    }
}
