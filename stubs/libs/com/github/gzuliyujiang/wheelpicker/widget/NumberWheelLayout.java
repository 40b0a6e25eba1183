package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/** Stand-in for AndroidPicker's NumberWheelLayout: one wheel of numbers in a range. */
public class NumberWheelLayout extends OptionWheelLayout {
    public NumberWheelLayout(Context context) {
        super(context);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WheelView createWheelView(Context context) {
        return new NumberWheelView(context);
    }

    public void setRange(int min, int max, int step) {
        ((NumberWheelView) getWheelView()).setRange(min, max, step);
    }

    public void setRange(float min, float max, float step) {
        ((NumberWheelView) getWheelView()).setRange(min, max, step);
    }
}
