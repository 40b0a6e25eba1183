package com.gartaria.wh.sdk.filter;

import org.apache.commons.math3.complex.Complex;

public class PoleZeroPair {
   public ComplexPair poles, zeros;
    public PoleZeroPair(final Complex p, final Complex z) {
        poles = new ComplexPair(p);
        zeros = new ComplexPair(z);
    }

    /**
     * @return true if this pair holds a single pole and a single zero, without conjugates
     */
    public boolean isSinglePole() {
        // Both second entries must equal exactly 0 + 0i. Any nonzero value in either second slot
        // makes this a conjugate pair.
        return poles.second.equals(new Complex(0.0, 0.0)) && zeros.second.equals(new Complex(0.0, 0.0));
    }

    /**
     * True when any pole or zero entry is NaN.
     */
    public boolean is_nan() {
        return poles.isNaN() || zeros.isNaN();
    }

    public PoleZeroPair(final Complex p0, final Complex z0, final Complex p1, final Complex z1) {
        poles = new ComplexPair(p0, p1);
        zeros = new ComplexPair(z0, z1);
    }
}
