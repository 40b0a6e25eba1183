/*
 * Takes over a touch sequence from its children only after the accumulated movement reaches
 * touchSlop and vertical travel exceeds horizontal travel, so horizontal drags stay with the
 * children. ACTION_DOWN resets the totals and defers to the default interception.
 */
package com.gartaria.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gartaria.live.utils.DensityUtils;

public class CollapsingToolbarLayoutView extends CollapsingToolbarLayout {

    private float lastX, lastY;

    private float totalDx;
    private float totalDy;
    private int touchSlop = DensityUtils.dp(3f);

    public CollapsingToolbarLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

                // Absolute deltas are summed along the path, so back-and-forth movement adds up
                // instead of cancelling out.
                totalDx += Math.abs(endX - lastX);
                totalDy += Math.abs(endY - lastY);

                lastX = endX;
                lastY = endY;

                // Intercepts only once either total reaches touchSlop and the vertical total is
                // strictly larger; ties stay with the children.
                return !(totalDx < touchSlop && totalDy < touchSlop) && totalDx < totalDy;
        }
    }
}
