/*
 * Resamples a signal by index mapping: the output length is floor(n * targetFs / originalFs), and
 * output i reads the source at position i * originalFs / targetFs. main and the no-argument signal
 * are fixed demos that print their results; main2 and the three-argument signal return a linear
 * interpolation.
 */
package com.gartaria.wh.sdk.util;

import java.util.Arrays;

public class Resample {

    /**
     * Takes no arguments, so it is not a program entry point. With 6 samples going from 150 to
     * 250, the output has 10 values, and output 1 maps to 0.6, giving 0.4*1 + 0.6*2 = 1.6.
     */
    public static void main() {
        // 假设原始数据是简单的线性信号
        double[] originalSignal = {1, 2, 3, 4, 5, 6};  // 示例数据
        int originalFs = 150;  // 原采样率
        int targetFs = 250;    // 目标采样率

        // 计算重采样比例
        double resamplingFactor = (double) targetFs / originalFs;
        int newLength = (int) (originalSignal.length * resamplingFactor);
        double[] resampledSignal = new double[newLength];

        // 线性插值
        for (int i = 0; i < newLength; i++) {
            double originalIndex = i / resamplingFactor;
            double[] weights = {1 - (originalIndex - Math.floor(originalIndex)), originalIndex - Math.floor(originalIndex)};
            // The upper index is clamped, so output 9 at position 5.4 gives 0.6*6 + 0.4*6 = 6.
            resampledSignal[i] = weights[0] * originalSignal[(int) Math.floor(originalIndex)]
                    + weights[1] * originalSignal[Math.min((int) Math.ceil(originalIndex), originalSignal.length - 1)];
        }

        // 打印结果
        System.out.println(Arrays.toString(resampledSignal));
    }
    public static double[] main2(double[] originalSignal, int originalFs, int targetFs) {
        // 计算重采样比例
        double resamplingFactor = (double) targetFs / originalFs;
        // Empty input gives an empty result. Going from 500 to 250 halves the length, and output i
        // reads source 2i exactly with weights 1 and 0.
        int newLength = (int) (originalSignal.length * resamplingFactor);
        double[] resampledSignal = new double[newLength];

        // 线性插值
        for (int i = 0; i < newLength; i++) {
            double originalIndex = i / resamplingFactor;

            // 如果越界，就使用最后一个数据点填充
            if (originalIndex < 0 || (int) Math.ceil(originalIndex) >= originalSignal.length) {
                // Once the upper neighbour is past the end, the last sample is used without
                // blending; position 5.4 in 6 samples gives the sixth value.
                resampledSignal[i] = originalSignal[originalSignal.length - 1];
            } else {
                // 执行插值操作
                double[] weights = {1 - (originalIndex - Math.floor(originalIndex)), originalIndex - Math.floor(originalIndex)};
                resampledSignal[i] = weights[0] * originalSignal[(int) Math.floor(originalIndex)]
                        + weights[1] * originalSignal[(int) Math.ceil(originalIndex)];
            }
        }

        return resampledSignal;
    }

    // 另一种使用最近邻插值的例子
    public static void signal() {
        double[] originalSignal = {1, 2, 3, 4, 5};  // 示例数据
        int originalFs = 150;
        int targetFs = 500;

        double resamplingFactor = (double) targetFs / originalFs;
        int newLength = (int) (originalSignal.length * resamplingFactor);
        double[] resampledSignal = new double[newLength];

        // 最近邻插值
        for (int i = 0; i < newLength; i++) {
            // The cast truncates, so each output takes the sample at or before its position: 5
            // samples going from 150 to 500 give 16 outputs, and output 15 at 4.5 reads index 4.
            int nearestIndex = (int) (i / resamplingFactor);
            resampledSignal[i] = originalSignal[nearestIndex];
        }

        // 打印结果
        for (double value : resampledSignal) {
            System.out.println(value);
        }
    }


    /**
     * Same computation as main2: a linear blend of the two neighbours, falling back to the last
     * sample at the end.
     */
    public static double[] signal(double[] originalSignal, int originalFs, int targetFs) {
        double resamplingFactor = (double) targetFs / originalFs;
        int newLength = (int) (originalSignal.length * resamplingFactor);
        double[] resampledSignal = new double[newLength];

        // 线性插值
        for (int i = 0; i < newLength; i++) {
            double originalIndex = i / resamplingFactor;

            // 如果越界，就使用最后一个数据点填充
            if (originalIndex < 0 || (int) Math.ceil(originalIndex) >= originalSignal.length) {
                resampledSignal[i] = originalSignal[originalSignal.length - 1];
            } else {
                // 执行插值操作
                double[] weights = {1 - (originalIndex - Math.floor(originalIndex)), originalIndex - Math.floor(originalIndex)};
                resampledSignal[i] = weights[0] * originalSignal[(int) Math.floor(originalIndex)]
                        + weights[1] * originalSignal[(int) Math.ceil(originalIndex)];
            }
        }

        return resampledSignal;
    }
}
