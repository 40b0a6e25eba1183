/*
 * Paints a static ECG grid on a surface, with a calibration pulse at the left edge whose height is
 * amplitude large squares. onMeasure trims the height to a whole number of large squares so the
 * horizontal large lines end on the bottom edge. The grid and pulse are painted when the surface
 * is created and again from setScale while the surface is valid. The constructor derives the pixel
 * sizes from millimetres and dp, and surfaceDestroyed restores baseX.
 */
package com.alberia.ecglib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class EcgRealView extends SurfaceView implements SurfaceHolder.Callback {


    private final String tag = "EcgRealView";
    private SurfaceHolder holder;
    private Canvas drawCanvas;
    private float centerY;
    private Paint gridPaint = new Paint();
    private int viewWidth, viewHeight;
    private float largeGridSize;
    private float smallGridSize;
    /**
     * baseX starts offsetX to the right of where the calibration pulse ends (0.6 large squares
     * plus 40 px).
     */
    private float baseX,offsetX=dpToPx(10),labelSize=dpToPx(14);

    /**
     * setScale keeps this at twice the scale.
     */
    private float amplitude=2;//绘制时使用的值，单位：大格

    private float thinLine;
    private float pixelsPerUnit;
    private float doubleGridSize;
    private Paint wavePaint;
    private float scale = 1.0f;
    private Rect clipRect;
    private Paint ecgPaint;
    private float sampleRate=1000;//采样率

    public EcgRealView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Log.w(tag, "EcgDrawView");
        holder = getHolder();
        holder.addCallback(this);
        clipRect = new Rect();

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.parseColor("#ee3b3b"));
        wavePaint.setAntiAlias(true); // 抗锯齿
        wavePaint.setDither(true);
        wavePaint.setStrokeWidth(dpToPx(1)); //设置笔的粗细度
        wavePaint.setStyle(Paint.Style.STROKE);

        ecgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ecgPaint.setAntiAlias(true); // 抗锯齿
        ecgPaint.setColor(Color.BLACK);
        ecgPaint.setDither(true);
        ecgPaint.setStrokeWidth(dpToPx(1)); //设置笔的粗细度
        ecgPaint.setStyle(Paint.Style.STROKE);

        //格子
        thinLine = dpToPx(1);
        // dp are truncated to whole pixels; 2 px is the floor so the small-grid lines at half
        // width keep at least 1 px.
        if (thinLine < 2) thinLine = 2;
        smallGridSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, this.getResources().getDisplayMetrics());
        largeGridSize = smallGridSize * 5;
        doubleGridSize = largeGridSize * 2;//竖坐标最大的距离
        // With 5 mm large squares, 25 mm hold 150 points: at about 16.5 px per mm a large square
        // is about 82.7 px and a point about 2.76 px.
        pixelsPerUnit=5*largeGridSize/150;//5大格按150个点计算，每个点的像素宽度


        //绘图参数
        baseX=0.6f*largeGridSize+40+offsetX;//ecg开始画的横坐标


    }


    private int dpToPx(int dp) {
        // Takes whole dp only and truncates the result to whole pixels.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }


    private void drawGrid(Canvas canvas) {
        canvas.drawColor(0xFFFFFFFF);//白色 White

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
        gridPaint.setStrokeWidth(thinLine);
        for (int i = 0; i < colCount + 1; i++) {
            canvas.drawLine(i * this.largeGridSize, 0, i * this.largeGridSize, viewHeight, gridPaint);
        }
        //大格子横线
        for (int i = 0; i < rowCount + 1; i++) {
            canvas.drawLine(0, i * this.largeGridSize, viewWidth, i * largeGridSize, gridPaint);
        }

    //绘制定标脉冲
        Path path = new Path();
        // The pulse rises from mid-height after 20 px, stays up for 0.6 large squares and ends 20
        // px later: with amplitude 2 and 82.7 px squares its top is 165.4 px above the middle.
        float y=viewHeight / 2 - amplitude * largeGridSize;
        path.moveTo(0, viewHeight / 2);
        path.lineTo(20, viewHeight / 2);
        path.lineTo(20,y);
        path.lineTo(0.6f*largeGridSize+20,y);
        path.lineTo(0.6f*largeGridSize+20,viewHeight / 2);
        path.lineTo(0.6f*largeGridSize+40,viewHeight / 2);
        canvas.drawPath(path,ecgPaint);
        Log.w(tag, "drawPath:" + amplitude+";;"+y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A height of 1000 px with 82.7 px squares holds 12 whole squares, so the view measures
        // 992 px high.
        int count=(int) (heightSize/largeGridSize);
        Log.w(tag, count+"个格子");

        heightSize= (int) (count*largeGridSize);

        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = getResources().getDisplayMetrics().widthPixels;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                heightSize = (int) ((int) (getResources().getDisplayMetrics().heightPixels / largeGridSize) * largeGridSize);
            }
            setMeasuredDimension(widthSize, heightSize);
        }

        // Stored here as well, so these sizes are known before onSizeChanged runs.
        viewWidth=widthSize;
        viewHeight=heightSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onSizeChanged stores the laid-out size and sets centerY to mid-height.
        viewWidth = w;
        viewHeight = h;

        //竖坐标
        centerY = h / 2;



        super.onSizeChanged(w, h, oldw, oldh);
    }



    public void setScale(float scale) {
        this.scale = scale;
        // amplitude is in large squares, so scale 1.5 draws a pulse 3 large squares high.
        amplitude=this.scale*2;
        // Once the surface exists, the grid and pulse are drawn again at the new height.
        if (holder.getSurface().isValid()) {
            Canvas canvas = holder.lockCanvas();
            drawGrid(canvas);
            holder.unlockCanvasAndPost(canvas);
        }
    }



    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i(tag, "surfaceCreated");
        // The grid and calibration pulse are drawn when the surface appears, and again by setScale.
        Canvas canvas = surfaceHolder.lockCanvas();//锁定画布
        // drawCanvas keeps the reference returned by lockCanvas after unlockCanvasAndPost.
        drawCanvas=canvas;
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
        // Resets baseX to the value the constructor gave it.
        baseX=0.6f*largeGridSize+40+offsetX;//实时绘图恢复初始横坐标

    }

}
