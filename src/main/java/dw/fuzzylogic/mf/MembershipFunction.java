/*
 * Holds a membership function sampled on an evenly spaced grid: setDomain splits [begin, end] into
 * DOMAIN_PARTS parts, which gives 101 points in domain and a parallel values array that subclasses
 * fill and setValue overwrites. round snaps any x to the nearest grid point with the same 12-digit
 * precision, so getValue and getIndex can find points by exact equality. The static operations
 * that return a MembershipFunction copy the first argument and replace each value with a
 * combination of both functions' values at the same index. include, equal and the distances also
 * pair points by index. Each instance operation delegates to its static twin with this as the
 * first argument.
 */
package dw.fuzzylogic.mf;

import dw.fuzzylogic.Operations;
import dw.fuzzylogic.util.sets.C;
import dw.fuzzylogic.util.sets.MathSet;
import dw.fuzzylogic.util.sets.O;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Bazowa klasa dla funkcji przynależności.
 */
public class MembershipFunction {

    public static final double DEFAULT_DOMAIN_BEGIN = 0.0, DEFAULT_DOMAIN_END = 1.0;
    /** Opis funkcji przynależności. */
    private String description;
    /** Domena funkcji przynależności. */
    protected double[] domain;
    /** Wartości funkcji przynależności. */
    protected double[] values;
    /** Dolny zakres. */
    private double domainBegin;
    /** Górny zakres. */
    private double domainEnd;
    /** Rozmiar domeny. */
    protected int size;
    /** Liczba dzielenia domeny. */
    public static final int DOMAIN_PARTS = 100;
    /** Krok domeny. */
    private double step;
    /** Czy dziedzina została ustalona poprawnie? */
    public boolean domainValid = false;
    /**
     * 12 significant digits with HALF_UP, shared by grid points, snapped inputs and subclass
     * values so that all of them round alike.
     */
    protected MathContext mathContext = new MathContext(12, RoundingMode.HALF_UP);

    /**
     * Konstruktor kopiujący
     */
    public MembershipFunction(MembershipFunction mf) {

        // setDomain runs first and allocates arrays, which are then replaced by clones so the copy
        // can change independently of mf. mf needs a valid domain, otherwise getDomain() is null
        // and clone() throws NullPointerException.
        this(mf.getDescription(), mf.getDomainBegin(), mf.getDomainEnd());
        domain = mf.getDomain().clone();
        values = mf.getValues().clone();
    }

    /**
     * Czy dziedzina została ustalona poprawnie?
     *
     */
    public boolean isDomainValid() {
        return domainValid;
    }

    public MembershipFunction() {
        this("");
    }

    public MembershipFunction(String description) {
        this(description, DEFAULT_DOMAIN_BEGIN, DEFAULT_DOMAIN_END);
    }

    public MembershipFunction(double begin, double end) {
        this("", begin, end);
    }

    public MembershipFunction(String description, double begin, double end) {

        this.description = description;
        // size stays -1 when setDomain rejects the bounds, so loops bounded by size, as in include
        // and or, do nothing.
        this.size = -1;

        this.setDomain(begin, end);
    }

    /**
     * Tworzy nową domenę.
     *
     */
    public final void setDomain(double begin, double end) {

        this.domainBegin = begin;
        this.domainEnd = end;
        
        // Equal or reversed bounds such as 5..5 mark the domain invalid and keep any earlier
        // arrays, size and step; only the stored bounds change.
        if (begin >= end) {
            domainValid = false;
            return;
        }
        
        // Example: 0..100 gives step 1 and 101 points 0, 1, ..., 100, so both ends are on the
        // grid.
        this.step = (end - begin) / DOMAIN_PARTS;
        this.size = DOMAIN_PARTS + 1;
        // New arrays replace any earlier ones, so every value starts at 0.0 and a subclass has to
        // recompute its values after the domain changes.
        this.clear();
        this.domain = new double[size];
        this.values = new double[size];

        // Each point is computed from its index, so no rounding drift builds up and a universe that
        // crosses 0 has the point 0; each point is rounded to 12 digits.
        for (int i = 0; i < size; i++) {
            domain[i] = new BigDecimal(begin + i * step, mathContext).doubleValue();
        }
        
        domainValid = true;
    }

    public int getSize() {
        // 101 for a valid domain, -1 if no valid domain was ever set.
        return size;
    }

    /**
     * Czyści funkcję przynależności.
     */
    private void clear() {

        this.domain = null;
        this.values = null;
    }

    public double getDomainBegin() {
        return domainBegin;
    }

    public double getDomainEnd() {
        return domainEnd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        
        this.description = description;
    }

    public double[] getDomain() {
        return domain;
    }

    public double[] getValues() {
        return values;
    }

    /**
     * Zwraca wartość przynależności z określonego indeksu.
     *
     */
    public double getValue(int index) {
        // No range check: an index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        return values[index];
    }

    /**
     * Zwraca wartość przynależności określonej wartości x.
     *
     */
    public double getValue(double x) {

        // Example on 0..100: x = 37.6 snaps to 38, which matches domain[38], so values[38] is
        // returned.
        x = round(x)[0];

        for (int i = 0; i < domain.length; i++) {
            if (domain[i] == x) {
                return values[i];
            }
        }

        // When no point matches, x lies outside the domain, where the membership is 0.
        return 0.0;
    }

    /**
     * Szuka indeks dla określonej wartości x.
     *
     */
    public int getIndex(double x) {

        // Same snapping as getValue, followed by a linear search over all points.
        x = round(x)[0];

        for (int i = 0; i < domain.length; i++) {
            if (domain[i] == x) {
                return i;
            }
        }

        // Also returned for x outside the domain, so a result of 0 does not tell a miss apart from
        // the first point.
        return 0;
    }

    /**
     * Zwraca wartość domeny.
     *
     */
    public double getDomainValue(int index) {

        return domain[index];
    }

    /**
     * Zaokrągla dane do odpowiedniej dokładności.
     *
     */
    protected double[] round(double... tab) {
        
        // Without a valid domain, step cannot be used, so the inputs come back unchanged.
        if (!isDomainValid()) return tab;
        
        for (int i = 0; i < tab.length; i++) {

            // n - b counts steps from begin, c is its whole part truncated toward zero, and d
            // rounds the remainder, so (d + b + c) * step is the nearest grid point. Example on
            // 0..100: x = 37.6 gives c = 37, d = 1 and 38. The input is not clamped (x = 150 stays
            // 150), and the array passed in is overwritten and returned.
            double n = tab[i] / step;
            double b = domainBegin / step;
            int c = (int) (n - b);
            double d = Math.round(n - b - c);
            tab[i] = new BigDecimal((d + b + c) * step, mathContext).doubleValue();
        }

        return tab;
    }

    public double getStep() {
        return step;
    }

    /* Metody wewnątrzdziedzinowe */
    /**
     * Suport liczby rozmytej
     *
     */
    public String supp() {

        MathSet s = new MathSet();

        // Each pass skips zeros, then takes one run of positive values from begin to end and adds
        // it to s.
        for (int i = 0; i < values.length;) {

            while ((i < values.length) && (values[i] == 0.0)) {
                i++;
            }

            // Stops when skipping zeros reached the end, so no further positive run exists.
            if ((i >= values.length) && (values[i - 1] == 0.0)) {
                break;
            }

            int begin = i++;

            while (i < values.length && values[i] > 0.0) {
                i++;
            }
            int end = i - 1;

            // A run of one point is added as that single domain value.
            if (begin == end) {
                s.add(domain[begin]);
                continue;
            }

            if (begin == 0 && end == domain.length - 1) {
                s.add(new C(domain[begin]), new C(domain[end]));
                continue;
            }

            // A run starting at the first point keeps domain[0] in C and moves the right bound out
            // to the first zero after the run, wrapped in O.
            if (begin == 0) {
                end++;
                s.add(new C(domain[begin]), new O(domain[end]));
                continue;
            }

            if (end == domain.length - 1) {
                begin--;
                s.add(new O(domain[begin]), new C(domain[end]));
                continue;
            }

            // Inner run: both bounds move outward onto the neighbouring zeros, so positive values
            // at indices 10..20 on 0..100 give O(9) and O(21).
            begin--;
            end++;
            s.add(new O(domain[begin]), new O(domain[end]));
        }
        return s.toString();
    }

    /**
     * Rdzeń liczby rozmytej
     *
     */
    public String core() {

        MathSet s = new MathSet();

        for (int i = 0; i < values.length;) {

            // Exact comparison with 1.0 after 12-digit rounding: for the default bell on 0..1, x =
            // 0.49 gives about 0.999999999961, so only x = 0.5 is in the core.
            while ((i < values.length) && (values[i] != 1.0)) {
                i++;
            }

            if ((i >= values.length) && (values[i - 1] != 1.0)) {
                break;
            }

            int begin = i++;

            while (i < values.length && values[i] == 1.0) {
                i++;
            }
            int end = i - 1;

            if (begin == end) {
                s.add(domain[begin]);
                continue;
            }

            // Runs of two or more points are added with both ends in C, without the outward shift
            // that supp uses.
            s.add(new C(domain[begin]), new C(domain[end]));
        }

        return s.toString();
    }

    /**
     * Wysokość liczby rozmytej
     *
     */
    public double height() {

        // Starts from values[0], so values must not be empty; values 0.2, 0.9 and 0.4 give 0.9.
        double max = values[0];

        for (int i = 0; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }

        return max;
    }

    /**
     * Czy liczba jest normalna?
     *
     */
    public boolean isNormal() {

        // Exact comparison: a peak of 0.999999999961 makes the function not normal.
        if (this.height() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Czy liczba jest wypukła?
     *
     */
    public boolean isConvex() {

        // First pass: max ends at the last index of the leading non-decreasing stretch, plateaus
        // included; values 0, 0.5, 1, 0.5, 0 stop at max = 2.
        int max = 0;
        for (int i = 1; i < values.length; i++) {
            if (values[i] < values[max]) {
                break;
            }
            max = i;
        }

        int min = max;
        // The rest must not rise again: 0, 1, 0, 1 gives max = 1 and fails at the final rise.
        // Written as !(a <= b), so a NaN value also gives false.
        for (int i = max; i < values.length; i++) {
            if (!(values[i] <= values[min])) {
                return false;
            }
            min = i;
        }

        return true;
    }

    /**
     * Czy jest poprawna?
     *
     */
    public boolean isValid() {
        return isDomainValid();
    }

    /**
     * Czy parametry są poprawne?
     *
     */
    public boolean areParametersValid() {
        return true;
    }

    /**
     * Zwraca parametry.
     *
     */
    public double[] getParameters() {
        // No parameters at this level; callers get null unless a subclass overrides this method.
        return null;
    }

    /* Zbiory */
    /**
     * Czy mf A zawiera się w mf B?
     *
     */
    public static boolean include(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            // Compared by index, not by x; an A with size -1 skips the loop and counts as
            // included.
            for (int i = 0; i < mfA.size; i++) {
                if (mfA.getValue(i) > mfB.getValue(i)) {
                    return false;
                }
            }
        } else {
            throw new IllegalArgumentException();
        }

        return true;
    }

    /**
     * Czy mf A równa się mf B?
     *
     */
    public static boolean equal(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            for (int i = 0; i < mfA.size; i++) {
                // Exact double comparison, so a difference in the twelfth digit makes the
                // functions unequal.
                if (mfA.getValue(i) != mfB.getValue(i)) {
                    return false;
                }
            }
        } else {
            throw new IllegalArgumentException();
        }

        return true;
    }

    /**
     * Suma zbiorów mf A i mf B
     *
     */
    public static MembershipFunction or(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            // The result copies A's description, domain and values, so it keeps A's universe even
            // when B's bounds differ.
            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                double value = Math.max(mfA.getValue(i), mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Iloczyn zbiorów mf A i mf B
     *
     */
    public static MembershipFunction and(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                // Pointwise minimum: 0.3 and 0.7 give 0.3, while or above gives 0.7.
                double value = Math.min(mfA.getValue(i), mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Różnica symetryczna zbiorów mf A i mf B
     *
     */
    public static MembershipFunction exor(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                // Max of (A and not B) and (not A and B): A = 0.3 and B = 0.7 give max(min(0.3,
                // 0.3), min(0.7, 0.7)) = 0.7.
                double value = Math.max(
                        Math.min(mfA.getValue(i), 1.0 - mfB.getValue(i)),
                        Math.min(1.0 - mfA.getValue(i), mfB.getValue(i)));
                mf.setValue(i, value);
            }
            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Różnica zbiorów mf A i mf B
     *
     */
    public static MembershipFunction differ(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                // A and not B: A = 0.3 and B = 0.7 give min(0.3, 0.3) = 0.3.
                double value = Math.min(mfA.getValue(i), 1.0 - mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Negacja zbioru mf
     *
     */
    public static MembershipFunction not(MembershipFunction mf) {

        if (mf == null) {
            throw new IllegalArgumentException();
        }

        MembershipFunction m = new MembershipFunction(mf);

        for (int i = 0; i < m.size; i++) {

            // Complement: 0.3 becomes 0.7.
            double value = 1.0 - mf.getValue(i);
            m.setValue(i, value);
        }

        return m;
    }

    /* Operacje */
    /**
     * Negacja zbioru mf
     *
     */
    public static MembershipFunction not(MembershipFunction mf, double p) {

        // p must be positive; it is passed unchanged to Operations.not for each point.
        if (mf == null || p <= 0) {
            throw new IllegalArgumentException();
        }

        MembershipFunction m = new MembershipFunction(mf);

        for (int i = 0; i < m.size; i++) {

            double value = Operations.not(mf.getValue(i), p);
            m.setValue(i, value);
        }

        return m;
    }

    /**
     * Czy mf zawiera się w mf?
     *
     */
    public boolean include(MembershipFunction mf) {

        return include(this, mf);
    }

    /**
     * Czy mf równa się mf?
     *
     */
    public boolean equal(MembershipFunction mf) {

        return equal(this, mf);
    }

    /**
     * Suma zbiorów
     *
     */
    public MembershipFunction or(MembershipFunction mf) {

        return or(this, mf);
    }

    /**
     * Różnica symetryczna zbiorów
     *
     */
    public MembershipFunction exor(MembershipFunction mf) {

        return exor(this, mf);
    }

    /**
     * Różnica zbiorów
     *
     */
    public MembershipFunction differ(MembershipFunction mf) {

        return differ(this, mf);
    }

    /**
     * Iloczyn zbiorów
     *
     */
    public MembershipFunction and(MembershipFunction mf) {

        return and(this, mf);
    }

    /**
     * Negacja zbioru
     *
     */
    public MembershipFunction not() {

        return not(this);
    }

    /**
     * Odległość Hamminga dla mf A i mf B
     *
     */
    public static double hamming(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            double h = 0.0;
            for (int i = 0; i < mfA.size; i++) {

                // Sum of absolute differences: A all 1.0 and B all 0.0 over 101 points give 101.
                h += Math.abs(mfA.getValue(i) - mfB.getValue(i));
            }

            return h;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Znormalizowana odległość Hamminga dla mf A i mf B
     *
     */
    public static double hamming2(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            // Divides by the point count, 101 for a valid domain, not by DOMAIN_PARTS, so A all
            // 1.0 and B all 0.0 give 101 / 101 = 1.
            return hamming(mfA, mfB) / mfA.size;

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Odległość Euklidesa dla mf A i mf B
     *
     */
    public static double euklides(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            double e = 0;
            for (int i = 0; i < mfA.size; i++) {

                e += Math.pow(mfA.getValue(i) - mfB.getValue(i), 2);
            }

            // Square root of the summed squared differences: A all 1.0 and B all 0.0 give
            // sqrt(101).
            return Math.sqrt(e);

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Znormalizowana odległość Euklidesa dla mf A i mf B
     *
     */
    public static double euklides2(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            // Dividing by the square root of the point count brings that case to 1.
            return euklides(mfA, mfB) / Math.sqrt(mfA.size);

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Norma trójkątna dla mf A i mf B
     *
     */
    public static MembershipFunction tNorma(MembershipFunction mfA,
            MembershipFunction mfB, int t) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                // t is passed unchanged to Operations.tNorma for each pair of values at the same
                // index.
                double value = Operations.tNorma(mfA.getValue(i), mfB.getValue(i), t);
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Konorma trójkątna dla mf A i mf B
     *
     */
    public static MembershipFunction sNorma(MembershipFunction mfA,
            MembershipFunction mfB, int s) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                double value = Operations.sNorma(mfA.getValue(i), mfB.getValue(i), s);
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ustawia wartość przynależności dla danego indeksu domeny.
     *
     */
    public void setValue(int i, double value) {

        // Stored as given, with no check that the value lies in 0..1.
        values[i] = value;
    }

    /**
     * Odległość Hamminga dla mf i danej mf
     *
     */
    public double hamming(MembershipFunction mf) {
        return hamming(this, mf);
    }

    /**
     * Znormalizowana odległość Hamminga dla mf i danej mf
     *
     */
    public double hamming2(MembershipFunction mf) {
        return hamming2(this, mf);
    }

    /**
     * Odległość Euklidesa dla mf i danej mf
     *
     */
    public double euklides(MembershipFunction mf) {
        return euklides(this, mf);
    }

    /**
     * Znormalizowana odległość Euklidesa dla mf i danej mf
     *
     */
    public double euklides2(MembershipFunction mf) {
        return euklides2(this, mf);
    }

    /**
     * Operator negacji z parametrem p dla mf
     *
     */
    public MembershipFunction not(double p) {
        return not(this, p);
    }

    /**
     * Norma T-norma dla mf i danej mf
     *
     */
    public MembershipFunction tNorma(MembershipFunction mf, int t) {
        return tNorma(this, mf, t);
    }

    /**
     * Norma S-norma dla mf i danej mf
     *
     */
    public MembershipFunction sNorma(MembershipFunction mf, int s) {
        return sNorma(this, mf, s);
    }

    public MembershipFunction implikacjaLukasiewicz(MembershipFunction mf) {
        return implikacjaLukasiewicz(this, mf);
    }

    public static MembershipFunction implikacjaLukasiewicz(
            MembershipFunction mfA, MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                double value = Operations.implikacjaLukasiewicz(mfA.getValue(i), 
                        mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public MembershipFunction implikacjaReichenbach(MembershipFunction mf) {
        return implikacjaReichenbach(this, mf);
    }

    public static MembershipFunction implikacjaReichenbach(
            MembershipFunction mfA, MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                double value = Operations.implikacjaReichenbach(mfA.getValue(i), 
                        mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public MembershipFunction implikacjaDienes(MembershipFunction mf) {
        return implikacjaDienes(this, mf);
    }

    public static MembershipFunction implikacjaDienes(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                double value = Operations.implikacjaDienes(mfA.getValue(i), 
                        mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public MembershipFunction implikacjaZadeh(MembershipFunction mf) {
        return implikacjaZadeh(this, mf);
    }

    public static MembershipFunction implikacjaZadeh(MembershipFunction mfA,
            MembershipFunction mfB) {

        if (mfA != null && mfB != null) {

            MembershipFunction mf = new MembershipFunction(mfA);

            for (int i = 0; i < mf.size; i++) {

                // Same per-index scheme as the other implications; B needs a valid domain too,
                // since a null values array in B throws NullPointerException here.
                double value = Operations.implikacjaZadeh(mfA.getValue(i), 
                        mfB.getValue(i));
                mf.setValue(i, value);
            }

            return mf;
        } else {
            throw new IllegalArgumentException();
        }
    }
}
