/*
 * Draws a filled disc, a full ring around it, a progress arc over that ring and an "N%" label.
 * Radius, ring width and three colours come from XML attributes at construction. readAttributes
 * must run before initPaints, because the paints take their colours, stroke width and text size
 * from the fields it fills. onDraw recomputes the centre on every pass, and setProgress uses
 * postInvalidate so it can be called from any thread.
 */
package com.gartaria.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.whoyx.health.app.device.R;

public class CircularProgressBar extends View {
    private Paint fillPaint;
    private Paint ringPaint;
    private Paint progressPaint;

    private Paint textPaint;

    /**
     * Radius of the filled disc; the text size is derived from it.
     */
    private float radius;

    /**
     * Radius of the ring's centre line, set so the ring's inner edge meets the disc. Example:
     * radius 80 and ringWidth 10 give 85, so the ring spans 80 to 90.
     */
    private float outerRadius;

    private float ringWidth;

    private int centerX;
    private int centerY;

    private int fillColor;
    private int ringColor;
    private int progressColor;

    private float textWidth;
    private float textHeight;
    /**
     * Treated as a percent: max is 100 and the label prints this value directly.
     */
    private int progress;
    private int max = 100;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * The indices 7, 10, 0, 9 and 8 are positions in R.styleable.CIRCULAR_PROGRESS_BAR and must
     * follow that array's order. Unset dimensions default to 80 and 10 px.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray values = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.CIRCULAR_PROGRESS_BAR, 0, 0
        );
        radius = values.getDimension(7, 80.0f);
        ringWidth = values.getDimension(10, 10.0f);

        fillColor = values.getColor(0, Color.WHITE);
        progressColor = values.getColor(9, Color.WHITE);
        ringColor = values.getColor(8, Color.WHITE);
        // Recycled once all values are read; reading from the TypedArray after this is not
        // allowed.
        values.recycle();
        outerRadius = radius + ringWidth/2;

    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        // Example: a radius of 80 gives a text size of 40.
        textPaint.setTextSize(radius/2);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Full line height from the font metrics, rounded up; onDraw uses a quarter of it to lower
        // the text baseline.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Integer division truncates odd sizes: a width of 201 gives centerX 100.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // 画实心圆
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // 画圆环
        RectF oval = new RectF();
        // The bounds span the centre plus or minus outerRadius; right and bottom are written as
        // left or top plus the diameter.
        oval.left = (centerX - outerRadius);
        oval.top = (centerY - outerRadius);
        oval.right = outerRadius * 2 + (centerX - outerRadius);
        oval.bottom = outerRadius * 2 + (centerY - outerRadius);
        canvas.drawArc(oval, 0, 360, false, ringPaint);

        // 画进度圆环
        RectF progressOval = new RectF();
        progressOval.left = (centerX - outerRadius);
        progressOval.top = (centerY - outerRadius);
        progressOval.right = outerRadius * 2 + (centerX - outerRadius);
        progressOval.bottom = outerRadius * 2 + (centerY - outerRadius);
        // progress is cast to float before dividing, so 25 yields 90 degrees rather than 0; the
        // sweep starts at -90 (top).
        canvas.drawArc(progressOval, -90, (float) progress / max * 360, false, progressPaint);

        // 文字
        String text = progress + "%";
        textWidth = textPaint.measureText(text, 0, text.length());
        // Horizontal centring subtracts half the measured width; the textHeight/4 offset lowers
        // the baseline to approximate vertical centring.
        canvas.drawText(text, centerX - (textWidth / 2), centerY + (textHeight / 4), textPaint);
        
    }

    /**
     * postInvalidate queues the redraw, so this can be called off the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
