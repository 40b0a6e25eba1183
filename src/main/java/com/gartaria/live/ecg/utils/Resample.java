/*
 * Converts sample arrays between sampling rates by index mapping. Output sample i reads input
 * position i / (target / original), and the output length is the input length times that ratio,
 * truncated. signal() and main() run fixed demo arrays and print them. signal(double[],…) and
 * resample(...) interpolate linearly between the two neighbouring inputs, using the last input
 * sample when the upper neighbour falls past the end; resample also logs its result.
 */
package com.gartaria.live.ecg.utils;

import android.util.Log;

import java.util.Arrays;

public class Resample {

    public static void signal() {
        double[] originalSignal = new double[]{1, 2, 3, 4, 5};
        int originalRate = 150;
        int targetRate = 500;
        double ratio = (double) targetRate / originalRate;
        // 5 × 500/150 ≈ 16.67, truncated to 16 outputs.
        int newLength = (int) (originalSignal.length * ratio);

        int x = 0;
        double[] newSignal = new double[newLength];
        for (int i = 0; i < newLength; i++) {
            // The cast truncates, so each input value repeats about 3.3 times as a step hold, with
            // no interpolation.
            int index = (int) (i / ratio);
            newSignal[i] = originalSignal[index];
        }

        for (int i = x; i < newLength; i++) {
            double val = newSignal[i];
            System.out.println(val);
        }
    }

    public static double[] signal(double[] originalSignal, int originalRate, int targetRate) {
        double ratio = (double) targetRate / originalRate;
        int newLength = (int) (originalSignal.length * ratio);

        double[] newSignal = new double[newLength];

        //线性插值
        for (int i = 0; i < newLength; i++) {
            // Example at 150→500 Hz: i = 1 maps to 0.3, giving 0.7 × s[0] + 0.3 × s[1]. i = 15
            // maps to 4.5, whose ceiling 5 lies past a 5-sample input, so s[4] is used.
            double originalIndex = i / ratio;
            if (originalIndex < 0 || (int) (Math.ceil(originalIndex)) >= originalSignal.length) {
                // 处理索引超出范围的情况，可以根据实际需求进行适当的处理
                newSignal[i] = originalSignal[originalSignal.length - 1]; // 这里将超出范围的值设置为原信号的最后一个值
            } else {
                int floorIndex = (int) Math.floor(originalIndex);
                int ceilIndex = (int) Math.ceil(originalIndex);
                double[] interpolationWeights = {1 - (originalIndex - Math.floor(originalIndex)), originalIndex - Math.floor(originalIndex)};
                newSignal[i] = (interpolationWeights[0]) * originalSignal[floorIndex] + interpolationWeights[1] * originalSignal[ceilIndex];
            }
        }

        return newSignal;
    }

    public static void main() {
        double[] originalWaveform = new double[]{1, 2, 3, 4, 5, 6};
        int origRate = 150; // 原始采样频率
        int targetRate = 250; // 目标采样频率

        // 计算原数据与目标数据的倍数差
        double multiplier = ((double) targetRate) / origRate;
        int newDataLength = (int) (originalWaveform.length * multiplier);
        double[] resampledWaveform = new double[newDataLength];

        // 计算插值权重
        for (int i = 0; i < newDataLength; i++) {

            double originalIndex = i / multiplier;
            double[] weight = new double[]{
                    1 - (originalIndex - Math.floor(originalIndex)),
                    originalIndex - Math.floor(originalIndex)
            };
            // 使用权重插值
            resampledWaveform[i] = weight[0] * originalWaveform[(int) Math.floor(originalIndex)] +
                    weight[1] * originalWaveform[Math.min((int) Math.ceil(originalIndex), originalWaveform.length - 1)];
        }
        System.out.println(Arrays.toString(resampledWaveform));
    }

    public static double[] resample(double[] originalWaveform, int origRate, int targetRate) {
        // 计算原数据与目标数据的倍数差
        double multiplier = ((double) targetRate) / origRate;
        // Empty input gives length 0 and an empty result; a ratio below 1 steps through the input
        // faster than one sample per output.
        int newDataLength = (int) (originalWaveform.length * multiplier);
        double[] resampledWaveform = new double[newDataLength];

        // 计算插值权重
        for (int i = 0; i < newDataLength; i++) {

            double originalIndex = i / multiplier;
            if (originalIndex < 0||(int)(Math.ceil(originalIndex))>= originalWaveform.length) {
                // 处理索引超出范围的情况，可以根据实际需求进行适当的处理
                resampledWaveform[i] = originalWaveform[originalWaveform.length - 1]; // 这里将超出范围的值设置为原信号的最后一个值
            } else {
                int floorIndex = (int) Math.floor(originalIndex);
                int ceilIndex = (int) Math.ceil(originalIndex);
                double[] interpolationWeights = {1 - (originalIndex - Math.floor(originalIndex)), originalIndex - Math.floor(originalIndex)};
                resampledWaveform[i] = (interpolationWeights[0]) * originalWaveform[floorIndex] + interpolationWeights[1] * originalWaveform[ceilIndex];
            }
        }
        // Logs the whole output array at info level on every call.
        Log.i("Resample",Arrays.toString(resampledWaveform));
        return resampledWaveform;
    }
}
