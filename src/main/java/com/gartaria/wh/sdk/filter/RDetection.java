/*
 * Flags R waves one sample at a time: each sample goes through a high-pass and then a low-pass
 * third-order IIR filter, and the filtered value is compared with an adaptive threshold. After a
 * reset or a detection, a learning span tracks the peak magnitude and derives the threshold and
 * its bounds; after that, the threshold decays at intervals until a beat is found. A detection
 * needs pointCount above 250, which takes 127 calls after a reset and 126 calls after the previous
 * detection.
 */
package com.gartaria.wh.sdk.filter;

import java.util.Arrays;

/**
 * R 波检测类
 */
public class RDetection {

    // ECG 信号处理所需的滤波器系数
    private static final float[] LOW_PASS_B = {0.0015670103f, 0.004701031f, 0.004701031f, 0.0015670103f};  // 低通滤波器的分子系数
    private static final float[] LOW_PASS_A = {1.0f, -2.4986084f, 2.1152542f, -0.6041097f};  // 低通滤波器的分母系数

    private static final float[] HIGH_PASS_B = {0.8818382f, -2.6455145f, 2.6455145f, -0.8818382f};  // 高通滤波器的分子系数
    private static final float[] HIGH_PASS_A = {1.0f, -2.7488358f, 2.5282311f, -0.77763855f};  // 高通滤波器的分母系数

    // 滤波器状态数组
    private final float[] highPassInputBuffer = new float[4];  // 高通滤波器输入缓存
    /**
     * Only indices 0 to 2 are read, with the newest value at 0; slot 3 just receives the value
     * shifted out.
     */
    private final float[] highPassOutputBuffer = new float[4];  // 高通滤波器输出缓存
    private final float[] lowPassInputBuffer = new float[4];  // 低通滤波器输入缓存
    private final float[] lowPassOutputBuffer = new float[4];  // 低通滤波器输出缓存

    // 心率检测所需的变量
    private float currentThreshold;  // 当前的检测阈值
    private float minThreshold;  // 最小检测阈值
    private float maxThreshold;  // 最大检测阈值
    private float meanPeakValue;  // 平均峰值
    private float currentPeakValue;  // 当前的峰值
    /**
     * Learning runs while pointCount is below this value, which is 40 calls after a reset and 39
     * after a detection; the field is only ever set to 80.
     */
    private int refractoryPeriod = 80;  // 学习阶段的长度（单位：采样点计数）
    private int pointCount = 0;  // 已处理的数据点计数
    private int thresholdUpdateCount = 0;  // 阈值更新计数

    /**
     * 构造函数，初始化 R 波检测器
     */
    public RDetection() {
        resetAll();  // 初始化所有变量
    }

    /**
     * 通用的滤波函数，用于高通滤波和低通滤波
     *
     * @param inputBuffer  输入缓存
     * @param outputBuffer 输出缓存
     * @param b            滤波器的分子系数
     * @param a            滤波器的分母系数
     * @param sample       当前输入采样
     * @return 滤波后的输出值
     */
    private float applyFilter(float[] inputBuffer, float[] outputBuffer, float[] b, float[] a, float sample) {
        // Direct form I: y = b0*x + sum over i = 1..3 of (b[i]*x[n-i] - a[i]*y[n-i]), where index
        // i-1 holds the value from i calls ago. The sum is taken before the shift, or the current
        // sample would enter the history terms.
        float output = b[0] * sample;  // 初始化输出为第一个分子系数乘以当前输入
        for (int i = 1; i < 4; i++) {
            output = output + inputBuffer[i - 1] * b[i] - outputBuffer[i - 1] * a[i];  // 累加滤波计算
        }

        // 移动缓存
        System.arraycopy(inputBuffer, 0, inputBuffer, 1, 3);
        // Both buffers shift right by one and the new input and output go to slot 0; each filter
        // has its own pair of buffers, so their histories never mix.
        System.arraycopy(outputBuffer, 0, outputBuffer, 1, 3);
        inputBuffer[0] = sample;  // 存储当前输入
        outputBuffer[0] = output;  // 存储当前输出
        return output;  // 返回滤波后的值
    }

    /**
     * R 波检测函数
     *
     * @param inputValue 输入的采样值
     * @return 如果检测到 R 波返回 1，否则返回 0
     */
    public int rDetection(float inputValue) {
        // The counter steps by 2, so the limit of 35 below is reached every 18 calls.
        thresholdUpdateCount += 2;  // 每次检测增加阈值更新计数

        // 应用高通滤波
        float highPassOutput = applyFilter(highPassInputBuffer, highPassOutputBuffer, HIGH_PASS_B, HIGH_PASS_A, inputValue);

        // 应用低通滤波
        float lowPassOutput = applyFilter(lowPassInputBuffer, lowPassOutputBuffer, LOW_PASS_B, LOW_PASS_A, highPassOutput);

        // 学习阶段：更新峰值和阈值
        if (pointCount < refractoryPeriod) {
            // Learning uses the magnitude, so negative swings also raise the peak, which is capped
            // at 1.5.
            float absOutput = Math.abs(lowPassOutput);
            currentPeakValue = Math.max(currentPeakValue, absOutput);
            if (currentPeakValue > 1.5f) {
                currentPeakValue = 1.5f;
            }
            currentThreshold = currentPeakValue;

            // 学习阶段结束，计算初始阈值和平均峰值
            if (pointCount + 2 >= refractoryPeriod) {
                // Runs on the last learning call. Example: with the peak at 1.5 and meanPeakValue
                // at 0.5, the threshold becomes 1.125, the mean 0.75 and maxThreshold 1.125, while
                // minThreshold of 0.09375 is raised to 0.1.
                currentThreshold = 0.75f * currentPeakValue;
                meanPeakValue = 0.75f * meanPeakValue + 0.25f * currentPeakValue;
                minThreshold = meanPeakValue / 8f;
                maxThreshold = 1.5f * meanPeakValue;
                if (minThreshold < 0.1f) {
                    minThreshold = 0.1f;
                }
            }
        } else {
            // 调整阈值以应对漂移
            if (thresholdUpdateCount >= 35) {
                // The counter kept rising during learning, so the first call after learning
                // already lowers the threshold by 12.5%.
                currentThreshold *= 0.875f;
                thresholdUpdateCount = 0;
            }
        }

        // 限制当前阈值在最小和最大值之间
        currentThreshold = Math.max(0.1f, Math.min(currentThreshold, maxThreshold));
        // 确保当前阈值不小于最小阈值
        if (currentThreshold < minThreshold) {
            // The clamp runs on every call, and this lower bound is applied last, so it wins when
            // minThreshold exceeds maxThreshold.
            currentThreshold = minThreshold;
        }

        int r = 0;

        // 进行峰值检测
        if (pointCount > 250) {
            // The signed value is compared, so only positive excursions count; a hit restarts
            // learning with the peak zeroed.
            if (lowPassOutput >= currentThreshold) {  // 如果信号超过阈值
                pointCount = 0;
                thresholdUpdateCount = 0;
                currentPeakValue = 0f;
                refractoryPeriod = 80;
                r = 1;  // 检测到 R 波
            }
        }

        // This is added after the checks, so a detecting call leaves pointCount at 2.
        pointCount += 2;
        return r;
    }

    /**
     * 重置 R 波检测器的所有状态变量
     */
    public void resetAll() {
        // Restores the construction state; maxThreshold of 0.2 caps the threshold until the first
        // learning span ends, and the zeroed histories keep an old signal out of the next one.
        currentThreshold = 0.1f;
        minThreshold = 0.1f;
        maxThreshold = 0.2f;
        meanPeakValue = 0.5f;
        currentPeakValue = 0.5f;
        refractoryPeriod = 80;
        pointCount = 0;
        thresholdUpdateCount = 0;
        Arrays.fill(highPassInputBuffer, 0f);
        Arrays.fill(highPassOutputBuffer, 0f);
        Arrays.fill(lowPassInputBuffer, 0f);
        Arrays.fill(lowPassOutputBuffer, 0f);
    }
}
