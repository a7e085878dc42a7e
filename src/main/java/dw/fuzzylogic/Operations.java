/*
 * Static fuzzy-logic operators on membership degrees: t-norms and s-norms picked by an integer
 * code, min/max conjunction and disjunction, standard and parametric negation, exclusive or,
 * difference, and six implications. tNorma, sNorma and implikacja each dispatch on a code from the
 * matching group of constants and throw IllegalArgumentException for any other code, while the
 * named methods can also be called directly. No method clamps or checks its arguments. No state is
 * kept, so every method is a pure function of its inputs.
 */
package dw.fuzzylogic;

public class Operations
{
    
    //t-normy, typ
    public final static int T0 = 0;
    public final static int T1 = 1;
    public final static int T2 = 2;
    public final static int Tm = 3;
    
    //s-normy, typ
    public final static int S0 = 0;
    /**
     * S-norm codes reuse the values 0 to 3 of the t-norm codes, so a code only means a norm
     * together with the method it is passed to.
     */
    public final static int S1 = 1;
    public final static int S2 = 2;
    public final static int Sm = 3;
    
    /**
     * Codes for implikacja, one for each implication method below.
     */
    public final static int I_LUKASIEWICZ  = 0;
    public final static int I_REICHENBACH  = 1;
    public final static int I_DIENES       = 2;
    public final static int I_ZADECH       = 3;
    public final static int I_MINIMUM      = 4;
    public final static int I_ILOCZYN      = 5;
    
    /*  Operacje   */
    
    /**
     * Operacja t-normy. m:[0-3]
     *  typ t-normy: <br>
     *               0 - iloczyn drastyczny.<br>
     *               1 - iloczyn ograniczony.<br>
     *               2 - iloczyn algebraiczny.<br>
     *               3 - minimum
     * 
     * @param a
     * @param b
     * @param m
     * @return
     */
    public static double tNorma(double a, double b, int m)
    {
        // T0 returns the smaller argument only when the other is exactly 1, and 0 otherwise. T1 is
        // max(0, a+b-1): a=0.7 and b=0.6 give 0.3, while a=0.3 and b=0.6 give 0.
        switch(m)
        {
            case T0: if(or(a,b) == 1)
                        return and(a, b);
                     else 
                        return 0;
            case T1: return or(0, a+b-1);
            case T2: return a*b;
            case Tm: return and(a, b);
            default:
                     throw new IllegalArgumentException();
        }
    }
    
    /**
     * <div>S-NORMA</div><br>
     * Operacja s-normy. m:[0-3]<br>
     * typ s-normy: <br>
     *              0 - suma drastyczna.<br>
     *              1 - suma ograniczona.<br>
     *              2 - suma algebraiczna.<br>
     *              3 - maksimum
     * 
     * @param t
     * @param k
     * @param m
     * @return
     */
    public static double sNorma(double t, double k, int m)
    {
        // S0 returns the larger argument only when the other is exactly 0, and 1 otherwise. S1
        // caps t+k at 1, so 0.7 and 0.6 give 1. S2 with 0.5 and 0.5 gives 0.75.
        switch(m)
        {
            case S0: if(and(t,k) == 0)
                        return or(t, k);
                     else
                        return 1;
            case S1:  return and(1, t+k); 
            case S2:  return t + k - (t*k);
            case Sm:  return or(t, k);
            default:
                     throw new IllegalArgumentException();
        }
    }
    
    public static double and(double t, double k)
    {
        return Math.min(t, k);
    }
    
    public static double or(double t, double k)
    {
        return Math.max(t, k);
    }
    
    /**
     * Negacja parametryczna: <b>(1 - X^m)^(1/m)</b>
     * 
     * @param X
     * @param m
     * @return
     */
    public static double not(double X, double m)
    {
        // With m=1 this reduces to 1-X. With m=2 and X=0.5 it gives (1-0.25)^0.5 ≈ 0.866, and 1/m
        // is floating-point division because m is a double.
        return Math.pow(
                        1 - Math.pow(X, m),
                        1/m);
    }
    
    public static double not(double Y)
    {
        return 1-Y;
    }
    
    public static double exor(double Y, double Z)
    {
        // Takes the larger of the two one-sided differences: Y=0.8 and Z=0.3 give max(min(0.8,
        // 0.7), min(0.2, 0.3)) = 0.7.
        return Math.max(
                        Math.min(Y, not(Z)),
                        Math.min(not(Y), Z));
    }
    
    public static double implikacjaLukasiewicz(double t1, double t2)
    {
        // The sum is capped at 1, so any t1 ≤ t2 yields 1; t1=0.8 and t2=0.5 give 0.7.
        return Math.min(1.0, 
                        1.0 - t1 + t2);
    }
    
    public static double implikacjaReichenbach(double t1, double t2)
    {
        // t1=0.8 and t2=0.5 give 1 - 0.8 + 0.4 = 0.6.
        return 1 - t1 + t1*t2;
    }
    
    public static double implikacjaDienes(double t1, double t2)
    {
        return Math.max(1 - t1, t2);
    }
    
    public static double implikacjaZadeh(double t1, double t2)
    {
        // t1=0.8 and t2=0.5 give max(0.2, min(0.8, 0.5)) = 0.5.
        return Math.max(1 - t1,
                        Math.min(t1, t2));
    }
    
    public static double implikacjaMinimum(double t1, double t2)
    {
        // Same value as tNorma with Tm.
        return Math.min(t1, t2);
    }
    
    public static double implikacjaIloczyn(double t1, double t2)
    {
        // Same value as tNorma with T2.
        return  t1 * t2;
    }
    
    public static double implikacja(double t1, double t2, int typ)
    {
        switch(typ)
        {
            case I_LUKASIEWICZ: return implikacjaLukasiewicz(t1, t2);
            case I_REICHENBACH: return implikacjaReichenbach(t1, t2);
            case I_DIENES: return implikacjaDienes(t1, t2);
            case I_ZADECH: return implikacjaZadeh(t1, t2);
            case I_MINIMUM: return implikacjaMinimum(t1, t2);
            case I_ILOCZYN: return implikacjaIloczyn(t1, t2);
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public static double differ(double Y, double Z)
    {
        // Y and not Z, using the standard complement: Y=0.8 and Z=0.3 give min(0.8, 0.7) = 0.7.
        return Math.min(Y, not(Z));
    }
    
    public static double aprod(double Y, double Z)
    {
        // Same value as tNorma with T2.
        return Y*Z;
    }
    
    public static double asum(double Y, double Z)
    {
        // Same value as sNorma with S2.
        return Y + Z - (Y*Z);
    }
}
