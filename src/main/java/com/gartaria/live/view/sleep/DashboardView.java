/*
 * Draws a sleep ring of 120 short radial ticks around the view centre, 3 degrees apart and
 * starting at 12 o'clock, with a start icon and an end icon. Data arrives through the data-binding
 * adapter bindSleepData, which parses its values and calls setData. setData turns the stage and
 * total times into tick counts and invalidates, and onDraw recomputes the radii from the measured
 * width before drawSleepRing paints. When the light, deep and rem counts are all zero, the first
 * totalUnits ticks are painted and apnea ticks get their own colour; otherwise the ticks are
 * painted as consecutive light, deep and rem runs.
 */
package com.gartaria.live.view.sleep;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.gartaria.live.bean.entity.sleep.SleepDataDetail;
import com.gartaria.live.utils.BitmapUtils;
import com.gartaria.live.utils.DensityUtils;
import com.whoyx.health.app.device.R;

import java.util.ArrayList;
import java.util.Iterator;

public class DashboardView extends View {

    // 表盘起始角度
    private int startAngle = (360 - 360) / 2 + 90;
    // 刻度尺半径
    private int outerRadius;

    public DashboardView(Context context) {
        super(context);
        initPaints(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    /**
     * Tick counts set by setData: the light, deep and rem runs are laid end to end from tick 0,
     * and totalUnits is used only when all three are zero.
     */
    int deepUnits;
    int lightUnits;
    int remUnits;
    long totalUnits;

    int axisStrokeWidth = 0 ;
    private Paint strokePaint;
    private Paint textPaint;
    private Path path;
    private Paint tickPaint;

    private Context context;
    private Paint arcPaint;

    private Paint centerTextPaint;

    private int sweepAngle = 360;

    int tickInset = 10;

    int tickStrokeWidth = 0 * 3;
    int arcStrokeWidth = 3;
    int lineWidth = 3;
    int tickShortLength = 25;
    int tickMediumLength = 15;
    int tickLength = 60;
    private int labelOffset = 40;
    private Paint borderPaint;
    private float sweepProgress = 0f;
    private String centerText = "0";

    private void drawSleepRing(Canvas canvas) {

        textPaint.setColor(Color.parseColor("#26396F"));
        textPaint.setTextSize(40);
        textPaint.clearShadowLayer();
        textPaint.setTextAlign(Paint.Align.RIGHT);

        // 以表盘中心为原点旋转画布
        canvas.save();
        // Moving the origin to the centre and turning it by -90 degrees points the x axis at 12
        // o'clock, so tick 0 sits at the top and later ticks run clockwise.
        canvas.translate(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.rotate(-90);

        // reset clears the CENTER alignment and size 60 set in initPaints before the paint is
        // configured again.
        centerTextPaint.reset();
        // 设置表盘中心文字画笔
        centerTextPaint.setColor(Color.parseColor("#26396F"));
        centerTextPaint.setTextSize(40);
        centerTextPaint.clearShadowLayer();
        centerTextPaint.setTextAlign(Paint.Align.RIGHT);
        centerTextPaint.setAntiAlias(true);

        // Ticks are drawn with textPaint, so this width is the tick thickness.
        textPaint.setStrokeWidth(8);

        // 360 over 120 ticks gives 3 degrees per step; the canvas turns by this after each tick,
        // so every line is drawn along the rotated x axis.
        float rotateAngle = (float) sweepAngle / (float) tickCount;

        for (int i = 0; i < tickCount; i++) {
            // With no stage data, ticks below totalUnits are coloured by apnea status; totalUnits
            // is positive only after setData has run, so details is read only after setData has
            // stored it.
            if(lightUnits + deepUnits+ remUnits == 0){
                if(i< totalUnits){

                    if(isApneaAt(i)){
                        textPaint.setColor(Color.parseColor("#d50f09"));

                        // With width 600, innerRadius is 180, so the line runs from x = 180 - 10 +
                        // 110 = 280 to 180 - 60 + 110 = 230, a 50 px tick offset 1.5 px from the
                        // axis.
                        int x1 = innerRadius - tickInset+ tickRadius;
                        canvas.drawLine(x1, lineWidth / 2f, innerRadius - tickLength + tickRadius, lineWidth / 2f, textPaint);
                    }else {
                        textPaint.setColor(Color.parseColor("#FF59B44C"));
                        int x1 = innerRadius - tickInset+ tickRadius;
                        canvas.drawLine(x1, lineWidth / 2f, innerRadius - tickLength + tickRadius, lineWidth / 2f, textPaint);
                    }

                }
            }else{
                // Light 3, deep 2 and rem 1 paint ticks 0-2, 3-4 and 5, and ticks from 6 on stay
                // blank.
                if(i < lightUnits){
                    textPaint.setColor(Color.parseColor("#FF59B44C"));
                    int x1 = innerRadius - tickInset+ tickRadius;
                    canvas.drawLine(x1, lineWidth / 2f, innerRadius - tickLength + tickRadius, lineWidth / 2f, textPaint);
                }else if(i< lightUnits + deepUnits){
                    textPaint.setColor(Color.parseColor("#FFD35254"));
                    int x1 = innerRadius - tickInset+ tickRadius;
                    canvas.drawLine(x1, lineWidth / 2f, innerRadius - tickLength + tickRadius, lineWidth / 2f, textPaint);
                }else if(i< lightUnits + deepUnits + remUnits){
                    textPaint.setColor(Color.parseColor("#FF0D8AFF"));
                    int x1 = innerRadius - tickInset+ tickRadius;
                    canvas.drawLine(x1, lineWidth / 2f, innerRadius - tickLength + tickRadius, lineWidth / 2f, textPaint);
                }
            }
            // The start icon takes priority over the end icon, so when only one tick is painted
            // only the start icon appears; the canvas turns back 13 degrees for the icon and then
            // forward again, keeping the per-tick rotation in step.
            if(i==0){
                Bitmap startBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sleep_watch_start);
                Bitmap rotateBmp =  BitmapUtils.INSTANCE.rotateBitmap(startBmp,90+13);
                canvas.rotate(-13);
                canvas.drawBitmap(rotateBmp, innerRadius - tickInset + tickRadius  -  rotateBmp.getWidth(), lineWidth / 2f  +  rotateBmp.getHeight()/2f  , textPaint);
                // The rotated bitmap is recycled once it has been drawn, because a fresh one is
                // made on each pass.
                rotateBmp.recycle();
                canvas.rotate(13);


            }else if( i==lightUnits + deepUnits + remUnits -1){
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sleep_watch_end);
                Bitmap rotateBmpE =  BitmapUtils.INSTANCE.rotateBitmap(bmp,-90);
                canvas.rotate(0);
                canvas.drawBitmap(rotateBmpE, innerRadius - tickInset + tickRadius  -  rotateBmpE.getWidth(), lineWidth / 2f  +  rotateBmpE.getHeight()/2f , textPaint);
                rotateBmpE.recycle();
                canvas.rotate(0);


            }else if(lightUnits + deepUnits+ remUnits == 0 && i== totalUnits-1){
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sleep_watch_end);
                Bitmap rotateBmpE =  BitmapUtils.INSTANCE.rotateBitmap(bmp,-90);
                canvas.rotate(0);
                canvas.drawBitmap(rotateBmpE, innerRadius - tickInset + tickRadius  -  rotateBmpE.getWidth(), lineWidth / 2f  +  rotateBmpE.getHeight()/2f , textPaint);
                rotateBmpE.recycle();
                canvas.rotate(0);

            }
            canvas.rotate(rotateAngle);
        }
        // Restoring undoes the centre translation and all the per-tick rotations in one step.
        canvas.restore();
        drawIndex = 0;
    }

    int ringCenterX = 160;

    int ringCenterY = 48;
    int tickCount = 120;
    int tickRadius = 110;
    private int innerRadius;
    int drawIndex = 0;
    ArrayList<SleepDataDetail> details;

    /**
     * onDraw reconfigures textPaint and centerTextPaint on each pass, so some of the values set
     * here for those two paints are overridden.
     */
    private void initPaints(Context context){
        this.context = context;
        // 使用软件绘制层
        this.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        //初始化轮廓线画笔
        borderPaint = new Paint();
        borderPaint = new Paint();
        /**
         Paint.Style.STROKE  描边
         Paint.Style.FILL_AND_STROKE 描边和填充
         Paint.Style.FILL 默认是填充
         */
        borderPaint.setStyle(Paint.Style.STROKE);
        // 防止边缘锯齿
        borderPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(axisStrokeWidth);
        strokePaint.setColor(Color.parseColor("#999999"));
        strokePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 可消除毛刺
        textPaint.setColor(Color.parseColor("#26396F"));
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.RIGHT);

        path = new Path();

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(tickStrokeWidth);

        centerTextPaint = new Paint();
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setColor(Color.WHITE);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(60);


        arcPaint = new Paint();
        arcPaint.setStrokeWidth(DensityUtils.INSTANCE.dp2px(context, 10));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.parseColor("#59b44c"));
        arcPaint.setAntiAlias(true);

    }

    /**
     * Stage times become tick counts by integer division by 600 and the total by 700, so
     * remainders are dropped: lightTime 3599 gives 5 ticks and totalTime 7000 gives 10.
     */
    private void setData(int deepTime,int lightTime,int remTime,long totalTime, ArrayList<SleepDataDetail> details){
        deepUnits = deepTime/ 600;
        lightUnits = lightTime/600;
        remUnits = remTime/600;
        totalUnits = totalTime/700L;

        this.details = details;

        invalidate();
    }

    /**
     * Linear search of details for an entry whose apnea status time equals the tick index; it
     * stops at the first match.
     */
    private boolean isApneaAt(int time){

        boolean isAppnea = false;

        for(SleepDataDetail item:this.details){
            if(time == item.getApneaStatusTime()){
                isAppnea  = true;
                break;
            }
        }

        return isAppnea;

    }

    /**
     * requireAll = false lets a layout set only some attributes, but every time value goes through
     * toString and Integer.parseInt, so all four must be present and read as whole numbers.
     * totalTime is parsed as an int and widened to long, and dataList is cast to ArrayList
     * unchecked.
     */
    @BindingAdapter(value = {"deepTime","lightTime","remTime","totalTime","dataList"}, requireAll = false)
    public static void bindSleepData(DashboardView dashboardView, Object deepTime, Object lightTime, Object remTime, Object totalTime, Object details) {


        dashboardView.setData(Integer.parseInt(deepTime.toString()),Integer.parseInt(lightTime.toString()),
                Integer.parseInt(remTime.toString()),Integer.parseInt(totalTime.toString()), (ArrayList<SleepDataDetail>) details);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radii follow the measured width on every draw: width 600 gives outerRadius 240,
        // innerRadius 180 and labelOffset 96. The height is used only for centring.
        super.onDraw(canvas);

        // 跟实际角度对应的绘制半径
        outerRadius = (int) (getMeasuredWidth() / 2 * 0.8);
        innerRadius = (int) (getMeasuredWidth() / 2 * 0.6);
        labelOffset = (int) (outerRadius * 0.4);

        // 绘制刻度尺和文字
        drawSleepRing(canvas);
    }
}
