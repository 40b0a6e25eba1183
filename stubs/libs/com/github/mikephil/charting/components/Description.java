package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description; the stand-in chart does not draw one. */
public class Description extends ComponentBase {
}
