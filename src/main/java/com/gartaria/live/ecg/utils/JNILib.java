/*
 * Loads native-lib when the class is first used; the conversion runs natively.
 */
package com.gartaria.live.ecg.utils;

public class JNILib {
    static {
        System.loadLibrary("native-lib");
    }
    public static native String stringFromJNI(float value);
}
