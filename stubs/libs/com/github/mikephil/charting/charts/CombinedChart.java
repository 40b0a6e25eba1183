package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Stand-in for MPAndroidChart's CombinedChart: bars and lines, drawn in the draw order. */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    /**
     * Does nothing in this stub; in MPAndroidChart it makes a tap on a stacked bar highlight the
     * whole bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected BarData barData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected LineData lineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only bar and line data are drawn here; MPAndroidChart also draws bubble, candle and
        // scatter data in their slots of the draw order.
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && barData() != null) drawBars(canvas, barData());
            if (order == DrawOrder.LINE && lineData() != null) drawLines(canvas, lineData());
        }
    }

    @Override
    protected IDataSet<? extends Entry> highlightedSet() {
        return mData.getDataSetByHighlight(highlighted);
    }

    @Override
    protected Highlight highlightFor(IDataSet<? extends Entry> set, int index, Entry e) {
        BarData bars = barData();
        boolean isBar = bars != null && bars.getDataSets().contains(set);
        Highlight highlight = new Highlight(e.getX(), e.getY(),
                isBar ? bars.getDataSets().indexOf(set) : lineData().getDataSets().indexOf(set));
        highlight.setDataIndex(isBar || bars == null ? 0 : 1);
        return highlight;
    }
}
