/*
 * Shows an ECG-style grid with 1 mm small squares and 5 mm large squares, and sweeps a waveform
 * across it from left to right in slices. A handler message re-posts itself every frameDelay ms.
 * Each time it takes the next pointsPerFrame samples from waveData, locks only the strip of
 * surface those samples will cover, repaints the grid there and draws line segments from the
 * previous point. drawX, drawIndex and lastY carry the sweep position between messages.
 * onSizeChanged, setDrawIndex and surfaceDestroyed reset that position.
 */
package com.alberia.ecglib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class EcgNewView extends SurfaceView implements SurfaceHolder.Callback {

    private Rect clipRect;
    private final String tag = "EcgNewView";
    private SurfaceHolder holder;
    private Canvas drawCanvas;
    private float lastY;
    private Paint gridPaint = new Paint();
    private int viewWidth, viewHeight;
    private float largeGridSize;
    private float smallGridSize;
    /**
     * Extra pixels added to the right edge of each frame's clip rectangle, beyond the span of the
     * new points.
     */
    private float extraWidth = dpToPx(10);

    private float drawX;
    private float stepX;//相邻两点的横向间距
    private int pointCount=0;
    private int range;
    private final int drawMessageWhat = 101;
    private List<Integer> waveData=new ArrayList<Integer>();
    /**
     * Counts frames, not samples: frame n covers waveData indices n*pointsPerFrame up to
     * n*pointsPerFrame+pointsPerFrame-1.
     */
    private int drawIndex=0;
    private int pointsPerFrame = 10;
    private int frameDelay;
    private final int clearMessageWhat=102;
    private float doubleGridSize;
    private float thinLine;
    private float scale = 1.0f;
    private Paint wavePaint;

    public EcgNewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Log.i(tag, "EcgDrawView");
        holder = getHolder();
        holder.addCallback(this);
        clipRect = new Rect();

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//实例化画笔
        wavePaint.setColor(Color.parseColor("#ee3b3b"));
        wavePaint.setAntiAlias(true); // 抗锯齿
        wavePaint.setDither(true);
        wavePaint.setStrokeWidth(dpToPx(1)); //设置笔的粗细度
        wavePaint.setStyle(Paint.Style.STROKE);

        thinLine = dpToPx(0.5f);
        // dpToPx truncates, so at density 2.625 half a dp gives 1 px; raising it to 2 keeps the
        // small-grid lines, drawn at thinLine/2, at least 1 px wide.
        if (thinLine < 2) thinLine = 2;
        // One millimetre in pixels from the display metrics; large squares are 5 mm and
        // doubleGridSize is 10 mm.
        smallGridSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, this.getResources().getDisplayMetrics());
        largeGridSize = smallGridSize * 5;
        doubleGridSize = largeGridSize * 2;
    }


    private int dpToPx(float dp) {
        // The cast truncates toward zero, so fractional pixel sizes round down.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }


    private float valueToY(int value) {
        // Baseline is mid-height (integer halving, 801 gives 400); a sample equal to range at
        // scale 1 sits 10 mm above it, and negative values fall below.
        return (viewHeight/2) - (doubleGridSize * value / range * scale);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returning here skips the re-post below, so the drawing loop ends.
            if (EcgNewView.this.getContext() == null)
                return;
            switch (msg.what) {
                case drawMessageWhat:

                    // Rescheduling first keeps the loop alive even when lockCanvas fails or no
                    // samples remain.
                    handler.sendEmptyMessageDelayed(drawMessageWhat, frameDelay);

                    float x = drawX;
                    int start=drawIndex*pointsPerFrame;
                    // Past the last point nothing is drawn, but drawIndex still advances on every
                    // message.
                    if ((start) < pointCount) {

                        // E.g. drawX 100, stepX 3 and 10 points per frame lock x from 100 to 130
                        // plus extraWidth.
                        clipRect.set((int) (drawX), 0,
                                (int) (drawX + pointsPerFrame * stepX + extraWidth),
                                viewHeight);
                        drawCanvas = holder.lockCanvas(clipRect);
                        if (drawCanvas == null) {
                            return;
                        }
                        // Only the clip area is repainted, erasing the previous sweep just ahead
                        // of the new segments.
                        drawGrid(drawCanvas);
                        for(int i=start;i<pointsPerFrame+start;i++){//绘制多个点
                            // A final frame may hold fewer than pointsPerFrame samples; indices
                            // past the list are skipped.
                            if(i<waveData.size()) {
                                Integer data = waveData.get(i);
                                float x1 = x + stepX;
                                float y1 = valueToY(data);
                                Log.w(tag, "draw wave" + x + ";" + lastY + ";" + x1 + ";" + y1);
                                drawCanvas.drawLine(x, lastY, x1, y1, wavePaint);
                                // lastY carries the last height into the next frame, and across a
                                // wrap to the left edge.
                                lastY = y1;
                                x = x1;//递进
                            }
                        }
                        holder.unlockCanvasAndPost(drawCanvas);//必须调用此方法才真绘制到了Surface上
                    }
                    drawX = x;
                    drawIndex++;

                    // Once the sweep reaches the right edge the next frame starts at x 0.
                    if (drawX >= viewWidth) {
                        drawX = 0;
                    }
                    break;

            }
        }
    };


    private void drawGrid(Canvas canvas) {
        canvas.drawColor(0xFFFFFFFF);//白色 White

        // Drawing colCount+1 lines also draws the line closing the last whole column: width 1080
        // with 6.3 px squares gives 171 columns and lines up to x 1077.3.
        int colCount = (int) (viewWidth / smallGridSize);//多少列格子
        int rowCount = (int) (viewHeight / smallGridSize);//多少行格子

        //小格子竖线
        gridPaint.setColor(Color.parseColor("#E8E8E8"));//灰色
        gridPaint.setStrokeWidth(thinLine / 2);
        for (int i = 0; i < colCount + 1; i++) {
            canvas.drawLine(i * this.smallGridSize, 0, i * this.smallGridSize, viewHeight, gridPaint);
        }
        //小格子横线
        for (int i = 0; i < rowCount + 1; i++) {
            canvas.drawLine(0, i * this.smallGridSize, viewWidth, i * smallGridSize, gridPaint);
        }

        //大格子竖线
        colCount = (int) (viewWidth / largeGridSize);//多少列格子
        rowCount = (int) (viewHeight / largeGridSize);//多少行格子
        gridPaint.setColor(Color.parseColor("#e0e0e0"));//灰色
        // Large-square lines are drawn after the small ones so they sit on top, twice as thick.
        gridPaint.setStrokeWidth(thinLine);
        for (int i = 0; i < colCount + 1; i++) {
            canvas.drawLine(i * this.largeGridSize, 0, i * this.largeGridSize, viewHeight, gridPaint);
        }
        //大格子横线
        for (int i = 0; i < rowCount + 1; i++) {
            canvas.drawLine(0, i * this.largeGridSize, viewWidth, i * largeGridSize, gridPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored for the grid, the clip height and valueToY, and lastY is set to
        // mid-height so the first segment starts on the baseline.
        viewWidth = w;
        viewHeight = h;

        //竖坐标
        lastY = h / 2;

        super.onSizeChanged(w, h, oldw, oldh);
    }


    public void setDrawIndex(int index) {
        // The sample index is turned into a frame index, so 25 with 10 points per frame resumes at
        // frame 2, sample 20.
        this.drawIndex = index/pointsPerFrame;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i(tag, "surfaceCreated");
        // The whole surface gets the grid once; after that the handler repaints only strips.
        Canvas canvas = surfaceHolder.lockCanvas();//锁定画布
        drawGrid(canvas);//每次清空视图，绘制基础背景网格
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.i(tag, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.i(tag, "surfaceDestroyed");
        // Only drawX returns to the left edge; drawIndex and lastY keep their values.
        drawX=0;//归零
    }

}
