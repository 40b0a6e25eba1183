/*
 * Turns a sample stream into heart-rate callbacks. Each sample goes to an RDetection, and beats
 * are taken in pairs: the samples counted from the first beat to the second give the RR interval
 * at 2 ms per sample. An accepted rate is stored and reported, then a timeout on a daemon timer
 * thread reports 0 if no newer rate replaces it. inputPoint, onTimeout, reset and stop share the
 * object lock, and the listener runs under that lock on either thread; once stopped, no timeouts
 * are scheduled again.
 */
package com.gartaria.wh.sdk.util;

import com.gartaria.wh.sdk.filter.RDetection;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HeartRateCalculator {

    // 自定义接口，用于回调
    public interface HeartListener {
        void heartbeat(int heartRate);
    }

    private int samplesSinceBeat = 0;       // 自上次心跳后的采样点数
    private final RDetection rDetection =new RDetection();
    private int beatCount = 0;
    /**
     * Volatile because getLastValidHR reads it without the lock.
     */
    private volatile int lastHeartRate = 0;
    // 自定义回调接口
    private HeartListener heartListener;
    private int missedBeats = 0;

    // --- 超时归零机制 ---
    private volatile boolean running = true;
    private final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "HeartRateCalculator-Timeout");
                t.setDaemon(true);
                return t;
            });
    private ScheduledFuture<?> timeoutFuture;

    private void cancelTimeout() {
        if (timeoutFuture != null) {
            // cancel(false) does not stop a timeout that is already running; onTimeout checks for
            // that case itself.
            timeoutFuture.cancel(false);
            timeoutFuture = null;
        }
    }

    private synchronized void onTimeout() {
        // A newer timeout is pending, so a fresh beat arrived while this one waited.
        if (timeoutFuture != null && timeoutFuture.getDelay(TimeUnit.MILLISECONDS) > 0) return;
        // Reports only when a positive rate is held, so one 0 follows the last accepted rate.
        if (running && lastHeartRate > 0) {
            lastHeartRate = 0; // 超时后归零
            if (heartListener != null) {
                heartListener.heartbeat(0);
            }
        }
    }

    /**
     * 以“上一拍回调时刻为计时起点”，基于RR间隔动态设置归零超时。
     * - 下限：2000ms
     * - 上限：12000ms
     * - 正常：2 * RR（ms）
     */
    private int timeoutMillis(float rrIntervalMs) {
        // RR of 800 ms gives 1600, which is raised to 2000; 1500 ms gives 3000; the largest
        // accepted RR, 2500 ms, gives 5000.
        int t = (int)(2.0f * rrIntervalMs); // 2*RR
        t = Math.max(2_000, Math.min(t, 12_000));
        return t;
    }

    private void scheduleTimeout(int delayMs) {
        // At most one timeout stays pending; the running check avoids scheduling on the executor
        // after stop has shut it down.
        cancelTimeout();
        if (!running) return;
        timeoutFuture = executor.schedule(this::onTimeout, delayMs, TimeUnit.MILLISECONDS);
    }
    // --- 超时机制结束 ---

    /**
     * 构造函数
     */
    public HeartRateCalculator() {
    }

    public int getLastValidHR() {
        return lastHeartRate;
    }

    public synchronized void inputPoint(float point) {
        // This is counted before detection, so at the second beat it includes the current sample.
        samplesSinceBeat++;  // 更新采样点数

        // 调用 rDetection 方法判断是否检测到 R 波
        if (rDetection.rDetection(point) == 1) {
            beatCount++;

            // 确保至少两个心跳
            if (beatCount == 1) {
                samplesSinceBeat = 0;
                return;
            }

            if (beatCount == 2) {
                // 计算两个R波之间的时间间隔 (ms)，采样频率 500Hz
                float TimeInterval = samplesSinceBeat * 2f;
                // 400 samples give 800 ms and 75 bpm. An interval outside 300..2500 ms is dropped,
                // and this beat becomes the new first beat.
                if (TimeInterval < 300 || TimeInterval > 2500) {
                    missedBeats++;
                    beatCount = 1;
                    samplesSinceBeat = 0;
                    return;
                }
                missedBeats = 0;
                int heartRate = Math.round(60000.0f / TimeInterval);  // 计算心率
                // Rises are capped at 5 bpm, so a last rate of 70 and a measured 80 give 75; falls
                // are not limited.
                if (lastHeartRate > 0 && (heartRate - lastHeartRate) > 5) {
                    heartRate = lastHeartRate + 5;  // 限制最大增量为 5 bpm
                }
                // Stored only inside 30..200: 2400 ms gives 25 bpm, which is dropped with no
                // callback and no timeout.
                if (heartRate >= 30 && heartRate <= 200) {
                    lastHeartRate = heartRate;
                    // 调用回调函数，通知心率变化
                    if (heartListener != null) {
                        heartListener.heartbeat(heartRate);
                    }

                    // 每拍都基于RR重排超时归零
                    int delay = timeoutMillis(TimeInterval);
                    scheduleTimeout(delay);
                }

                // 重置状态
                beatCount = 0;
                // The next beat starts a new pair, so the interval after a pair's second beat is
                // not measured.
                samplesSinceBeat = 0;
            }
        }
    }

    /**
     * 重置心率计算器
     */
    public synchronized void reset() {
        // Leaves running and the executor alone, so work continues after reset; lastHeartRate
        // drops to 0 without a callback.
        cancelTimeout();
        samplesSinceBeat = 0;
        beatCount = 0;
        lastHeartRate = 0;
        missedBeats = 0;
        rDetection.resetAll();
    }

    /**
     * 设置回调接口
     *
     * @param l 回调接口实例
     */
    public void setHeartListener(HeartListener l) {
        this.heartListener = l;
    }

    /**
     * 停止工作线程：可调用一次，避免线程泄漏
     */
    public synchronized void stop() {
        running = false;
        cancelTimeout();
        // Drops any queued timeout; the reset call that follows only clears state.
        executor.shutdownNow();
        // 重置状态并清除回调
        reset();
        this.heartListener = null;
    }
}
