/*
 * Runs each sample of an array through a first-order iirj Butterworth band-pass. The filter state
 * carries across calls, so successive arrays are treated as one continuous stream.
 */
package com.gartaria.live.ecg.ecgfilters;

import uk.me.berndporr.iirj.Butterworth;

public class BandPassFilter {
    private Butterworth notchFilter;
    private ECGProcessorUtils ecgBaselineRmv;
    public BandPassFilter(int sampleRate){
        notchFilter= new Butterworth();
        ecgBaselineRmv=new ECGProcessorUtils();
        // Centre 75.25 with width 149.5 puts the band edges at 0.5 Hz and 150 Hz.
        double centerFreq=75.25;
        notchFilter.bandPass(1,sampleRate,centerFreq,149.5);
    }

    public double[] applyNotchFilter(double[] inputSignal){
        double[] filteredData=new double[inputSignal.length];
        for(int i=0; i<inputSignal.length; i++){
            filteredData[i]=notchFilter.filter(inputSignal[i]);
        }
        return filteredData;
    }
}
