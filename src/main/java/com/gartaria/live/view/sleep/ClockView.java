/*
 * Draws an analog clock face around the fixed pixel point (500, 800), which does not depend on the
 * view's size, then places the hour, minute and second hands from the current time read on each
 * onDraw. A translucent wedge fills the clockwise sweep from the second hand to the minute hand.
 * All drawing goes through one shared Paint whose style, color, width, cap and typeface carry over
 * between the helpers, so each helper sets what it needs and the call order affects the result.
 * Angles follow Canvas rotation: 0° points right and positive turns clockwise, so the time math
 * subtracts 90 to start at twelve.
 */
package com.gartaria.live.view.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Random;

public class ClockView extends View {

    /**
     * Shared by every helper; its settings persist across calls and across frames.
     */
    private Paint paint;
    private Point center;
    private Path path;

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        center = new Point(500, 800);
        initPaint();
    }

    /**
     * Wedge of radius 300 from secondAngle clockwise to minuteAngle. When the minute angle is
     * ahead, the sweep is their difference; otherwise it wraps around: at 10:15:30 the minute
     * angle is 3 and the second angle 90, so the sweep is 360 - 87 = 273.
     */
    private void drawProgressArc(Canvas canvas, float minuteAngle, float secondAngle) {
        canvas.save();
        canvas.rotate(0); // 保持与时钟方向一致
        paint.setColor(Color.parseColor("#30BB86FC")); // 半透明紫色
        paint.setStyle(Paint.Style.FILL);

        if (minuteAngle > secondAngle) {
            canvas.drawArc(-300, -300, 300, 300, secondAngle, minuteAngle - secondAngle, true, paint);
        } else {
            canvas.drawArc(-300, -300, 300, 300, secondAngle, 360 - (secondAngle - minuteAngle), true, paint);
        }
        canvas.restore();
    }

    /**
     * Four 70° arcs at radius 350, each from 10° to 80° past a quarter turn, leaving 20° gaps
     * centered on 0°, 90°, 180° and 270° where the numerals sit. They draw as strokes because
     * STROKE is left set by initPaint or by the previous frame's drawSecondHand.
     */
    private void drawOuterArcs(Canvas canvas) {
        paint.setStrokeWidth(8);
        paint.setColor(Color.parseColor("#D5D5D5"));

        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.rotate(i * 90);
            canvas.drawArc(-350, -350, 350, 350, 10, 70, false, paint);
            canvas.restore();
        }
    }

    /**
     * Of the sixty passes, every fifth is a major tick: a randomly colored line from radius 250 to
     * 300 with a black dot at its inner end. The rest are short blue lines from 280 to 300 at i *
     * 6 degrees. Major tick colors are picked anew on every draw.
     */
    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < 60; i++) {
            if (i % 5 == 0) {
                canvas.save();
                canvas.rotate(i * 30);
                paint.setStrokeWidth(8);
                paint.setColor(randomColor());
                canvas.drawLine(250, 0, 300, 0, paint);
                paint.setStrokeWidth(10);
                paint.setColor(Color.BLACK);
                canvas.drawPoint(250, 0, paint);
                canvas.restore();
            } else {
                canvas.save();
                canvas.rotate(i * 6);
                paint.setStrokeWidth(4);
                paint.setColor(Color.BLUE);
                canvas.drawLine(280, 0, 300, 0, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Hands are lines along the rotated x axis, so a rotation of -90 points at twelve; the hour
     * hand is 150 long, the minute hand 200, the second hand 300.
     */
    private void drawHourHand(Canvas canvas, float hourDegree) {
        canvas.save();
        canvas.rotate(hourDegree);
        paint.setColor(Color.BLACK);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8);
        canvas.drawLine(0, 0, 150, 0, paint);
        canvas.restore();
    }

    /**
     * The gray dot of width 30 forms the hub over the hand bases.
     */
    private void drawMinuteHand(Canvas canvas, float minuteDegree) {
        canvas.save();
        canvas.rotate(minuteDegree);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(8);
        canvas.drawLine(0, 0, 200, 0, paint);

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(30);
        canvas.drawPoint(0, 0, paint);
        canvas.restore();
    }

    /**
     * Second hand: a 240° ring of radius 25 around the center, turned 45° further, a short tail
     * from -25 to -50, a thin line out to 300 and a red center dot. The STROKE style set here
     * stays on the Paint into the next frame.
     */
    private void drawSecondHand(Canvas canvas, float secondDegree) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        canvas.save();
        canvas.rotate(secondDegree);
        canvas.save();
        canvas.rotate(45);
        path.addArc(-25, -25, 25, 25, 0, 240);
        canvas.drawPath(path, paint);
        canvas.restore();

        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(-25, 0, -50, 0, paint);

        paint.setStrokeWidth(2);
        paint.setColor(Color.RED);
        canvas.drawLine(0, 0, 300, 0, paint);

        paint.setStrokeWidth(15);
        paint.setColor(Color.RED);
        canvas.drawPoint(0, 0, paint);
        canvas.restore();
    }

    /**
     * Numerals sit at the four quarters with centered alignment; the y values are text baselines,
     * hence the small offsets. The typeface is loaded from the app's assets and stays on the Paint
     * afterward.
     */
    private void drawNumerals(Canvas canvas) {
        paint.setTextSize(60);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLUE);

        canvas.drawText("Ⅲ", 350, 30, paint);
        canvas.drawText("Ⅵ", 0, 380, paint);
        canvas.drawText("Ⅸ", -350, 30, paint);
        canvas.drawText("Ⅻ", 0, -320, paint);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "ChopinScript.otf");
        paint.setTypeface(typeface);
        paint.setTextSize(70);
        canvas.drawText("Tomas", 0, -150, paint);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    /**
     * Each channel falls in 30..229 from nextInt(200) + 30, which keeps colors away from both
     * black and white.
     */
    public static int randomColor() {
        Random random = new Random();
        int R = random.nextInt(200) + 30;  // 避免太亮
        int G = random.nextInt(200) + 30;
        int B = random.nextInt(200) + 30;

        return Color.rgb(R, G, B);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(center.x, center.y);

        drawOuterArcs(canvas);
        drawTicks(canvas);
        drawNumerals(canvas);

        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0–23; hours of 12 and above just add a full turn, which the rotation
        // ignores.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        float totalMinutes = minute + second / 60f;
        // The minute angle includes seconds, so the hand moves smoothly: at 10:15:30 totalMinutes
        // is 15.5, giving 15.5 / 60 * 360 - 90 = 3 degrees.
        float minuteDegree = totalMinutes / 60f * 360 - 90;
        float secondDegree = (float) second / 60f * 360 - 90;

        // The wedge is drawn before the hands so they paint over it.
        drawProgressArc(canvas, minuteDegree, secondDegree);

        // The hour hand moves 30° per hour, plus up to 30° spread across the hour by minutes and
        // seconds. At 14:30:00: 420 - 90 + 15 + 0 = 345, i.e. -15°, halfway between two and three.
        float hourDegree = hour / 12f * 360 - 90 + minute / 60f * 30 + second / 3600f * 30;
        drawHourHand(canvas, hourDegree);

        drawMinuteHand(canvas, minuteDegree);
        drawSecondHand(canvas, secondDegree);

        // Undoes the translate so the canvas is handed back as it was received.
        canvas.restore();
    }
}
