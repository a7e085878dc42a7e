/*
 * Builds a sampled triangular membership curve over the inherited domain, rising from 0 at a to 1
 * at b and falling back to 0 at c. Constructors chain to the six-argument one, which sets up the
 * domain through super and then calls create to round the parameters and compute values.
 */
package dw.fuzzylogic.mf;

import java.math.BigDecimal;

public class TriangleMembershipFunction extends MembershipFunction {

	public static final double PARAM_A = 0.2;

	public static final double PARAM_B = 0.6;

	public static final double PARAM_C = 0.8;
		
    protected boolean valid;

	private double a;
	
	private double b;

	private double c;

	public TriangleMembershipFunction() {			
		this("");
	}

	public TriangleMembershipFunction(String desc) {
		this(desc, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, PARAM_A, PARAM_B, PARAM_C);
	}
    
	public TriangleMembershipFunction(double a, double b, double c) {
		this("", a, b, c);
	}    
	
	public TriangleMembershipFunction(String desc, double a, double b,
		double c
	) {
		this(desc, 0.0, 1.0, a, b, c);
	}
				
	public TriangleMembershipFunction(double begin, double end) {
		this("", begin, end);
	}
	
	public TriangleMembershipFunction(String desc, double begin, double end) {
		this(desc, begin, end, PARAM_A, PARAM_B, PARAM_C);
	}
		
	public TriangleMembershipFunction(double begin, double end,  
		double a, double b, double c
	) {
		this("", begin, end, a, b, c);
	}

	public TriangleMembershipFunction(String desc, double begin ,  
		double end, double a,
		double b, double c
	) {
		super(desc, begin, end);
		create(a, b, c);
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
	
	public double[] getParameters() {
		double[] tab = {a, b,  c};
		return tab;
	}
	
    /**
     * Parameters are rounded before the strict a < b < c check, so the check sees the values
     * actually used. Passing it means neither slope divides by zero. Example with 0.2, 0.6, 0.8
     * after rounding: x = 0.4 gives min(0.5, 2) = 0.5, x = 0.6 gives 1, and x = 0.7 gives
     * min(1.25, 0.5) = 0.5. If either check fails, values and valid are left unchanged.
     */
    public void create(double a, double b, double c) {
        this.a = a;
        this.b = b;
        this.c = c;
            
        if(!isDomainValid()) return;
        
        double[] tab = round(this.a, this.b, this.c);
        this.a = tab[0];
        this.b = tab[1];
        this.c = tab[2];
        
        if(!areParametersValid()) return;
        
        for(int i = 0; i < size; i++) {
            double tmp = Math.max(Math.min(
                    (domain[i] - this.a) / (this.b - this.a),
                    (this.c - domain[i]) / (this.c - this.b)
                ), 0.0
            );
            values[i] = new BigDecimal(tmp, mathContext).doubleValue();
        }
        
        valid = true;
    }

    public boolean areParametersValid() {
        return a < b && b < c;
    }
    
    public boolean isValid() {
        return valid && areParametersValid() && isDomainValid();
    }    
    
}
