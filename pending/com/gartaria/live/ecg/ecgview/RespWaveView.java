/*
 * Draws a scrolling respiration waveform inside an axis frame, with a time axis from 0 to 30
 * seconds along the bottom and dashed voltage levels from -10 to +10 mV. drawSomething copies
 * packets from the base class's gQueue into the ring buffer mDataArray, with lastArrayIndex and
 * currentArrayIndex marking the slots just written, and then posts a redraw. onDraw first lays out
 * the axes in drawXY, which also sets the plot bounds and the pixel scale. drawRespWaveform then
 * walks every slot and appends the first track's samples to one Path. Each packet is drawn either
 * at a fixed mV-to-pixel scale or, when isAudioMvPerMM is set, through a per-lead auto gain tuned
 * from the peaks of packets that hold an R wave. Computed y values are cached by x so that older
 * slots are redrawn without touching the gain.
 */
package com.gartaria.live.ecg.ecgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.gartaria.live.R;
import com.gartaria.live.ecg.EcgConfig;
import com.gartaria.live.ecg.bean.EcgConfigBean;
import com.gartaria.live.ecg.bean.EcgPacketBean;
import com.gartaria.live.ecg.bean.EcgPointBean;

import java.util.HashMap;

/**
 * Seven lead beans are kept, but only the bean for trackInfo[0] is plotted; the grid and
 * track-text hooks are left empty, and the axes come from drawXY.
 */
public class RespWaveView extends BaseEcgView {

    /**
     * Receives the new auto gain of the bean with id 0 after each calculateAndSetAutoGain call;
     * when it is null, no notification is sent.
     */
    private EcgViewCallback mEcgViewCallback;
    /**
     * 画笔
     */
    private Paint mAxisPaint;
    private Paint mTextPaint;
    private Paint mDashPaint;
    private float mStartX; // X轴起点x坐标
    private float mEndX;   // X轴终点x坐标
    private float mOriginY; // X轴y坐标（原点y坐标）

    // 1mm 的像素（由 1 毫米 = 1/25.4 英寸转换）
    private final float mmToPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());

    private static final String TAG = "RespWaveView";
    /**
     * Horizontal room, 30dp, kept between mStartX and the plot so the right-aligned voltage labels
     * fit; every x computation adds it to mStartX.
     */
    private int mLeftMargin;
    /**
     * Lifts the X axis 20dp above the bottom margin so that the time labels drawn 25dp below the
     * axis stay on screen.
     */
    private int mUpwardShift;
    /**
     * Lead names shown by the view; init seeds the first three, and drawRespWaveform reads only
     * index 0.
     */
    String[] trackInfo;
    /**
     * Pixel distance from the baseline to the clip cap used in auto-gain mode, equal to
     * gridNumPerPart cells of GRID_WIDTH_AND_HEIGHT (15 or 30 cells).
     */
    float x1AxisPosition;
    /**
     * Maximum number of gain units, |mv| divided by gain, that a peak may reach before auto gain
     * shrinks it or the point is clipped.
     */
    int gridNumPerPart;
    // 呼吸通道分区
    int part;

    /**
     * When true, only the first of a run of out-of-range points draws a line to the cap; the rest
     * just move the pen. When false, a lineTo request on an out-of-range point draws nothing.
     */
    private boolean isNeedClipPeak = true;
    /**
     * 剪切在网格总高度的位置
     */
    private float percentY = 0.9f;
    /**
     * 是否处于放大缩小的状态
     */
    private boolean isInScale = false;
    /**
     * 用于音频设备不变的情况下刷新界面
     */
    private boolean mIsRefreshUI = false;
    /**
     * 屏幕中是否有R波
     */
    private boolean isHaveRInScreen = false;
    /**
     * 屏幕内绝对值最大的电压值
     */
    private float maxMvInScreen;
    /**
     * 背景图相关
     */
    private boolean isCanvansBg = true;


    public RespWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resolveAttrs(context, attrs);
    }

    public RespWaveView(Context context) {
        this(context, null);
    }

    /**
     * Reads index 2 of the ECGView styleable as the background flag and defaults to true; the
     * TypedArray is recycled right away because it is a pooled resource.
     */
    private void resolveAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ECGView);
        isCanvansBg = typedArray.getBoolean(2, true);
        typedArray.recycle();
    }

    /**
     * 最近一次R波的值
     */
    private float RmV = -1f;

    /**
     * Padding in pixels, taken as both the left/right inset of the axis and the top of the plot
     * band, so valid y values run from mMargin to mOriginY.
     */
    private int mMargin = 50;

    /**
     * 初始化相关
     */
    @Override
    protected void init() {
        super.init();
        // One bean per lead id 0 to 6, keyed by lead name. Each holds its own Path, gain, y cache
        // and clip state, and each starts at the current fixed mV/mm gain.
        mMapEcgBean = new HashMap<>();
        mMapEcgBean.put(EcgConfig.ECG_LEAD[0], new EcgBean(0).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[1], new EcgBean(1).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[2], new EcgBean(2).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[3], new EcgBean(3).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[4], new EcgBean(4).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[5], new EcgBean(5).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[6], new EcgBean(6).setGain(currentMvPerMM));
        // Three tracks give gridNumPerPart 15 and a cap of 15 cells.
        setTrackInfo(EcgConfig.ECG_LEAD[0], EcgConfig.ECG_LEAD[1], EcgConfig.ECG_LEAD[2]);

        // 初始化参数
        initDrawingParams(getContext());
    }

    /**
     * 数据初始化，清屏
     */
    public void clearArrayData() {
        // A fresh array of nulls is enough to blank the screen, because drawPackPath skips null
        // slots; the y cache is cleared as well so that stale auto-gain y values are not replayed.
        mDataArray = new EcgPacketBean[mDataNum];
        currentArrayIndex = 0;
        lastArrayIndex = 0;
        clearCacheYCoord();
        invalidate();
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads trackInfo, so it depends on setTrackInfo having run before it, as init does; it
        // applies the same 30-versus-15 cell rule.
        if (trackInfo.length == 1) {
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5 * 3 * 2;
            gridNumPerPart = 30;
        } else {
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5 * 3;
            gridNumPerPart = 15;
        }
    }

    @Override
    public void setTrackInfo(String... trackInfo) {
        this.trackInfo = trackInfo;
        mEcgConfigBean.setTrackInfo(trackInfo);
        part = trackInfo.length * 2;

        // 双通道宽度设置
        if (trackInfo.length == 1) {
            // A single track gets twice the vertical room: 30 cells and a cap twice as far from
            // the baseline as with two or more tracks.
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5 * 3 * 2;
            gridNumPerPart = 30;
        } else {
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5 * 3;
            gridNumPerPart = 15;
        }
        Log.e(TAG, "x1AxisPosition:" + x1AxisPosition + "gridNumPerPar:" + gridNumPerPart);
    }

    @Override
    public EcgConfigBean getEcgConfigBean() {
        // Hands a copy of the track array to the config, so later changes to this view's array do
        // not reach a config already returned.
        String[] trackInfo = new String[this.trackInfo.length];
        System.arraycopy(this.trackInfo, 0, trackInfo, 0, this.trackInfo.length);
        mEcgConfigBean.setTrackInfo(trackInfo);
        mEcgConfigBean.setMsPerMM(currentMsPerMM);
        mEcgConfigBean.setVmPerMM(currentMvPerMM);
        mEcgConfigBean.setDuration(duration);
        return mEcgConfigBean;
    }

    /**
     * 绘制心电相关
     *
     * @param canvas
     */
    @Override
    protected void drawEcgLine(Canvas canvas) {
        // Nothing is plotted when the base class's checkData() rejects the current buffer.
        if (!checkData()) return;
        drawRespWaveform(canvas);
    }

    private void drawPackPath(EcgPacketBean mData, int position, EcgBean ecgBean, float originY, Canvas canvas, int partId, boolean isTitleItem) {

        // Empty ring slots (null) and empty packets leave a gap in the path.
        if (mData == null || mData.pointBeans.length == 0) return;

        Path path = ecgBean.getPath();

        // X轴长度
        float xLength = mEndX - mStartX - mLeftMargin;
        // 包的起始时间（秒）
        float startTime = position * (mTotalSeconds / mDataNum);
        // 计算起始点像素位置
        float startX = mStartX + mLeftMargin + startTime * (xLength / mTotalSeconds);

        // 波形绘制设置
        float midY = mOriginY;
        // The baseline midY - waveAmplitude sits halfway between mMargin and mOriginY, on the same
        // 0 mV line that canvasY uses. For example, mMargin 50 and mOriginY 490 give an amplitude
        // of 220 and a baseline at y 270.
        float waveAmplitude = (midY - mMargin) / 2;

        int itemId = ecgBean.getId();
        // The first packet after a break moves the pen to its first sample instead of joining a
        // line from the gap.
        if (isTitleItem) {
            // 起始前移，确保连续绘制
            movePath(path, startX, getMvValue(mData.pointBeans[0], itemId), midY - waveAmplitude, ecgBean);
        }

        // When there are fewer samples than pixels, every sample is drawn, spread evenly over
        // mDrawPx pixels. For example, 50 points over 100 pixels are 2 pixels apart.
        if (mData.pointBeans.length < mDrawPx) {
            if (isAudioMvPerMM) {
                //-----------改造为群组标记画波相关-----------
                drawPathInDrawPxAllPointR(startX, mData.pointBeans, ecgBean, midY - waveAmplitude,
                        isNewWave(position), isHaveR(mData));
            } else {
                drawPathInDrawPxAllPoint(startX, mData.pointBeans, ecgBean, midY - waveAmplitude);
            }
        } else {
            // Samples per pixel column; each column later shows the sample with the largest
            // magnitude in its group, so peaks survive downsampling.
            float groupSize = mData.pointBeans.length / mDrawPx;

            if (isAudioMvPerMM) {
                //-----------改造为群组标记画波相关-----------
                if (partId == 0 && isNewWave(position)) {
                    // The flag is only ever set to true here, never back to false.
                    if (!isHaveRInScreen) {
                        isHaveRInScreen = isHaveR(mData);
                    }
                    drawPathInDrawPxSelectPointInAutoGain(true, startX, groupSize, mData.pointBeans, ecgBean, midY - waveAmplitude);
                } else {
                    drawPathInDrawPxSelectPointInAutoGain(false, startX, groupSize,
                            mData.pointBeans, ecgBean, midY - waveAmplitude);
                }
            } else {
                // At fixed gain, the peak-of-group values go through drawPath, which uses
                // pixelsPerMv rather than a per-lead gain.
                drawPathInDrawPxSelectPoint(startX, groupSize, mData.pointBeans, ecgBean, midY - waveAmplitude, canvas);
            }
        }
    }


    private void drawPathInDrawPxSelectPoint(float startX, float groupSize, EcgPointBean[] points, EcgBean ecgBean, float originY, Canvas canvas) {
        // One line segment per pixel column, from startX to startX + mDrawPx - 1, each to the
        // peak-magnitude sample of that column's group.
        for (int i = 0; i < mDrawPx; i++) {
            float[] groupMax = computeMaxPoint(i, groupSize, points, ecgBean);
            drawPath(ecgBean.getPath(), startX + i, groupMax[1], originY, ecgBean);
        }
    }

    /**
     * 初始化绘制参数
     */
    private void initDrawingParams(Context context) {
        // Margins and text size are converted from dp so that the layout keeps the same physical
        // size on different screen densities.
        mUpwardShift = dpToPx(context, 20);
        mLeftMargin = dpToPx(context, 30);

        // 初始化画笔
        mAxisPaint = new Paint();
        mAxisPaint.setColor(Color.parseColor("#e1e1ec"));
        mAxisPaint.setStrokeWidth(2);
        mAxisPaint.setStyle(Paint.Style.STROKE);

        mDashPaint = new Paint();
        mDashPaint.setColor(Color.parseColor("#e1e1ec"));
        mDashPaint.setStrokeWidth(2);
        mDashPaint.setStyle(Paint.Style.STROKE);
        // Five-pixel dashes with five-pixel gaps draw the horizontal voltage grid lines.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#979797"));
        mTextPaint.setTextSize(dpToPx(context, 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    // 屏幕显示的总时长（秒）
    private float mTotalSeconds = 30f;
    private float mYRangeValue = 2f;
    // X轴每个刻度的时长（秒）
    private float mXStepSeconds = 0.2f;
    // 每隔多少个刻度显示一个标签
    private int mLabelEvery = 5;

    /// 缩放
    private float mSpeedMmPerSec = 1000f / currentMsPerMM;
    float mmPerMv;
    /**
     * The chained assignment sets mmPerMv to 1 / currentMvPerMM, then turns mm into pixels. Both
     * are recomputed on every drawXY, so these initial values only matter before the first draw.
     */
    float pixelsPerMv = (mmPerMv = 1f / currentMvPerMM) * mmToPx;
    /**
     * From +10 to -10 mV in 0.5 mV steps gives 41 candidate levels in canvasY; only those that
     * fall inside the plot band are drawn.
     */
    float mvStep = 0.5f;  // 每个刻度代表0.5mV
    float maxMv = 10f;
    float minMv = -10f;

    private void updateAxisPositions(int width, int height) {
        // For example, a 1080x600 view with mUpwardShift at 60 px gives an X axis from 50 to 1030
        // with its origin at y 490.
        mStartX = mMargin;
        mEndX = width - mMargin;
        mOriginY = height - mMargin - mUpwardShift;
    }

    @Override
    protected void drawXY(Canvas canvas) {
        // Scale values are refreshed from the current ms/mm and mV/mm on every frame, so a gain
        // change takes effect on the next draw without any other call.
        mSpeedMmPerSec = 1000f / currentMsPerMM;
        mmPerMv = 1f / currentMvPerMM;
        pixelsPerMv = mmPerMv * mmToPx;
        updateAxisPositions(getWidth(), getHeight());
        Log.d(TAG, "drawXY: " + mmPerMv + "/" + mSpeedMmPerSec);

        // drawXY runs before the waveform in onDraw because it sets mStartX, mEndX, mOriginY and
        // pixelsPerMv, which every waveform y and x depends on.
        canvasX(canvas);
        canvasY(canvas);
    }

    private void canvasX(Canvas canvas) {
        // 绘制X轴
        canvas.drawLine(mStartX + mLeftMargin, mOriginY,
                mEndX, mOriginY, mAxisPaint);

        // stepPixels is pixels per second and labelInterval is pixels per 0.2 s tick. For example,
        // 930 px over 30 s gives 31 px/s and a tick every 6.2 px.
        float stepPixels = (mEndX - mStartX - mLeftMargin) / mTotalSeconds;
        float labelInterval = mXStepSeconds * stepPixels;  // 标签间隔像素

        // 计算需要显示的标签数量
        int labelCount = (int) ((mEndX - mStartX - mLeftMargin) / stepPixels / mXStepSeconds) + 1;
        // Works out to about 30 / 0.2 = 150 ticks plus one for zero; the x <= mEndX test drops any
        // tick that float rounding pushes past the end.
        for (int i = 0; i < labelCount; i++) {
            float x = mStartX + mLeftMargin + i * labelInterval;
            if (x <= mEndX) {
                // Only every fifth tick gets text, so labels appear at 0.0s, 1.0s and so on up to
                // 30.0s; tick marks themselves are not drawn.
                if (i % mLabelEvery == 0) { // 每隔 mLabelEvery 个刻度显示标签
                    float timeValue = i * mXStepSeconds;
                    String label = String.format("%.1fs", timeValue);
                    canvas.drawText(label, x, mOriginY + dpToPx(getContext(), 25), mTextPaint);
                }

            }

        }
    }

    private void canvasY(Canvas canvas) {

        float startY = mMargin;
        float endY = mOriginY;
        int steps = (int) ((maxMv - minMv) / mvStep) + 1;
        // 中心线位置（0mV）
        float midY = mOriginY - (mOriginY - mMargin) / 2;
        // The voltage labels are right-aligned so they end at mStartX + 20dp, just left of the
        // plot. midY is the 0 mV line halfway up the plot band.
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // 2. 绘制电压值标签和网格（仅绘制指定电压值标签）
        for (int i = 0; i < steps; i++) {
            float voltage = maxMv - i * mvStep;
            // A level is drawn only if its y lands inside [mMargin, mOriginY]. For example, at 100
            // px/mV only -2.0 to +2.0 mV fit in a 440 px band centred on midY.
            float y = midY - voltage * pixelsPerMv;
            if (y >= startY && y <= endY) {
                // 绘制电压值标签
                String label = String.format("%.1f", voltage);
                canvas.drawText(label, mStartX + dpToPx(getContext(), 20),
                        y + dpToPx(getContext(), 5),
                        mTextPaint);
                canvas.drawLine(mStartX + mLeftMargin, y, mEndX, y, mDashPaint);
            }

        }
        // mTextPaint is shared with canvasX, which expects centred text on the next frame.
        mTextPaint.setTextAlign(Paint.Align.CENTER);  // 恢复居中对齐
    }


    /**
     * 绘制呼吸波形
     *
     * @param canvas
     */
    private void drawRespWaveform(Canvas canvas) {
        // An empty track list leaves the frame with axes only.
        if (trackInfo.length == 0) {
            return;
        }
        EcgBean ecgBean = mMapEcgBean.get(trackInfo[0]);
        if (ecgBean == null) return;
        // Clears the clip-run flag so that the first out-of-range point of this frame draws its
        // line to the cap.
        ecgBean.setLastGridOut(false);
        // 波形绘制设置
        float midY = mOriginY;
        // Samples are drawn around the same 0 mV centre line as canvasY.
        float waveAmplitude = (midY - mMargin) / 2;
        // X轴长度
        float xLength = mEndX - mStartX - mLeftMargin;
        // 像素时间比例
        float pixelsPerSec = xLength / mTotalSeconds;
        Path path = ecgBean.getPath();
        // The whole path is rebuilt on every frame from all ring slots, so nothing from the
        // previous frame carries over.
        path.reset();
        float startMidY = midY - waveAmplitude;
        path.moveTo(mStartX + mLeftMargin, startMidY);
        boolean isTitleItem = true;
        // Slot i is placed at i * mTotalSeconds / mDataNum seconds. For example, if mDataNum were
        // 150, each slot would span 0.2 s, and slot 75 would start at 15 s, halfway along the
        // axis.
        for (int i = 0; i < mDataNum; i++) {
            // 包的起始时间（秒）
            float startTime = i * (mTotalSeconds / mDataNum);
            // 计算起始点像素位置
            float startX = mStartX + mLeftMargin + startTime * pixelsPerSec;
            // 最新一屏数据做抹源处理
            if (i >= currentArrayIndex && i < currentArrayIndex + 10) {
                // The ten slots from currentArrayIndex onward (up to the array end) are left
                // blank. This opens a gap just ahead of the newest data so the old sweep is
                // visibly replaced; the next drawn packet restarts with a moveTo.
                if (startX >= mStartX + mLeftMargin && startX <= mEndX) {
                    path.moveTo(startX, startMidY);
                    isTitleItem = true;
                }
            } else {
                // The row origin passed here is not read by drawPackPath, which recomputes the
                // baseline from mOriginY.
                drawPackPath(mDataArray[i], i, ecgBean, midY - waveAmplitude, canvas, 0, isTitleItem);
                isTitleItem = false;
            }
        }
        // The whole trace is one Path drawn in a single call, and pace markers collected in the
        // bean's marker path are drawn over it.
        canvas.drawPath(path, mPaintEcgLine);
        // 绘制起搏点标记
        canvas.drawPath(ecgBean.getMarkerPath(), mPaintPaceMark);
    }


    /**
     * 工具函数：dp转px
     */
    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 20dp at density
        // 2.625 gives 52.5 + 0.5, which becomes 53.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void resetEcgLine() {
        // Resetting the trace is the same as clearing the ring buffer and the y caches.
        clearArrayData();
    }

    private float[] computeMaxPoint(int i, float groupSize, EcgPointBean[] points, EcgBean ecgBean) {
        // Scans the samples [round(i * groupSize), that + groupSize) and returns {index, mv} for
        // the sample with the largest |mv| in this lead. The strict > keeps the earlier sample on
        // a tie.
        float max = 0.0f;
        // For example, groupSize 2.5 and i 3 give a start of round(7.5) = 8 and an end of (int)
        // 10.5 = 10, so samples 8 and 9 are scanned.
        int position = Math.round(i * groupSize);
        int end = (int) (position + groupSize);
        float mv = 0.0f;
        if (!(position < 0 || position >= points.length)) {
            float maxPosition = 0.0f;
            while (position < points.length && position < end) {
                mv = getMvValue(points[position], ecgBean.getId());
                if (Math.abs(mv) > Math.abs(max)) {
                    max = mv;
                    maxPosition = position;
                }
                position++;
            }
            mv = max;
            max = maxPosition;
        } else {
            // A start past the array returns the last sample's value, with index 0.
            mv = getMvValue(points[points.length - 1], ecgBean.getId());
        }
        return new float[]{max, mv};
    }

    private void drawPathInDrawPxSelectPointInAutoGain(boolean isNewWave, float startX, float groupSize, EcgPointBean[] points, EcgBean ecgBean, float originY) {
        // Same downsampling as the fixed-gain path, but for slots from the newest batch it also
        // feeds each chosen sample into the running screen maximum.
        for (int i = 0; i < mDrawPx; i++) {
            float[] computeMax = computeMaxPoint(i, groupSize, points, ecgBean);
            if (isNewWave) {
                findMaxMv(points[(int) computeMax[0]]);
            }
            drawPath(ecgBean.getPath(), startX + i, computeMax[1], originY, ecgBean);
        }
    }

    private float findMaxMv(EcgPointBean ecgPointBean) {
        // Keeps the signed value with the largest magnitude across all seven leads of this sample
        // and the stored value. For example, with a stored -1.2, a LEAD_II of 0.9 keeps -1.2 and a
        // LEAD_V of 1.5 replaces it.
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_I) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_I : maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_II) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_II : maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_III) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_III : maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_aVF) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_aVF : maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_aVL) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_aVL : maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_aVR) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_aVR : maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_V) > Math.abs(maxMvInScreen) ? ecgPointBean.LEAD_V : maxMvInScreen;
        return maxMvInScreen;
    }


    private void drawPathInDrawPxAllPoint(float startX, EcgPointBean[] points, EcgBean ecgBean, float originY) {
        // Pixels between samples when every sample of a sparse packet is drawn.
        float stepPx = mDrawPx / (points.length * 1f);
        for (int i = 0; i < points.length; i++) {
            drawPath(ecgBean.getPath(), startX + i * stepPx, getMvValue(points[i], ecgBean.getId()), originY, ecgBean);
        }
    }

    private void drawPath(Path path, float startX, float mv, float originY, EcgBean ecgBean) {
        // A point reported as clipped has already moved the pen, so no line is added for it.
        if (isClippedPeak(path, startX, mv, originY, true, currentMvPerMM, ecgBean)) {
            return;
        }
        path.lineTo(startX, getYCoord(originY, mv));
    }

    private void drawPathInDrawPxAllPointR(float startX, EcgPointBean[] points, EcgBean ecgBean, float originY, boolean isNewWave, boolean isHaveR) {
        float stepPx = mDrawPx / (points.length * 1f);
        // The R index is searched only when the packet reports an R wave; -1 never matches a loop
        // index, so no sample is handled as R.
        int r = isHaveR ? findR(points) : -1;
        for (int i = 0; i < points.length; i++) {
            if (i == r) {
                handleR(ecgBean, ecgBean.getPath(), startX + i * stepPx, getMvValue(points[i], ecgBean.getId()), originY, true, isNewWave);
            } else if (handleWaveInAuto(ecgBean, ecgBean.getPath(), startX + i * stepPx, getMvValue(points[i], ecgBean.getId()), originY, true, isNewWave) == -1f) {
                // handleWaveInAuto returns -1 only for an old slot with no cached y, and such
                // points fall back to the fixed-gain scale.
                drawPath(ecgBean.getPath(), startX + i * stepPx, getMvValue(points[i], ecgBean.getId()), originY, ecgBean);
            }
        }
    }

    private void movePath(Path path, float startX, float mv, float originY, EcgBean ecgBean) {
        // Moves the pen without drawing, used to start a packet at its first sample after a gap.
        if (isClippedPeak(path, startX, mv, originY, false, currentMvPerMM, ecgBean)) {
            return;
        }
        path.moveTo(startX, getYCoord(originY, mv));
    }


    private float handleR(EcgBean ecgBean, Path path, float startX, float mv, float originY, boolean arrLineTo, boolean isNewWave) {
        float yCoord;

        // For a new slot, the R sample first retunes the lead's gain from its own value and is
        // then placed with that gain, so the peak lands inside the band. Its y is cached under the
        // x position's string form for later frames.
        if (isNewWave) {
            calculateAndSetAutoGain(ecgBean, mv);
            yCoord = getYCoordAuto(originY, mv, ecgBean.getGain());
            ecgBean.getMapYCoord().put("" + startX, yCoord);
            if (arrLineTo) {
                path.lineTo(startX, yCoord);
            } else {
                path.moveTo(startX, yCoord);
            }
        } else {
            // Older slots replay the cached y rather than the current gain; without a cache entry,
            // nothing is drawn and -1 is returned.
            Float presider = ecgBean.getMapYCoord().get("" + startX);
            if (presider != null) {
                yCoord = presider.floatValue();
            } else {
                return -1f;
            }
            if (arrLineTo) {
                path.lineTo(startX, yCoord);
            } else {
                path.moveTo(startX, yCoord);
            }
        }
        return yCoord;
    }


    private float handleWaveInAuto(EcgBean ecgBean, Path path, float startX, float mv, float originY, boolean isConnection, boolean isNewWave) {
        float yCoord;
        // New slots are placed with the lead's current gain and cached only when they are not
        // clipped, so a clipped x has no cache entry and is redrawn at fixed gain on later frames.
        if (isNewWave) {
            yCoord = getYCoordAuto(originY, mv, ecgBean.getGain());
            if (isConnection) {
                if (!isClippedPeakInAuto(path, startX, mv, originY, true, ecgBean.getGain(), ecgBean)) {
                    ecgBean.getMapYCoord().put("" + startX, yCoord);
                    path.lineTo(startX, yCoord);
                }
            } else {
                if (!isClippedPeakInAuto(path, startX, mv, originY, false, ecgBean.getGain(), ecgBean)) {
                    ecgBean.getMapYCoord().put("" + startX, yCoord);
                    path.moveTo(startX, yCoord);
                }
            }
        } else {
            // The cache key must equal the string of the exact float x computed when the slot was
            // new; the same slot index gives the same x as long as the view size is unchanged.
            Float presider = ecgBean.getMapYCoord().get("" + startX);
            if (presider != null) {
                yCoord = presider.floatValue();
                //这里只负责重绘路径
                ecgBean.setLastGridOut(false);
                if (isConnection) {
                    path.lineTo(startX, Float.valueOf(yCoord));
                } else {
                    path.moveTo(startX, Float.valueOf(yCoord));
                }
            } else {
                // -1 tells the caller to fall back to the fixed-gain drawPath.
                return -1f;
            }
        }
        return yCoord;
    }


    /**
     * 根据R波电压值重新计算并设置自动增益
     *
     * @param mv
     */
    private void calculateAndSetAutoGain(EcgBean ecgBean, float mv) {
        // The gain is in mV per GRID_WIDTH_AND_HEIGHT pixels, and gzNum is how many of those units
        // the peak spans at the current gain.
        float correctMv = Math.abs(mv);
        float gzNum = mvToGridNumAuto(correctMv, ecgBean.getGain());
        if (ecgBean.isFirstAutoMvPerMM()) {
            ecgBean.setFirstAutoMvPerMM(false);
            // On a bean's first R wave, the gain is fitted at once: a peak at or above
            // gridNumPerPart is fitted to exactly gridNumPerPart units, and one below 90 percent
            // of it is fitted to 90 percent. For example, 2 mV at gain 0.1 with 15 units gives 20
            // units, so the gain becomes 2/15.
            if (gzNum >= gridNumPerPart) {
                ecgBean.setGain(correctMv / (gridNumPerPart));
            } else if (gzNum < gridNumPerPart * percentY) {
                ecgBean.setGain(correctMv / (gridNumPerPart * percentY));
            }
            //最新gain回调
            if (ecgBean.getId() == 0 && mEcgViewCallback != null) {
                mEcgViewCallback.refresh(ecgBean.getGain());
            }
        } else {
            // Later peaks that overshoot shrink the gain at once and reset the low-peak counter;
            // peaks between 90 and 100 percent of the cap also reset the counter and keep the
            // gain.
            if (gzNum > gridNumPerPart) {
                ecgBean.setGain(correctMv / (gridNumPerPart));
                ecgBean.setCount(0);
            } else if (gzNum < gridNumPerPart * percentY) {
                //第一层过滤
                ecgBean.setCount(ecgBean.getCount() + 1);
                // Small peaks raise the gain only when the count passes 3, that is on the fourth
                // small peak in a row. For example, 1 mV at gain 0.1 with 15 units is 10 units,
                // below 13.5, so the gain becomes 1/13.5 on that fourth peak.
                if (ecgBean.getCount() > 3) {
                    //第二层过滤
                    ecgBean.setGain(correctMv / (gridNumPerPart * percentY));
                    ecgBean.setCount(0);
                }
            } else {
                ecgBean.setCount(0);
            }
            //最新gain回调
            if (ecgBean.getId() == 0 && mEcgViewCallback != null) {
                // The callback fires for the id-0 bean even when the gain did not change.
                mEcgViewCallback.refresh(ecgBean.getGain());
            }
        }
    }

    /**
     * 使path 连接+超出网格范围移动
     *
     * @param path
     * @param startX
     * @param mv
     * @param originY
     * @param isLineTo
     * @param autoGain
     * @return
     */
    private boolean isClippedPeak(Path path, float startX, float mv, float originY, boolean isLineTo, float autoGain, EcgBean ecgBean) {
        // Uses the fixed scale. On an out-of-band y, the pen jumps without drawing, to mMargin for
        // negative mv and to mOriginY otherwise, and true tells the caller to skip its own
        // segment.
        float yCoord = getYCoord(originY, mv);
        // 限制在有效绘图范围内
        if (yCoord < mMargin || yCoord > mOriginY) {
            if (mv < 0) {
                path.moveTo(startX, mMargin);
            } else {
                path.moveTo(startX, mOriginY);
            }
            return true;
        }
        // An in-range point ends any clip run for this bean.
        ecgBean.setLastGridOut(false);
        return false;
    }


    /**
     * 使path 连接+超出网格范围移动
     *
     * @param path
     * @param startX
     * @param mv
     * @param originY
     * @param isLineTo
     * @param autoGain
     * @return
     */
    private boolean isClippedPeakInAuto(Path path, float startX, float mv, float originY, boolean isLineTo, float autoGain, EcgBean ecgBean) {
        // Clipping in auto mode is decided in gain units, not pixels: a point is clipped when |mv|
        // / autoGain exceeds gridNumPerPart.
        float gzNum = mvToGridNumAuto(Math.abs(mv), autoGain);
        if (gzNum > gridNumPerPart) {
            // The clipped x loses any cached y, so a later frame does not replay a value from
            // before the clip.
            ecgBean.getMapYCoord().remove("" + startX);
            if (isNeedClipPeak) {
                // 过滤单个点超出的场景
                if (!ecgBean.isLastGridOut()) {
                    // The first point of a clip run joins the trace to the cap, so the peak looks
                    // flattened instead of broken.
                    ecgBean.setLastGridOut(true);
                    if (isLineTo) {
                        linePathToSuitable(path, startX, mv, originY);
                    } else {
                        movePathToSuitable(path, startX, mv, originY);
                    }
                } else {
                    // Following points of the same run only move along the cap, so a long
                    // overshoot is not drawn as a flat line.
                    ecgBean.setLastGridOut(true);
                    movePathToSuitable(path, startX, mv, originY);
                }
            } else {
                // With clipping off, a lineTo request on an out-of-range point draws nothing and
                // leaves the pen where it was.
                if (isLineTo) {
                    return true;
                } else {
                    movePathToSuitable(path, startX, mv, originY);
                }
            }
            return true;
        }
        ecgBean.setLastGridOut(false);

        return false;
    }


    /**
     * The cap lies x1AxisPosition below the baseline for negative mv and above it for positive mv,
     * because screen y grows downward.
     */
    private void movePathToSuitable(Path path, float startX, float mv, float originY) {
        if (mv < 0) {
            path.moveTo(startX, originY + x1AxisPosition);
        } else {
            path.moveTo(startX, originY - x1AxisPosition);
        }
    }

    /**
     * Same cap positions as movePathToSuitable, but the pen draws to them.
     */
    private void linePathToSuitable(Path path, float startX, float mv, float originY) {
        if (mv < 0) {
            path.lineTo(startX, originY + x1AxisPosition);
        } else {
            path.lineTo(startX, originY - x1AxisPosition);
        }
    }


    private float getYCoord(float originY, float mv) {
        // Fixed-scale y: mv times pixels per mV above originY, clamped to [mMargin, mOriginY]. For
        // example, at 100 px/mV, 0.5 mV sits 50 px above a baseline at 270, at y 220.
        float yCoord = originY - mv * pixelsPerMv;
        return Math.max(mMargin, Math.min(mOriginY, yCoord));
    }

    private float getYCoordAuto(float originY, float mv, float autoGain) {
        // Auto-gain y: mv / autoGain gives gain units, each GRID_WIDTH_AND_HEIGHT pixels tall,
        // with the same clamp to the plot band.
        float yCoord = originY - (mv / autoGain) * GRID_WIDTH_AND_HEIGHT;
        return Math.max(mMargin, Math.min(mOriginY, yCoord));
    }


    /**
     * 单导联模式下，获取对应数据
     *
     * @param pointBean
     * @param itemId
     * @return
     */
    private float getMvValue(EcgPointBean pointBean, int itemId) {
        //按照顺序导联， I II III aVR aVL aVF V
        float mvValue;
        // Ids follow the bean ids created in init; any other id reads as 0 mV.
        switch (itemId) {
            case 0:
                mvValue = pointBean.LEAD_I;
                break;
            case 1:
                mvValue = pointBean.LEAD_II;
                break;
            case 2:
                mvValue = pointBean.LEAD_III;
                break;
            case 3:
                mvValue = pointBean.LEAD_aVR;
                break;
            case 4:
                mvValue = pointBean.LEAD_aVL;
                break;
            case 5:
                mvValue = pointBean.LEAD_aVF;
                break;
            case 6:
                mvValue = pointBean.LEAD_V;
                break;
            default:
                mvValue = 0f;
        }
        return mvValue;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The base class draws first, then the axes, and then the trace on top of them.
        drawXY(canvas);
        // 绘制心电数据
        drawEcgLine(canvas); // 绘制心电
    }


    @Override
    public void changeFreezeState(FreezeState freezeState) {
        super.changeFreezeState(freezeState);
        // Any change to a state other than frozen wipes the buffer, so drawing resumes from an
        // empty screen.
        if (freezeState != FreezeState.frozen) {
            clearArrayData();
        }
    }


    @Override
    protected void drawSomething() {
        // While frozen, queued packets are drained and dropped, so the queue does not grow and
        // stale data does not appear after unfreezing.
        if (getFreezeState() == FreezeState.frozen) {
            while (!gQueue.isEmpty()) {
                gQueue.poll();
            }
            return;
        }
        if (!gQueue.isEmpty()) {
            // lastArrayIndex moves only when a batch arrives, so [lastArrayIndex,
            // currentArrayIndex) keeps marking the newest batch across redraws that bring no data.
            lastArrayIndex = currentArrayIndex;
        }
        while (!gQueue.isEmpty()) {
            EcgPacketBean bean = gQueue.poll();
            mDataArray[currentArrayIndex++] = bean;
            // The write index wraps to 0 at mDataNum, so the newest packets overwrite the oldest
            // slots.
            if (currentArrayIndex == mDataNum) {
                currentArrayIndex = 0;
            }
        }
        // postInvalidate can be called off the UI thread; no redraw is requested during a zoom
        // gesture.
        if (getFreezeState() != FreezeState.frozen && !isInScale) {
            postInvalidate();
        }
    }

    /**
     * 查看当前包是否有R波
     *
     * @param ecgPacketBean
     * @return
     */
    public boolean isHaveR(EcgPacketBean ecgPacketBean) {
        if (ecgPacketBean == null) {
            return false;
        }
        boolean isHaveR = false;
        // RWaveDetection returns a sample index, or a negative value when no R wave is found; RmV
        // stores that sample's lead II value.
        int rWaveDetection = ecgPacketBean.RWaveDetection();
        if (rWaveDetection > -1) {
            RmV = ecgPacketBean.pointBeans[rWaveDetection].LEAD_II;
            isHaveR = true;
        }

        return isHaveR;
    }

    /**
     * 判断绘制当前点是否为新的一屏
     *
     * @param position
     * @return
     */
    public boolean isNewWave(int position) {
        // True for slots in the newest batch [lastArrayIndex, currentArrayIndex), and false when
        // both indices are equal.
        if (currentArrayIndex > lastArrayIndex) {
            //连续
            if (position >= lastArrayIndex && position < currentArrayIndex) {
                return true;
            }
        } else if (currentArrayIndex < lastArrayIndex) {
            //循环到新的一屏
            if (position < lastArrayIndex && position >= currentArrayIndex) {
                // After a wrap, the new slots are [lastArrayIndex, end) plus [0,
                // currentArrayIndex). For example, with last 95, current 5 and 100 slots,
                // positions 95 to 99 and 0 to 4 are new.
                return false;
            }
            return true;
        }
        return false;
    }

    private int findR(EcgPointBean[] mData) {
        // Returns the index of the largest |LEAD_I|, whatever lead the bean shows; the strict >
        // keeps the first maximum and returns 0 when all values are 0.
        int index = 0;
        float max = 0;
        float mv;
        for (int i = 0; i < mData.length; i++) {
            mv = Math.abs(mData[i].LEAD_I);
            if (Math.abs(mData[i].LEAD_I) > max) {
                max = mv;
                index = i;
            }
        }
        return index;
    }

    private float mvToGridNumAuto(float mv, float autoGain) {
        // Converts mV to gain units, dividing by the current mV-per-unit gain.
        return mv / autoGain;
    }


    /**
     * The value passed is the bean's auto gain in mV per GRID_WIDTH_AND_HEIGHT pixels.
     */
    public interface EcgViewCallback {
        void refresh(float canvansMvPerMM);
    }

    /**
     * Left empty, so calls to this hook draw nothing for this view.
     */
    @Override
    protected void drawBigGrid(Canvas canvas) {

    }

    @Override
    protected void drawGrid(Canvas canvas) {

    }


    @Override
    protected void drawTrackText(Canvas canvas) {

    }


}
