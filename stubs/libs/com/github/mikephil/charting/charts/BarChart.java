package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** Stand-in for MPAndroidChart's BarChart; bars always span their full width of x units. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
        notifyDataSetChanged();
    }
}
