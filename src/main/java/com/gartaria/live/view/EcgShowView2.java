/*
 * Draws an ECG-style paper grid and a waveform polyline from dataPoints. onSizeChanged records the
 * size and sets a first baseline. drawGrid, called at the start of every onDraw, draws the small
 * and large lines and resets baseline to the row it draws in red, so toY uses that row for the
 * waveform drawn right after. Each point i maps to x = mvScale * i / dataNumber and to y through
 * toY. The timer is cancelled when the view is detached.
 */
package com.gartaria.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EcgShowView2 extends View {
    /** 数据 */
    private List<Float> dataPoints = new ArrayList<>();
    /** 波形颜色 默认为红色 */
    private int waveColor = Color.parseColor("#F13848");
    /** 波形画笔 */
    private Paint waveformPaint;
    /** 波形的粗细 */
    private float waveStrokeWidth = 2.0f;

    private Path wavePath;
    /** 画笔 绘制线条 背景 */
    private Paint gridPaint;
    /** 视图宽度 */
    private int viewWidth;
    /** 视图高度 */
    private int viewHeight;

    private int baseline;

    /** 格子的总行数 */
    private int gridRows;
    /**
     * 普通数据个数 一个心电图形占据的数据点 格
     */
    private int dataNumber = 5;
    private float pointWidth = 0.0f;
    private int mvScale = 15;
    /**
     * With mvScale 15 these integer expressions give smallGridSize 20, gridUnit 75 and
     * largeGridSize 100.
     */
    private int smallGridSize = 4 * mvScale / 3;
    private int gridUnit = mvScale * 5;
    private int largeGridSize = smallGridSize * 5;
    private int smallGridColor = Color.parseColor("#EBEBEB");
    private int largeGridColor = Color.parseColor("#EBEBEB");

    private int backgroundColor = Color.WHITE;

    private boolean drawn = false;

    private Timer timer;
    private int offset = 0;

    public EcgShowView2(Context context) {
        super(context);
        initPaints();
        setBackgroundColor(backgroundColor);
    }

    public EcgShowView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        setBackgroundColor(backgroundColor);
    }

    /**
     * Negates and scales by mvScale/20 so positive values rise above the baseline. Example: value
     * 40 with baseline 300 gives 40 * -1 / 20 * 15 + 300 = 270.
     */
    private float toY(Float it) {
        return it * -1 / 20f * mvScale + baseline;
    }

    private void drawGrid(Canvas canvas) {
        // 绘制小网格线
        int smallGridRows = viewHeight / smallGridSize;
        gridPaint.setColor(smallGridColor);
        gridPaint.setStrokeWidth(1f);
        // Starts at row 1, so no small horizontal line is drawn at y = 0.
        for (int row = 1; row < smallGridRows * 2; row++) {
            canvas.drawLine(0, row * smallGridSize, viewWidth,  row * smallGridSize, gridPaint);
        }

        int smallGridCols = viewWidth / smallGridSize;
        // The + 1 includes the closing line. Example: width 410 gives 20 columns and lines at x =
        // 0 through 400.
        for (int col = 0; col < smallGridCols + 1; col++) {
            canvas.drawLine(col * smallGridSize, 0, col * smallGridSize, viewHeight, gridPaint);
        }

        gridPaint.setStrokeWidth(2f);
        // 绘制大网格线
        gridPaint.setColor(largeGridColor);
        int rows = viewHeight / largeGridSize;
        // The loop runs to rows * 2 + 1, so lines continue below the last full large cell; lines
        // past viewHeight fall outside the view.
        for (int i = 0; i < rows * 2 + 2; i++) {
            // FF0000
            if (i == rows / 2) {
                baseline = largeGridSize * i;
                gridPaint.setColor(Color.RED);
            } else {
                gridPaint.setColor(largeGridColor);
            }
            canvas.drawLine(0, i * largeGridSize, viewWidth, i * largeGridSize, gridPaint);
        }

        int cols = viewWidth / largeGridSize;
        for (int i = 0; i < cols + 1; i++) {
            canvas.drawLine(i * largeGridSize, 0, i * largeGridSize, viewHeight, gridPaint);
        }
    }

    private void initPaints() {
        // 初始化波形画笔
        waveformPaint = new Paint();
        waveformPaint.setStyle(Paint.Style.STROKE);
        waveformPaint.setAntiAlias(true);
        waveformPaint.setColor(waveColor);
        waveformPaint.setStrokeWidth(waveStrokeWidth);
        wavePath = new Path();
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(2f);
        gridPaint.setAntiAlias(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer may never have been assigned; cancel stops any tasks it still has scheduled.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrid(canvas);
        // Reset on every draw so points from earlier frames do not accumulate in the path.
        wavePath.reset();
        if (dataPoints != null && dataPoints.size() > 0) {
            wavePath.moveTo(0, toY(dataPoints.get(0)));
            for (int i = 0; i < dataPoints.size(); i++) {
                // The x position uses integer division: with 15 and 5 each point steps 3 px (i = 7
                // gives 21). With dataNumber 4 the steps are uneven: 3, 7, 11.
                wavePath.lineTo(mvScale * i / dataNumber, toY(dataPoints.get(i)));
            }
            canvas.drawPath(wavePath, waveformPaint);
        }
        // Marks that at least one draw pass has completed.
        drawn = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // Example: height 410 gives gridRows 5 and baseline 150; drawGrid replaces this baseline
        // on the first draw.
        gridRows = viewHeight / gridUnit;
        baseline = (gridRows / 2) * gridUnit;
        // Equals w * dataNumber / mvScale. Example: width 300 with the defaults gives 100.
        pointWidth = w * 1.0f / (mvScale / (dataNumber * 1.0f));
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Must be non-zero because onDraw divides by it as an int. There is no redraw here, so the new
     * value applies at the next onDraw, and pointWidth is not recomputed until the next size
     * change.
     */
    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }
}
