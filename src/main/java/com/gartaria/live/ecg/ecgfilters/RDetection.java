/*
 * Finds R peaks one sample at a time. Each sample passes through a high-pass IIR and then a
 * low-pass IIR, is rectified, and is compared with an adaptive threshold. rDetection returns 1 on
 * a detection and 0 otherwise, and all its state lives in the instance.
 */
package com.gartaria.live.ecg.ecgfilters;

/*****************************
 * 这是R峰实时检测算法
 *
 * *****************************/

public class RDetection {

    private static final int FILTER_ORDER = 4;
    private static final int SAMPLE_TIME = 2;
    private static final float SENSITIVITY = 0.1f;

    private static final float[] lp_num = new float[] { 0.0015670103f, 0.004701031f, 0.004701031f, 0.0015670103f };
    private static final float[] lp_den = new float[] { 1f, -2.4986084f, 2.1152542f, -0.6041097f };

    private static final float[] hp_num = new float[] { 0.8818382f, -2.6455145f, 2.6455145f, -0.8818382f };
    private static final float[] hp_den = new float[] { 1f, -2.7488358f, 2.5282311f, -0.77763855f };

    private float thr = SENSITIVITY, thr_floor = SENSITIVITY, thr_ceil = 0.3f;
    private float peak_ave = 0.5f, peak = 0.5f;

    private int sensing_time = 0, thr_down_time = 0;

    private float[] hp_arr_x = new float[FILTER_ORDER];
    private float[] hp_arr_y = new float[FILTER_ORDER];
    private float[] lp_arr_x = new float[FILTER_ORDER];
    private float[] lp_arr_y = new float[FILTER_ORDER];

    public RDetection() {
    }

    /**
     * Keeps past inputs and outputs newest-first and uses order-1 of them, then shifts them and
     * stores the new pair at index 0.
     */
    private float filterIIR(float[] arr_x, float[] arr_y, float[] arr_n, float[] arr_d, int order, float x) {
        float res = arr_n[0] * x;
        for (int i = 1; i < order; i++) {
            res += arr_x[i - 1] * arr_n[i];
            res -= arr_y[i - 1] * arr_d[i];
        }
        System.arraycopy(arr_x, 0, arr_x, 1, order - 1);
        System.arraycopy(arr_y, 0, arr_y, 1, order - 1);

        arr_x[0] = x;
        arr_y[0] = res;
        return res;
    }

    public int rDetection(float sample) {

        thr_down_time += SAMPLE_TIME;


        sample = filterIIR(hp_arr_x, hp_arr_y, hp_num, hp_den, FILTER_ORDER, sample);
        sample = filterIIR(lp_arr_x, lp_arr_y, lp_num, lp_den, FILTER_ORDER, sample);

        sample = Math.abs(sample);


        peak = Math.max(peak, sample);
        // peak is capped at 2.
        if (peak > 2) {

            peak = 2;
        }

        // sensing_time grows by 2 per call, so thr follows peak for 75 calls after a detection.
        if (sensing_time < 150) {


            thr = peak;
        } else {


            // After that phase, thr drops by 10% every 10 calls.
            if (thr_down_time >= 20) {
                thr = 0.9f * thr;


                thr_down_time = 0;
            }
        }

        peak_ave = 0.9f * peak_ave + peak * 0.1f;


        // With peak_ave = 0.5 the floor is max(0.1, 0.0625) = 0.1 and the ceiling is 0.75.
        thr_floor = Math.max(SENSITIVITY, peak_ave / 8);

        thr_ceil = 1.5f * peak_ave;


        thr = Math.min(Math.max(thr, thr_floor), thr_ceil);

        // sensing_time must reach 100, which is 50 calls after the last detection, before a new
        // one can fire.
        if ((sensing_time * SAMPLE_TIME) >= 200 && sample >= thr) {
            sensing_time = 0;

            thr_down_time = 0;
            // Resetting peak lets the next learning phase start from the incoming samples.
            peak = 0;

            sensing_time += SAMPLE_TIME;
            return 1;
        }

        sensing_time += SAMPLE_TIME;

        return 0;
    }
}
