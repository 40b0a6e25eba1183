/*
 * Draws a circular progress indicator: a full background ring, a round-capped arc starting at the
 * top that sweeps in proportion to progress/max, and a centred percentage label. setProgress
 * stores the value and invalidates the view, so the arc and text are recomputed in the next
 * onDraw.
 */
package com.gartaria.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;

    /**
     * Stroke width in pixels shared by both ring paints; it is also used to inset the radius.
     */
    private float strokeWidth = 15f;
    private float progress = 0;
    /**
     * Fixed at 100 with no setter, so progress is effectively a percent.
     */
    private int max = 100;

    private RectF bounds;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#9BF4E6"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#23C6AB"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#23C6AB"));
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.CENTER);

        bounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Insetting by half the stroke keeps the whole ring inside the view. Example: a 200x300
        // view gives centres 100 and 150 and radius 100 - 7.5 = 92.5.
        float radius = Math.min(centerX, centerY) - strokeWidth / 2;

        // 绘制背景圆环
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 计算进度圆环的边界
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Example: progress 25 of 100 gives 90 degrees, drawn clockwise from -90 (12 o'clock).
        float progressAngle = progress * 360 / max;

        // 绘制进度圆环
        canvas.drawArc(bounds, -90, progressAngle, false, progressPaint);

        // 绘制文字
        String progressText = String.format("%d%%", (int) (progress / max * 100));
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // centre the glyphs vertically. The label truncates: progress 33.7 shows "33%".
        canvas.drawText(progressText, centerX, centerY - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
    }

    /**
     * invalidate must be called on the UI thread.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
