package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidPicker's NumberWheelView: a wheel of numbers from min to max by step. */
public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int value = min; value <= max; value += step) numbers.add(value);
        setData(numbers);
    }

    public void setRange(float min, float max, float step) {
        List<Float> numbers = new ArrayList<>();
        for (int i = 0; min + i * step <= max + step / 1000; i++) numbers.add(min + i * step);
        setData(numbers);
    }
}
