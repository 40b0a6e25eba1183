/*
 * Static holder of two integer settings. Their setters assign a new value only when it differs
 * from the current one. toUnit scales a raw integer by 1/256; for example, toUnit(384) returns
 * 1.5.
 */
package com.gartaria.live.utils;

/**
 * 配置数据
 */
public class ConfigValues {
    private static int primary = 194;
    private static int secondary = 24;
    /**
     * Computed once when the class loads, from the initial secondary of 24, which gives 2^23 =
     * 8388608. setSecondary does not recompute it.
     */
    private static final double bottomValue =  Math.pow(2, secondary - 1);

    public static void setSecondary(int secondary) {
        if (ConfigValues.secondary != secondary) {
            ConfigValues.secondary = secondary;
        }
    }

    public static void setPrimary(int primary) {
        if (ConfigValues.primary != primary) {
            ConfigValues.primary = primary;
        }
    }

    public static double toUnit(int num) {
        return num / 256d;
    }
}
