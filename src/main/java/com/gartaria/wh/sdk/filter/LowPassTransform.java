package com.gartaria.wh.sdk.filter;

import org.apache.commons.math3.complex.Complex;
import uk.me.berndporr.iirj.LayoutBase;
import uk.me.berndporr.iirj.PoleZeroPair;

public class LowPassTransform {
    /**
     * Equals tan(pi * w). For w = 0.25 it is 1.0, and it grows without bound as w nears 0.5.
     */
    private double prewarpFactor;// Prewarp factor for the bilinear transform

    /**
     * Performs the low pass transformation from an n-th order lowpass prototype
     * to an n-th order lowpass filter with the given cutoff frequency.
     *
     * @param w       the desired cutoff frequency of the filter
     * @param d       the result of the lowpass transformation
     * @param results the s-domain poles and zeroes
     */
    public LowPassTransform(final double w, final LayoutBase d, final LayoutBase results) {
        // d is cleared before w is checked, so a rejected cutoff still leaves d empty.
        d.reset(); // Reset the digital filter

        // Validate the cutoff frequency
        if (w < 0.0) {
            throw new ArithmeticException("Cutoff frequency cannot be negative.");
        } else if (!(w < 0.5)) {
            throw new ArithmeticException("Cutoff frequency must be less than the Nyquist frequency.");
        }

        // Reaching here means 0 <= w < 0.5, with w a fraction of the sample rate. The negated
        // upper test also sends NaN to the exception.
        prewarpFactor = Math.tan(Math.PI * w); // Calculate the prewarp factor

        int numPoles = results.getNumPoles(); // Get the number of poles in the prototype
        // With 5 poles there are 2 conjugate pairs at indices 0 and 1, and the odd pole sits at
        // index 2.
        int n = numPoles / 2; // Determine the number of pole-zero pairs
        for (int i = 0; i < n; i++) {
            // Only the first pole and first zero of each pair are transformed and passed to d.
            PoleZeroPair pair = results.getPair(i); // Get the pole-zero pair
            // Add the transformed pole-zero pair to the digital filter
            d.addPoleZeroConjugatePairs(bilinearTransform(pair.poles.first), bilinearTransform(pair.zeros.first));
        }

        // Handle the case of a non-biquad term (if the number of poles is odd)
        if ((numPoles & 1) == 1) {
            PoleZeroPair pair = results.getPair(n);
            d.add(bilinearTransform(pair.poles.first), bilinearTransform(pair.zeros.first));
        }

        d.setNormal(results.getNormalW(), results.getNormalGain()); // Set the normal frequency and gain for the digital filter
    }

    /**
     * Applies the bilinear transformation to an s-domain pole or zero, returning a z-domain pole or zero.
     *
     * @param s The s-domain pole or zero to be transformed.
     * @return The corresponding z-domain pole or zero.
     */
    private Complex bilinearTransform(final Complex s) {
        Complex y;
        if (s.isInfinite()) {
            y = new Complex(-1.0, 0.0); // Handle the case where s is infinite
        } else {
            Complex scaled = s.multiply(prewarpFactor); // Apply the prewarp factor
            Complex z = new Complex(1.0, 0.0); // Initialize a new complex number for calculation

            y = z.add(scaled).divide(z.subtract(scaled));
        }

        return y;
    }
}
