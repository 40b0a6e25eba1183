package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineData. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super((List<ILineDataSet>) null);
    }

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<? extends ILineDataSet> dataSets) {
        super(new ArrayList<ILineDataSet>(dataSets));
    }
}
