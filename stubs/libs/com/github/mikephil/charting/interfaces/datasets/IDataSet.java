package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Stand-in for MPAndroidChart's IDataSet: what a chart reads from any data set. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<T> getValues();

    int getColor(int index);

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();

    T getEntryForXValue(float xValue, float closestToY);
}
