/*
 * Turns an analog prototype's pole/zero layout into a digital band-stop layout. The constructor
 * finds the stop-band edges in radians from fc and fw, which are fractions of the sample rate. It
 * derives the warp constants from those edges and passes each analog pole and zero through
 * transform. Each analog root yields two digital roots, so the digital filter has twice the analog
 * order. The warp fields must be set before the loop runs, because transform reads them.
 */
package com.gartaria.live.ecg.ecgfilters;

import org.apache.commons.math3.complex.Complex;

public class BandStopTransform {

    private double omegaLow;

    private double omegaHigh;


    private double warpA;

    private double warpB;

    private double warpA2;

    private double warpB2;



    /**
     * Requires 0 <= fc < 0.5, and fw is not checked. The digital layout is reset first, so earlier
     * contents are dropped even if a check then throws.
     */
    public BandStopTransform (double fc, double fw, LayoutBase digital, LayoutBase analog)
    {
        digital.reset();

        if (fc < 0)
            throw new ArithmeticException("Cutoff frequency cannot be negative.");

        if (!(fc < 0.5))
            throw new ArithmeticException("Cutoff frequency must be less than the Nyquist frequency.");

        // Find the band-stop range.
        omegaLow = 2.0 * Math.PI * fc - (2.0 * Math.PI * fw) / 2;
        omegaHigh = 2.0 * Math.PI * fc + (2.0 * Math.PI * fw) / 2;
        // Keep the band edges strictly inside (0, pi).
        if (omegaLow < 1.0e-8)
            omegaLow = 1.0e-8;
        if (omegaHigh > Math.PI - 1.0e-8)
            omegaHigh = Math.PI - 1.0e-8;

        // warpA is cos(centre) / cos(half-width) and warpB is tan(half-width); transform uses
        // both, together with their squares.
        warpA = Math.cos((omegaHigh + omegaLow) * (1.0 / 2.0)) / Math.cos((omegaHigh - omegaLow) * (1.0 / 2.0));
        warpB = Math.tan((omegaHigh - omegaLow) * (1.0 / 2.0));
        warpA2 = warpA * warpA;
        warpB2 = warpB * warpB;


        final int np = analog.getNumPoles();
        final int nd = np/2;




        for (int i = 0; i < nd; i++)
        {
            final PoleZeroPair pair = analog.getPair(i);
            // Only the first member of each analog pair is mapped, and its conjugate is supplied
            // by addPoleZeroConjugatePairs.
            final ComplexPair poles = transform(pair.poles.first);//returns both roots of the mapping
            final ComplexPair zeros = transform(pair.zeros.first);

            digital.addPoleZeroConjugatePairs(poles.first, zeros.first);
            digital.addPoleZeroConjugatePairs(poles.second, zeros.second);
        }

        // An odd analog order leaves one unpaired root at index nd, and it is added as its own
        // pair.
        if ((np &1)==1)
        {
            digital.add(
                    transform(analog.getPair(nd).poles.first),
                    transform(analog.getPair(nd).zeros.first));
        }

        // A centre below a quarter of the sample rate normalises the gain at π; otherwise it
        // normalises at DC.
        if (fc < 0.25)
            digital.setNormal(Math.PI, analog.getNormalGain());
        else
            digital.setNormal(0.0, analog.getNormalGain());
    }




    /**
     * Applies the bilinear map (1+s)/(1-s), then solves a quadratic whose two roots (±zPart1/2)
     * share the denominator den.
     */
    private ComplexPair transform (Complex s)
    {

        Complex sc;

        // A root at infinity cannot pass through the bilinear map, so it is sent straight to -1.
        if (s.isInfinite())
            sc = new Complex(-1.0);
        else
            sc = new Complex(1.0).add(s).divide(new Complex(1.0).subtract(s));


        Complex zPart1;

        Complex zPart2;


        zPart1 = MathSupplement.addmul(new Complex(0.0),(warpB2 + warpA2 - 1.0) * 4.0, sc) .add
                ((warpB2 - warpA2 + 1.0) * 8.0).multiply(sc).add((warpA2 + warpB2 - 1.0) * 4.0).sqrt();


        zPart2 = MathSupplement.addmul (zPart1.multiply(-0.5).add(warpA), - warpA, sc);

        Complex z1 = MathSupplement.addmul (zPart1.multiply(0.5).add(warpA), - warpA, sc);

        Complex z2 = zPart2;

        // Find the common denominator.
        Complex den = MathSupplement.addmul(new Complex(warpB + 1.0), warpB - 1.0, sc);

        return new ComplexPair(z1.divide(den), z2.divide(den));
    }

}
