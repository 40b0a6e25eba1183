/*
 * Holds the 42 days that CalendarView fills in and lays them out in equal cells. For each cell it
 * calls the subclass hooks in order: onDrawSelected for the selected current-month day, then
 * onDrawScheme when the day has a scheme and the selected hook allowed it, then onDrawText. A tap
 * maps its cell back to a day and hands it to CalendarView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CalendarView's MonthView: draws one month as 6 rows of 7 days (Sunday first) and
 * leaves each day's look to the subclass (onDrawSelected, onDrawScheme, onDrawText). A tap picks
 * a day; a horizontal fling moves a month.
 */
public abstract class MonthView extends View {
    /**
     * These colours and the 14sp text size are fixed here, whereas the library sets them from
     * CalendarView's layout attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(Color.parseColor("#333333"));
    protected final Paint mOtherMonthTextPaint = textPaint(Color.parseColor("#CCCCCC"));
    protected final Paint mCurDayTextPaint = textPaint(Color.parseColor("#FF5722"));
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(Color.parseColor("#333333"));
    protected final Paint mSchemePaint = fillPaint(Color.parseColor("#26C6AC"));
    protected final Paint mSelectedPaint = fillPaint(Color.parseColor("#26C6AC"));
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView calendarView;
    final List<Calendar> items = new ArrayList<>();
    private final GestureDetector gestures;

    public MonthView(Context context) {
        super(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int column = (int) (e.getX() / Math.max(1, mItemWidth));
                int row = (int) (e.getY() / Math.max(1, mItemHeight));
                int index = row * 7 + column;
                if (calendarView != null && index >= 0 && index < items.size()) calendarView.onDayClicked(items.get(index));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A horizontal fling stands in for the library's swipeable month pager.
                if (calendarView == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                calendarView.moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; true lets the scheme be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f);
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = day.getScheme() != null;
            boolean selected = day.equals(calendarView.selected) && day.isCurrentMonth();
            boolean drawScheme = !selected || onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, day, x, y);
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    /** The month view used when the layout names none: a filled circle for the selected day and a dot for a scheme. */
    static class Plain extends MonthView {
        Plain(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
