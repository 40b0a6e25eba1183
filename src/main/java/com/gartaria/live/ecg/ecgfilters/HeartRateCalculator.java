/*
 * Turns a stream of ECG samples into a heart rate. RDetection flags R peaks, and the number of
 * samples between the two peaks of a pair gives the beat interval. The listener is called only
 * when the rate changes.
 */
package com.gartaria.live.ecg.ecgfilters;

import android.util.Log;

public class HeartRateCalculator {
    private HeartListener mListener;

    private int RWaveNum = 0;
    private int commonNum = 0;
    private int heartbeat = 0;

    private RDetection rDetection = new RDetection();//R波识别

    /**
     * 输入波形点，一个个波形点输入
     * 对输入的波形进行处理，识别R点，获得心率数据
     */
    public void inputPoint(float point) {
        commonNum++;
        if (rDetection.rDetection(point) == 1) {//rDetection 波形识别
            RWaveNum++;

            if (RWaveNum == 1) {
                commonNum = 0;
            }

            if (RWaveNum == 2) {
                // Each sample counts as 2 ms: peaks 400 samples apart give 60000/800 = 75 bpm.
                // Resetting RWaveNum makes the next peak start a fresh pair, so every other
                // interval is skipped.
                int hr = Math.round(60000f / (commonNum * 2 / 1f));
                if (heartbeat != hr) {
                    heartbeat = hr;
                    Log.e("cloud", "===heartbeat===" + heartbeat);
                    if (mListener != null) {
                        mListener.heartbeat(heartbeat);
                    }
                }
                RWaveNum = 0;
            }
        }
    }

    public void setHeartListener(HeartListener listener) {
        mListener = listener;
    }

    public interface HeartListener {
        void heartbeat(int hr);
    }
}
