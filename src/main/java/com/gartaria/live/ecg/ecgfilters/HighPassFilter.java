/*
 * Runs each sample through a fourth-order iirj Butterworth high-pass at 10 Hz and returns a new
 * array of the same length. The filter state persists across calls.
 */
package com.gartaria.live.ecg.ecgfilters;

import uk.me.berndporr.iirj.Butterworth;

public class HighPassFilter {
    private Butterworth notchFilter;
    public HighPassFilter(int sampleRate){
        notchFilter= new Butterworth();
        double centerFreq=10;
        notchFilter.highPass(4,sampleRate,centerFreq);
    }

    public double[] applyNotchFilter(double[] inputSignal){
        double[] filteredData=new double[inputSignal.length];
        for(int i=0; i<inputSignal.length; i++){
            filteredData[i]=notchFilter.filter(inputSignal[i]);
        }
        return filteredData;
    }
}
