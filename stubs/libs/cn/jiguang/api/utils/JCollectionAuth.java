package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JiGuang JCore's JCollectionAuth (the vendor's SDK is not served by any registry
 * here): remembers whether the user allowed data collection and auto wake-up.
 */
public final class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean allowed) {
        auth = allowed;
    }

    public static void enableAutoWakeup(Context context, boolean enabled) {
        autoWakeup = enabled;
    }
}
