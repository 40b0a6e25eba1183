package com.gartaria.wh.sdk.util;

import java.util.LinkedList;
import java.util.Queue;

/*
 * 功能：
 *  用于对心率信号进行平滑处理，通过滑动窗口的方式来计算平均心率，
 *  以减少信号中的噪音和波动，从而提供更加稳定的心率值输出。
 *
 * 参数：
 *  - window：用于存储滑动窗口内心率值的队列，最多保存 windowSize 个数据点。
 *  - sum：当前窗口内所有心率值的总和，用于快速计算平均值。
 *  - windowSize：窗口的大小，即平均值所依赖的历史数据点个数，初始化时由构造函数指定。
 *
 * 返回：
 *  该类的方法会返回滑动窗口内心率值的平均值，作为平滑后的心率数据。
 */
public class HeartRateSmoothing {

    private final Queue<Integer> window;  // 用于存储滑动窗口内的心率值
    private int sum;                      // 存储当前窗口内所有心率值的总和
    private int windowSize;               // 窗口的大小，即平均值所依赖的历史数据点个数

    // 构造函数：初始化窗口大小和心率值队列
    public HeartRateSmoothing(int windowSize) {
        this.windowSize = windowSize;    // 初始化窗口大小
        this.window = new LinkedList<>(); // 使用LinkedList来实现队列结构，便于添加和移除元素
        this.sum = 0;                    // 初始时总和为0
    }

    /*
     * 功能：
     *  将当前采集到的心率值加入窗口，并根据窗口内的心率值计算平均值。
     *  如果窗口已满，则移除最旧的心率值，维持窗口大小不变。
     *
     * 参数：
     *  - heartRate：当前采集到的心率值，作为新加入窗口的数据点。
     *
     * 返回：
     *  返回当前窗口内心率值的平均值，即平滑后的心率数据。
     */
    public int addHeartRate(int heartRate) {
        // windowSize must be at least 1. With 0 the queue empties below and the division throws
        // ArithmeticException.
        window.add(heartRate);  // 将当前心率值添加到队列末尾
        sum += heartRate;       // 更新窗口内心率值的总和

        // 如果队列中的数据点超过窗口大小，移除最旧的数据点
        while (window.size() > windowSize) {
            // The average uses integer division and truncates: 70 and 71 give 70.
            int removedSample = window.poll();  // 移除队列头部的数据点
            sum -= removedSample;               // 从总和中减去被移除的心率值
        }

        // 计算并返回平均值：总和除以窗口中的数据点个数
        return sum / window.size();
    }

    /*
     * 功能：
     *  动态调整滑动窗口的大小。用户可以在运行时更改窗口大小，
     *  以应对不同的心率信号变化情况。
     *
     * 参数：
     *  - newSize：新的窗口大小，指定滑动窗口包含的数据点个数。
     *
     * 返回：
     *  无返回值，但会更新 windowSize 参数。
     */
    public void setWindowSize(int newSize) {
        this.windowSize = newSize;  // 更新窗口大小
    }
}
