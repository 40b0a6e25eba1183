/*
 * Draws an analog dial centred on (radius, radius), with 60 tick marks, 12 number labels and the
 * hour and minute hands drawn as thin filled triangles. Once setSleepRange has run, it also draws
 * a translucent sleep sector on top. onMeasure sets radius to half the smaller side, so the dial
 * fills the top-left square of the view. setDefaultTime and setTime place the hands from an hour
 * and a minute, and each tick call moves both hands forward by a fixed step and posts a redraw.
 */
package com.gartaria.live.view.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DialSleepView extends View {

    private int radius;
    private Paint tickPaint;
    private Paint labelPaint;
    private Paint minorTickPaint;
    private Paint hourHandPaint;
    private Paint minuteHandPaint;
    private Paint centerPaint;
    private float minuteAngle;
    private float hourAngle;
    private Paint alarmPaint;
    private boolean animating = true;
    private int hour;
    private int minute;
    private boolean isAm = true;
    private Paint arcPaint;
    /**
     * Indexed by i / 5 in onDraw, where tick i lies at -6 * i degrees from 3 o'clock, so the
     * labels run counterclockwise starting at 3.
     */
    private String[] hourLabels = {
            "3", "2", "1",
            "12", "11", "10",
            "9", "8", "7",
            "6", "5", "4"
    };
    private boolean showSleepArc = false;

    public DialSleepView(Context context) {
        this(context, null);
    }

    public DialSleepView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DialSleepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        setDefaultTime();
    }

    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setStrokeWidth(10);
        tickPaint.setColor(Color.parseColor("#000000"));
        tickPaint.setAntiAlias(true);
        tickPaint.setDither(true);
        tickPaint.setStrokeCap(Paint.Cap.SQUARE);

        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setStrokeWidth(5);
        labelPaint.setTextSize(50);
        labelPaint.setColor(Color.parseColor("#000000"));
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setStrokeCap(Paint.Cap.SQUARE);

        minorTickPaint = new Paint();
        minorTickPaint.setStrokeWidth(5);
        minorTickPaint.setColor(Color.parseColor("#000000"));
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setDither(true);
        minorTickPaint.setStrokeCap(Paint.Cap.SQUARE);

        hourHandPaint = new Paint();
        hourHandPaint.setColor(Color.parseColor("#000000"));
        hourHandPaint.setAntiAlias(true);
        hourHandPaint.setDither(true);
        hourHandPaint.setStyle(Paint.Style.FILL);

        centerPaint = new Paint();
        centerPaint.setStrokeWidth(6);
        centerPaint.setColor(Color.parseColor("#26C6AC"));
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);

        minuteHandPaint = new Paint();
        minuteHandPaint.setColor(Color.parseColor("#26C6AC"));
        minuteHandPaint.setAntiAlias(true);
        minuteHandPaint.setDither(true);
        minuteHandPaint.setStyle(Paint.Style.FILL);

        alarmPaint = new Paint();
        alarmPaint.setStrokeWidth(6);
        alarmPaint.setColor(Color.rgb(180, 30, 30));
        alarmPaint.setAntiAlias(true);
        alarmPaint.setDither(true);
        alarmPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint = new Paint();
        arcPaint.setStrokeWidth(6);
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(Color.parseColor("#26C6AC"));
        arcPaint.setAlpha(50);
        arcPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The sector sits inside a square inset by a tenth of the diameter; with radius 200 the bounds
     * run from 40 to 360. drawArc measures from 3 o'clock, hence the 90-degree shift that puts 0
     * at 12 o'clock.
     */
    private void drawSleepArc(Canvas canvas, float sleepStartAngle, float timeAngle) {

        canvas.save();

        canvas.rotate(0);

        arcBounds = new RectF();
        // 扇形外接矩形, 四周留出直径的1/10
        int diameter = Math.min(radius * 2, radius * 2);

        int ride  = diameter / 10;

        arcBounds.set(ride,ride,diameter - ride,diameter - ride);

        float startAngle =  sleepStartAngle;
        // 跨过12点时分两段绘制
        if(startAngle+timeAngle >= 360f){

            canvas.drawArc(arcBounds, startAngle-90, 360f-startAngle,true, arcPaint);
            canvas.drawArc(arcBounds, -90, (timeAngle-(360f-startAngle)),true, arcPaint);
        }else{
            canvas.drawArc(arcBounds, startAngle-90, timeAngle,true, arcPaint);
        }

        canvas.restore();
    }

    /**
     * The hand is a triangle whose tip lies length above the centre and whose 20 px base passes
     * through the centre; rotating the canvas about the centre by hourAngle turns it away from 12
     * o'clock. With radius 200 the length is 200 * 34 / 35, about 194.3.
     */
    private void drawHourHand(Canvas canvas) {
        canvas.save();
        canvas.rotate(hourAngle, radius, radius);
        Path path = new Path();
        // The hand length is 340 px, shortened in proportion when the radius is smaller.
        float length = Math.min(340, radius * 34 / 35f);
        path.moveTo(radius, radius - length);
        path.lineTo(radius - 10, radius);
        path.lineTo(radius + 10, radius);
        path.lineTo(radius, radius - length);
        // draw the hand to be aligned up
        path.close();
        canvas.drawPath(path, hourHandPaint);
        canvas.restore();
    }

    private void drawMinuteHand(Canvas canvas) {
        canvas.save();
        canvas.rotate(minuteAngle, radius, radius);
        Path path = new Path();
        // The minute hand reaches the rim up to a radius of 350, so it is always a little longer
        // than the hour hand.
        float length = Math.min(350, radius);
        path.moveTo(radius, radius - length);
        path.lineTo(radius - 10, radius);
        path.lineTo(radius + 10, radius);
        path.lineTo(radius, radius - length);
        path.close();
        canvas.drawPath(path, minuteHandPaint);
        centerPaint.setColor(Color.parseColor("#26C6AC"));
        // The 30 px hub is centred on the pivot, so it covers the base of both hands wherever they
        // point.
        canvas.drawCircle(radius, radius, 30, centerPaint);

        canvas.restore();
    }

    /**
     * Returns {x1, y1, x2, y2} at distances start and end from the centre along the angle. Screen
     * y grows downward, so negative angles go counterclockwise: centre 200, angle -90 and start
     * 192 give (200, 8).
     */
    private float[] computeLineEndpoints(int centerX, int centerY, int start, int end, int angle) {
        float[] eps = new float[4];
        double radian = angle * Math.PI / 180.0;
        eps[0] = (float) ((double) centerX + start * Math.cos(radian));
        eps[1] = (float) ((double) centerY + start * Math.sin(radian));
        eps[2] = (float) ((double) centerX + end * Math.cos(radian));
        eps[3] = (float) ((double) centerY + end * Math.sin(radian));
        return eps;
    }


    private void setShowSleepArc(boolean show) {
        showSleepArc = show;
    }

    private void advanceHourAngle() {
        // A step of 0.1 / 12 keeps the hour hand at a twelfth of the minute hand's pace; at a full
        // turn it wraps to 0 and hour is cleared.
        hourAngle += 0.008333334f;
        if (hourAngle >= 360) {
            hourAngle = 0;
            hour = 0;
        }
    }

    private void advanceMinuteAngle() {
        // 3600 steps of 0.1 degrees make one turn; at the wrap the angle and minute return to 0
        // and hour goes up by one.
        minuteAngle += 0.1f;
        if (minuteAngle >= 360) {
            minuteAngle = 0;
            minute = 0;
            hour++;
        }
    }

    /**
     * 6:45 gives a minute angle of 270 and an hour angle of 202.5.
     */
    public void setDefaultTime(){
        hour = 6;
        minute = 45;
        isAm = true;
        minuteAngle = minute * (360 / 60.0f);
        // The hour angle is 30 degrees per hour plus half a degree per minute.
        hourAngle = hour * (360 / 60.0f) * 5 + minute * (360 / 60.0f) / 12;
    }

    /**
     * Hours 12 to 23 fold to 0 to 11 with isAm false. For example, 14:30 gives hour 2, hourAngle
     * 75 and minuteAngle 180, and tick() then adds one step to both before the redraw.
     */
    public void setTime(int hour,int minute){

        this.hour = hour;
        this.minute = minute;

        // Values are not range-checked: minute 60 gives a minute angle of 360, which the step in
        // tick then wraps to 0 while adding one to hour.
        if(hour>=12){
            this.hour = hour-12;
            isAm = false;
        }else{
            isAm = true;
        }

        minuteAngle = minute * (360 / 60.0f);
        hourAngle = this.hour * (360 / 60.0f) * 5 + minute * (360 / 60.0f) / 12;
        tick();

    }

    public void stopAnimation() {
        animating = false;
    }

    /**
     * The minute hand moves before the hour hand; postInvalidate lets this be called from threads
     * other than the UI thread.
     */
    public void tick() {
        advanceMinuteAngle();
        advanceHourAngle();
        postInvalidate();
    }

    /**
     * Each hour is 30 degrees, and a range of 12 or more is capped to a full circle. For example,
     * start 22 with range 8 gives a start of 300 and a sweep of 240, which drawSleepArc splits at
     * 12 o'clock.
     */
    public void setSleepRange(int startHour, float range) {

        //如果是夜里则从 从0 点 开始
        if(startHour >= 12){
            startHour = startHour-12;
        }
        setShowSleepArc(true);
        sleepStartAngle = startHour * (360 / 60.0f) * 5;

        if(range >= 12){
            range = 12f;
        }

        float rang = range;
        sleepSweep = rang * (360 / 60.0f) * 5;

        postInvalidate();
    }

    // 睡眠扇形的起始角度与扫过角度
    private float sleepStartAngle;
    private float sleepSweep;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw ticks and text digits
        for (int i = 0; i < 60; i++) {
            int start;
            int angle = -i * 6; // every 6 degrees
            float[] endPoints;
            // Hour marks run from radius - 8 in to radius * 6 / 7 + 10, and minor marks only in to
            // radius * 6 / 7 + 20; with radius 200 these are 192 to 181 and 192 to 191.
            if (i % 5 == 0) {
                // whole hour marks
                start = radius - 8;
                int end = (radius * 6 / 7) + 10; // hour marks are a bit
                // longer
                endPoints = computeLineEndpoints(radius, radius, start, end, angle);
                canvas.drawLines(endPoints, tickPaint);
                // now draw number
                start = radius * 3 / 4; // draw digits 3/4 from the center
                endPoints = computeLineEndpoints(radius, radius, radius - 8, start, angle);
                // Labels sit at three quarters of the radius, moved 16 px left and 20 px down from
                // that point; with radius 200 the 3 is placed at (334, 220).
                canvas.drawText(hourLabels[i / 5], endPoints[2] - 16, endPoints[3]
                        + 20, labelPaint);
            } else {
                // whole seconds tick marks
                start = radius - 8;
                int end = radius * 6 / 7 + 20; // second tick marks do not
                // reach as far
                endPoints = computeLineEndpoints(radius, radius, start, end, angle);
                canvas.drawLines(endPoints, minorTickPaint);
            }
        }
        // draw hands
        drawHourHand(canvas);
        drawMinuteHand(canvas);

        // if enabled, draw the sleep arc
        if (showSleepArc) {

            // The sector is drawn after the hands, so its translucent fill lies over them.
            drawSleepArc(canvas,sleepStartAngle,sleepSweep);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // radius comes from the spec sizes rather than the measured size, and a non-square view
        // keeps the dial in its top-left square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // view is always square, so use smallest
        int min = Math.min(width, height);
        radius = min/2;
        System.out.println(radius);
    }

    /**
     * Rebuilt on each drawSleepArc call from the current radius.
     */
    private RectF arcBounds;

}
