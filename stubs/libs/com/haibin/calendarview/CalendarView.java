/*
 * Keeps the shown year and month, one selected day and a map of scheme days keyed by their
 * yyyyMMdd text, and refills the MonthView's 42 cells each time the month or the schemes change;
 * taps and flings come back from the MonthView as day clicks and month moves. Unlike the library,
 * it reads no layout attribute but month_view, so week start, colours and cell height cannot be
 * set in the layout.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): one month
 * at a time, drawn by a MonthView (the class named by the layout attribute app:month_view, or a
 * plain one), with a selected day, scheme marks per day, an allowed date range, and listeners for
 * day selection and month changes. It has no week mode, so the week listener is kept but never
 * called.
 */
public class CalendarView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(java.util.List<Calendar> weekCalendars);
    }

    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int curYear;
    private int curMonth;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        monthView = createMonthView(context, monthViewClass);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected.setCurrentMonth(true);
        showMonth(selected.getYear(), selected.getMonth());
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null) {
            try {
                return (MonthView) Class.forName(className).getDeclaredConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className + " cannot be created", e);
            }
        }
        return new MonthView.Plain(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at six rows of 46dp, whatever the parent offers, while the library
        // takes its row height from the calendar_height attribute.
        int rowHeight = (int) (46 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * 6, MeasureSpec.EXACTLY));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekChangeListener = listener;
    }

    /** Days outside [min, max] cannot be picked: a tap on one is reported as out of range. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        monthView.invalidate();
    }

    /** Shows the month of that day and selects it (reported as not clicked). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar(year, month, day);
        target.setCurrentMonth(true);
        select(target, false);
    }

    /** Selects the start day of the range; the stand-in keeps a single selected day. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Calendar start = new Calendar(startYear, startMonth, startDay);
        start.setCurrentMonth(true);
        selected = withScheme(start);
        monthView.invalidate();
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.toString(), calendar);
        showMonth(curYear, curMonth);
    }

    public void addSchemeDate(Map<String, Calendar> map) {
        schemes.putAll(map);
        showMonth(curYear, curMonth);
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        addSchemeDate(map);
    }

    public void clearSchemeDate() {
        schemes.clear();
        showMonth(curYear, curMonth);
    }

    void onDayClicked(Calendar day) {
        if (day.key() < minKey || day.key() > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day, true);
    }

    void moveMonth(int delta) {
        int index = curYear * 12 + (curMonth - 1) + delta;
        showMonth(index / 12, index % 12 + 1);
    }

    private void select(Calendar day, boolean isClick) {
        if (day.getYear() != curYear || day.getMonth() != curMonth) showMonth(day.getYear(), day.getMonth());
        Calendar inMonth = new Calendar(day.getYear(), day.getMonth(), day.getDay());
        inMonth.setCurrentMonth(true);
        selected = withScheme(inMonth);
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    private Calendar withScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) {
            day.setScheme(scheme.getScheme());
            day.setSchemeColor(scheme.getSchemeColor());
        }
        return day;
    }

    private void showMonth(int year, int month) {
        boolean changed = year != curYear || month != curMonth;
        curYear = year;
        curMonth = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        monthView.items.clear();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            monthView.items.add(withScheme(day));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }
}
