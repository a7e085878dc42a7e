/*
 * Builds a sampled sigmoid membership curve, 1/(1+e^(-a(x-c))), over the domain inherited from
 * MembershipFunction, writing one value per domain point into values. Every constructor chains to
 * the five-argument one, which sets up the domain through super and then calls create; create can
 * be called again later to recompute the curve.
 */
package dw.fuzzylogic.mf;

import java.math.BigDecimal;

public class SigmoidMembershipFunction extends MembershipFunction     {

    public static final double PARAM_A = 50.0;

    public static final double PARAM_B = 0.5;

    private double a;
    
    private double c;

    protected boolean valid;

	
    public SigmoidMembershipFunction() {
        this("");
    }

    public SigmoidMembershipFunction(String desc) {
        this(desc, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, PARAM_A, PARAM_B);
    }

	/**
	 * These two doubles are the curve parameters a and c on a 0.0 to 1.0 domain, not a domain
	 * range.
	 */
	public SigmoidMembershipFunction(double a, double c) {
		this("", a, c);
	}      
      
    public SigmoidMembershipFunction(String desc, double a, double c) {
        this(desc, 0.0, 1.0, a, c);
    }

	public SigmoidMembershipFunction(double begin, double end,  
		double a, double c
	) {
		this("", begin, end, a, c);
	}

    public SigmoidMembershipFunction(String desc, double begin ,  
        double end, double a,
        double c
    ) {
        super(desc, begin, end);
        create(a, c);
    }


    public double getA() { 
        return a; 
    }
    
    public double getB() { 
        return c; 
    }
    
    public double[] getParameters() {
        double[] tab = {a, c};
        return tab;
    }
  
    
    /**
     * If the domain is invalid, this returns after storing the parameters and leaves values
     * untouched. Otherwise c is rounded before sampling. Example: at x = c the exponent is 0,
     * giving 1/(1+1) = 0.5. With a = 50 and x = c + 0.1 it gives 1/(1+e^-5), about 0.993.
     */
    public void create(
        double a, double c
    ){
    
        this.a = a ;
        this.c = c;
    
        if(!isDomainValid()) return;
        double[] tab = round(this.c);
        this.c = tab[0];
        if(!areParametersValid()) return;
        
        for(int i = 0; i < size; i++){
            double tmp = -this.a * (domain[i] - this.c);
            tmp = Math.exp(tmp) + 1.0;
            tmp = 1.0 / tmp;
            values[i] = new BigDecimal(tmp, mathContext).doubleValue();
        }
        valid = true;
    }


    public boolean areParametersValid(){
        return true ;
    }
    
    /**
     * Combines the flag set by a completed create with fresh parameter and domain checks.
     */
    public boolean isValid() {
        return valid 
            && areParametersValid() 
            && isDomainValid();
    }
        
}
