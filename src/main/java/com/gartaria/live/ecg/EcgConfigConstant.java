/*
 * Holds the ECG view's drawing constants: colours as hex strings and stroke widths in float.
 */
package com.gartaria.live.ecg;

public class EcgConfigConstant {
    public static final String BACKGROUND_COLOR = "#FFFFFF";
    public static final float GRID_LINE_STROKE_WIDTH = 1;
    public static final float SMALL_GRID_LINE_STROKE_WIDTH = 0.5F;
    public static final float HEART_LINE_STROKE_WIDTH = 5;

    public static final String SPLIT_LINE_COLOR = "#54646B";
    /**
     * This colour has eight hex digits, and the leading 7f is alpha, so small grid lines draw at
     * about half opacity.
     */
    public static final String GRID_LINE_COLOR = "#7fFF0000";
    public static final String GRID_BIG_LINE_COLOR = "#FF0000";
    public static final String ECG_BG_MARK = "#FFFFFF";
    public static final String ECG_BG_ONE = "#FFFFFF";
    public static final String HEART_LINE_COLOR = "#707070";
    public static final float PACE_MARK_LINE_STROKE_WIDTH = 1;
    public static final String LINE_PACE_MARK = "#008000";


    /**
     * Unlike the other values this one is not final, so a change anywhere affects every reader.
     */
    public static int PACEMARK_HIGHT = 5;

    public static final int SPLIT_LINE_WIDTH = 1;

}
