package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's CombinedData: bar and line data drawn in one chart. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super((List<IDataSet<? extends Entry>>) null);
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** The data objects in the order Highlight.getDataIndex counts them: bars, then lines. */
    public List<ChartData<?>> getAllData() {
        // Bars come first here, so data index 0 means bars; MPAndroidChart lists line data first,
        // then bar, scatter, candle and bubble data.
        List<ChartData<?>> all = new ArrayList<>();
        if (barData != null) all.add(barData);
        if (lineData != null) all.add(lineData);
        return all;
    }

    public IDataSet<? extends Entry> getDataSetByHighlight(Highlight highlight) {
        List<ChartData<?>> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) return null;
        return all.get(highlight.getDataIndex()).getDataSetByIndex(highlight.getDataSetIndex());
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        IDataSet<? extends Entry> set = getDataSetByHighlight(highlight);
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    private void rebuild() {
        dataSets.clear();
        for (ChartData<?> data : getAllData()) dataSets.addAll(data.getDataSets());
    }
}
