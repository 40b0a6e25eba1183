/*
 * Lazily creates one shared Handler bound to the main looper. That Handler is used both to test
 * whether the caller is on the main thread and to post work there. runOnMainThread runs the task
 * inline when already on the main thread and posts it otherwise, so it may run synchronously or
 * later.
 */
package com.gartaria.live.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * @description: 主线程工具类
 */
public class MainThreadUtil {
    private static final Object lock = new Object();
    private static Handler mainHandler = null;
    private static boolean overridden = false;

    public static Handler getMainHandler() {
        // The lock ensures the Handler is created once, even with concurrent first callers.
        synchronized (lock) {
            if (mainHandler == null) {
                if (overridden) {
                    throw new RuntimeException("Did not yet override the UI thread");
                }

                mainHandler = new Handler(Looper.getMainLooper());
            }

            return mainHandler;
        }
    }

    @Deprecated
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static boolean isMainThread() {
        // Looper.myLooper() returns null on a thread without a looper, which compares as false.
        return getMainHandler().getLooper() == Looper.myLooper();
    }
}
