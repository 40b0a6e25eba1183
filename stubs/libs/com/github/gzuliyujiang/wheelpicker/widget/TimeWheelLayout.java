package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Stand-in for AndroidPicker's TimeWheelLayout: hour, minute and (in time mode 1) second wheels
 * over a time range, 00:00:00 to 23:59:59 by default with the current time selected. The mode
 * comes from setTimeMode or the layout attribute app:wheel_timeMode (0: no seconds, 1: seconds).
 */
public class TimeWheelLayout extends LinkedWheelLayout {
    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mode = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "wheel_timeMode", 0);
        setTimeMode(mode);
        setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(23, 59, 59), TimeEntity.now());
    }

    private static int[] values(TimeEntity time) {
        return time == null ? null : new int[]{time.getHour(), time.getMinute(), time.getSecond()};
    }

    /**
     * Only mode 1 shows seconds here; AndroidPicker also shows them in mode 3 and adds an AM/PM
     * wheel in 12-hour modes 2 and 3.
     */
    public void setTimeMode(int mode) {
        int visibility = mode == 1 ? View.VISIBLE : View.GONE;
        wheels[2].setVisibility(visibility);
        labels[2].setVisibility(visibility);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        labels[0].setText(hour);
        labels[1].setText(minute);
        labels[2].setText(second);
    }

    public void setRange(TimeEntity start, TimeEntity end) {
        setRange(start, end, null);
    }

    public void setRange(TimeEntity start, TimeEntity end, TimeEntity defaultValue) {
        setRangeValues(values(start), values(end), values(defaultValue));
    }

    public void setDefaultValue(TimeEntity time) {
        if (time != null) select(values(time));
    }

    public int getSelectedHour() {
        return selected(0);
    }

    public int getSelectedMinute() {
        return selected(1);
    }

    /** 0 when the second wheel is hidden. */
    public int getSelectedSecond() {
        return wheels[2].getVisibility() == View.VISIBLE ? selected(2) : 0;
    }

    @Override
    int min(int level) {
        return 0;
    }

    @Override
    int max(int level, int hour, int minute) {
        return 59;
    }

    @Override
    String format(int level, int value) {
        return String.format(java.util.Locale.ROOT, "%02d", value);
    }
}
