/*
 * Draws an analog clock set once, at construction, from the device time read through Calendar. It
 * shows 60 tick marks, 12 number labels, thick line hands for hour and minute, and a translucent
 * sector. onMeasure sets radius to half the smaller side, and every drawing step uses (radius,
 * radius) as the centre. onDraw paints the face, then the hands, then the sector, and wraps each
 * in save and restore so that no rotation carries over.
 */
package com.gartaria.live.view.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class DialView extends View {

    private int radius;
    private Paint tickPaint;
    private Paint labelPaint;
    private Paint minorTickPaint;
    private Paint hourHandPaint;
    private Paint minuteHandPaint;
    private Paint centerPaint;
    private float secondAngle;
    private float minuteAngle;
    private float hourAngle;
    private Paint alarmPaint;
    private boolean running = true;
    private int second;
    private int hour;
    private int minute;
    private boolean isAm = true;
    private Paint arcPaint;
    private Calendar calendar;
    /**
     * These follow tick index i / 5 at -6 * i degrees from 3 o'clock, so they run counterclockwise
     * from 3.
     */
    private String[] hourLabels = {
            "3", "2", "1",
            "12", "11", "10",
            "9", "8", "7",
            "6", "5", "4"
    };

    public DialView(Context context) {
        this(context, null);
    }

    public DialView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        syncWithClock();
    }

    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setStrokeWidth(8);
        tickPaint.setColor(Color.parseColor("#000000"));
        tickPaint.setAntiAlias(true);
        tickPaint.setDither(true);
        tickPaint.setStrokeCap(Paint.Cap.SQUARE);

        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setStrokeWidth(6);
        labelPaint.setTextSize(40);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setColor(Color.parseColor("#000000"));
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setStrokeCap(Paint.Cap.SQUARE);

        minorTickPaint = new Paint();
        minorTickPaint.setStrokeWidth(4);
        minorTickPaint.setColor(Color.parseColor("#000000"));
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setDither(true);
        minorTickPaint.setStrokeCap(Paint.Cap.SQUARE);

        hourHandPaint = new Paint();
        hourHandPaint.setStrokeWidth(30);
        hourHandPaint.setColor(Color.parseColor("#000000"));
        hourHandPaint.setAntiAlias(true);
        hourHandPaint.setDither(true);
        hourHandPaint.setStrokeCap(Paint.Cap.BUTT);

        centerPaint = new Paint();
        centerPaint.setStrokeWidth(6);
        centerPaint.setColor(Color.parseColor("#26C6AC"));
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);

        minuteHandPaint = new Paint();
        minuteHandPaint.setStrokeWidth(30);
        minuteHandPaint.setColor(Color.parseColor("#26C6AC"));
        minuteHandPaint.setAntiAlias(true);
        minuteHandPaint.setDither(true);
        minuteHandPaint.setStrokeCap(Paint.Cap.ROUND);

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
        // The eight-digit colour carries its own alpha, so the face shows through the sector.
        arcPaint.setColor(Color.parseColor("#30BB86FC"));
        arcPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Seconds give 6 degrees each and the folded hour 30 degrees with no minute share, so 15:45:20
     * gives hour 3 and hour, minute and second angles of 90, 270 and 120.
     */
    private void syncWithClock() {
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        if(hour>=12){
           this.hour = hour-12;
           isAm = false;
       }else{
           isAm = true;
       }

        // compute current hands angles
        secondAngle = second * (360 / 60.0f); // seconds hand revolves 360
        // degrees in a time span of
        // 60 seconds
        minuteAngle = minute * (360 / 60.0f); // minute hand revolves 360
        // degrees in a time span of 60
        hourAngle = this.hour * (360 / 60.0f) * 5; // hour hand revolves 360/12
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw ticks and text digits
        for (int i = 0; i < 60; i++) {
            int start;
            int angle = -i * 6; // every 6 degrees
            float[] endPoints;
            if (i % 5 == 0) {
                // whole hour marks
                start = radius - 8;
                // With radius 240, hour marks span 232 to 200 and minor marks 232 to 210, and
                // labels anchor at 180 before the shift of 16 px left and 14 px down.
                int end = (radius * 5 / 6); // hour marks are a bit longer
                endPoints = computeLineEndpoints(radius, radius, start, end, angle);
                canvas.drawLines(endPoints, tickPaint);
                // now draw number
                start = radius * 3 / 4; // draw digits 3/4 from the center
                endPoints = computeLineEndpoints(radius, radius, radius - 8, start, angle);
                canvas.drawText(hourLabels[i / 5], endPoints[2] - 16, endPoints[3]
                        + 14, labelPaint);
            } else {
                // whole seconds tick marks
                start = radius - 8;
                int end = radius * 7 / 8; // second tick marks do not reach as far
                endPoints = computeLineEndpoints(radius, radius, start, end, angle);
                canvas.drawLines(endPoints, minorTickPaint);
            }
        }
        // draw hands
        canvas.save();
            // The hour line runs from the centre up to three quarters of the radius, turned
            // clockwise by hourAngle; with radius 240 it is 60 px long and 30 px wide.
            canvas.rotate(hourAngle, radius, radius);
            canvas.drawLine( radius, radius, radius, radius * 3 / 4, hourHandPaint);
        canvas.restore();

        canvas.save();
            canvas.rotate(minuteAngle, radius, radius);
            // The minute line reaches half the radius, twice the length of the hour hand, and its
            // round cap adds half the stroke width beyond that.
            canvas.drawLine(radius, radius, radius, radius / 2, minuteHandPaint);
            // The hub colour and shadow are set on every draw and replace the values from
            // initPaints.
            centerPaint.setColor(Color.rgb(75, 75, 75));
            centerPaint.setShadowLayer(4, 4, 8, Color.parseColor("#26C6AC"));
            canvas.drawCircle(radius, radius,  24, centerPaint);
        canvas.restore();

        canvas.save();
            // minuteAngle is passed first, so the sector starts at the minute hand and sweeps
            // clockwise to the second angle.
            drawElapsedArc(canvas,minuteAngle,secondAngle);
        canvas.restore();
    }

    /**
     * When the first angle is larger, the sweep wraps past 12 o'clock: first 120 and second 60
     * give a start of 30 and a sweep of 300. Equal angles give a sweep of 0.
     */
    private void drawElapsedArc(Canvas canvas, float secondAngle, float minuteAngle) {

        canvas.rotate(0);
        if(secondAngle>minuteAngle){

            canvas.drawArc( 0, 0, radius * 2, radius * 2, secondAngle - 90, 360f- (secondAngle - minuteAngle), true, arcPaint);
        }else{

            canvas.drawArc( 0, 0, radius * 2, radius * 2, secondAngle - 90, minuteAngle - secondAngle, true, arcPaint);
        }

    }

    /**
     * Returns the points at distances start and end from the centre along the angle, in degrees,
     * as {x1, y1, x2, y2} for drawLines.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // view is always square, so use smallest
        int min = Math.min(width, height);
        // radius is taken from the spec sizes, not the measured size, and it is also printed to
        // standard output.
        radius = min/2;
        System.out.println(radius);
    }
}
