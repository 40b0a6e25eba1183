package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the AndroidPicker stand-in (not a library class): three wheels whose values chain, like
 * year-month-day or hour-minute-second. The range is [start, end] in that order, so the second
 * and third wheels only offer the values that stay inside it for what the wheels before them show.
 */
abstract class LinkedWheelLayout extends LinearLayout {
    final WheelView[] wheels = new WheelView[3];
    final TextView[] labels = new TextView[3];
    private int[] start;
    private int[] end;

    LinkedWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(context);
            labels[i] = new TextView(context);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(labels[i]);
            wheels[i].setFormatter(item -> format(level, (Integer) item));
            wheels[i].setOnWheelChangedListener(new OnWheelChangedListener() {
                @Override public void onScrolled(WheelView view, int positionOffset) { }
                @Override public void onSelected(WheelView view, int position) { rebuildFrom(level + 1); }
                @Override public void onScrollStateChanged(WheelView view, int state) { }
                @Override public void onLoopFinished(WheelView view) { }
            });
        }
    }

    /** Smallest value of a level (1 for a month, 0 for a minute). */
    abstract int min(int level);

    /** Largest value of a level given the values above it (days in that month, 59 for a minute). */
    abstract int max(int level, int first, int second);

    abstract String format(int level, int value);

    void setRangeValues(int[] start, int[] end, int[] selected) {
        this.start = start;
        this.end = end;
        rebuildFrom(0);
        if (selected != null) select(selected);
    }

    void select(int[] values) {
        for (int level = 0; level < 3; level++) {
            wheels[level].setDefaultValue(values[level]);
            rebuildFrom(level + 1);
        }
    }

    int selected(int level) {
        Integer value = wheels[level].getCurrentItem();
        return value == null ? 0 : value;
    }

    void rebuildFrom(int level) {
        if (start == null) return;
        for (int l = level; l < 3; l++) {
            boolean atStart = true, atEnd = true;
            for (int above = 0; above < l; above++) {
                atStart &= selected(above) == start[above];
                atEnd &= selected(above) == end[above];
            }
            int from = l == 0 ? start[0] : atStart ? start[l] : min(l);
            int to = l == 0 ? end[0] : atEnd ? end[l] : max(l, selected(0), l > 1 ? selected(1) : 0);
            Integer keep = wheels[l].getCurrentItem();
            List<Integer> values = new ArrayList<>();
            for (int v = from; v <= to; v++) values.add(v);
            wheels[l].setData(values);
            if (keep != null) wheels[l].setDefaultValue(Math.max(from, Math.min(to, keep)));
        }
    }
}
