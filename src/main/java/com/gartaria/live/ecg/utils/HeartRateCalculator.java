/*
 * Turns a stream of 500 Hz ECG samples into heart-rate callbacks. Each sample goes to the R-wave
 * detector, and each pair of R waves yields an RR interval. That interval is range-checked,
 * limited in step size, averaged over the last ten values and reported through HeartListener. Time
 * is counted from samples (2 ms each), not from a clock. A single-thread scheduler, started in the
 * constructor, checks after 6 s and then every 2 s whether more than 12 s of sample time has
 * passed since the last pair-opening R wave. If so, it reports 0 once and stops rescheduling.
 */
package com.gartaria.live.ecg.utils;

import com.gartaria.live.ecg.ecgfilters.RDetection;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HeartRateCalculator {


    private static final int MAX_CONTINUOUS_INVALID = 3;      // 连续错误次数阈值
    private static final float RR_MIN_MS = 300f;              // RR间期最小阈值
    private static final float RR_MAX_MS = 2500f;             // RR间期最大阈值
    private static final int MAX_RR_INTERVAL = 12000;         // 心跳超时阈值（毫秒）

    private static final float SAMPLE_INTERVAL_MS = 2.0f;     // 采样间隔（毫秒）（500Hz → 1000/500=2ms）
    private static final int HR_MIN = 30;                     // 心率下限（bpm）
    private static final int HR_MAX = 200;                    // 心率上限（bpm）

    private static final int HR_MAX_DELTA = 15;              // 容忍的最大心率变化（bpm）

    private int invalidRRCount = 0;            // 连续错误计数

    private int lastValidHR = 0;  // 初始无效值

    private final RDetection rDetection = new RDetection();
    private final HeartRateSmoothing smoothing = new HeartRateSmoothing(10);

    private boolean isRunning = true;

    /**
     * Sample time of the R wave that opened the current pair. It is -1 before any wave, so the
     * stop check fires once elapsedTime exceeds 11999 ms of samples.
     */
    private volatile long lastRWaveTime = -1;          // 上次R波时间（ms）

    private volatile long elapsedTime = 0;             // 累计运行时间（ms）

    private HeartListener mListener;

    /**
     * Samples counted since the opening R wave, including the sample that carries the second R
     * wave.
     */
    private int commonNum = 0; // 数据流个数
    private int rWaveNum = 0;   // R波个数

    private final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> timeoutFuture;


    public HeartRateCalculator() {
        startTimeoutTimer(6000);
    }

    // 输入定点数
    public void inputPoint(float sample) {
        commonNum++;
        elapsedTime += SAMPLE_INTERVAL_MS;
        int refRes = this.rDetection.rDetection(sample);
        if (refRes == 1) {
            rWaveNum++;

            if (rWaveNum == 1) { // 首次R波
                // 记录第一次R波时间
                commonNum = 0;
                lastRWaveTime = elapsedTime;
            } else if (rWaveNum == 2) {  // 第二个R波出现，可以计算心率,第三次R波不做处理，防止误判
                // Example: 400 samples between the waves give 800 ms, and 60000 / 800 gives 75
                // bpm.
                float rrInterval = commonNum * SAMPLE_INTERVAL_MS;
                // 检查是否在有效范围内
                if (rrInterval < RR_MIN_MS || rrInterval > RR_MAX_MS) {
                    invalidRRCount++;
                    // 重置状态
                    rWaveNum = 1; // 当前R波设为第一次
                    commonNum = 0;
                    return;
                }

                // 清零错误计数以进行有效计算
                invalidRRCount = 0;

                int newHr = Math.round(60000f / rrInterval);
                // 处理心率突变
                if (lastValidHR > 0) {
                    int delta = newHr - lastValidHR;
                    // Example: last 75, new 100, delta 25 exceeds 15, so 90 is used, and the
                    // clamped value becomes the base for the next step.
                    if (Math.abs(delta) > HR_MAX_DELTA) {
                        // 单次变化限制在HR_MAX_DELTA以内
                        int allowedDelta = (delta > 0) ?
                                HR_MAX_DELTA : -HR_MAX_DELTA;
                        newHr = lastValidHR + allowedDelta;
                    }
                }

                this.lastValidHR = newHr;

                int append = smoothing.addHeartRate(newHr);

                // 验证最终平均值并触发回调
                if (append >= HR_MIN && append <= HR_MAX) {
                    if (mListener != null) mListener.heartbeat(append);
                }
                // Both counters go to zero, so the next R wave opens a fresh pair; the wave that
                // closed this pair does not also open the next one.
                rWaveNum = 0;
                commonNum = 0;
            }
        }
    }

    public int getLastValidHR() {
        return lastValidHR;
    }

    /**
     * Clears the pair counters and the step-limit base, but keeps the smoothing window, elapsed
     * time and timer.
     */
    public void reset() {
        commonNum = 0;
        rWaveNum = 0;
        lastValidHR = 0;        // 初始无效值
        invalidRRCount = 0;
    }

    public void setHeartListener(HeartListener listener) {
        mListener = listener;
    }


    public interface HeartListener {
        void heartbeat(int hr);
    }

    // 启动定时器（初始或重置时调用）
    private void startTimeoutTimer(int timeOut) {
        cancelPendingTimeout();
        // The task runs on the executor thread and reads elapsedTime and lastRWaveTime, which
        // inputPoint writes. It checks only if a listener is set when it fires; otherwise nothing
        // is rescheduled.
        timeoutFuture = executor.schedule(() -> {
            if (isRunning && mListener != null) {
                checkHeartbeatStatus();
            }
            // 自动循环由递归实现（见checkHeartbeatStatus）
        }, timeOut, TimeUnit.MILLISECONDS);
    }

    // 心跳状态检测
    private void checkHeartbeatStatus() {
        if ((elapsedTime - lastRWaveTime) > MAX_RR_INTERVAL) {
            notifyHeartbeatStopped();
        } else {
            resetTimeoutTimer(2000); // 未停止则重新计时
        }
    }

    // 停止心跳回调
    private void notifyHeartbeatStopped() {
        if (mListener != null) {
            mListener.heartbeat(0);
        }
    }

    // 重启定时器
    private void resetTimeoutTimer(int timeOut) {
        isRunning = true;
        startTimeoutTimer(timeOut);
    }


    // 释放资源
    public void stop() {
        // Setting isRunning to false makes an already started task skip its check. After
        // shutdownNow the executor accepts no new tasks.
        isRunning = false;
        cancelPendingTimeout();
        executor.shutdownNow();
    }

    // 取消待执行的超时任务
    private void cancelPendingTimeout() {
        if (timeoutFuture != null) {
            timeoutFuture.cancel(false);
            timeoutFuture = null;
        }
    }


}
