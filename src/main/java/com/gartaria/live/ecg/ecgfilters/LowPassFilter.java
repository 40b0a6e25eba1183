/*
 * Runs each sample through a fourth-order iirj Butterworth low-pass at 50 Hz and returns a new
 * array of the same length. The filter state persists across calls.
 */
package com.gartaria.live.ecg.ecgfilters;

import uk.me.berndporr.iirj.Butterworth;

public class LowPassFilter {
    private Butterworth notchFilter;
    public LowPassFilter(int sampleRate){
        notchFilter= new Butterworth();
        double centerFreq=50;
        notchFilter.lowPass(4,sampleRate,centerFreq);
    }

    public double[] applyNotchFilter(double[] inputSignal){
        double[] filteredData=new double[inputSignal.length];
        for(int i=0; i<inputSignal.length; i++){
            filteredData[i]=notchFilter.filter(inputSignal[i]);
        }
        return filteredData;
    }
}
