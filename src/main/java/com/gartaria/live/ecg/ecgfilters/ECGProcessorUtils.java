/*
 * Removes baseline drift by subtracting a slowly tracking exponential average from each sample;
 * yn1 persists between calls.
 */
package com.gartaria.live.ecg.ecgfilters;

public class ECGProcessorUtils {

    private final double BASELINE_ALPHA = 0.9982;
    private double yn1 = 0;

    public ECGProcessorUtils() {
    }

    public double ecgBaselineRmv(double xn) {
        // A jump larger than 8 resets the average to the sample, so a step does not leave a long
        // decaying tail.
        if (Math.abs(xn - yn1) > 8) {
            yn1 = xn;
        }
        yn1 = BASELINE_ALPHA
                * yn1
                + (1 - BASELINE_ALPHA) * xn;
        return xn - yn1;
    }

}
