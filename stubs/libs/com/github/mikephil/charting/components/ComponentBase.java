package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stand-in for MPAndroidChart's ComponentBase: a part of the chart with its own text style. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { this.textColor = color; }
    public float getTextSize() { return textSize; }
    /**
     * Stores the size as given; MPAndroidChart clamps it to between 6 and 24 and converts it from
     * dp to pixels.
     */
    public void setTextSize(float size) { this.textSize = size; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float offset) { this.xOffset = offset; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float offset) { this.yOffset = offset; }
}
