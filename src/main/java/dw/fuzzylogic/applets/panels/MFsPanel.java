/*
 * Builds a Swing panel for picking one of five fuzzy membership function shapes, typing its
 * parameters and universe bounds, and plotting the result with its computed properties. Choosing a
 * shape in the combo box runs update(), which relabels and shows the parameter fields and fills
 * them with defaults scaled to the current universe. Pressing a set button or Enter in a field
 * runs setMFActionPerformed(), which parses all six fields, builds the function, plots it if valid
 * and then writes its parameters back with red marking on bad input. One shared MyVerifier checks
 * and reformats fields as focus leaves them.
 */
package dw.fuzzylogic.applets.panels;

import dw.fuzzylogic.Plot;
import dw.fuzzylogic.mf.BellMembershipFunction;
import dw.fuzzylogic.mf.GaussianMembershipFunction;
import dw.fuzzylogic.mf.MembershipFunction;
import dw.fuzzylogic.mf.SigmoidMembershipFunction;
import dw.fuzzylogic.mf.TrapezoidMembershipFunction;
import dw.fuzzylogic.mf.TriangleMembershipFunction;
import dw.fuzzylogic.util.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MFsPanel extends JPanel {

    /**
     * These values must equal the positions of the matching entries in list, because selectedMf is
     * taken straight from the combo box's selected index.
     */
    private static final int MF_TRIANGLE = 0, MF_TRAPEZ = 1, MF_GAUSS = 2, MF_BELL = 3, MF_SIGMOID = 4;
    /**
     * Used only by the universe verifier as the value written back when the lower bound text
     * cannot be parsed.
     */
    private final double UNIVERSUM_DEFAULT_BEGIN = 0.0;
    /**
     * Used only by the universe verifier as the value written back when the upper bound text
     * cannot be parsed.
     */
    private final double UNIVERSUM_DEFAULT_END = 100.0;
    private Plot plot = new Plot(1);
    private JPanel contentPanel;
    private String[] list = {"Trójkątna", "Trapezoidalna", "Gaussowska", "Dzwonowa", "Sigmoidalna"};
    private int selectedMf = MF_TRIANGLE;
    private JComboBox mfChoose;
    private JTextField paramA, paramB, paramC, paramD;
    private JLabel labelA, labelB, labelC, labelD;
    private JPanel aP, bP, cP, dP;
    /**
     * Builds and plots the function from the current field values.
     */
    private JButton addMF = new JButton("Ustaw"); // addMF ustawia pierwsza.
    private JPanel optionPanel;
    private JPanel universumPanel;
    private JTextField uBegin, uEnd;
    /**
     * One instance serves all six text fields; it tells them apart by comparing object identity.
     */
    private MyVerifier verifier = new MyVerifier();
    private JPanel mfPropPanel; // panel ktory zawiera informacje o funkcji przynaleznosci
    private JLabel coreField, suppField, hField, normalField, convexField; // jadro, nosnik ...
    /**
     * Configured in setUpFormats to parse integers only.
     */
    private DecimalFormat decimalFormat;
    /**
     * Formats values back into fields; the unbounded fraction digits keep reformatting from
     * rounding entered decimals.
     */
    private NumberFormat doubleFormat;

    public JPanel getPanel() {
        return contentPanel;
    }

    /**
     * Echoes a built function's parameters and domain back into the fields and colours them:
     * parameter fields turn red only when the parameters are invalid while the domain is valid,
     * and the universe fields turn red whenever the domain is invalid.
     */
    private void poprawPola(MembershipFunction mf) {
        if (mf == null) return;
        // Four slots, so getParameters() must return at most four values or the loop below
        // overruns the array.
        JTextField[] tab = {paramA, paramB, paramC, paramD};
        double[] params = mf.getParameters();
        if (params != null) {
            for (int i = 0; i < params.length; ++i) {
                // Hidden fields beyond the parameter count keep whatever text they already had.
                tab[i].setText(String.valueOf(params[i]));
            }
        }
        uBegin.setText(String.valueOf(mf.getDomainBegin()));
        uEnd.setText(String.valueOf(mf.getDomainEnd()));

        for (int i = 0; i < tab.length; ++i) {
            if (!mf.areParametersValid() && mf.isDomainValid()) {
                tab[i].setForeground(Color.RED);
            } else {
                tab[i].setForeground(Color.BLACK);
            }
        }
        if (mf.isDomainValid()) {
            uBegin.setForeground(Color.BLACK);
            uEnd.setForeground(Color.BLACK);
        } else {
            uBegin.setForeground(Color.RED);
            uEnd.setForeground(Color.RED);
        }
    }

    /**
     * Must run before any field loses focus, since the verifier formats with doubleFormat.
     */
    private void setUpFormats() {
        decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance();
        decimalFormat.setParseIntegerOnly(true);

        doubleFormat = NumberFormat.getNumberInstance();
        doubleFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
    }

    // uzyj - jesli zmienisz uniwersum lub mf
    private void update() {
        double b = Utils.getDouble(uBegin.getText());
        // Span of the universe; with begin 0 and end 100 it is 100.
        double param = Utils.getDouble(uEnd.getText()) - b; //zmienna do liczenia wartosci domyslnych argumentow mf
        switch (selectedMf) {
            case MF_TRIANGLE:
                labelA.setText("a");
                labelB.setText("b");
                labelC.setText("c");
                // Positions are offsets into the universe; for 0..100 the triangle gets a=20,
                // b=60, c=80.
                paramB.setText("" + (0.6 * param + b));
                paramA.setText("" + (0.2 * param + b));
                paramC.setText("" + (0.8 * param + b));
                aP.setVisible(true);
                bP.setVisible(true);
                cP.setVisible(true);
                dP.setVisible(false);
                break;
            case MF_TRAPEZ:
                labelA.setText("a");
                labelB.setText("b");
                labelC.setText("c");
                labelD.setText("d");
                // For 0..100 the trapezoid gets a=10, b=20, c=60, d=90.
                paramA.setText("" + (0.1 * param + b));
                paramB.setText("" + (0.2 * param + b));
                paramC.setText("" + (0.6 * param + b));
                paramD.setText("" + (0.9 * param + b));
                aP.setVisible(true);
                bP.setVisible(true);
                cP.setVisible(true);
                dP.setVisible(true);
                break;
            case MF_GAUSS:
                labelA.setText("s");
                labelB.setText("c");
                // The width s scales with the span but is not shifted by the begin, while the
                // centre c is the midpoint; for 0..100 this gives s=20, c=50.
                paramA.setText("" + (0.2 * param));
                paramB.setText("" + (0.5 * param + b));
                aP.setVisible(true);
                bP.setVisible(true);
                cP.setVisible(false);
                dP.setVisible(false);
                break;
            case MF_BELL:
                labelA.setText("a");
                labelB.setText("b");
                labelC.setText("c");
                // For 0..100 the bell gets a=20, fixed b=4.0 and c=50.
                paramA.setText("" + (0.2 * param));
                paramB.setText("4.0");
                paramC.setText("" + (0.5 * param + b));
                aP.setVisible(true);
                bP.setVisible(true);
                cP.setVisible(true);
                dP.setVisible(false);
                break;
            case MF_SIGMOID:
                labelA.setText("a");
                labelB.setText("c");
                // The slope is inversely proportional to the span, so 0..100 gives a=0.5 and c=50;
                // a span of 0 gives Infinity through double division.
                paramA.setText("" + (50.0 / param));
                paramB.setText("" + (0.5 * param + b));
                aP.setVisible(true);
                bP.setVisible(true);
                cP.setVisible(false);
                dP.setVisible(false);
                break;
        }
        // Re-lays out the panel so that the shown and hidden field groups take effect.
        contentPanel.validate();
    }

    private void initComponents() {
        // tworzenie Listenerów
        KeyListenerForParams keyListenerForParams = new KeyListenerForParams();
        KeyListenerForUniv keyListenerForUniv = new KeyListenerForUniv();

        contentPanel = new JPanel(new BorderLayout());

        contentPanel.add(plot, BorderLayout.CENTER);


        mfChoose = new JComboBox(list);
        // The new index drives both which constructor setMFActionPerformed uses and which defaults
        // update() writes.
        mfChoose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectedMf = mfChoose.getSelectedIndex();
                update();
            }
        });
        contentPanel.add(mfChoose, BorderLayout.PAGE_START);

        paramA = new JTextField("0.2", 4);
        paramB = new JTextField("0.6", 4);
        paramC = new JTextField("0.8", 4);
        // Read by setMFActionPerformed for every shape, though only the trapezoid passes it on.
        paramD = new JTextField("0", 4);
        paramA.setInputVerifier(verifier);
        paramB.setInputVerifier(verifier);
        paramC.setInputVerifier(verifier);
        paramD.setInputVerifier(verifier);
        paramA.addKeyListener(keyListenerForParams);
        paramB.addKeyListener(keyListenerForParams);
        paramC.addKeyListener(keyListenerForParams);
        paramD.addKeyListener(keyListenerForParams);

        labelA = new JLabel("a");
        labelB = new JLabel("b");
        labelC = new JLabel("c");
        labelD = new JLabel("d");
        aP = new JPanel();
        bP = new JPanel();
        cP = new JPanel();
        dP = new JPanel();
        addMF.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setMFActionPerformed();
            }
        });

        JButton przycisk = new JButton("pokarz / ukryj");
        przycisk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Toggles the plot's slider visibility based on its current state.
                plot.setSliderVisible(!plot.isSliderVisible());
            }
        });

        JPanel abc = new JPanel();
        aP.add(labelA);
        aP.add(paramA);
        bP.add(labelB);
        bP.add(paramB);
        cP.add(labelC);
        cP.add(paramC);
        dP.add(labelD);
        dP.add(paramD);
        abc.add(aP);
        abc.add(bP);
        abc.add(cP);
        abc.add(dP);
        abc.add(addMF);
        abc.add(przycisk);

        optionPanel = new JPanel();
        optionPanel.setLayout(new BoxLayout(optionPanel, BoxLayout.Y_AXIS));
        JPanel u2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        // Two columns with rows added as needed; the empty Box fills the left cell so the set
        // button lands in the right column.
        universumPanel = new JPanel(new GridLayout(0, 2, 5, 5));
        universumPanel.setBorder(BorderFactory.createTitledBorder("Uniwersum"));
        universumPanel.add(new JLabel("Dolna granica:"));
        uBegin = new JTextField("0,0", 5);
        uBegin.setInputVerifier(verifier);
        uBegin.addKeyListener(keyListenerForUniv);
        universumPanel.add(uBegin);
        universumPanel.add(new JLabel("Górna granica:"));
        uEnd = new JTextField("100,0", 5);
        uEnd.setInputVerifier(verifier);
        uEnd.addKeyListener(keyListenerForUniv);
        universumPanel.add(uEnd);
        universumPanel.add(new Box(BoxLayout.Y_AXIS));
        JButton setUniv = new JButton("Ustaw");
        setUniv.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setUnivActionPerformed();
            }
        });
        universumPanel.add(setUniv);

        mfPropPanel = new JPanel();
        mfPropPanel.setLayout(new BoxLayout(mfPropPanel, BoxLayout.Y_AXIS));
        mfPropPanel.setBorder(BorderFactory.createTitledBorder("Własności funkcji"));
        // The trailing spaces give the labels an initial width before real values replace the
        // text.
        suppField = new JLabel("Nośnik:                                ");
        coreField = new JLabel("Jądro:                                 ");
        hField = new JLabel("Wysokość:                              ");
        normalField = new JLabel("Normalny:                              ");
        convexField = new JLabel("Wypukły:                               ");

        mfPropPanel.add(suppField);
        mfPropPanel.add(coreField);
        mfPropPanel.add(hField);
        mfPropPanel.add(normalField);
        mfPropPanel.add(convexField);

        u2Panel.add(universumPanel);
        u2Panel.add(mfPropPanel);

        optionPanel.add(abc);
        optionPanel.add(u2Panel);
        contentPanel.add(optionPanel, BorderLayout.PAGE_END);
    }

    /**
     * initComponents must come before update(), which reads and writes the fields and panels it
     * creates.
     */
    public MFsPanel() {
        setUpFormats();
        initComponents();
        update();
        setLayout(new BorderLayout());

        add(contentPanel);
    }

    /**
     * Performs the same rebuild as the parameter set button, but catches a parse failure and logs
     * it at SEVERE instead of letting it propagate.
     */
    private void setUnivActionPerformed() {
        try {
            setMFActionPerformed(); // realizuje to co przycisk, tzn ustawia funkcje
        } catch (NumberFormatException ex) {
            Logger.getLogger(MFsPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads all six fields, including hidden ones; a NumberFormatException from Utils.getDouble is
     * not caught here, so callers other than setUnivActionPerformed pass it on.
     */
    private void setMFActionPerformed() {
        double begin = Utils.getDouble(uBegin.getText());
        double end = Utils.getDouble(uEnd.getText());
        double a = getValue(paramA);
        double b = getValue(paramB);
        double c = getValue(paramC);
        double d = getValue(paramD);

        MembershipFunction mf = null;
        // The default branch, which builds a bare function with only a domain, is reached only if
        // selectedMf lies outside 0 to 4.
        switch (selectedMf) {
            case MF_TRIANGLE:
                mf = new TriangleMembershipFunction(begin, end, a, b, c);
                break;
            case MF_TRAPEZ:
                mf = new TrapezoidMembershipFunction(begin, end, a, b, c, d);
                break;
            case MF_GAUSS:
                mf = new GaussianMembershipFunction(begin, end, a, b);
                break;
            case MF_BELL:
                mf = new BellMembershipFunction(begin, end, a, b, c);
                break;
            case MF_SIGMOID:
                mf = new SigmoidMembershipFunction(begin, end, a, b);
                break;
            default:
                mf = new MembershipFunction(begin, end);
                break;
        }

        // When the function is invalid the plot is cleared but the property labels keep the text
        // of the last valid function.
        if (mf.isValid()) {
            plot.setMembershipFunction(mf);
            plot.opiszMF();

            // zaaktualizuj informacje o nowej funkcji
            suppField.setText("Nośnik:   " + mf.supp());
            coreField.setText("Jądro:    " + mf.core());
            // Rounds the height to five significant digits, for example 0.987654321 becomes
            // 0.98765.
            hField.setText("Wysokość: " + new BigDecimal(mf.height(), new MathContext(5)).doubleValue());
            normalField.setText("Normalny: " + (mf.isNormal() ? "tak" : "nie"));
            convexField.setText("Wypukły: " + (mf.isConvex() ? "tak" : "nie"));
        } else plot.clear();

        // Runs for valid and invalid functions alike, so the fields always reflect what was built
        // and show red where it was rejected.
        poprawPola(mf);

    }

    /**
     * Any parse exception from Utils.getDouble propagates to the caller; the initial 0.0 is always
     * overwritten.
     */
    private double getValue(JTextField a) {
        double value = 0.0;

        value = Utils.getDouble(a.getText());

        return value;
    }

    /** Klasa sprawdza poprawnosc wpisywanych wyrazen */
    class MyVerifier extends InputVerifier implements ActionListener {

        /**
         * Checks only that the text parses and leaves it unchanged.
         */
        public boolean verify(JComponent input) {
            return checkField(input, false);
        }

        /**
         * Reformats the field even when parsing fails, yet returns the result of the check, so
         * focus stays on a field whose text could not be parsed.
         */
        public boolean shouldYieldFocus(JComponent input) {
            boolean inputOK = verify(input);
            makeItPretty(input);
            return inputOK;
        }

        /**
         * Verifies and reformats the event's source, then selects its text; the source must be a
         * JTextField or the cast fails.
         */
        public void actionPerformed(ActionEvent e) {
            JTextField source = (JTextField) e.getSource();
            shouldYieldFocus(source);
            source.selectAll();
        }

        /**
         * With change set to true the field is rewritten in doubleFormat; components other than
         * the six known fields always pass.
         */
        private boolean checkField(JComponent input, boolean change) {
            if (input == uBegin) {
                return checkUBeginField(change);
            }
            else if (input == uEnd) {
                return checkUEndField(change);
            }
            else if (input == paramA) {
                return checkParamAField(change);
            }
            else if (input == paramB) {
                return checkParamBField(change);
            }
            else if (input == paramC) {
                return checkParamCField(change);
            }
            else if (input == paramD) {
                return checkParamDField(change);
            }

            return true;
        }

        /**
         * An unparseable value is replaced by 0 when change is true, yet false is still returned.
         */
        private boolean checkParamAField(boolean change) {
            boolean wasValid = true;
            double value = 0.0;
            try {
                value = Utils.getDouble(paramA.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            if (change) {
                paramA.setText(doubleFormat.format(value));
                paramA.selectAll();
            }
            return wasValid;
        }

        /**
         * Same scheme as checkParamAField for field b: unparseable text becomes 0 on reformat.
         */
        private boolean checkParamBField(boolean change) {
            boolean wasValid = true;
            double value = 0.0;
            try {
                value = Utils.getDouble(paramB.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            if (change) {
                paramB.setText(doubleFormat.format(value));
                paramB.selectAll();
            }
            return wasValid;
        }

        /**
         * Same scheme as checkParamAField for field c.
         */
        private boolean checkParamCField(boolean change) {
            boolean wasValid = true;
            double value = 0.0;
            try {
                value = Utils.getDouble(paramC.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            if (change) {
                paramC.setText(doubleFormat.format(value));
                paramC.selectAll();
            }
            return wasValid;
        }

        /**
         * Same scheme as checkParamAField for field d.
         */
        private boolean checkParamDField(boolean change) {
            boolean wasValid = true;
            double value = 0.0;
            try {
                value = Utils.getDouble(paramD.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            if (change) {
                paramD.setText(doubleFormat.format(value));
                paramD.selectAll();
            }
            return wasValid;
        }

        /**
         * On a parse failure with change set, the text becomes the formatted default lower bound,
         * such as "0" with the default locale.
         */
        private boolean checkUBeginField(boolean change) {
            boolean wasValid = true;
            double value = UNIVERSUM_DEFAULT_BEGIN;
            try {
                value = Utils.getDouble(uBegin.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            if (change) {
                uBegin.setText(doubleFormat.format(value));
                uBegin.selectAll();
            }
            return wasValid;
        }

        /**
         * On a parse failure with change set, the text becomes the formatted default upper bound,
         * for example "abc" is replaced by "100" while focus stays in the field.
         */
        private boolean checkUEndField(boolean change) {
            boolean wasValid = true;
            double value = UNIVERSUM_DEFAULT_END;
            try {
                value = Utils.getDouble(uEnd.getText());
            } catch (NumberFormatException e) {
                wasValid = false;
            }
            if (change) {
                uEnd.setText(doubleFormat.format(value));
                uEnd.selectAll();
            }
            return wasValid;
        }

        /**
         * Reformatting reuses the same per-field dispatch as verify, with rewriting switched on.
         */
        private void makeItPretty(JComponent input) {
            checkField(input, true);
        }
    }

    /**
     * Enter in any parameter field rebuilds the function directly, so a parse failure here is not
     * caught.
     */
    class KeyListenerForParams extends KeyAdapter {

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                setMFActionPerformed();
        }
    }

    /**
     * Enter in a universe field goes through setUnivActionPerformed, which logs a parse failure
     * instead of propagating it.
     */
    class KeyListenerForUniv extends KeyAdapter {

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                setUnivActionPerformed();
        }
    }
}
