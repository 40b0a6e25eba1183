package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's Chart (JitPack only, not served by any registry here): a view
 * that holds its data, a highlighted value, a marker and a selection listener, and draws the
 * no-data text when it has nothing to show. Subclasses draw the data.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /**
     * Description and legend are only held here and never drawn, whereas the library draws both by
     * default, the description as the text "Description Label" in the lower right.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected Highlight highlighted;
    protected MarkerView marker;
    protected OnChartValueSelectedListener selectionListener;
    protected BarLineChartTouchListener touchListener;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected float maxHighlightDistance = 500f;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Takes in changes made to the data; subclasses recompute their ranges here. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataPaint.setColor(color); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public float getMaxHighlightDistance() { return maxHighlightDistance; }
    /**
     * The distance is kept in pixels as given; the library converts the value from dp, so there
     * the 500 default and any value set here are dp.
     */
    public void setMaxHighlightDistance(float distance) { maxHighlightDistance = distance; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** The stand-in does not animate: the data is shown at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        highlighted = entry == null ? null : highlight;
        if (callListener && selectionListener != null) {
            if (highlighted == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(entry, highlighted);
        }
        invalidate();
    }

    /** A ChartTouchListener replaces the chart's own gesture handling; other listeners are plain View ones. */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        if (listener instanceof BarLineChartTouchListener) touchListener = (BarLineChartTouchListener) listener;
        else super.setOnTouchListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || touchListener == null || mData == null) return super.onTouchEvent(event);
        return touchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
        }
    }
}
