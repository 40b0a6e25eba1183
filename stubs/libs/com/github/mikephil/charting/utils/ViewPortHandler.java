package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler: the content rectangle the data is drawn in and
 * the X zoom state. The visible X window lives in the chart; this answers whether it can still
 * zoom in or out.
 */
public class ViewPortHandler {
    final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private ZoomState zoomState;

    /** What the chart tells this handler about its visible X window. */
    public interface ZoomState {
        float visibleRange();

        float minVisibleRange();

        float maxVisibleRange();

        void resetZoom();
    }

    public void setZoomState(ZoomState zoomState) {
        this.zoomState = zoomState;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public boolean canZoomInMoreX() {
        return zoomState != null && zoomState.visibleRange() > zoomState.minVisibleRange();
    }

    public boolean canZoomOutMoreX() {
        return zoomState != null && zoomState.visibleRange() < zoomState.maxVisibleRange();
    }

    /** Takes this matrix as the new touch matrix; an identity matrix resets the zoom. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (newMatrix.isIdentity() && zoomState != null) zoomState.resetZoom();
        if (invalidate) chart.invalidate();
        return matrixTouch;
    }
}
