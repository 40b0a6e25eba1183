/*
 * Installs two crash catchers, once per process, that report to one static CrashListener. The
 * first is a loop posted onto the main looper that re-enters Looper.loop() after each throwable.
 * The second is a default uncaught-exception handler for threads without their own handler.
 * Because the flag and listener are static, a second install call is ignored and keeps the first
 * listener.
 */
package com.gartaria.live.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CrashHandler {

    /**
     * Set inside the synchronized install, so concurrent callers cannot install twice.
     */
    private static boolean installed;
    private static CrashListener listener;
    /**
     * Saved before it is replaced; the new handler below does not call it, so these uncaught
     * exceptions reach only the listener.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 安装崩溃处理器
     */
    public static synchronized void install(CrashListener crashListener) {
        if (installed) {
            return;
        }
        installed = true;
        listener = crashListener;

        // 1. 捕获主线程 Looper 抛出的异常（UI线程）
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This runnable runs inside the main thread's own message dispatch. An exception
                // escaping any later message ends the inner Looper.loop() call, is logged and
                // reported, and the while loop then starts processing messages again.
                while (true) {
                    try {
                        // 主线程消息循环
                        Looper.loop();
                    } catch (Throwable e) {
                        Log.e("Cockroach",
                                "Main thread crashed! Thread: " + Thread.currentThread().getName(), e);
                        // 捕获到异常，回调给监听者
                        if (listener != null) {
                            // Reports the main looper's thread, which is the thread this loop runs
                            // on.
                            listener.onCrash(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });

        // 2. 保存系统默认的异常处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // 3. 设置自定义的异常处理器，拦截子线程崩溃
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            // Replaces the process-wide default, so it receives uncaught exceptions from threads
            // that have no handler of their own.
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("Cockroach",
                        "Thread crashed! Thread: " + t.getName(), e);
                // 捕获到异常，回调给监听者
                if (listener != null) {
                    listener.onCrash(t, e);
                }
            }
        });
    }

    /**
     * 崩溃回调接口
     */
    public interface CrashListener {
        void onCrash(Thread thread, Throwable throwable);
    }
}
