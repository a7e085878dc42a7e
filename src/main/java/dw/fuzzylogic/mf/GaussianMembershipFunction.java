/*
 * Samples exp(-((x - c)/s)^2) at each point of the inherited domain grid. Constructors chain to
 * the five-argument one and use the default universe and PARAM_S and PARAM_C where arguments are
 * missing. create stores s and c, snaps only c to the grid and fills values. Because create is
 * public, it can be called again to recompute the values for new parameters on the same domain.
 */
package dw.fuzzylogic.mf;

import java.math.BigDecimal;

/**
 * Funkcja przynależności - gaussowska (normalna).
 * 
 * <code>exp(-((x - c) / &sigma;)<sup>2</sup>)</code>
 * gdzie<br>
 * <code>&sigma;</code> - odchylenie standardowe<br>
 * <code>c</code> - wartość oczekiwana<br>
 * Funkcja przynależności jest symetryczna względem wartości średniej.
 */
public class GaussianMembershipFunction extends MembershipFunction {

    public static final double PARAM_S = 0.2;
    public static final double PARAM_C = 0.5;
    /** Parametr sigma - odchylenie standardowe */
    private double s;
    /** Parametr c - wartość oczekiwana */
    private double c;

    /**
     * Becomes true on the first complete create and is never reset, so isValid also rechecks s and
     * the domain.
     */
    protected boolean valid;
    
    public GaussianMembershipFunction() {
        this("");
    }

    public GaussianMembershipFunction(String description) {
        this(description, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, PARAM_S,
                PARAM_C);
    }

    public GaussianMembershipFunction(double s, double c) {
        this("", s, c);
    }

    public GaussianMembershipFunction(String description, double s, double c) {
        this(description, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, s, c);
    }

    public GaussianMembershipFunction(double begin, double end, double s,
            double c) {
        this("", begin, end, s, c);
    }

    public GaussianMembershipFunction(
                String description,
                double begin, double end, double s, double c) {
        
        super(description, begin, end);
        this.create(s, c);
    }

    public double getS() {
        return s;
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
        double[] tab = { s, c };
        return tab;
    }

    /**
     * Tworzy nowe wartości przynależności.
     *
     */
    public final void create(double s, double c) {
        this.s = s;
        this.c = c;
        
        if (!isDomainValid()) return;
        
        double tab[];
        // Only c is snapped; s is used as given, so s = 0.004 stays nonzero and passes
        // areParametersValid.
        tab = round(this.c);
        this.c = tab[0];

        if (!areParametersValid()) return;

        for (int i = 0; i < size; i++) {
            // With the defaults s 0.2 and c 0.5: x = 0.5 gives exp(0) = 1, and x = 0.7 gives
            // exp(-1), about 0.367879441171 after 12-digit rounding.
            double tmp = (domain[i] - this.c) / this.s;
            tmp *= tmp;
            tmp *= -1.0;
            tmp = Math.exp(tmp);

            values[i] = new BigDecimal(tmp, mathContext).doubleValue();
        }

        valid = true;
    }

    @Override
    public boolean areParametersValid() {
        return s != 0.0;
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
