/*
 * Keeps a running sum over the last windowSize heart rates and returns their truncated integer
 * mean on each add.
 */
package com.gartaria.live.ecg.utils;

import java.util.LinkedList;
import java.util.Queue;

public class HeartRateSmoothing {

    private int windowSize ; // Number of heart rate values to consider for smoothing
    private final Queue<Integer> heartRateWindow;
    private int sum;

    public HeartRateSmoothing(int windowSize) {
        this.windowSize = windowSize;
        heartRateWindow = new LinkedList<>();
        sum = 0;
    }

    public int addHeartRate(int heartRate) {
        heartRateWindow.add(heartRate);
        sum += heartRate;
        // A loop rather than a single poll, so shrinking windowSize through setWindowSize trims
        // several old values on the next add. Example: 70 then 71 give 141 / 2 = 70.
        while (heartRateWindow.size() > windowSize) {
            sum -= heartRateWindow.poll();
        }
        return sum / heartRateWindow.size();
    }

    public void setWindowSize(int smoothingFactor) {
        this.windowSize = smoothingFactor;
    }
}
