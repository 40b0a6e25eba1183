/*
 * Draws a scrolling multi-track ECG on a grid, holding incoming packets in a ring buffer of
 * mDataNum slots. drawSomething drains gQueue into mDataArray, moves currentArrayIndex forward
 * (wrapping at mDataNum), remembers where the batch began in lastArrayIndex, and posts a redraw.
 * onDraw paints the background grid and labels, then rebuilds every track's Path from all slots.
 * It leaves a 10-slot gap after the write position, so the trace sweeps across the screen. Each
 * lead has an EcgBean holding its Path, a gain and a map of saved y values. Points are scaled
 * either by the shared currentMvPerMM or, when isAudioMvPerMM is set, by auto-gain logic, and are
 * clipped at the edge of the track's band.
 */
package com.gartaria.live.ecg.ecgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.gartaria.live.R;
import com.gartaria.live.ecg.EcgConfig;
import com.gartaria.live.ecg.bean.EcgConfigBean;
import com.gartaria.live.ecg.bean.EcgPacketBean;
import com.gartaria.live.ecg.bean.EcgPointBean;
import com.gartaria.live.ecg.ecgparser.LineMode;
import com.gartaria.live.utils.ModeManager;

import java.util.HashMap;

public class EcgView extends BaseEcgView {

    private static final String TAG = "EcgView";
    //是否裁剪超出范围的峰值
    private boolean isNeedClipPeak = true;
    //显示的导联名称
    String[] trackInfo;
    //每道基线间距的一半
    float x1AxisPosition;
    //每道半幅的小格数
    int gridNumPerPart;
    //自动增益时屏内最大mV
    private float maxMvInScreen;
    //自动增益目标占比
    private float percentY = 0.9F;
    private Canvas mCanvas;
    /**
     * Set by setTrackInfo to twice the track count, since each track spans two half-bands of
     * x1AxisPosition around its baseline.
     */
    int part;

    /**
     * Receives a new gain value whenever auto gain changes the shared currentMvPerMM or lead 0's
     * own gain.
     */
    private EcgViewCallback mEcgViewCallback;
    //缩放
    private boolean isInScale = false;
    //是否刷新UI
    private boolean mIsRefreshUI = false;
    //是否有R波
    private boolean isHaveRInScreen = false;
    //是否绘制起搏器标记
    private boolean isDrawPaceMarker = true;
    //是否绘制画布背景
    private boolean isCanvansBg = true;
    /**
     * Pixels per physical millimetre from the display metrics; drawTrackText uses it to space the
     * track labels 30 mm apart.
     */
    private final float mmToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources()
            .getDisplayMetrics());
    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read after super so the background flag is set before the first draw.
        resolveAttrs(context, attrs);
    }

    public EcgView(Context context) {
        this(context, null);
    }

    private void resolveAttrs(Context context, AttributeSet attrs) {
        // Index 2 of the ECGView styleable decides whether onDraw paints the white background and
        // grid; it defaults to true when the attribute is absent. The TypedArray is recycled
        // because it comes from a shared pool.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ECGView);
        isCanvansBg = array.getBoolean(2, true);
        array.recycle();
    }

    @Override
    protected void init() {
        // super.init must create mEcgConfigBean first, because setTrackInfo below writes into it.
        super.init();
        mMapEcgBean = new HashMap<>();
        // Bean ids 0 to 6 are the keys getMvValue switches on, so each bean reads its own lead
        // field from every point; every bean starts at the current fixed gain.
        mMapEcgBean.put(EcgConfig.ECG_LEAD[0], new EcgBean(0).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[1], new EcgBean(1).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[2], new EcgBean(2).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[3], new EcgBean(3).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[4], new EcgBean(4).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[5], new EcgBean(5).setGain(currentMvPerMM));
        mMapEcgBean.put(EcgConfig.ECG_LEAD[6], new EcgBean(6).setGain(currentMvPerMM));
        //默认设置三道
        setTrackInfo(EcgConfig.ECG_LEAD[0], EcgConfig.ECG_LEAD[1], EcgConfig.ECG_LEAD[2]);
    }


    /**
     * Empties the ring buffer and resets both indexes to slot 0. Clearing each track's paths and
     * saved y map stops auto gain from reusing y values placed by an older sweep.
     */
    public void clearArrayData() {

        mDataArray = new EcgPacketBean[mDataNum];
        currentArrayIndex = 0;
        lastArrayIndex = 0;
        for (EcgBean ecgBean : mMapEcgBean.values()) {
            ecgBean.getPath().reset();
            ecgBean.getMarkerPath().reset();
            ecgBean.getMapYCoord().clear();
        }
        invalidate();
    }


    @Override
    protected void initData() {
        super.initData();
        // Requires trackInfo to be set already, as it is by init. The layout values match
        // setTrackInfo.
        if (trackInfo.length == 1) {
            //单道
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5.0F * 3.0F * 2.0F;
            //单道gainY
            gridNumPerPart = 30;
        } else {
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5.0F * 3.0F;
            //多道gainY
            gridNumPerPart = 15;
        }
    }

    @Override
    public void setTrackInfo(String... trackInfo) {

        // The array itself is kept, not a copy, so later changes by the caller are seen here.
        // Nothing is invalidated, so the new layout shows on the next redraw.
        this.trackInfo = trackInfo;
        mEcgConfigBean.setTrackInfo(this.trackInfo);
        part = this.trackInfo.length * 2;
        // x1AxisPosition always equals gridNumPerPart small grids: 30 for one track and 15 for
        // several. Because of this, the clip threshold in grids matches the pixel half-band that
        // movePathToSuitable draws to.
        if (this.trackInfo.length == 1) {
            //单道
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5.0F * 3.0F * 2.0F;
            //单道gainY
            gridNumPerPart = 30;
        } else {
            x1AxisPosition = GRID_WIDTH_AND_HEIGHT * 5.0F * 3.0F;
            //多道gainY
            gridNumPerPart = 15;
        }
        Log.e(TAG, "x1AxisPosition:" + x1AxisPosition + "gridNumPerPar:" + gridNumPerPart);
    }

    @Override
    public EcgConfigBean getEcgConfigBean() {
        // Writes the live time scale, amplitude scale and duration into the shared mEcgConfigBean
        // and returns that same instance on every call.
        String[] tracks = new String[trackInfo.length];
        //复制一份，避免外部修改影响当前导联
        System.arraycopy(trackInfo, 0, tracks, 0, trackInfo.length);
        mEcgConfigBean.setTrackInfo(tracks);
        mEcgConfigBean.setMsPerMM(currentMsPerMM);
        mEcgConfigBean.setVmPerMM(currentMvPerMM);
        mEcgConfigBean.setDuration(duration);
        return mEcgConfigBean;
    }

    @Override
    protected void drawGrid(Canvas canvas) {
        // drawSmallPoint draws full small-grid lines, not dots.
        drawSmallPoint(canvas);
    }


    @Override
    protected void drawXY(Canvas canvas) {
    }

    @Override
    protected void drawTrackText(Canvas canvas) {
        // In ECG mode, up to three tracks are labelled I, II and III by position, whatever names
        // trackInfo holds. Any other mode labels only the first track, as II.
        if (ModeManager.INSTANCE.getCurrentDisplayMode() == LineMode.ECG) {
            String[] secondary = {"Ⅰ", "Ⅱ", "Ⅲ"};

            float p = 30 * mmToPx;
            for (int i = 0; i < Math.min(trackInfo.length, 3); i++) {
                float x = GRID_WIDTH_AND_HEIGHT / 4 + 20;
                // Labels share one x position and step down by 30 mm per track, starting 50 px
                // plus half a grid below the top.
                float y = GRID_WIDTH_AND_HEIGHT / 2 + 50 + p * i;
                canvas.drawText(secondary[i], x, y, mPaintTrackText);
            }
        } else {
            String[] primary = {"Ⅱ"};
            float pp = 30 * mmToPx;
            for (int i = 0; i < Math.min(trackInfo.length, 1); i++) {
                float x = GRID_WIDTH_AND_HEIGHT / 4 + 20;
                float y = GRID_WIDTH_AND_HEIGHT / 2 + 50 + pp * i;
                canvas.drawText(primary[i], x, y, mPaintTrackText);
            }
        }
    }

    /**
     * 绘制小网格线
     */
    private void drawSmallPoint(Canvas canvas) {
        // Vertical lines run from 0 to mSmallGridNumX-1; the closing edge line is left to
        // drawBigGrid.
        for (int i = 0; i < mSmallGridNumX; i++) {
            float xLoc = i * GRID_WIDTH_AND_HEIGHT;
            canvas.drawLine(xLoc, 0, xLoc, mSmallGridNumY * GRID_WIDTH_AND_HEIGHT, mPaintSmallGrid);
        }
        for (int i = 0; i < mSmallGridNumY; i++) {
            float yLoc = i * GRID_WIDTH_AND_HEIGHT;
            canvas.drawLine(0, yLoc, mSmallGridNumX * GRID_WIDTH_AND_HEIGHT, yLoc, mPaintSmallGrid);
        }
    }

    /**
     * 绘制大网格：每5小格为1大格
     */
    @Override
    protected void drawBigGrid(Canvas canvas) {
        // mPath is shared scratch state, so it must be reset before the big-grid lines are added.
        mPath.reset();
        //添加通道背景
        for (int i = 0; i < trackInfo.length; i++) {
            // Only even-numbered tracks get the mPaintEcgBgOne rectangle, which gives alternating
            // stripes. The length check skips tracks that have no rectangle in rectFS.
            if (rectFS != null && rectFS.length > i) {
                //添加隔行背景
                if (i % 2 == 0) {
                    canvas.drawRect(rectFS[i], mPaintEcgBgOne);
                }
            }
        }
        // Uses <= so the last big line is drawn at the right and bottom edges when the small-grid
        // count is a multiple of 5; all lines are drawn in one drawPath call.
        for (int i = 0; i <= mSmallGridNumX; i++) {
            if (i % 5 == 0) {
                float x = i * GRID_WIDTH_AND_HEIGHT;
                mPath.moveTo(x, 0);
                mPath.lineTo(x, mHeight);
            }
        }

        for (int i = 0; i <= mSmallGridNumY; i++) {
            if (i % 5 == 0) {
                float y = i * GRID_WIDTH_AND_HEIGHT;
                mPath.moveTo(0, y);
                mPath.lineTo(mWidth, y);
            }
        }
        canvas.drawPath(mPath, mPaintBigGrid);
    }


    @Override
    protected void drawEcgLine(Canvas canvas) {
        // checkData comes from the base class; when it fails, no waveform is drawn but the grid is
        // still drawn.
        if (!checkData()) {
            return;
        }
        drawEcgWaveform(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // After a resize, buffered packets are dropped and drawing starts again from slot 0.
        clearArrayData();
    }


    /**
     * Resets a track path to its baseline at x = 0 and returns that y. The baseline is
     * x1AxisPosition * (2 * position + 1); with several tracks and x1AxisPosition = 15 grids,
     * tracks 0, 1 and 2 sit at 15, 45 and 75 grids.
     */
    private float restTrackPath(Path path, int position) {
        path.reset();
        //该道的基线位置
        float restPathY = x1AxisPosition * (2 * position + 1);
        path.moveTo(0, restPathY);
        return restPathY;
    }

    /**
     * 绘制心电波形
     *
     * @param canvas
     */
    private void drawEcgWaveform(Canvas canvas) {

        // Every frame rebuilds each track's paths from scratch, using data from every filled slot.
        for (int i = 0; i < trackInfo.length; i++) {
            EcgBean ecgBean = mMapEcgBean.get(trackInfo[i]);
            if (ecgBean == null) {
                continue;
            }
            //复位裁剪状态
            ecgBean.setLastGridOut(false);
            //设置原点位置,重置波形
            float yZeroPoint = restTrackPath(ecgBean.getPath(), i);
            restTrackPath(ecgBean.getMarkerPath(), i);

            for (int j = 0; j < mDataNum; j++) {
                // This equals j whenever the array holds mDataNum slots, as clearArrayData makes
                // it.
                int index = j % mDataArray.length;
                // The gap is not wrapped: when currentArrayIndex is within 10 of mDataNum, only
                // the slots up to the end are skipped.
                if (j >= currentArrayIndex && j < currentArrayIndex + 10) {
                    //当前位置后留出10个包的空隙
                    continue;
                }

                drawPackPath(mDataArray[index], index, ecgBean, yZeroPoint, canvas, i);
            }

        }
        for (String key : trackInfo) {
            EcgBean ecgBean = mMapEcgBean.get(key);
            if (ecgBean == null) {
                continue;
            }
            // Paths are drawn only after all tracks are built, so the trace lies above the grid.
            canvas.drawPath(ecgBean.getPath(), mPaintEcgLine);
            canvas.drawPath(ecgBean.getMarkerPath(), mPaintPaceMark);
        }
        //自动增益
        if (isAudioMvPerMM && lastArrayIndex == mDataNum - 1) {
            if (Math.abs(maxMvInScreen) > 0.5 || isHaveRInScreen) {
                isHaveRInScreen = false;
                // Scales the screen peak to 90% of the half-band. For example, a peak of 2.7 mV
                // with 15 grids per half-band gives 2.7 / 13.5 = 0.2 mV per grid. maxMvInScreen
                // keeps growing until this branch resets it.
                currentMvPerMM = Math.abs(maxMvInScreen / (gridNumPerPart * percentY));
                if (mEcgViewCallback != null) {
                    mEcgViewCallback.refresh(currentMvPerMM);
                }
                maxMvInScreen = 0;
                Log.e(TAG, "currentMvPerMM:" + currentMvPerMM);
            }
        }

    }

    private void drawPackPath(EcgPacketBean ecgPacketBean, int position, EcgBean ecgBean,
            float yZeroPoint, Canvas canvas, int i) {

        if (ecgPacketBean == null || ecgPacketBean.pointBeans.length == 0) {
            return;
        }
        Path path = ecgBean.getPath();
        // Each slot takes mDrawPx pixels, so slot 5 starts at x = 5 * mDrawPx.
        float nowX = position * mDrawPx;

        // The first slot after the gap starts with moveTo, so no line bridges the gap from the
        // older data.
        if (position - 10 == currentArrayIndex) {

            movePath(path, nowX, getMvValue(ecgPacketBean.pointBeans[0], ecgBean.getId()),
                    yZeroPoint, ecgBean);
        }
        //包内点数小于绘制像素数
        if (ecgPacketBean.pointBeans.length < mDrawPx) {
            //是否自动增益
            if (isAudioMvPerMM) {
                //添加R波显示逻辑,需要判断新波形，才绘制R
                drawPathInDrawPxAllPointR(nowX, ecgPacketBean.pointBeans, ecgBean, yZeroPoint,
                        isNewWave(position), isHaveR(ecgPacketBean));
            } else {
                drawPathInDrawPxAllPoint(nowX, ecgPacketBean.pointBeans, ecgBean, yZeroPoint);
            }
            return;
        }

        // Points per pixel. With 40 points and mDrawPx of 10, interval is 4, and pixel j takes the
        // largest-magnitude point among points 4j to 4j+3.
        float interval = ecgPacketBean.pointBeans.length / mDrawPx;
        if (isAudioMvPerMM) {
            // Only track 0's pass over freshly written slots feeds maxMvInScreen and the R flag,
            // so each new packet adds to the screen maximum only once per frame.
            if (i == 0 && isNewWave(position)) {
                //第一道才能更新自动增益
                if (!isHaveRInScreen) {
                    // The flag latches true until the gain update in drawEcgWaveform clears it.
                    isHaveRInScreen = isHaveR(ecgPacketBean);
                }
                drawPathInDrawPxSelectPointInAutoGain(true, nowX, interval, ecgPacketBean.pointBeans,
                        ecgBean, yZeroPoint);
            } else {
                drawPathInDrawPxSelectPointInAutoGain(false, nowX, interval, ecgPacketBean.pointBeans,
                        ecgBean, yZeroPoint);
            }
        } else {
            drawPathInDrawPxSelectPoint(nowX, interval, ecgPacketBean.pointBeans, ecgBean,
                    yZeroPoint, canvas);
        }
    }

    @Override
    public void resetEcgLine() {
        clearArrayData();
    }

    /**
     * Returns {point index, mV} for the point with the largest magnitude in pixel j's window of
     * about interval points. Ties keep the earlier point. If the window holds only zeros, the
     * index stays 0. When the window start is past the end of the packet, the last point's value
     * is used with index 0.
     */
    private float[] computeMaxPoint(int j, float interval, EcgPointBean[] pointBeans,
            EcgBean ecgBean) {
        //定位区域，选出区域内绝对值最大的点
        int index = Math.round(j * interval);

        // The window ends at index + interval truncated. For j = 2 and interval 4 it covers points
        // 8 to 11.
        int nextIndex = (int) (index + interval);
        float value = 0;
        float maxIndex = 0;
        if (index >= 0 && index < pointBeans.length) {
            while (true) {
                if (index < pointBeans.length && index < nextIndex) {
                    float mvValue = getMvValue(pointBeans[index], ecgBean.getId());
                    if (Math.abs(mvValue) > Math.abs(value)) {
                        value = mvValue;
                        maxIndex = index;
                    }
                } else {
                    break;
                }
                index++;
            }
        } else {
            //如果位置不合法，就取最后一个值
            value = getMvValue(pointBeans[pointBeans.length - 1], ecgBean.getId());
        }

        return new float[]{maxIndex, value};
    }

    /**
     * 包内点数不少于绘制像素数时，每个像素取区域内最大值
     */
    private void drawPathInDrawPxSelectPoint(float nowX, float interval, EcgPointBean[] pointBeans,
            EcgBean ecgBean, float yZeroPoint, Canvas canvas) {
        // One line segment per pixel, scaled by the shared currentMvPerMM.
        for (int j = 0; j < mDrawPx; j++) {
            float nextX = nowX + j;
            float[] floats = computeMaxPoint(j, interval, pointBeans, ecgBean);
            drawPath(ecgBean.getPath(), nextX, floats[1], yZeroPoint, ecgBean);
        }
    }

    /**
     * 包内点数不少于绘制像素数时，每个像素取区域内最大值（自动增益）
     */
    private void drawPathInDrawPxSelectPointInAutoGain(boolean isFindMax, float nowX,
            float interval, EcgPointBean[] pointBeans, EcgBean ecgBean, float yZeroPoint) {
        for (int j = 0; j < mDrawPx; j++) {
            float nextX = nowX + j;
            float[] floats = computeMaxPoint(j, interval, pointBeans, ecgBean);
            if (isFindMax) {
                // The chosen point's index is used to look up all seven leads, so the screen
                // maximum follows the largest lead value at the peak that track 0 picked.
                findMaxMv(pointBeans[(int) floats[0]]);
            }
            // Even in auto-gain mode, dense packets are drawn with the shared currentMvPerMM, not
            // the bean's own gain.
            drawPath(ecgBean.getPath(), nextX, floats[1], yZeroPoint, ecgBean);

        }
    }

    /**
     * Keeps the signed value with the largest magnitude seen across all seven lead fields,
     * building up maxMvInScreen between gain updates.
     */
    private float findMaxMv(EcgPointBean ecgPointBean) {
        //找到各导联中绝对值最大的那一个
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_I) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_I :
                maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_II) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_II :
                maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_III) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_III :
                maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_aVF) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_aVF :
                maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_aVL) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_aVL :
                maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_aVR) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_aVR :
                maxMvInScreen;
        maxMvInScreen = Math.abs(ecgPointBean.LEAD_V) > Math.abs(maxMvInScreen) ?
                ecgPointBean.LEAD_V :
                maxMvInScreen;
        return maxMvInScreen;
    }


    /**
     * 包内点数小于绘制像素数时，绘制全部点
     */
    private void drawPathInDrawPxAllPoint(float nowX, EcgPointBean[] pointBeans, EcgBean ecgBean,
            float yZeroPoint) {
        //每个点的x间隔
        float interval = mDrawPx / pointBeans.length;
        for (int k = 0; k < pointBeans.length; k++) {
            drawPath(ecgBean.getPath(), nowX + k * interval,
                    getMvValue(pointBeans[k], ecgBean.getId()), yZeroPoint, ecgBean);
        }
    }

    private void drawPath(Path path, float nextX, float value, float yZeroPoint, EcgBean ecgBean) {
        // When a point is out of band, isClippedPeak has already drawn or moved the path to the
        // clip line, so the normal lineTo is skipped.
        if (isClippedPeak(path, nextX, value, yZeroPoint, true, currentMvPerMM, ecgBean)) {
            return;
        }

        path.lineTo(nextX, getYCoord(yZeroPoint, value));
    }

    /**
     * 包内点数小于绘制像素数时，自动增益下绘制全部点并处理R波
     */
    private void drawPathInDrawPxAllPointR(float nowX, EcgPointBean[] pointBeans, EcgBean ecgBean,
            float yZeroPoint, boolean isNewWave, boolean isHaveR) {
        float interval = mDrawPx / pointBeans.length;

        // 如果有R绘制最大值
        int rIndex = isHaveR ? findR(pointBeans) : -1;
        for (int k = 0; k < pointBeans.length; k++) {
            if (k == rIndex) {
                handleR(ecgBean, ecgBean.getPath(), nowX + k * interval,
                        getMvValue(pointBeans[k], ecgBean.getId()), yZeroPoint, true, isNewWave);

            } else {
                //没有保存过的位置按普通增益绘制
                float y = handleWaveInAuto(ecgBean, ecgBean.getPath(), nowX + k * interval,
                        getMvValue(pointBeans[k], ecgBean.getId()), yZeroPoint, true, isNewWave);
                // -1 means the packet is not new and no y was saved at this x, so the point falls
                // back to fixed-gain drawing.
                if (y == -1.0f) {
                    drawPath(ecgBean.getPath(), nowX + k * interval,
                            getMvValue(pointBeans[k], ecgBean.getId()), yZeroPoint, ecgBean);
                }
            }
        }
    }

    private void movePath(Path path, float nextX, float value, float yZeroPoint, EcgBean ecgBean) {
        //moveTo也要判断裁剪
        if (isClippedPeak(path, nextX, value, yZeroPoint, false, currentMvPerMM, ecgBean)) {
            return;
        }

        path.moveTo(nextX, getYCoord(yZeroPoint, value));
    }

    /**
     * @param ecgBean
     * @param path
     * @param nextX
     * @param v
     * @param yPoint
     * @param isLineTo
     * @param newWave
     * @return -1.0 没有保存过,其他为y值
     */
    private float handleR(EcgBean ecgBean, Path path, float nextX, float v, float yPoint,
            boolean isLineTo, boolean newWave) {
        float result;
        // For a new packet, the gain is changed before the y is computed, so the R peak is placed
        // with the updated gain. This y is saved without any clip check.
        if (newWave) {
            calculateAndSetAutoGain(ecgBean, v);
            float yCoordAuto = getYCoordAuto(yPoint, v, ecgBean.getGain());
            //保存该位置的y值，供非新波形时复用
            ecgBean.getMapYCoord().put(nextX + "", yCoordAuto);
            if (isLineTo) {
                path.lineTo(nextX, yCoordAuto);
            } else {
                path.moveTo(nextX, yCoordAuto);
            }
            result = yCoordAuto;
        } else {
            // For packets that are not new, the saved y is reused. If none was saved, the caller
            // gets -1 and falls back.
            Float y = ecgBean.getMapYCoord().get(nextX + "");
            if (y != null) {
                if (isLineTo) {
                    path.lineTo(nextX, y);
                } else {
                    path.moveTo(nextX, y);
                }
                result = y;
            } else {
                result = -1.0f;
            }
        }

        return result;
    }


    private float handleWaveInAuto(EcgBean ecgBean, Path path, float nextX, float v, float yPoint,
            boolean islineTo, boolean newWave) {
        float result;
        if (newWave) {
            // Computed with this bean's own gain. It is returned even when the point is clipped,
            // so the caller does not draw it a second time.
            float yCoordAuto = getYCoordAuto(yPoint, v, ecgBean.getGain());
            if (islineTo) {
                if (!isClippedPeakInAuto(path, nextX, v, yPoint, true, ecgBean.getGain(),
                        ecgBean)) {
                    //保存该位置的y值，供非新波形时复用
                    ecgBean.getMapYCoord().put(nextX + "", yCoordAuto);
                    path.lineTo(nextX, yCoordAuto);
                }
            } else {
                if (!isClippedPeakInAuto(path, nextX, v, yPoint, false, ecgBean.getGain(), ecgBean)) {
                    ecgBean.getMapYCoord().put(nextX + "", yCoordAuto);
                    path.moveTo(nextX, yCoordAuto);
                }
            }
            result = yCoordAuto;
        } else {
            Float y = ecgBean.getMapYCoord().get(nextX + "");
            if (y != null) {
                // A saved y was stored only for an in-band point, so the clip state is cleared
                // before reusing it.
                ecgBean.setLastGridOut(false);
                if (islineTo) {
                    path.lineTo(nextX, y);
                } else {
                    path.moveTo(nextX, y);
                }
                result = y;
            } else {
                result = -1.0f;
            }
        }

        return result;
    }

    /**
     * gridNumAuto is the peak's height in small grids at the bean's current gain; the band is
     * gridNumPerPart grids. Only bean id 0 reports its gain through the callback.
     */
    private void calculateAndSetAutoGain(EcgBean ecgBean, float v) {
        float absV = Math.abs(v);
        float gridNumAuto = mvToGridNumAuto(absV, ecgBean.getGain());
        if (ecgBean.isFirstAutoMvPerMM()) {
            ecgBean.setFirstAutoMvPerMM(false);
            //第一次自动重设置增益
            if (gridNumAuto >= gridNumPerPart) {
                ecgBean.setGain(absV / gridNumPerPart);
                int id = ecgBean.getId();
                if (id == 0) {
                    if (mEcgViewCallback != null) {
                        mEcgViewCallback.refresh(ecgBean.getGain());
                    }
                }
            } else if (absV > 0 && gridNumAuto < gridNumPerPart * percentY) {
                ecgBean.setGain(absV / (gridNumPerPart * percentY));
                int id = ecgBean.getId();
                if (id == 0) {
                    if (mEcgViewCallback != null) {
                        mEcgViewCallback.refresh(ecgBean.getGain());
                    }
                }
            }
        } else {
            // Later, a peak above the band shrinks the gain at once. For example, gain 0.1 with v
            // = 3 mV gives 30 grids against 15, so gain becomes 0.2.
            if (gridNumAuto > gridNumPerPart) {
                ecgBean.setGain(absV / gridNumPerPart);
                ecgBean.setCount(0);
                int id = ecgBean.getId();
                if (id == 0) {
                    if (mEcgViewCallback != null) {
                        mEcgViewCallback.refresh(ecgBean.getGain());
                    }
                }

            } else if (gridNumAuto < gridNumPerPart * percentY) {
                //连续多次偏小才增大增益
                ecgBean.setCount(ecgBean.getCount() + 1);
                // A small peak changes the gain only on the 4th low peak in a row. For example, v
                // = 1 mV at gain 0.1 gives 10 grids, below 13.5, and then sets gain to 1 / 13.5.
                // Any in-range peak resets the count.
                if (ecgBean.getCount() > 3 && absV > 0) {
                    ecgBean.setGain(absV / (gridNumPerPart * percentY));
                    ecgBean.setCount(0);
                    int id = ecgBean.getId();
                    if (id == 0) {
                        if (mEcgViewCallback != null) {
                            mEcgViewCallback.refresh(ecgBean.getGain());
                        }
                    }
                }
            } else {
                ecgBean.setCount(0);
            }
        }
    }

    /**
     * Returns true when the point's height in grids exceeds the band, after putting the path at
     * the clip line at ±x1AxisPosition. With clipping on, the first out-of-band point draws up to
     * the line, and later points only move along it. A peak therefore shows as a stroke up, a gap
     * and a stroke back down. With clipping off, a lineTo point is dropped.
     */
    private boolean isClippedPeak(Path path, float nextX, float v, float yPoint, boolean islineTo,
            float gain, EcgBean ecgBean) {
        float gridNumAuto = mvToGridNumAuto(Math.abs(v), gain);
        if (gridNumAuto <= gridNumPerPart) {
            ecgBean.setLastGridOut(false);
            return false;
        } else {
            //超出额定区域
            if (isNeedClipPeak) {
                if (!ecgBean.isLastGridOut()) {
                    ecgBean.setLastGridOut(true);
                    //第一个超出的点连到截断线
                    if (islineTo) {
                        linePathToSuitable(path, nextX, v, yPoint);
                    } else {
                        movePathToSuitable(path, nextX, v, yPoint);
                    }
                } else {
                    ecgBean.setLastGridOut(true);
                    //连续超出则移动到截断线
                    movePathToSuitable(path, nextX, v, yPoint);
                }

            } else {
                if (islineTo) {
                    return true;
                } else {
                    movePathToSuitable(path, nextX, v, yPoint);
                }
            }
            return true;
        }
    }

    private boolean isClippedPeakInAuto(Path path, float nextX, float v, float yPoint,
            boolean islineTo, float gain, EcgBean ecgBean) {
        float gridNumAuto = mvToGridNumAuto(Math.abs(v), gain);
        if (gridNumAuto <= gridNumPerPart) {
            ecgBean.setLastGridOut(false);
            return false;
        } else {
            // Drops any saved y at this x, so later frames do not redraw an in-band value where
            // this new point is clipped.
            ecgBean.getMapYCoord().remove(nextX + "");
            //超出额定区域
            if (isNeedClipPeak) {
                if (!ecgBean.isLastGridOut()) {
                    ecgBean.setLastGridOut(true);
                    //第一个超出的点连到截断线
                    if (islineTo) {
                        linePathToSuitable(path, nextX, v, yPoint);
                    } else {
                        movePathToSuitable(path, nextX, v, yPoint);
                    }
                } else {
                    ecgBean.setLastGridOut(true);
                    //连续超出则移动到截断线
                    movePathToSuitable(path, nextX, v, yPoint);
                }

            } else {
                if (islineTo) {
                    return true;
                } else {
                    movePathToSuitable(path, nextX, v, yPoint);
                }
            }
            return true;
        }
    }

    /**
     * Canvas y grows downward, so negative values clip below the baseline and positive values clip
     * above it, at the edge of the track's band.
     */
    private void movePathToSuitable(Path path, float nextX, float v, float yPoint) {
        if (v < 0) {
            path.moveTo(nextX, yPoint + x1AxisPosition);
        } else {
            path.moveTo(nextX, yPoint - x1AxisPosition);
        }
    }

    private void linePathToSuitable(Path path, float nextX, float v, float yPoint) {
        if (v < 0) {
            path.lineTo(nextX, yPoint + x1AxisPosition);
        } else {
            path.lineTo(nextX, yPoint - x1AxisPosition);
        }
    }

    private float getYCoord(float yPoint, float v) {
        // Example: with currentMvPerMM 0.1, 1 mV is 10 grids, so y = baseline - 10 *
        // GRID_WIDTH_AND_HEIGHT.
        return yPoint - mvToGridNum(v) * GRID_WIDTH_AND_HEIGHT;
    }

    private float getYCoordAuto(float yPoint, float v, float gain) {
        return yPoint - mvToGridNumAuto(v, gain) * GRID_WIDTH_AND_HEIGHT;
    }

    private float mvToGridNum(float v) {
        // The gain is treated as mV per small grid.
        return v / currentMvPerMM;
    }

    private float mvToGridNumAuto(float v, float gain) {
        return v / gain;
    }

    private float getMvValue(EcgPointBean ecgPointBean, int index) {
        // Bean ids 3, 4 and 5 map to aVR, aVL and aVF in that order; ids outside 0 to 6 draw as 0
        // mV.
        switch (index) {
            case 0:
                return ecgPointBean.LEAD_I;
            case 1:
                return ecgPointBean.LEAD_II;
            case 2:
                return ecgPointBean.LEAD_III;
            case 3:
                return ecgPointBean.LEAD_aVR;
            case 4:
                return ecgPointBean.LEAD_aVL;
            case 5:
                return ecgPointBean.LEAD_aVF;
            case 6:
                return ecgPointBean.LEAD_V;
            default:
                return 0;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without the background, the view is made transparent on every draw and only the waveform
        // is painted.
        if (isCanvansBg) {
            canvas.drawColor(Color.parseColor("#FFFFFF"));
            drawBigGrid(canvas);
            drawGrid(canvas);
            drawTrackText(canvas);
        } else {
            this.setBackgroundColor(Color.TRANSPARENT);
        }
        drawEcgLine(canvas);
    }

    @Override
    public void changeFreezeState(FreezeState freezeState) {
        super.changeFreezeState(freezeState);
        //解冻之后，清空绘画数据
        if (freezeState != FreezeState.frozen) {
            clearArrayData();
        }
    }

    /**
     * 冻结时丢弃队列数据，否则写入数据并刷新（缩放时不刷新）
     */
    @Override
    protected void drawSomething() {
        // While frozen, queued packets are discarded, so the frozen picture stays and no stale
        // data builds up.
        if (getFreezeState() == FreezeState.frozen) {
            //清空队列
            while (!gQueue.isEmpty()) {
                gQueue.poll();
            }
        } else {
            // lastArrayIndex moves only when a batch arrives. Together with currentArrayIndex, it
            // marks the slots isNewWave treats as fresh.
            if (!gQueue.isEmpty()) {
                lastArrayIndex = currentArrayIndex;
            }
            while (!gQueue.isEmpty()) {
                EcgPacketBean ecgPacketBean = gQueue.poll();
                //每取出一个包增加一个位置
                mDataArray[currentArrayIndex++] = ecgPacketBean;
                if (currentArrayIndex == mDataNum) {
                    currentArrayIndex = 0;
                }
            }

            // postInvalidate asks for a redraw from any thread; no redraw is asked for during
            // scaling.
            if (getFreezeState() != FreezeState.frozen && !isInScale) {
                postInvalidate();
            }
        }
    }

    public void setDrawPaceMarker(boolean drawPaceMarker) {
        isDrawPaceMarker = drawPaceMarker;
    }

    public boolean isNeedClipPeak() {
        return isNeedClipPeak;
    }

    public void setNeedClipPeak(boolean needClipPeak) {
        isNeedClipPeak = needClipPeak;
    }

    public boolean isInScale() {
        return isInScale;
    }

    public void setInScale(boolean inScale) {
        isInScale = inScale;
    }


    /**
     * Lead II value at the last R index found by isHaveR; -1 until one is found.
     */
    private float RmV = -1f;

    public boolean isHaveR(EcgPacketBean packetBean) {

        if (packetBean == null) {
            return false;
        } else {
            // RWaveDetection gives the R point index in the packet, or -1 when there is none.
            if (packetBean.RWaveDetection() > -1) {
                RmV = (packetBean.pointBeans[packetBean.RWaveDetection()].LEAD_II);
            }
            return packetBean.RWaveDetection() > -1;
        }
    }


    /**
     * True for slots written by the latest batch: the range [lastArrayIndex, currentArrayIndex),
     * or the wrapped range when the index passed the end. For example, with mDataNum 100,
     * lastArrayIndex 95 and currentArrayIndex 3, slots 95 to 99 and 0 to 2 are new. Equal indexes
     * give false.
     */
    public boolean isNewWave(int j) {
        if (currentArrayIndex > lastArrayIndex) {
            return !(j < lastArrayIndex || j >= currentArrayIndex);
        } else if (currentArrayIndex < lastArrayIndex) {
            return !(j < lastArrayIndex && j >= currentArrayIndex);
        } else {
            return false;
        }
    }

    public boolean isRefreshUI() {
        return mIsRefreshUI;
    }

    public void setRefreshUI(boolean refreshUI) {
        mIsRefreshUI = refreshUI;
    }

    public void setEcgViewCallback(EcgViewCallback ecgViewCallback) {
        mEcgViewCallback = ecgViewCallback;
    }

    /**
     * 取I导联绝对值最大的点作为R波位置
     *
     * @param point
     * @return R波所在下标
     */
    private int findR(EcgPointBean[] point) {
        // If every LEAD_I value is zero, index 0 is returned.
        int index = 0;
        float v = 0;
        for (int i = 0; i < point.length; i++) {
            float absV = Math.abs(point[i].LEAD_I);
            if (Math.abs(point[i].LEAD_I) > v) {
                v = absV;
                index = i;
            }
        }
        return index;
    }

    /**
     * Called on the drawing thread with the new mV-per-grid gain.
     */
    public interface EcgViewCallback {
        void refresh(float gain);
    }
}
