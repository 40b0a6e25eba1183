package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's BarLineChartTouchListener: a tap highlights the nearest value
 * (and tells the selection listener), a drag pans the visible X window and a two-finger pinch
 * zooms it in X, as far as the chart allows.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {
    protected static final int NONE = 0;
    protected static final int DRAG = 1;
    protected static final int X_ZOOM = 2;
    protected static final int Y_ZOOM = 3;
    protected static final int PINCH_ZOOM = 4;

    protected final BarLineChartBase<?> mChart;
    protected final Matrix mMatrix;
    protected int mTouchMode = NONE;
    private final float dragTriggerDistance;
    private float startX, startY, lastX, startSpacing, startRange;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        this.mChart = chart;
        this.mMatrix = touchMatrix;
        this.dragTriggerDistance = dragTriggerDistance;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private float pixelsToX(float pixels) {
        float width = mChart.getViewPortHandler().getContentRect().width();
        return width <= 0 ? 0 : pixels / width * (mChart.getHighestVisibleX() - mChart.getLowestVisibleX());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = lastX = event.getX();
                startY = event.getY();
                mTouchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && mChart.isScaleXEnabled()) {
                    startSpacing = spacing(event);
                    startRange = mChart.getHighestVisibleX() - mChart.getLowestVisibleX();
                    mTouchMode = mChart.isPinchZoomEnabled() ? PINCH_ZOOM : X_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the visible X range is zoomed here; MPAndroidChart scales both axes in
                // pinch-zoom mode and otherwise zooms X or Y depending on how the fingers spread.
                if ((mTouchMode == PINCH_ZOOM || mTouchMode == X_ZOOM) && event.getPointerCount() >= 2 && startSpacing > 0) {
                    float focus = mChart.getLowestVisibleX() + pixelsToX((event.getX(0) + event.getX(1)) / 2
                            - mChart.getViewPortHandler().getContentRect().left);
                    float currentRange = mChart.getHighestVisibleX() - mChart.getLowestVisibleX();
                    mChart.panAndZoom(0, currentRange / (startRange / (spacing(event) / startSpacing)), focus);
                } else if (mTouchMode == DRAG || (mTouchMode == NONE && mChart.isDragEnabled()
                        && Math.abs(event.getX() - startX) > dragTriggerDistance)) {
                    mTouchMode = DRAG;
                    mChart.panAndZoom(-pixelsToX(event.getX() - lastX), 1f, mChart.getLowestVisibleX());
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // There is no double-tap zoom or fling here, unlike MPAndroidChart, which detects
                // taps through a GestureDetector.
                if (mTouchMode == NONE && mChart.isHighlightPerTapEnabled()
                        && Math.abs(event.getY() - startY) <= dragTriggerDistance) {
                    Highlight highlight = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight current = mChart.getHighlighted();
                    boolean same = highlight != null && current != null && highlight.getX() == current.getX()
                            && highlight.getDataSetIndex() == current.getDataSetIndex();
                    mChart.highlightValue(same ? null : highlight, true);
                }
                mTouchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                break;
            default:
                break;
        }
        return true;
    }
}
