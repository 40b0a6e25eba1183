package com.github.mikephil.charting.utils;

import android.os.Build;

/** Stand-in for MPAndroidChart's Utils: the one helper the app calls. */
public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
