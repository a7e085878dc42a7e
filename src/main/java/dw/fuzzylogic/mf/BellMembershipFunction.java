/*
 * Samples the bell curve 1/(1 + |(x - c)/a|^(2b)) at each point of the inherited domain grid.
 * Every constructor chains to the six-argument one, filling missing arguments with the default
 * universe and PARAM_A, PARAM_B and PARAM_C. After super builds the grid, create stores the
 * parameters, snaps a and c to grid points and computes the values. valid records that create ran
 * to its end, and isValid combines it with the domain and parameter checks.
 */
package dw.fuzzylogic.mf;

import java.math.BigDecimal;

/**
 * Funkcja przynależności - dzwonowa
 * <code>1/(1 + |((x - c) / a)| ^ (2b))</code>
 * gdzie:<br>
 * <code>a</code> - odchylenie standardowe<br>
 * <code>b</code> - decyduje o szerokości podstawowej dzwonu<br>
 * <code>c</code> - wartość oczekiwana<br>
 */
public final class BellMembershipFunction extends MembershipFunction {

    public static final double PARAM_A = 0.2;
    public static final double PARAM_B = 4.0;
    public static final double PARAM_C = 0.5;

    /** Parametr a */
    private double a;
    /** Parametr b */
    private double b;
    /** Parametr c */
    private double c;
    
    /**
     * Set true only at the end of create; stays false when the domain is invalid or a snaps to 0.
     */
    protected boolean valid;

    public BellMembershipFunction() {
        this("");
    }

    public BellMembershipFunction(String description) {
        this(description, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, PARAM_A,
                PARAM_B, PARAM_C);
    }

    public BellMembershipFunction(double a, double b, double c) {
        this("", a, b, c);
    }

    public BellMembershipFunction(String description, double a, double b,
            double c) {
        this(description, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, a, b, c);
    }

    public BellMembershipFunction(double begin, double end) {
        this("", begin, end);
    }

    public BellMembershipFunction(String description, double begin, double end) {
        this(description, begin, end, PARAM_A, PARAM_B, PARAM_C);
    }

    public BellMembershipFunction(double begin, double end, double a, double b,
            double c) {
        this("", begin, end, a, b, c);
    }

    public BellMembershipFunction(
                String description,
                double begin, 
                double end, 
                double a, 
                double b,
                double c) {
        
        super(description, begin, end);
        this.create(a, b, c);
    }

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double getC() {
        return c;
    }

    /**
     * Zwraca parametry.
     *
     */
    @Override
    public double[] getParameters() {
        double[] tab = { a, b, c };
        return tab;
    }

    /**
     * Tworzy nowe wartości przynależności.
     *
     */
    private void create(double a, double b, double c) {
        this.a = a;
        this.b = b;
        this.c = c;
        
        // With an invalid domain the constructor left no arrays to fill, so create returns with
        // valid false and a and c unrounded.
        if (!isDomainValid()) return;
        
        double tab[];
        // Snapping comes before the check below because it can turn a small a into 0: on 0..1
        // (step 0.01), a = 0.004 snaps to 0.0, and areParametersValid then fails.
        tab = round(this.a, this.c);
        this.a = tab[0];
        this.c = tab[1];

        if (!areParametersValid()) return;

        for (int i = 0; i < size; i++) {
            // With the defaults a 0.2, b 4 and c 0.5: at x = 0.5 the ratio is 0 and the value is
            // 1; at x = 0.7 the ratio is 1, 1^8 + 1 = 2, so the value is 0.5.
            double tmp = Math.abs((domain[i] - this.c) / this.a);
            tmp = Math.pow(tmp, 2 * this.b) + 1;
            tmp = 1 / tmp;

            // Each value is rounded to 12 significant digits through mathContext, the same
            // precision used for the domain points.
            values[i] = new BigDecimal(tmp, mathContext).doubleValue();
        }
        
        valid = true;
    }

    @Override
    public boolean areParametersValid() {
        return a != 0.0;
    }

    /**
     * Czy jest poprawna?
     *
     */
    @Override
    public boolean isValid() {
        return valid && areParametersValid() && isDomainValid();
    }
   
}
