package com.gartaria.live.testhost;

import android.util.Log;

import com.gartaria.live.utils.CrashHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host only. CrashHandler.install guards the main thread by posting a message that re-enters
 * Looper.loop() for good; under Robolectric the main looper is the test thread and is paused, so
 * that message would never return and the first idle() after BaseApplication.onCreate would hang.
 * Here install sets up the worker-thread half only (the default uncaught-exception handler that
 * reports to the listener), which is what tests can observe. Registered in robolectric.properties.
 */
@Implements(CrashHandler.class)
public class ShadowCrashHandler {

    @Implementation
    protected static void install(CrashHandler.CrashListener listener) {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e("Cockroach", "Thread crashed! Thread: " + t.getName(), e);
            if (listener != null) {
                listener.onCrash(t, e);
            }
        });
    }
}
