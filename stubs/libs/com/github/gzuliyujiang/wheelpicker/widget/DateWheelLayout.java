package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Stand-in for AndroidPicker's DateWheelLayout: year, month and day wheels over a date range
 * (by default 1900-01-01 to 2100-12-31, today selected), shown through a DateFormatter. The
 * layout attribute app:wheel_dateMode 1 shows year and month only.
 */
public class DateWheelLayout extends LinkedWheelLayout {
    private DateFormatter formatter;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the value 1 is honoured, read straight from the raw attribute; any other
        // wheel_dateMode value leaves all three wheels shown.
        if (attrs != null && attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "wheel_dateMode", 0) == 1) {
            wheels[2].setVisibility(GONE);
            labels[2].setVisibility(GONE);
        }
        setRange(DateEntity.target(1900, 1, 1), DateEntity.target(2100, 12, 31), DateEntity.today());
    }

    private static int[] values(DateEntity date) {
        return date == null ? null : new int[]{date.getYear(), date.getMonth(), date.getDay()};
    }

    public void setRange(DateEntity start, DateEntity end) {
        setRange(start, end, null);
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        setRangeValues(values(start), values(end), values(defaultValue));
    }

    public void setDefaultValue(DateEntity date) {
        if (date != null) select(values(date));
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        rebuildFrom(0);
    }

    public int getSelectedYear() {
        return selected(0);
    }

    public int getSelectedMonth() {
        return selected(1);
    }

    public int getSelectedDay() {
        return selected(2);
    }

    @Override
    int min(int level) {
        return 1;
    }

    @Override
    int max(int level, int year, int month) {
        if (level == 1) return 12;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    String format(int level, int value) {
        if (formatter == null) return String.valueOf(value);
        return level == 0 ? formatter.formatYear(value) : level == 1 ? formatter.formatMonth(value) : formatter.formatDay(value);
    }
}
