/*
 * Removes a narrow band around 50 Hz from sampled data with an order-2 Butterworth band-stop
 * filter, set up once from the caller's sample rate.
 */
package com.gartaria.wh.sdk.filter;

import uk.me.berndporr.iirj.Butterworth;

public class NotchFilter50 {
    private Butterworth butterworth;

    public NotchFilter50(int sampleRate) {
        butterworth = new Butterworth();
        double centerFrequency = 50;  // Frequency to be removed
        double bandwidth = 1;  // Sharp notch

        // Set up Butterworth bandstop filter
        butterworth.bandStop(2, sampleRate, centerFrequency, bandwidth);
    }

    /**
     * The same filter instance is reused, so its history carries over from one array to the next
     * as if they were one stream.
     */
    public double[] applyNotchFilter(double[] data) {
        double[] filteredData = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            filteredData[i] = butterworth.filter(data[i]);
        }
        return filteredData;
    }
}
