/*
 * A NestedScrollView that takes over a touch sequence only after the accumulated movement reaches
 * touchSlop and vertical travel exceeds horizontal travel. After each scroll change it posts a
 * pass that walks its view tree and invalidates every ECGShowView, so those charts redraw at their
 * new scroll position.
 */
package com.gartaria.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.gartaria.live.ecgview.ECGShowView;
import com.gartaria.live.utils.DensityUtils;

public class CustomChartScrollerView extends NestedScrollView {

    private float lastX, lastY;
    private float totalDx;
    private float totalDy;
    private int touchSlop = DensityUtils.dp(3f);

    public CustomChartScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void invalidateCharts() {
        invalidateChartViews(CustomChartScrollerView.this);
    }

    /**
     * Depth-first walk. An ECGShowView is invalidated and its children are not visited, and other
     * views that are not ViewGroups are skipped.
     */
    private static void invalidateChartViews(final View parent) {
        if (parent instanceof ECGShowView) {
            parent.invalidate();
        } else if (parent instanceof ViewGroup) {
            ViewGroup params = (ViewGroup) parent;
            for (int i = 0; i < params.getChildCount(); i++) {
                final View child = params.getChildAt(i);
                invalidateChartViews(child);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0;
                totalDy = 0;
                lastX = event.getX();
                lastY = event.getY();
                return super.onInterceptTouchEvent(event);
            default:
                float endX = event.getX();
                float endY = event.getY();

                // Absolute deltas are summed, so back-and-forth movement counts toward the totals.
                totalDx += Math.abs(endX - lastX);
                totalDy += Math.abs(endY - lastY);

                lastX = endX;
                lastY = endY;

                // Intercepts only when a total has reached touchSlop and vertical travel is
                // strictly greater; ties stay with the children.
                return !(totalDx < touchSlop && totalDy < touchSlop) && totalDx < totalDy;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Posting runs the invalidation on a later turn of the message loop rather than inside the
        // scroll callback; one pass is posted per scroll change.
        post(CustomChartScrollerView.this::invalidateCharts);
    }
}
