/*
 * Builds a sampled trapezoidal membership curve over the inherited domain. The curve is 0 up to a,
 * rises linearly to 1 at b, stays flat until c and falls back to 0 at d. Constructors chain down
 * to the seven-argument one, which sets the domain through super and then calls create to round
 * the four parameters and fill values.
 */
package dw.fuzzylogic.mf;

import java.math.BigDecimal;

public class TrapezoidMembershipFunction extends MembershipFunction {

	public static final double PARAM_A = 0.1;

	public static final double PARAM_B = 0.2;

	public static final double PARAM_C = 0.6;
		
	public static final double PARAM_D = 0.9;

    protected boolean valid;

	
	private double a;
	
	private double b;

	private double c;
	
	private double d;

	
	public TrapezoidMembershipFunction() {			
		this("");
	}

	public TrapezoidMembershipFunction(String desc) {
		this(desc, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END, PARAM_A, PARAM_B, PARAM_C, PARAM_D);
	}
    
	public TrapezoidMembershipFunction(double a, double b, double c, double d) {
		this("", a, b,  c, d);
	}    
	
	public TrapezoidMembershipFunction(String desc, double a, double b,
		double c, double d
	) {
		this(desc, 0.0, 1.0,  a, b,  c, d);
	}
				
	/**
	 * Two doubles here give a domain range with the default parameters. Four doubles select the
	 * parameter constructor on a 0.0 to 1.0 domain instead.
	 */
	public TrapezoidMembershipFunction(double begin, double end) {
		this("", begin, end);
	}
	
	public TrapezoidMembershipFunction(String desc, double begin, double end) {
		this(desc, begin, end, PARAM_A, PARAM_B, PARAM_C, PARAM_D);
	}
	
	
	
	
	public TrapezoidMembershipFunction(double begin, double end,  
		double a, double b, double c, double d
	) {
		this("", begin, end,  a, b, c, d);
	}

	public TrapezoidMembershipFunction(String desc, double begin ,  
		double end, double a,
		double b, double c,
		double d
	) {
		super(desc, begin, end);
		create(a, b, c, d);
	}
	

	public double getA() { return a; }
	public double getB() { return b; }
	public double getC() { return c; }
	public double getD() { return d; }

	public double[] getParameters() {
		double[] tab = {a, b, c, d};
		return tab;
	}
			
    /**
     * Validation runs on the rounded parameters. The ordering a < b <= c < d keeps both slope
     * denominators non-zero before the loop divides. Example with 0.1, 0.2, 0.6, 0.9 after
     * rounding: x = 0.15 gives min(0.5, min(1, 2.5)) = 0.5. x = 0.75 gives min(6.5, 0.5) = 0.5. x
     * = 0.95 gives a negative right slope, which clamps to 0. An early return leaves values and
     * valid as they were.
     */
    public void create(double a, double b, double c,
     double d
    ){
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        
        if(!isDomainValid()) return;
        
        double[] tab = round(this.a, this.b, this.c, this.d);
        this.a = tab[0];
        this.b = tab[1];
        this.c = tab[2];
        this.d = tab[3];
        
        if(!areParametersValid()) return;
        
        for(int i = 0; i < size; i++) {
            double tmp = Math.max(Math.min(
                (domain[i] - this.a) / (this.b - this.a),
                Math.min(1.0, (this.d - domain[i]) / (this.d - this.c))
                ), 0.0
            );
            values[i] = new BigDecimal(tmp, mathContext).doubleValue();
        }
        valid = true;
    }
	
		
    
    public boolean areParametersValid() {
        return a < b && b <= c && c < d;
    }
    
    public boolean isValid(){
        return valid && areParametersValid() && isDomainValid();
    }
    
}
