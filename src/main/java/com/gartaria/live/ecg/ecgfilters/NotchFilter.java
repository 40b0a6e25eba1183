/*
 * Runs each sample through a second-order iirj Butterworth band-stop centred at 60 Hz and 1 Hz
 * wide, so from 59.5 to 60.5. The filter state carries across calls.
 */
package com.gartaria.live.ecg.ecgfilters;

import uk.me.berndporr.iirj.Butterworth;

public class NotchFilter {
    private Butterworth notchFilter;

    public NotchFilter(int sampleRate){
        notchFilter= new Butterworth();
        double centerFreq=60;
        notchFilter.bandStop(2,sampleRate,centerFreq,1);
    }

    public double[] applyNotchFilter(double[] inputSignal){
        double[] filteredData=new double[inputSignal.length];
        for(int i=0; i<inputSignal.length; i++){
            filteredData[i]=notchFilter.filter(inputSignal[i]);
        }
        return filteredData;
    }
}
