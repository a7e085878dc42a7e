package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.Plot;
import dw.fuzzylogic.applets.panels.aditional.DistancesPanel;
import dw.fuzzylogic.mf.BellMembershipFunction;
import dw.fuzzylogic.mf.GaussianMembershipFunction;
import dw.fuzzylogic.mf.MembershipFunction;
import dw.fuzzylogic.mf.SigmoidMembershipFunction;
import dw.fuzzylogic.mf.TrapezoidMembershipFunction;
import dw.fuzzylogic.mf.TriangleMembershipFunction;
import dw.fuzzylogic.util.Tooltips;
import dw.fuzzylogic.util.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * {@code DLNZR} - Panel wykonania operacji logicznych na zbiorach rozmytych;
 */
public class DLNZR extends JPanel {

    //<editor-fold defaultstate="collapsed" desc="Indeksy funkcji">
    /**
     * Indeks funkcji trójkątnej;
     */
    private static final int MF_TRIANGLE = 0;
    /**
     * Indeks funkcji trapezoidalnej;
     */
    private static final int MF_TRAPEZ = 1;
    /**
     * Indeks funkcji Gaussa;
     */
    private static final int MF_GAUSS = 2;
    /**
     * Indeks funkcji dzwonowej;
     */
    private static final int MF_BELL = 3;
    /**
     * Indeks funkcji Sigmoidalnej;
     */
    private static final int MF_SIGMOID = 4;

    /**
     * Indeks dla funkcji A
     */
    private static final int MF_A = 0;
    /**
     * Indeks dla funkcji B
     */
    private static final int MF_B = 1;
    /**
     * Indeks dla wynikowej funkcji
     */
    private static final int MF_RESULT = 2;

//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Uniwersum, panele i funkcje">
    /**
     * Domyślny początek uniwerum;
     */

    private final double UNIVERSUM_DEFAULT_BEGIN = 0.0;
    /**
     * Domyślny koniec uniwersum;
     */
    private final double UNIVERSUM_DEFAULT_END = 100.0;

    /**
     * Panel z zawartością;
     */
    private JPanel contentPanel;
    /**
     * Panel ustawień funkcji A;
     */
    private JPanel funAPanel;
    /**
     * Panel ustawień funkcji B;
     */
    private JPanel funBPanel;
    /**
     * Panel na wykres;
     */
    private Plot plot;
    /**
     * Funkcja A na podstawie ustawionych parametrów;
     */
    private MembershipFunction mfA;
    /**
     * Funkcja B na podstawie ustawionych parametrów;
     */
    private MembershipFunction mfB;
    /**
     * Wynik działania;
     */
    private MembershipFunction mfResult;
//</editor-fold>

    /**
     * Zmienna przechowująca wybór typu funkcji A;
     */
    private int selectedFunA = MF_TRIANGLE;
    /**
     * Zmienna przechowująca wybór typu fukncji B;
     */
    private int selectedFunB = MF_TRAPEZ;

    /**
     * Funkcje do wyboru;
     */
    private String list[] = {"Trójkątna", "Trapezoidalna", "Gaussowska", "Dzwonowa", "Sigmoidalna"};

    /**
     * ComboBox do wyboru typu funkcji A;
     */
    private JComboBox funAmfChoose;

    /**
     * TextField z parametrem a funkcji A;
     */
    private JTextField funAparamA;
    /**
     * TextField z parametrem b funkcji A;
     */
    private JTextField funAparamB;
    /**
     * TextField z parametrem c funkcji A;
     */
    private JTextField funAparamC;
    /**
     * TextField z parametrem d funkcji A;
     */
    private JTextField funAparamD;

    /**
     * Etykieta parametru A;
     */
    private JLabel funAlabelA;
    /**
     * Etykieta parametru B;
     */
    private JLabel funAlabelB;
    /**
     * Etykieta parametru C;
     */
    private JLabel funAlabelC;
    /**
     * Etykieta parametru D;
     */
    private JLabel funAlabelD;
    /**
     * Panel dla textfieldu A funkcji A;
     */
    private JPanel funAaP;
    /**
     * Panel dla textfieldu B funkcji A;
     */
    private JPanel funAbP;
    /**
     * Panel dla textfieldu C funkcji A;
     */
    private JPanel funAcP;
    /**
     * Panel dla textfieldu D funkcji A;
     */
    private JPanel funAdP;

    /**
     * Przycisk dodania funckcji A do plotu;
     */
    private JButton funAaddMF = new JButton("Ustaw");

    /**
     * Przycisk usunięcia funckcji A z plotu;
     */
    private JButton funAdelMF = new JButton("Usuń");

    /**
     * ComboBox do wyboru typu funkcji B;
     */
    private JComboBox funBmfChoose;

    /**
     * TextField z parametrem a funkcji B;
     */
    private JTextField funBparamA;
    /**
     * TextField z parametrem b funkcji B;
     */
    private JTextField funBparamB;
    /**
     * TextField z parametrem c funkcji B;
     */
    private JTextField funBparamC;
    /**
     * TextField z parametrem d funkcji B;
     */
    private JTextField funBparamD;

    /**
     * Etykieta parametru A;
     */
    private JLabel funBlabelA;
    /**
     * Etykieta parametru B;
     */
    private JLabel funBlabelB;
    /**
     * Etykieta parametru C;
     */
    private JLabel funBlabelC;
    /**
     * Etykieta parametru D;
     */
    private JLabel funBlabelD;

    /**
     * Panel dla textfieldu A funkcji B;
     */
    private JPanel funBaP;
    /**
     * Panel dla textfieldu B funkcji B;
     */
    private JPanel funBbP;
    /**
     * Panel dla textfieldu C funkcji B;
     */
    private JPanel funBcP;
    /**
     * Panel dla textfieldu D funkcji B;
     */
    private JPanel funBdP;

    /**
     * Przycisk dodania funckcji B do plotu;
     */
    private JButton funBaddMF = new JButton("Ustaw");

    /**
     * Przycisk usunięcia funckcji B z plotu;
     */
    private JButton funBdelMF = new JButton("Usuń");

    /**
     * Dolny panel;
     */
    private JPanel bottomPanel;
    /**
     * Panel działań logicznych;
     */
    private JPanel actionPanel;
    /**
     * Grupa przycisków do dzialań logicznych;
     */
    private ButtonGroup actionButtonGroup;
    /**
     * Przycisk do inkluzji A w B;
     */
    private JRadioButton jRBinkluzjaAB;
    /**
     * Przycisk do inkluzji B w A;
     */
    private JRadioButton jRBinkluzjaBA;
    /**
     * Przyciskk do operacji równości;
     */
    private JRadioButton jRBrownosc;
    /**
     * Przycisk do operacji sumy;
     */
    private JRadioButton jRBor;
    /**
     * Przycisk do operacji iloczynu;
     */
    private JRadioButton jRBand;
    /**
     * Przycisk do operacji dopełnienia A;
     */
    private JRadioButton jRBdopelnienieA;
    /**
     * Przycisk do operacji dopełnienia B;
     */
    private JRadioButton jRBdopelnienieB;
    /**
     * Przycisk do operacji alternatywy wykluczającej;
     */
    private JRadioButton jRBexor;
    /**
     * Przycisk do operacji różnicy;
     */
    private JRadioButton jRBroznica;

    /**
     * Panel operacji na funkcjach;
     */
    private JPanel optionPanel;

    /**
     * Panel uniwersum;
     */
    private JPanel universumPanel;

    /**
     * Dolna granica uniwersum;
     */
    private JTextField uBegin;
    /**
     * Górna granica uniwersum;
     */
    private JTextField uEnd;

    /**
     * Panel odpowiedzialny za właściwości funkcji które są dodane do plotu;
     */
    private JPanel mfPropPanel;

    /**
     * Etykieta z rdzeniem;
     */
    private JLabel coreField; 
    /**
     * Etykieta z nośnikiem;
     */
    private JLabel suppField;
    /**
     * Etykieta z wysokością;
     */
    private JLabel hField;
    /**
     * Etykieta z normalnością;
     */
    private JLabel normalField;
    /**
     * Etykieta z wypukłością;
     */
    private JLabel convexField;
    /**
     * Element odpowiedzialny za wybór funckji, dla której mają zostać
     * wyświetlone właściwości;
     */
    private JPanel chooseFunPanel;
    /**
     * Przycisk dla właściwości funckji A;
     */
    private JRadioButton jRBfunA;
    /**
     * Przycisk dla właściwości funckji B;
     */
    private JRadioButton jRBfunB;
    /**
     * Przycisk dla właściwości wyniku;
     */
    private JRadioButton jRBresult;
    /**
     * Grupa przycisków dla opcji wybory właściwości;
     */
    private ButtonGroup chooseFunBG;
    
    /**
     * Modele odległości;
     */
    private DistancesPanel distPanel;

    /**
     * Verifier dla TextField'ów;
     */
    private MyVerifier verifier = new MyVerifier();
    /**
     * Formatowanie dla liczb double;
     */
    private NumberFormat doubleFormat;

    /**
     * Akcja listenera rozpatrywana dla przycisków działań;
     */
    private MyActionListener myActionListener;

    
    /**
     * Tworzy panel operacji logicznych wraz z wykresem;
     */
    public DLNZR() {
        // Three plot slots are used, matching the MF_A, MF_B and MF_RESULT indices 0, 1 and 2.
        plot = new Plot(3);
        // The number format must exist before any text field can be verified and reformatted.
        setUpFormats();
        // The listener must exist before initComponents attaches it to the operation buttons.
        myActionListener = new MyActionListener();//Listener ustawiony do przycisków;
        initComponents();//Wczytanie komponentów
        // The tooltips are set last because the radio buttons are created inside initComponents.
        setTooltips();//Ustawienie opisów dla przycisków
    }

    /**
     * Metoda ta zajmuje się poprawą wyświetlanych parametrów funkcji A;
     */
    private void poprawPolaA() {
        if (mfA == null) {
            return;
        }
        final JTextField[] tab = {funAparamA, funAparamB, funAparamC, funAparamD};//parametry;
        double[] params = mfA.getParameters();
        if (params != null) {
            // This assumes getParameters returns at most four values, one for each text field.
            // More values would overflow tab.
            for (int i = 0; i < params.length; i++) {
                tab[i].setText(String.valueOf(params[i]));//wczytanie nowego parametru oraz wyświetlenie
            }
        }
        // Both the A and B refreshes write their domain into the shared universe fields, so
        // whichever ran last decides what those fields show.
        uBegin.setText(String.valueOf(mfA.getDomainBegin()));//wczytanie nowego parametru oraz wyświetlenie
        uEnd.setText(String.valueOf(mfA.getDomainEnd()));//wczytanie nowego parametru oraz wyświetlenie
        for (int i = 0; i < tab.length; i++) {
            // When the domain is invalid, the parameters are shown in black so that only the
            // universe fields are marked red. Parameters are marked red only when the domain is
            // valid and they alone are wrong.
            if (mfA.areParametersValid() || !mfA.isDomainValid()) {                 //Jeśli parametry są poprawne lub błąd leży w uniwersum
                tab[i].setForeground(Color.BLACK);                              //wyświetl normalnie;
            } else {                                                            //Jeśli parametry są niepoprawne, podświetl wszystkie czerwonym;
                tab[i].setForeground(Color.RED);
            }
        }
        if (mfA.isDomainValid()) {
            uBegin.setForeground(Color.BLACK);
            uEnd.setForeground(Color.BLACK);
        } else {
            uBegin.setForeground(Color.RED);
            uEnd.setForeground(Color.RED);
        }
    }

    /**
     * Metoda ta zajmuje się poprawą wyświetlanych parametrów funkcji B;
     */
    private void poprawPolaB() {
        if (mfB == null) {
            return;
        }
        // As for A, this assumes mfB has at most four parameters, one for each field.
        final JTextField[] tab = {funBparamA, funBparamB, funBparamC, funBparamD};
        double[] params = mfB.getParameters();
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                tab[i].setText(String.valueOf(params[i]));
            }
        }
        uBegin.setText(String.valueOf(mfB.getDomainBegin()));
        uEnd.setText(String.valueOf(mfB.getDomainEnd()));
        for (int i = 0; i < tab.length; i++) {
            // The same colouring rule as for A: the parameters are red only when the domain is
            // valid but they are not.
            if (mfB.areParametersValid() || !mfB.isDomainValid()) {
                tab[i].setForeground(Color.BLACK);
            } else {
                tab[i].setForeground(Color.RED);
            }
        }
        if (mfB.isDomainValid()) {
            uBegin.setForeground(Color.BLACK);
            uEnd.setForeground(Color.BLACK);
        } else {
            uBegin.setForeground(Color.RED);
            uEnd.setForeground(Color.RED);
        }
    }

    /**
     * Ustawienie formatowania liczb
     */
    private void setUpFormats() {
        
        doubleFormat = NumberFormat.getNumberInstance();
        doubleFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
        
    }

    /**
     * Zwaraca panel z zawartością
     *
     * @return JPanel - Panel z zawartością
     */
    public JPanel getPanel() {
        return this.contentPanel;
    }

    /**
     * Metoda tworząca panel;
     *
     * @param mgr - Layaut jaki ma zostać zastosowany dla tego panelu;
     * @return JPanel - Panel wygenerowany na potrzeby wczytania informacji;
     */
    public JPanel createPanel(final LayoutManager mgr) {
        JPanel panel = new JPanel();
        panel.setLayout(mgr);
        return panel;
    }

    /**
     * Metoda tworząca panel;
     *
     * @return JPanel - nowy panel z domyślnym layoutem;
     */
    public JPanel createPanel() {
        return new JPanel();
    }

    /**
     * Metoda inicjalizująca wszystkie elementy panelu;
     */
    private void initComponents() {
        this.contentPanel = createPanel(new BorderLayout(5, 5));

        //<editor-fold defaultstate="collapsed" desc="--------- Ustawienia funkcji A ---------">
        //------------------Parametry------------------------------------
        KeyListenerForAPArams keyListenerForAPArams = new KeyListenerForAPArams();
        KeyListenerForBPArams keyListenerForBPArams = new KeyListenerForBPArams();

        this.funAPanel = createPanel();
        this.funAPanel.setLayout(new BoxLayout(this.funAPanel, BoxLayout.PAGE_AXIS));
        this.funAPanel.setBorder(BorderFactory.createTitledBorder("Funkcja A"));

        this.funAmfChoose = new JComboBox(list);
        this.funAmfChoose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedFunA = funAmfChoose.getSelectedIndex();    //Zmiana zainicjowana zmianą rodzaju fukccji do wyboru;
                updatePanelA();                                    //Zaktualizowanie panela funkcji A;
            }
        }
        );

        this.funAparamA = new JTextField("0.2", 4);
        this.funAparamB = new JTextField("0.6", 4);
        this.funAparamC = new JTextField("0.8", 4);
        this.funAparamD = new JTextField("0", 4);
        this.funAparamA.setInputVerifier(verifier);
        this.funAparamB.setInputVerifier(verifier);
        this.funAparamC.setInputVerifier(verifier);
        this.funAparamD.setInputVerifier(verifier);

        this.funAparamA.addKeyListener(keyListenerForAPArams);
        this.funAparamB.addKeyListener(keyListenerForAPArams);
        this.funAparamC.addKeyListener(keyListenerForAPArams);
        this.funAparamD.addKeyListener(keyListenerForAPArams);

        this.funAlabelA = new JLabel("a");
        this.funAlabelB = new JLabel("b");                        //Each panel has one TextField	
        this.funAlabelC = new JLabel("c");                        //Every panel represents a parameter
        this.funAlabelD = new JLabel("d");
        //------------------End of Parametry------------------------------

        //-----------------Control Buttons (funs a & b)-----------------------------------
        this.funAaP = createPanel();                                //Our Panels
        this.funAbP = createPanel();
        this.funAcP = createPanel();
        this.funAdP = createPanel();

        this.funAaddMF.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                funASetMFActionPerformed();
            }
        }
        );
        this.funAdelMF.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Clearing mfA makes every operation needing A skip it, and recalculating then
                // clears the result.
                mfA = null;// removing from plot;
                plot.removeMembershipFunction(MF_A);

                obliczaj();
            }
        }
        );
        this.funAdelMF.setAlignmentX(.5f);
        this.funAaddMF.setAlignmentX(.5f);

        //Label and parametr are items of the same panel:
        //Each panel had 2 items: a label and a TextField;
        this.funAaP.add(funAlabelA);
        this.funAaP.add(funAparamA);
        this.funAbP.add(funAlabelB);
        this.funAbP.add(funAparamB);
        this.funAcP.add(funAlabelC);
        this.funAcP.add(funAparamC);
        this.funAdP.add(funAlabelD);
        this.funAdP.add(funAparamD);
        
        
        this.funAPanel.add(funAmfChoose);
        this.funAPanel.add(funAaP);
        this.funAPanel.add(funAbP);
        this.funAPanel.add(funAcP);
        this.funAPanel.add(funAdP);
        this.funAPanel.add(funAaddMF);
        this.funAPanel.add(funAdelMF);

        JPanel funAPaneltmp = createPanel();
        funAPaneltmp.add(this.funAPanel);
//</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="-------------- Ustawienia funkcji B ----------------">
        this.funBPanel = createPanel();
        this.funBPanel.setLayout(new BoxLayout(this.funBPanel, BoxLayout.PAGE_AXIS));
        this.funBPanel.setBorder(BorderFactory.createTitledBorder("Funkcja B"));

        this.funBmfChoose = new JComboBox(list);
        // Index 1 (trapezoid) matches the initial selectedFunB. The action listener is added after
        // this call, so it does not fire here.
        this.funBmfChoose.setSelectedIndex(MF_TRAPEZ);
        this.funBmfChoose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectedFunB = funBmfChoose.getSelectedIndex();
                updatePanelB();
            }
        }
        );

        this.funBparamA = new JTextField("0.1", 4);
        this.funBparamB = new JTextField("0.2", 4);
        this.funBparamC = new JTextField("0.6", 4);
        this.funBparamD = new JTextField("0.9", 4);
        this.funBparamA.setInputVerifier(verifier);
        this.funBparamB.setInputVerifier(verifier);
        this.funBparamC.setInputVerifier(verifier);
        this.funBparamD.setInputVerifier(verifier);
        
        this.funBlabelA = new JLabel("a");
        this.funBlabelB = new JLabel("b");
        this.funBlabelC = new JLabel("c");
        this.funBlabelD = new JLabel("d");

        this.funBparamA.addKeyListener(keyListenerForBPArams);
        this.funBparamB.addKeyListener(keyListenerForBPArams);
        this.funBparamC.addKeyListener(keyListenerForBPArams);
        this.funBparamD.addKeyListener(keyListenerForBPArams);

        this.funBaP = createPanel();
        this.funBbP = createPanel();
        this.funBcP = createPanel();
        this.funBdP = createPanel();

        this.funBaddMF.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                funBSetMFActionPerformed();
            }
        }
        );
        this.funBaddMF.setAlignmentX(.5f);
        this.funBdelMF.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mfB = null;// removing from plot;
                plot.removeMembershipFunction(MF_B);
                obliczaj();
            }
        }
        );
        this.funBdelMF.setAlignmentX(.5f);

        this.funBaP.add(funBlabelA);
        this.funBaP.add(funBparamA);
        this.funBbP.add(funBlabelB);
        this.funBbP.add(funBparamB);
        this.funBcP.add(funBlabelC);
        this.funBcP.add(funBparamC);
        this.funBdP.add(funBlabelD);
        this.funBdP.add(funBparamD);

       
        this.funBPanel.add(funBmfChoose);
        this.funBPanel.add(funBaP);
        this.funBPanel.add(funBbP);
        this.funBPanel.add(funBcP);
        this.funBPanel.add(funBdP);
        this.funBPanel.add(funBaddMF);
        this.funBPanel.add(funBdelMF);

        JPanel funBPaneltmp = createPanel();
        funBPaneltmp.add(this.funBPanel);
//</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="--------- Dwa dolne panele --------------">
        this.bottomPanel = createPanel();//creating panel
        this.bottomPanel.setLayout(new BoxLayout(this.bottomPanel, BoxLayout.PAGE_AXIS));

        // Two rows with zero columns make the nine buttons fill two rows, as 5 and 4.
        this.actionPanel = createPanel(new GridLayout(2, 0, 3, 3));     //creating panel
        this.actionPanel.setBorder(BorderFactory.createTitledBorder("Działania logiczne"));

        this.actionButtonGroup = new ButtonGroup(); //creating button group

        this.jRBinkluzjaAB = new JRadioButton("inkluzja A⊂B");              //creating button
        // Inclusion A⊂B is the initial operation, so it must start selected in the group.
        this.jRBinkluzjaAB.setSelected(true);
        this.jRBinkluzjaBA = new JRadioButton("inkluzja B⊂A");              //creating button
        this.jRBrownosc = new JRadioButton("równość A=B");
        this.jRBor = new JRadioButton("suma A∪B");
        this.jRBand = new JRadioButton("przecięcie A∩B");
        this.jRBdopelnienieA = new JRadioButton("dopełnienie A");
        this.jRBdopelnienieB = new JRadioButton("dopełnienie B");
        this.jRBexor = new JRadioButton("suma wyłączająca A⊕B");
        this.jRBroznica = new JRadioButton("różnica A-B");

        this.jRBinkluzjaAB.addActionListener(myActionListener);
        this.jRBinkluzjaBA.addActionListener(myActionListener);
        this.jRBrownosc.addActionListener(myActionListener);
        this.jRBor.addActionListener(myActionListener);
        this.jRBand.addActionListener(myActionListener);
        this.jRBdopelnienieA.addActionListener(myActionListener);
        this.jRBdopelnienieB.addActionListener(myActionListener);
        this.jRBexor.addActionListener(myActionListener);
        this.jRBroznica.addActionListener(myActionListener);

        this.actionButtonGroup.add(this.jRBinkluzjaAB);
        this.actionButtonGroup.add(this.jRBinkluzjaBA);
        this.actionButtonGroup.add(this.jRBrownosc);
        this.actionButtonGroup.add(this.jRBor);
        this.actionButtonGroup.add(this.jRBand);
        this.actionButtonGroup.add(this.jRBdopelnienieA);
        this.actionButtonGroup.add(this.jRBdopelnienieB);
        this.actionButtonGroup.add(this.jRBexor);
        this.actionButtonGroup.add(this.jRBroznica);

        this.actionPanel.add(this.jRBinkluzjaAB);
        this.actionPanel.add(this.jRBdopelnienieA);
        this.actionPanel.add(this.jRBrownosc);
        this.actionPanel.add(this.jRBor);
        this.actionPanel.add(this.jRBand);
        this.actionPanel.add(this.jRBinkluzjaBA);
        this.actionPanel.add(this.jRBdopelnienieB);
        this.actionPanel.add(this.jRBexor);
        this.actionPanel.add(this.jRBroznica);

        this.optionPanel = createPanel();       //creating panel
        this.optionPanel.setLayout(new BoxLayout(this.optionPanel, BoxLayout.Y_AXIS));

        JPanel u2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.universumPanel = new JPanel(new GridLayout(0, 2, 5, 5));//creating panel
        this.universumPanel.setBorder(BorderFactory.createTitledBorder("Uniwersum"));

        this.universumPanel.add(new JLabel("Dolna granica:"));

        this.uBegin = new JTextField("0,0", 5);
        this.uBegin.setInputVerifier(verifier);
        this.uBegin.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    setUnivActionPerformed();
                }
            }
        });

        this.universumPanel.add(uBegin);
        this.universumPanel.add(new JLabel("Górna granica:"));

        this.uEnd = new JTextField("100,0", 5);
        this.uEnd.setInputVerifier(verifier);
        this.uEnd.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    setUnivActionPerformed();
                }
            }
        });

        this.universumPanel.add(uEnd);
        this.universumPanel.add(new Box(BoxLayout.Y_AXIS));

        
        JButton setUniv = new JButton("Ustaw");
        setUniv.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setUnivActionPerformed();
            }

        });

        this.universumPanel.add(setUniv);


        this.mfPropPanel = new JPanel();
        this.mfPropPanel.setPreferredSize(new Dimension(250, 110));
        this.mfPropPanel.setLayout(new BoxLayout(this.mfPropPanel, BoxLayout.Y_AXIS));
        this.mfPropPanel.setBorder(BorderFactory.createTitledBorder("Własności funkcji"));
        this.suppField = new JLabel("Nośnik:                                ");
        this.coreField = new JLabel("Jądro:                                 ");
        this.hField = new JLabel("Wysokość:                              ");
        this.normalField = new JLabel("Normalny:                              ");
        this.convexField = new JLabel("Wypukły:                               ");

        this.mfPropPanel.add(suppField);
        this.mfPropPanel.add(coreField);
        this.mfPropPanel.add(hField);
        this.mfPropPanel.add(normalField);
        this.mfPropPanel.add(convexField);


        this.chooseFunPanel = createPanel(new GridLayout(3, 1));
        this.chooseFunPanel.setBorder(BorderFactory.createTitledBorder("Wybór funkcji"));

        this.jRBfunA = new JRadioButton("Funkcja A");
        this.jRBfunA.setForeground(Plot.COLOR_MF_A);
        this.jRBfunA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                plot.setMarkerIndex(MF_A);
                updatePropPanel();
            }
        });
        // Function A's properties are shown initially. plot.setMarkerIndex is not called here, so
        // the plot keeps its own default marker.
        this.jRBfunA.setSelected(true);
        this.jRBfunB = new JRadioButton("Funkcja B");
        this.jRBfunB.setForeground(Plot.COLOR_MF_B);
        this.jRBfunB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                plot.setMarkerIndex(MF_B);
                updatePropPanel();
            }
        });
        this.jRBresult = new JRadioButton("<html><b>Wynik operacji</b></html>");
        this.jRBresult.setForeground(Plot.COLOR_MF_WYNIK);
        this.jRBresult.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                plot.setMarkerIndex(MF_RESULT);
                updatePropPanel();
            }
        });
        this.chooseFunPanel.add(this.jRBfunA);
        this.chooseFunPanel.add(this.jRBfunB);
        this.chooseFunPanel.add(this.jRBresult);
        this.chooseFunBG = new ButtonGroup();
        this.chooseFunBG.add(this.jRBfunA);
        this.chooseFunBG.add(this.jRBfunB);
        this.chooseFunBG.add(this.jRBresult);

        this.distPanel = new DistancesPanel();
        // The DistancesPanel receives N = 101 through setN.
        distPanel.setN(101);

        u2Panel.add(universumPanel);
        u2Panel.add(mfPropPanel);
        u2Panel.add(chooseFunPanel);
        u2Panel.add(distPanel);
        

        this.optionPanel.add(u2Panel);

        this.bottomPanel.add(actionPanel);
        this.bottomPanel.add(optionPanel);

        //<editor-fold defaultstate="collapsed" desc="Inne parametry">
        this.contentPanel.add(funAPaneltmp, BorderLayout.LINE_START);
        this.contentPanel.add(funBPaneltmp, BorderLayout.LINE_END);
        this.contentPanel.add(this.plot, BorderLayout.CENTER);
        this.contentPanel.add(this.bottomPanel, BorderLayout.PAGE_END);
//</editor-fold>

        updatePanelA();
        updatePanelB();
        
        this.setLayout(new BorderLayout());
        this.add(this.contentPanel);
//</editor-fold>    
    }

    /**
     * Metoda zawierająca działania, jakie mają zostać wykonane po inicjacji
     * wprowadzenia funkcji A do panelu;
     */
    private void funASetMFActionPerformed() {
        // The universe and parameter values are read again from the fields every time.
        // Utils.getDouble on unparsable universe text can throw NumberFormatException, which the
        // universe handler catches but the A setter itself does not.
        final double begin = Utils.getDouble(uBegin.getText());
        final double end = Utils.getDouble(uEnd.getText());
        final double a = Utils.getValue(funAparamA);
        final double b = Utils.getValue(funAparamB);
        final double c = Utils.getValue(funAparamC);
        final double d = Utils.getValue(funAparamD);
        // The previous function is dropped first, so a failed construction never leaves the old A
        // in place.
        mfA = null;
        // These case numbers follow the order of the list array and the MF_* type indices.
        // Reordering one requires reordering the others.
        switch (selectedFunA) {
            case MF_TRIANGLE:
                mfA = new TriangleMembershipFunction(begin, end, a, b, c);
                break;
            case MF_TRAPEZ:
                mfA = new TrapezoidMembershipFunction(begin, end, a, b, c, d);
                break;
            case MF_GAUSS:
                mfA = new GaussianMembershipFunction(begin, end, a, b);
                break;
            case MF_BELL:
                mfA = new BellMembershipFunction(begin, end, a, b, c);
                break;
            case MF_SIGMOID:
                mfA = new SigmoidMembershipFunction(begin, end, a, b);
                break;
            // The default branch is reached only if selectedFunA is outside 0..4. It builds a bare
            // function over the universe.
            default:
                mfA = new MembershipFunction(begin, end);
                break;
        }
        // An invalid function is kept in mfA but removed from the plot. Every operation skips it,
        // and poprawPolaA colours the offending fields red.
        if (mfA.isValid()) {
            plot.setMembershipFunction(mfA, MF_A);//ustalenie funkcji A dla MF_A
        } else {
            plot.removeMembershipFunction(MF_A);
        }
        // The result must be recomputed before the fields are refreshed, because both depend on
        // the new mfA.
        obliczaj();
        // This runs last so the fields show the parameters as mfA actually stored them.
        poprawPolaA();
    }

    /**
     * Metoda aktualizująca panel właściwości dla wybranej funkcji (A, B lub
     * wyniku);
     */
    private void updatePropPanel() {
        // The selected radio button decides which function's properties are shown. The result
        // option is the fallback when neither A nor B is selected.
        MembershipFunction mf = null;
        if (jRBfunA.isSelected()) {
            mf = mfA;
        } else if (jRBfunB.isSelected()) {
            mf = mfB;
        } else {
            mf = mfResult;
        }

        if (mf != null && mf.isValid()) {
            suppField.setText("Nośnik:   " + mf.supp());
            coreField.setText("Jądro:    " + mf.core());
            // The height is rounded to 5 significant digits for display. For example, 0.876543219
            // becomes 0.87654.
            hField.setText("Wysokość: " + (new BigDecimal(mf.height(), new MathContext(5)).doubleValue()));
            normalField.setText("Normalny: " + (mf.isNormal() ? "tak" : "nie"));
            convexField.setText("Wypukły: " + (mf.isConvex() ? "tak" : "nie"));
        } else {
            suppField.setText("Nośnik:                                ");
            coreField.setText("Jądro:                                 ");
            hField.setText("Wysokość:                              ");
            normalField.setText("Normalny:                              ");
            convexField.setText("Wypukły:                               ");
        }
    }

    /**
     * Metoda zawierająca działania, jakie mają zostać wykonane po iniciacji
     * wprowadzenie funkcji B do panelu;
     */
    private void funBSetMFActionPerformed() {
        final double begin = Utils.getDouble(uBegin.getText());
        final double end = Utils.getDouble(uEnd.getText());
        final double a = Utils.getValue(funBparamA);
        final double b = Utils.getValue(funBparamB);
        final double c = Utils.getValue(funBparamC);
        final double d = Utils.getValue(funBparamD);

        mfB = null;
        switch (selectedFunB) {
            case MF_TRIANGLE:
                mfB = new TriangleMembershipFunction(begin, end, a, b, c);
                break;
            case MF_TRAPEZ:
                mfB = new TrapezoidMembershipFunction(begin, end, a, b, c, d);
                break;
            case MF_GAUSS:
                mfB = new GaussianMembershipFunction(begin, end, a, b);
                break;
            case MF_BELL:
                mfB = new BellMembershipFunction(begin, end, a, b, c);
                break;
            case MF_SIGMOID:
                mfB = new SigmoidMembershipFunction(begin, end, a, b);
                break;
            default:
                mfB = new MembershipFunction(begin, end);
                break;
        }

        // The same rule as for A applies: an invalid B stays in mfB for field highlighting, but is
        // neither plotted nor used in operations.
        if (mfB.isValid()) {
            plot.setMembershipFunction(mfB, MF_B);//ustalenie funkcji na MF_B
        } else {
            plot.removeMembershipFunction(MF_B);
        }
        obliczaj();
        poprawPolaB();
    }

    /**
     * Metoda zawierająca działania, jakie mają zostać wykonane po inicjacji
     * zmiany uniwersum panelu;
     */
    private void setUnivActionPerformed() {
        // Changing the universe rebuilds both functions with their current parameters, A first and
        // then B. If parsing A throws, B is not rebuilt at all.
        try {
            funASetMFActionPerformed();
            funBSetMFActionPerformed();
        } catch (NumberFormatException ex) {
            Logger.getLogger(DLNZR.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Metoda zawierająca działania, jakie mają zostać wykonane po inicjacji
     * zmiany płaszczyzny panelu dla funkcji A;
     */
    private void updatePanelA() {
        updatePanel(selectedFunA,
                new JLabel[]{funAlabelA, funAlabelB, funAlabelC, funAlabelD},
                new JTextField[]{funAparamA, funAparamB, funAparamC, funAparamD},
                new JPanel[]{funAaP, funAbP, funAcP, funAdP});
    }

    /**
     * Metoda zawierająca działania, jakie mają zostać wykonane po inicjacji
     * zmiany płaszczyzny panelu dla funkcji B;
     */
    private void updatePanelB() {
        updatePanel(selectedFunB,
                new JLabel[]{funBlabelA, funBlabelB, funBlabelC, funBlabelD},
                new JTextField[]{funBparamA, funBparamB, funBparamC, funBparamD},
                new JPanel[]{funBaP, funBbP, funBcP, funBdP});
        // Only B's panel is revalidated after its rows change visibility. A's panel is refreshed
        // only by the layout pass that follows.
        this.funBPanel.validate();
    }

    /**
     * Metoda zawierająca działania, jakie mają zostać wykonane po inicjacji
     * zmiany płaszczyzny panelu;
     *
     * @param selectedMf indeks wybranego typu funkcji
     * @param labels etykiety parametrów a, b, c, d
     * @param params pola parametrów a, b, c, d
     * @param panels panele parametrów a, b, c, d
     */
    private void updatePanel(int selectedMf, JLabel[] labels, JTextField[] params, JPanel[] panels) {
        // Defaults are placed inside the current universe as fractions of its width. For example,
        // with begin 0 and end 100 the triangle gets a=20, b=60, c=80, and with begin 10 and end
        // 20 it gets a=12, b=16, c=18.
        final double b = Utils.getDouble(uBegin.getText());
        // This is the width of the universe. It is zero when both bounds are equal, and negative
        // when the lower bound is above the upper one.
        final double param = Utils.getDouble(uEnd.getText()) - b;
        // Any index outside 0..4 leaves the labels, texts and visibility untouched.
        switch (selectedMf) {
            case MF_TRIANGLE:
                labels[0].setText("a");
                labels[1].setText("b");
                labels[2].setText("c");
                // The triangle hides field d, so whatever text it holds stays there. The function
                // setter still reads it but does not pass it to the triangle constructor.
                params[1].setText(0.6 * param + b + "");
                params[0].setText(0.2 * param + b + "");
                params[2].setText(0.8 * param + b + "");
                panels[0].setVisible(true);
                panels[1].setVisible(true);
                panels[2].setVisible(true);
                panels[3].setVisible(false);
                break;
            case MF_TRAPEZ:
                labels[0].setText("a");
                labels[1].setText("b");
                labels[2].setText("c");
                labels[3].setText("d");
                params[0].setText(0.1 * param + b + "");
                params[1].setText(0.2 * param + b + "");
                params[2].setText(0.6 * param + b + "");
                params[3].setText(0.9 * param + b + "");
                panels[0].setVisible(true);
                panels[1].setVisible(true);
                panels[2].setVisible(true);
                panels[3].setVisible(true);
                break;
            case MF_GAUSS:
                labels[0].setText("s");
                labels[1].setText("c");
                // The Gaussian width "s" is a length, not a position, so the lower bound is not
                // added. With a width of 100 this gives 20.0.
                params[0].setText(0.2 * param + "");
                params[1].setText(0.5 * param + b + "");
                panels[0].setVisible(true);
                panels[1].setVisible(true);
                panels[2].setVisible(false);
                panels[3].setVisible(false);
                break;
            case MF_BELL:
                labels[0].setText("a");
                labels[1].setText("b");
                labels[2].setText("c");
                // The bell's "a" is a width, so the lower bound is not added. The "b" field below
                // is fixed at 4.0 whatever the universe is.
                params[0].setText(0.2 * param + "");
                params[1].setText("4.0");
                params[2].setText(0.5 * param + b + "");
                panels[0].setVisible(true);
                panels[1].setVisible(true);
                panels[2].setVisible(true);
                panels[3].setVisible(false);
                break;
            case MF_SIGMOID:
                labels[0].setText("a");
                labels[1].setText("c");
                // The sigmoid slope scales inversely with the universe width: a width of 100 gives
                // 0.5. A width of 0 gives Infinity, because this is double division, and no
                // exception is thrown.
                params[0].setText(50 / (param) + "");
                params[1].setText(0.5 * param + b + "");
                panels[0].setVisible(true);
                panels[1].setVisible(true);
                panels[2].setVisible(false);
                panels[3].setVisible(false);
                break;
        }
    }

    /**
     * Metoda ustalająca tooltipy;
     */
    private void setTooltips() {
        // The inclusion tooltip starts with an invisible U+200F right-to-left mark.
        jRBinkluzjaAB.setToolTipText(Tooltips.S_INKLUZJA_AB);
        jRBinkluzjaBA.setToolTipText(Tooltips.S_INKLUZJA_BA);
        jRBdopelnienieA.setToolTipText(Tooltips.S_DOPELNIENIE_A);
        jRBdopelnienieB.setToolTipText(Tooltips.S_DOPELNIENIE_B);
        jRBrownosc.setToolTipText(Tooltips.S_ROWNOSC);
        jRBexor.setToolTipText(Tooltips.S_EXOR);
        jRBor.setToolTipText(Tooltips.S_SUMA);
        jRBroznica.setToolTipText(Tooltips.S_ROZNICA);
        jRBand.setToolTipText(Tooltips.S_ILOCZYN);
    }

    /**
     * Class used for checking correctness of input data
     */
    class MyVerifier extends InputVerifier implements ActionListener {

        /**
         * Verify method that returns input's validity 1st parameter - input
         * component
         */
        @Override
        public boolean verify(JComponent input) {
            return checkField(input, false);
        }

        /**
         * shouldYieldFocus method that sets input's validity (invalid inputs
         * shouldn't loose focus) 1st parameter - input component
         */
        @Override
        public boolean shouldYieldFocus(JComponent input) {
            // Focus is refused on invalid input, but the text is still reformatted first. An
            // invalid entry is therefore replaced by its default and stays focused.
            boolean inputOK = verify(input);
            makeItPretty(input);
            return inputOK;
        }

        /**
         * actionPerformed method that verifies and reformats the source text
         * field, then selects its whole content 1st parameter - ActionEvent
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // This assumes the event source is a JTextField; any other source would cause a
            // ClassCastException.
            JTextField source = (JTextField) e.getSource();
            shouldYieldFocus(source); // is input ok?	
            source.selectAll();
        }

        /**
         * checkField method that checks if input is double or not 1st parameter
         * - input component 2nd parameter - whether the field text should be
         * reformatted
         */
        private boolean checkField(JComponent input, boolean change) {
            // Each field is matched by reference. The universe end falls back to 100.0 and every
            // other field to 0.0 when its text cannot be parsed.
            if (input == uBegin) {
                return checkTextField(change, uBegin, UNIVERSUM_DEFAULT_BEGIN);
            } else if (input == uEnd) {
                return checkTextField(change, uEnd, UNIVERSUM_DEFAULT_END);
            } else if (input == funAparamA) {
                return checkTextField(change, funAparamA, 0.0);
            } else if (input == funAparamB) {
                return checkTextField(change, funAparamB, 0.0);
            } else if (input == funAparamC) {
                return checkTextField(change, funAparamC, 0.0);
            } else if (input == funAparamD) {
                return checkTextField(change, funAparamD, 0.0);
            } else if (input == funBparamA) {
                return checkTextField(change, funBparamA, 0.0);
            } else if (input == funBparamB) {
                return checkTextField(change, funBparamB, 0.0);
            } else if (input == funBparamC) {
                return checkTextField(change, funBparamC, 0.0);
            } else if (input == funBparamD) {
                return checkTextField(change, funBparamD, 0.0);
            }
            // Components that are not listed are always accepted.
            return true;
        }

        /**
         * checkTextField method that checks the content of the field 1st
         * parameter - whether the field text should be reformatted 2nd
         * parameter - the field 3rd parameter - default value
         */
        private boolean checkTextField(boolean change, JTextField field, double defaultvalue) {
            boolean wasValid = true;
            double value = defaultvalue;
            try {
                // The parse goes through Utils.getDouble, so the accepted format is whatever that
                // method allows. The fields start out with comma decimals ("0,0"), while the
                // parameter defaults use dots.
                value = Utils.getDouble(field.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            // When reformatting, unparsable text is replaced by the default value, so the field is
            // never left holding invalid text.
            if (change) {
                field.setText(doubleFormat.format(value));
                field.selectAll();
            }
            return wasValid;
        }

        /**
         * makeItPretty method that changes the content of an input component
         * 1st parameter - input component
         */
        private void makeItPretty(JComponent input) {
            checkField(input, true);
        }
    }

    /**
     * Metoda obliczająca wartość funckji rozmytej, ta metoda w zależności od
     * stanu przycisków w polu grupy przycisków, odpowiednio obsługuje swój
     * zadanie;
     */
    private void obliczaj() {
        // Any exception during the calculation is swallowed. This includes a NumberFormatException
        // from the universe fields while building an annotation, and the steps after the failing
        // one are then skipped.
        try {
            MembershipFunction mf = null;
            // The old annotations are cleared on every recalculation. Without this, inclusion and
            // equality messages would pile up on the plot.
            plot.removeAnnotations();
            // Only one branch runs, chosen by the selected radio button. Inclusion and equality
            // only annotate the plot and leave mf as null, so the result curve is cleared for
            // them.
            if (jRBinkluzjaAB.isSelected()) {
                // Both functions must exist and be valid. Otherwise nothing is computed and the
                // result stays null.
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    // The include call is made on A with B as its argument, and the message is
                    // worded as A being contained in B.
                    final boolean result = mfA.include(mfB);
                    String tmp = "";
                    if (result) {
                        tmp = "A zawiera się w B";
                    } else {
                        tmp = "A nie zawiera się w B";
                    }
                    // The annotation is centred on the universe as it is typed in the fields. That
                    // may differ from the domain the functions were built on if the fields were
                    // edited but not applied. The text is placed at y=1.05, just above the full
                    // membership level.
                    plot.addAnnotation(tmp, (Utils.getDouble(uEnd.getText()) + Utils.getDouble(uBegin.getText())) / 2, 1.05);
                }
            } else if (jRBinkluzjaBA.isSelected()) {
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    // The roles are swapped here, asking whether B is contained in A.
                    final boolean result = mfB.include(mfA);
                    String tmp = "";
                    if (result) {
                        tmp = "B zawiera się w A";
                    } else {
                        tmp = "B nie zawiera się w A";
                    }
                    plot.addAnnotation(tmp, (Utils.getDouble(uEnd.getText()) + Utils.getDouble(uBegin.getText())) / 2, 1.05);
                }
            } else if (jRBdopelnienieA.isSelected()) {
                if (mfA != null && mfA.isValid()) {
                    mf = mfA.not();
                }
            } else if (jRBdopelnienieB.isSelected()) {
                if (mfB != null && mfB.isValid()) {
                    mf = mfB.not();
                }
            } else if (jRBexor.isSelected()) {
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    mf = mfA.exor(mfB);
                }
            } else if (jRBand.isSelected()) {
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    mf = mfA.and(mfB);
                }
            } else if (jRBrownosc.isSelected()) {
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    final boolean result = mfA.equal(mfB);
                    String tmp = "";
                    if (result) {
                        tmp = "A jest równe B";
                    } else {
                        tmp = "A nie jest równe B";
                    }
                    plot.addAnnotation(tmp, (Utils.getDouble(uEnd.getText()) + Utils.getDouble(uBegin.getText())) / 2, 1.05);
                }
            } else if (jRBroznica.isSelected()) {
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    mf = mfA.differ(mfB);
                }
            } else if (jRBor.isSelected()) {
                if (mfA != null && mfB != null && mfA.isValid() && mfB.isValid()) {
                    mf = mfA.or(mfB);
                }
            }

            // The result is stored and plotted even when it is null. This is how a previous result
            // gets removed when the operation no longer applies.
            mfResult = mf;
            plot.setMembershipFunction(mf, MF_RESULT);
            updatePropPanel();

            // Distances are refreshed only when both functions exist; validity is not checked
            // here. When either one is missing, the distance panel keeps its last values.
            if (mfA != null && mfB != null) {
                // Each distance is passed through Utils.precision with a precision argument of 5
                // before it is shown.
                distPanel.setHamm1(Utils.precision(mfA.hamming(mfB), 5));
                distPanel.setHamm2(Utils.precision(mfA.hamming2(mfB), 5));
                distPanel.setEuklides1(Utils.precision(mfA.euklides(mfB), 5));
                distPanel.setEuklides2(Utils.precision(mfA.euklides2(mfB), 5));

            }
        } catch (Exception e) {
        }
    }
    /**
     * Przysłanianie listenera Action;
     */
    class MyActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            obliczaj();
        }
    }
    /**
     * Przysłanianie listenera KeyEvent dla parametrów funkcji A;
     */
    class KeyListenerForAPArams extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                funASetMFActionPerformed();
            }
        }
    }
    /**
     * Przysłanianie listenera KeyEvent dla parametrów funkcji B;
     */
    class KeyListenerForBPArams extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                funBSetMFActionPerformed();
            }
        }
    }
}
