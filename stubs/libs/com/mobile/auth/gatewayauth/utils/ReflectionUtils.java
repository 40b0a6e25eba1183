package com.mobile.auth.gatewayauth.utils;

import android.app.Application;

/**
 * Stand-in for the number auth SDK's ReflectionUtils (vendor AAR, not served): finds the running
 * Application through the framework's ActivityThread, as the app expects.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
