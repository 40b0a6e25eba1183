package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MPAndroidChart's ChartData: the data sets of a chart and their value range. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        // The list is copied, so later changes to the caller's list are not seen; MPAndroidChart
        // keeps the caller's list itself.
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    /** min x, max x, min y, max y over every entry; NaN when there is none. */
    public float[] range() {
        float[] r = {Float.NaN, Float.NaN, Float.NaN, Float.NaN};
        for (T set : dataSets) {
            for (Entry e : set.getValues()) {
                r[0] = Float.isNaN(r[0]) ? e.getX() : Math.min(r[0], e.getX());
                r[1] = Float.isNaN(r[1]) ? e.getX() : Math.max(r[1], e.getX());
                r[2] = Float.isNaN(r[2]) ? e.getY() : Math.min(r[2], e.getY());
                r[3] = Float.isNaN(r[3]) ? e.getY() : Math.max(r[3], e.getY());
            }
        }
        return r;
    }
}
