/*
 * Draws a multi-lead ECG strip from a ring buffer of packets. onFrameTick copies queued packets
 * into packetBuffer at writeIndex, records in readIndex where the batch began, and requests a
 * redraw. drawTracks then rebuilds one Path per visible lead from every slot except a 10-slot gap
 * after writeIndex, with each slot drawn drawPx pixels wide. Packets with fewer points than drawPx
 * are stretched across the slot, and denser ones keep the largest-magnitude sample per pixel.
 * Values beyond half a track are drawn to the track edge or skipped. When mvUpdated is set, the
 * scale adapts per channel gain or through mvPerMM, and changes are reported to EcgViewCallback.
 */
package com.gartaria.live.ecgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.gartaria.live.ecg.bean.EcgConfigBean;
import com.gartaria.live.ecg.bean.EcgPacketBean;
import com.gartaria.live.ecg.bean.EcgPointBean;
import com.gartaria.live.ecg.ecgparser.EcgWaveType;
import com.gartaria.live.utils.ModeManager;

import java.util.HashMap;

import com.gartaria.live.ecg.EcgConfig;
import com.whoyx.health.app.device.R;

public class EcgView extends BaseEcgView {
    /**
     * 当前轴与X轴之间的距离
     */
    float x1AxisPosition;
    /**
     * Keys into channelMap in top-to-bottom track order; holds the very array passed to
     * setTrackInfo.
     */
    String[] trackInfo;
    int trackSlots; // 存在的x轨数量，为通道数的两倍
    /**
     * Half a track in millimetres: 15 with several tracks, 30 with one. It is both the clipping
     * threshold and the target that the scaling code fits peaks into.
     */
    int gridNumPerPar; // 半个轨道高度对应的小格数，mV动态调整的关键变量

    private EcgViewCallback ecgViewCallback;
    /**
     * When true, an out-of-range run is drawn up to the edge once and then the pen is lifted. When
     * false, out-of-range points in a line are dropped.
     */
    private boolean needClipPeak = true; // 动态调整幅度时，是否需要裁剪原始波形
    /**
     * Scaling aims to place a peak at 90% of half a track. Peaks that stay below this band make
     * the gain shrink.
     */
    private float thresholdRatio = 0.90f; // 幅度下调的阈值比例
    /**
     * While true, onFrameTick still stores packets but does not request a repaint.
     */
    private boolean inScale = false;
    private boolean refreshUI = false;
    /**
     * The signed sample of greatest magnitude across all seven leads since the last global
     * rescale; drawTracks resets it to 0 after rescaling.
     */
    private float peakValue; // 累计峰值，用于更新mvPerMM
    /**
     * Set from track 0's newly written dense packets; it forces a global rescale at the end of the
     * sweep even when the peak is at most 0.5.
     */
    private boolean paceMarkerFound = false;//检测到R波后设置为true
    private boolean drawPaceMarker = true;
    private boolean drawBackground = true;
    /**
     * 1毫米对应的像素数
     */
    private final float unitDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    /**
     * LEAD_II value at the most recently detected R wave; it stays -1 until one is found.
     */
    private float lastRWaveValue = -1.0F;

    public EcgView(Context context) {
        this(context, null);
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Reads styleable attribute index 2 as the background flag, defaulting to true, and recycles
     * the TypedArray once it is read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ECGView);
        drawBackground = a.getBoolean(2, true);
        a.recycle();
    }

    /**
     * 重置波形轨道
     *
     * @param index 第几条轨，从0开始
     * @return 当前轨的y轴所在的位置
     */
    private float resetTrackPath(Path path, int index) {
        path.reset();
        int shiftRatio = 0;
        // Track i has its axis at an odd multiple of x1AxisPosition, so each track is
        // 2*x1AxisPosition tall. With three tracks and x1 at 15 mm, the axes fall at 15, 45 and 75
        // mm.
        shiftRatio = index * 2 + 1;
        float currentAxisY = shiftRatio * this.x1AxisPosition;
        path.moveTo(0, currentAxisY);
        return currentAxisY;
    }

    /**
     * mV转换为mm
     *
     * @param mV 毫伏值
     */
    private float toMm(float mV) {
        // Uses the global scale: at 0.1 mV/mm, 1.2 mV becomes 12 mm.
        return mV / mvPerMM;
    }

    /**
     * 在竖直方向上，要离开原来的位置的前提下。此位置移动到峰值的裁剪边缘
     */
    private void lineToClipEdge(Path path, float x, float mvPeak, float currentAxisY) {
        // Positive values point upward (smaller y), so they clip at axis minus x1AxisPosition and
        // negatives at the lower edge. In both layouts x1AxisPosition equals gridNumPerPar
        // millimetres in pixels, so this edge matches the threshold used by drawClippedPeak.
        if (mvPeak < 0) {
            path.lineTo(x, currentAxisY + x1AxisPosition);
        } else {
            path.lineTo(x, currentAxisY - x1AxisPosition);
        }
    }

    /**
     * Same edge as lineToClipEdge, but lifts the pen so no segment leads to it.
     */
    private void moveToClipEdge(Path path, float x, float mvPeak, float currentAxisY) {
        if (mvPeak < 0) {
            path.moveTo(x, currentAxisY + x1AxisPosition);
        } else {
            path.moveTo(x, currentAxisY - x1AxisPosition);
        }
    }

    /**
     * 判断该位置是否位于本次新写入的数据范围内
     */
    public boolean isNewlyWritten(int index) {
        // The range from readIndex to writeIndex is the batch stored by the last onFrameTick. With
        // dataNum 100, readIndex 95 and writeIndex 3, slots 95–99 and 0–2 count as new. Equal
        // indices give false for every slot.
        if (writeIndex > this.readIndex) {
            return index >= this.readIndex && index < writeIndex;
        } else if (writeIndex < this.readIndex) {
            return !(index < this.readIndex && index >= writeIndex);
        }
        return false;
    }

    /**
     * Starts the subpath for the first drawn slot. If its first value is out of range,
     * drawClippedPeak has already placed the pen on the edge.
     */
    private void moveToFirstPoint(Path path, float x, float lead, float currentAxisY, EcgBean channelState) {
        // 在波形的开始部分进行裁剪判断
        if (drawClippedPeak(path, x, lead, currentAxisY, false, mvPerMM, channelState)) return;
        //在这个点上没有裁剪，就另起一个线段
        path.moveTo(x, toCanvasY(currentAxisY, lead));
    }

    private float toCanvasY(float currentAxisY, float mv) {
        // Subtracts because canvas y grows downward. This uses the global mvPerMM, while
        // toCanvasYScaled uses a per-channel gain.
        return currentAxisY - (toMm(mv) * pxPerMM);
    }

    private float toCanvasYScaled(float currentAxisY, float mv, float mvPerMm) {
        return currentAxisY - (scaledRatio(mv, mvPerMm) * pxPerMM);
    }

    private float scaledRatio(float value, float scaleMvPerMM) {
        return value / scaleMvPerMM;
    }

    /**
     * 单个波形消息的绘制过程
     */
    private void drawPacketTrace(EcgPacketBean packet, int order, EcgBean channelState,
                                 float currentAxisY, Canvas canvas, int trackOrder) {

        // A missing or empty slot adds nothing, so the line runs on from the last drawn point into
        // the next filled slot.
        if (packet == null || packet.pointBeans.length == 0) return;
        Path path = channelState.getPath();
        // Each slot is drawPx pixels wide, so the slot index times drawPx gives its left x.
        float xStart = order * drawPx;
        //第一个波形，移动path的起始位置
        if ((order - 10 + dataNum) % dataNum == writeIndex) {
            // Reached only for slot writeIndex+10 (mod dataNum), the first slot after the gap
            // drawTracks skips; with dataNum 100 and writeIndex 40 that is slot 50. Starting a new
            // subpath here stops a line from being drawn across the gap.
            float mV = getLeadValue(packet.pointBeans[0], channelState.getId());
            moveToFirstPoint(path, xStart, mV, currentAxisY, channelState);

        }
        // 波形密度小于绘制密度
        if (packet.pointBeans.length < drawPx) {
            // Without mvUpdated, points are placed with the fixed global mvPerMM. With it, they go
            // through the per-channel gain and the y cache.
            if (!mvUpdated) {
                drawFewPoints(xStart, packet.pointBeans, channelState, currentAxisY);
            } else {
                // Only newly written slots compute and cache new y values. Older slots replay the
                // y cached when they were written, so a later gain change does not redraw them at
                // the new scale.
                drawBeansWithPace(xStart, packet.pointBeans, channelState, currentAxisY, isNewlyWritten(order),
                        detectRWave(packet));
            }
            return;
        }
        // 压缩点，
        //xOrg,每个像素对应的点数
        float xOrg = packet.pointBeans.length / drawPx;
        if (!mvUpdated) {
            drawCompressedBeans(xStart, xOrg, packet.pointBeans, channelState, currentAxisY, canvas);
        } else {
            // Only track 0's newly written packets feed peakValue and R-wave detection.
            // updatePeakValue still reads all seven leads of each chosen point.
            if (trackOrder == 0 && isNewlyWritten(order)) {
                if (!paceMarkerFound)
                    paceMarkerFound = detectRWave(packet);
                //压缩点，并保存绘制波形过程中的累计峰(谷)
                drawDownsampledBeans(true, xStart, xOrg, packet.pointBeans, channelState, currentAxisY);
            } else {
                drawDownsampledBeans(false, xStart, xOrg, packet.pointBeans, channelState, currentAxisY);
            }
        }
    }

    /**
     * 从前一个点移动到当前点的位置
     */
    private void drawSampleLine(Path path, float xPos, float lead, float currentAxisY, EcgBean channelState) {
        // If the point is out of range, the clip handler has already moved or drawn the pen, so
        // the normal lineTo is skipped.
        if (drawClippedPeak(path, xPos, lead, currentAxisY, true, mvPerMM, channelState))
            return;
        path.lineTo(xPos, toCanvasY(currentAxisY, lead));
    }

    /**
     * 点数较少时将点自动充满绘制区域宽度
     */
    private void drawFewPoints(float correntOrder, EcgPointBean[] points, EcgBean channelState, float currentAxisY) {
        // Even spacing across the slot: with drawPx 10 and 4 points, x offsets are 0, 2.5, 5 and
        // 7.5.
        float xOrg = drawPx / (float) points.length;
        for (int i = 0; i < points.length; i++) {
            float xPos = correntOrder + i * xOrg;
            float lead = getLeadValue(points[i], channelState.getId());
            drawSampleLine(channelState.getPath(), xPos, lead, currentAxisY, channelState);
        }
    }

    /**
     * 点数较少时绘制，并按需更新幅度及缓存各x位置的坐标
     */
    private void drawBeansWithPace(float correntOrder, EcgPointBean[] points,
                                   EcgBean channelState, float currentAxisY,
                                   boolean needRedraw, boolean needPaceDetection) {
        float xOrg = drawPx / (float) points.length;
        // maxIndex is -1 when no R wave is found, so every point goes through drawPointOrCached.
        // Otherwise the point with the largest LEAD_I magnitude goes through drawPointWithCache.
        // That is the only caller of updateTrackState, so channel gain adapts only on R-wave
        // packets.
        int maxIndex = needPaceDetection ? findPeakLeadIndex(points) : -1;
        for (int i = 0; i < points.length; i++) {
            if (i == maxIndex) {
                drawPointWithCache(channelState, channelState.getPath(), correntOrder + i * xOrg,
                        getLeadValue(points[i], channelState.getId()), currentAxisY, true, needRedraw);
            } else {
                float cachedValue = drawPointOrCached(channelState, channelState.getPath(), correntOrder + i * xOrg,
                        getLeadValue(points[i], channelState.getId()), currentAxisY, true, needRedraw);
                // -1 means no y was produced: the slot is old and no cached y exists for this x.
                // The point is then drawn with the global scale.
                if (cachedValue == -1) {
                    float leadValue = getLeadValue(points[i], channelState.getId());
                    drawSampleLine(channelState.getPath(), correntOrder + i * xOrg, leadValue, currentAxisY, channelState);
                }
            }
        }
    }

    /**
     * 绘制密集区域,压缩点，使用最大值模式
     */
    private void drawCompressedBeans(float correntOrder, float xOrg, EcgPointBean[] points, EcgBean channelState, float currentAxisY, Canvas canvas) {
        // One output sample per pixel column; the canvas argument is not drawn on here.
        for (int i = 0; i < drawPx; i++) {
            float[] comparedIndexMax = findPeakSample(i, xOrg, points, channelState);
            float lead = comparedIndexMax[1];
            // 使用比较结果，未裁剪，以横线连接至该点
            drawSampleLine(channelState.getPath(), correntOrder + i, lead, currentAxisY, channelState);
        }
    }

    /**
     * 绘制密集区域,压缩点，使用最大值模式
     */
    private void drawDownsampledBeans(boolean needDetectPeak, float correntOrder, float xOrg, EcgPointBean[] points, EcgBean channelState, float currentAxisY) {
        for (int i = 0; i < drawPx; i++) {
            float[] comparedIndexMax = findPeakSample(i, xOrg, points, channelState);
            // The returned index fetches the whole point, so updatePeakValue can compare every
            // lead, not just the drawn one.
            EcgPointBean point = points[(int) comparedIndexMax[0]];
            float lead = comparedIndexMax[1];
            // 记录最高峰值
            if (needDetectPeak)
                updatePeakValue(point);
            // 使用比较结果，未裁剪，以横线连接至该点
            drawSampleLine(channelState.getPath(), correntOrder + i, lead, currentAxisY, channelState);
        }
    }

    /**
     * 在区间内找出绝对值最大的采样点，返回{下标, 值}
     */
    private float[] findPeakSample(int i, float xOrg, EcgPointBean[] points, EcgBean channelState) {
        // With xOrg 2.5 and i 3, start is round(7.5) = 8 and end is (int) 10.5 = 10, so samples 8
        // and 9 are compared.
        int startIndex = Math.round(i * xOrg);
        int endIndex = (int) (startIndex + xOrg);
        float lead;
        float maxFloat = 0;
        int maxIndex = 0;
        // A start past the data falls back to the last point's value.
        if (startIndex < 0 || startIndex >= points.length) {
            lead = getLeadValue(points[points.length - 1], channelState.getId());
        } else {
            for (int j = startIndex; j < points.length && j < endIndex; j++) {
                float floatTmp = getLeadValue(points[j], channelState.getId());
                // The strict comparison keeps the first of equal magnitudes and preserves the
                // sign.
                if (Math.abs(floatTmp) > Math.abs(maxFloat)) {
                    maxFloat = floatTmp;
                    maxIndex = j;
                }
            }
            lead = maxFloat;
        }
        float comparedIndexMax[] = new float[]{maxIndex, lead};
        return comparedIndexMax;
    }

    /**
     * 绘制处理后的点，由于是多轨道图形刷新机制，所以需要同时记录每个x位置上的坐标值。
     */
    private float drawPointWithCache(EcgBean channelState, Path path, float xPos, float mV, float currentAxisY, boolean drawLine, boolean needUpdate) {
        // -1 tells the caller nothing was drawn.
        float yPos = -1;
        if (needUpdate) {
            updateTrackState(channelState, mV);
            yPos = toCanvasYScaled(currentAxisY, mV, channelState.getGain());
            // The key is the text of the float x, so a later frame hits it only when it computes
            // exactly the same float.
            channelState.getMapYCoord().put("" + xPos, yPos);
            if (drawLine)
                path.lineTo(xPos, yPos);
            else
                path.moveTo(xPos, yPos);
        } else {
            // An old slot replays its cached y. With no cache entry nothing is drawn and -1 is
            // returned.
            Float it = channelState.getMapYCoord().get("" + xPos);
            if (it != null) {
                yPos = it.floatValue();
                if (drawLine)
                    path.lineTo(xPos, yPos);
                else
                    path.moveTo(xPos, yPos);
            }
        }
        return yPos;
    }

    /**
     * 绘制点或使用缓存中的坐标，未找到缓存时返回-1
     */
    private float drawPointOrCached(EcgBean channelState, Path path, float xPos, float lead, float currentAxisY, boolean drawLine, boolean needUpdate) {
        float yPos = -1;
        if (needUpdate) {
            // Computed before the clip check, so a clipped point returns a value other than -1 and
            // the caller does not redraw it through drawSampleLine.
            yPos = toCanvasYScaled(currentAxisY, lead, channelState.getGain());
            if (drawLine) {
                if (drawClippedPeakAndClear(path, xPos, lead, currentAxisY, true, channelState.getGain(), channelState))
                    return yPos;
                channelState.getMapYCoord().put("" + xPos, yPos);
                path.lineTo(xPos, yPos);
            } else {
                if (drawClippedPeakAndClear(path, xPos, lead, currentAxisY, false, channelState.getGain(), channelState))
                    return yPos;
                channelState.getMapYCoord().put("" + xPos, yPos);
                path.moveTo(xPos, yPos);
            }
        } else {
            Float it = channelState.getMapYCoord().get("" + xPos);
            if (it != null) {
                // Clipped points are removed from the cache, so any cached y is in range and
                // clears the out-of-range flag.
                channelState.setLastGridOut(false);
                yPos = it.floatValue();
                if (drawLine)
                    path.lineTo(xPos, yPos);
                else
                    path.moveTo(xPos, yPos);
            }
        }
        return yPos;
    }

    /**
     * 画出裁剪的点的图形，并返回是否已经画线
     */
    private boolean drawClippedPeak(Path path, float xPos, float lead, float currentAxisY, boolean drawLine, float scaleMvPerMM, EcgBean channelState) {
        // With grid 15 and scale 0.1, a lead of 2.0 gives 20 mm and is clipped, while 1.2 gives 12
        // mm and is drawn normally.
        float mm = scaledRatio(Math.abs(lead), scaleMvPerMM);
        // 点是否处于超出边界
        if (mm <= gridNumPerPar) {
            channelState.setLastGridOut(false);
            return false;
        }
        // 超出边界，且需要裁剪的情况
        if (needClipPeak) {
            //只移动到裁剪点
            if (!channelState.isLastGridOut()) {
                // The first out-of-range point draws or moves to the edge. Later ones in the same
                // run only move along the edge, so no plateau is drawn and the next in-range point
                // draws down from the edge.
                channelState.setLastGridOut(true);
                if (drawLine)
                    lineToClipEdge(path, xPos, lead, currentAxisY);
                else
                    moveToClipEdge(path, xPos, lead, currentAxisY);
            } else {
                channelState.setLastGridOut(true);
                moveToClipEdge(path, xPos, lead, currentAxisY);
            }
        } else {
            //超出边界，不需要裁剪
            if (drawLine) { //当前是line则直接跳过
                // Without clipping, an out-of-range point in a line is dropped, and the path
                // continues from the last in-range point.
                return true;
            }
            moveToClipEdge(path, xPos, lead, currentAxisY);
        }
        return true;
    }

    /**
     * 画出裁剪的点的图形，并返回是否已经画线
     */
    private boolean drawClippedPeakAndClear(Path path, float xPos, float lead, float currentAxisY, boolean drawLine, float scaleMvPerMM, EcgBean channelState) {
        float mm = scaledRatio(Math.abs(lead), scaleMvPerMM);
        // 点是否处于超出边界
        if (mm <= gridNumPerPar) {
            channelState.setLastGridOut(false);
            return false;
        }

        // Removing the cached y makes later frames that replay this x find nothing and fall back
        // to drawSampleLine.
        channelState.getMapYCoord().remove("" + xPos);
        // 超出边界，且需要裁剪的情况
        if (needClipPeak) {
            //只移动到裁剪点
            if (!channelState.isLastGridOut()) {
                channelState.setLastGridOut(true);
                if (drawLine)
                    lineToClipEdge(path, xPos, lead, currentAxisY);
                else
                    moveToClipEdge(path, xPos, lead, currentAxisY);
            } else {
                channelState.setLastGridOut(true);
                moveToClipEdge(path, xPos, lead, currentAxisY);
            }
        } else {
            //超出边界，不需要裁剪
            if (drawLine) { //当前是line则直接跳过
                return true;
            }
            moveToClipEdge(path, xPos, lead, currentAxisY);
        }
        return true;
    }

    /**
     * 检测此包点数组中检测到的R波
     */
    public boolean detectRWave(EcgPacketBean packetIntent) {
        if (packetIntent == null)
            return false;
        // A non-negative RWaveDetection result is used as a point index; LEAD_II at that point is
        // recorded.
        if (packetIntent.RWaveDetection() > -1)
            lastRWaveValue = packetIntent.pointBeans[packetIntent.RWaveDetection()].LEAD_II;
        return packetIntent.RWaveDetection() > -1;
    }

    /**
     * 在比较绘制结果的时候，更新峰值
     */
    private float updatePeakValue(EcgPointBean point) {
        // Keeps the signed value of largest magnitude. Because each comparison is strict, lead
        // order matters only for ties.
        peakValue = Math.abs(point.LEAD_I) > Math.abs(peakValue) ? point.LEAD_I : peakValue;
        peakValue = Math.abs(point.LEAD_II) > Math.abs(peakValue) ? point.LEAD_II : peakValue;
        peakValue = Math.abs(point.LEAD_III) > Math.abs(peakValue) ? point.LEAD_III : peakValue;
        peakValue = Math.abs(point.LEAD_aVF) > Math.abs(peakValue) ? point.LEAD_aVF : peakValue;
        peakValue = Math.abs(point.LEAD_aVL) > Math.abs(peakValue) ? point.LEAD_aVL : peakValue;
        peakValue = Math.abs(point.LEAD_aVR) > Math.abs(peakValue) ? point.LEAD_aVR : peakValue;
        peakValue = Math.abs(point.LEAD_V) > Math.abs(peakValue) ? point.LEAD_V : peakValue;
        return peakValue;
    }

    /**
     * 找出LEAD_I绝对值最大的点的下标
     */
    private int findPeakLeadIndex(EcgPointBean[] points) {
        // Always compares LEAD_I, whatever channel is being drawn. If every value is zero, index 0
        // is returned.
        float lastLead = 0;
        int lastIndex = 0;
        for (int i = 0; i < points.length; i++) {
            float currentLead = Math.abs(points[i].LEAD_I);
            if (Math.abs(points[i].LEAD_I) > lastLead) {
                lastLead = currentLead;
                lastIndex = i;
            }
        }
        return lastIndex;
    }

    private float getLeadValue(EcgPointBean ecgPointBean, int order) {
        // order is the channel id given in initConfig; ids 3, 4 and 5 map to aVR, aVL and aVF, and
        // an unknown id draws a flat zero line.
        switch (order) {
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

    private void drawTracks(Canvas canvas) {
        for (int i = 0; i < trackInfo.length; i++) {
            EcgBean channelState = channelMap.get(trackInfo[i]);
            if (channelState == null) continue;
            // Clip state is per frame; resetting it keeps the first point from being treated as
            // part of an out-of-range run from the previous frame.
            channelState.setLastGridOut(false);
            float currentAxisY = resetTrackPath(channelState.getPath(), i); // 将绿色轮廓与波形的位置对上
            resetTrackPath(channelState.getMarkerPath(), i);
            for (int j = 0; j < dataNum; j++) {
                // packetBuffer has dataNum slots after clearTrackData, so index equals j.
                int index = j % packetBuffer.length;
                // 跳过扫描区域
                if ((j - writeIndex + dataNum) % dataNum < 10) continue;
                // The continue above skips slots writeIndex through writeIndex+9 (mod dataNum),
                // leaving a blank gap ahead of the newest data.
                drawPacketTrace(packetBuffer[index], index, channelState, currentAxisY, canvas, i);
            }
        }
        /**
         * 先完成所有轨道的绘制路径后再填充
         */
        for (String channel : trackInfo) {
            // All paths are built before any are drawn, so the tracks render together in one pass.
            canvas.drawPath(channelMap.get(channel).getPath(), wavePaint);
            canvas.drawPath(channelMap.get(channel).getMarkerPath(), greenPaint);
        }
        // 恰好刷新到最后一个波形
        if (mvUpdated && readIndex == dataNum - 1) {
            // 峰值超过0.5或检测到R波时更新mvPerMM
            if (Math.abs(peakValue) > 0.5 || paceMarkerFound == true) {
                // Runs when the latest batch began at the last slot, roughly once per sweep, and
                // needs a peak above 0.5 or a detected R wave.
                paceMarkerFound = false;
                // The peak is placed at 90% of half a track: a peak of 1.35 with grid 15 gives
                // 1.35 / 13.5 = 0.1 mV/mm.
                mvPerMM = Math.abs(peakValue / (gridNumPerPar * thresholdRatio));
                if (ecgViewCallback != null)
                    ecgViewCallback.onMvPerMmChanged(mvPerMM);
                // Reset only after a rescale, so the next sweep collects a fresh peak; otherwise
                // the peak keeps accumulating.
                peakValue = 0;
                Log.e("EcgView", "currentMvPerMM:" + mvPerMM);
            }
        }
    }

    /**
     * 在振幅变大/小之后，不断的更新此通道的相关数据
     */
    private void updateTrackState(EcgBean channelState, float mVPeak) {
        // The channel gain is in mV per mm, so mVInMm is how tall this peak would be drawn at the
        // current gain.
        float mVPeakAbs = Math.abs(mVPeak);
        float mVInMm = scaledRatio(mVPeakAbs, channelState.getGain());
        // The first call fits the gain in either direction right away: an over-range peak goes
        // exactly to the edge, and a low one to 90%.
        if (channelState.isFirstAutoMvPerMM()) {
            channelState.setFirstAutoMvPerMM(false);
            if (mVInMm >= gridNumPerPar) {
                channelState.setGain(mVPeakAbs / gridNumPerPar);
                // Only channel id 0 reports its gain through the callback.
                if (channelState.getId() == 0) {
                    if (ecgViewCallback != null)
                        ecgViewCallback.onMvPerMmChanged(channelState.getGain());
                }
            } else if (mVPeakAbs > 0 && mVInMm < gridNumPerPar * thresholdRatio) {
                channelState.setGain(mVPeakAbs / (gridNumPerPar * thresholdRatio));
                if (channelState.getId() == 0) {
                    if (ecgViewCallback != null)
                        ecgViewCallback.onMvPerMmChanged(channelState.getGain());
                }
            }
            return;
        }
        // 该点超出有效区域，立即执行调整机制
        if (mVInMm > gridNumPerPar) {
            // Over range rescales at once: at gain 0.1 and grid 15, a 2.0 mV peak is 20 mm, so the
            // gain becomes 2.0 / 15 ≈ 0.133.
            channelState.setGain(mVPeakAbs / gridNumPerPar);
            channelState.setCount(0);
            if (channelState.getId() == 0) {
                if (ecgViewCallback != null)
                    ecgViewCallback.onMvPerMmChanged(channelState.getGain());
            }
        } else if (mVInMm < gridNumPerPar * thresholdRatio) {
            // Counts consecutive low peaks and shrinks on the fourth: at gain 0.1, a 0.9 mV peak
            // (9 mm, below 13.5) ends with a gain of 0.9 / 13.5 ≈ 0.067.
            channelState.setCount(channelState.getCount() + 1);
            if (channelState.getCount() > 3 && mVPeakAbs > 0) {
                channelState.setGain(mVPeakAbs / (gridNumPerPar * thresholdRatio));
                channelState.setCount(0);
                if (channelState.getId() == 0) {
                    if (ecgViewCallback != null)
                        ecgViewCallback.onMvPerMmChanged(channelState.getGain());
                }
            }
        } else {
            // A peak inside the 90–100% band resets the low-peak count.
            channelState.setCount(0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        contentHeight = h;
        // A new size changes the geometry, so buffered data and cached coordinates are dropped.
        clearTrackData();
    }

    /**
     * 清空所有的波形数据并重绘
     */
    public void clearTrackData() {
        // A fresh array of dataNum slots replaces the old one, so old packets are dropped.
        packetBuffer = new EcgPacketBean[dataNum];
        writeIndex = 0;
        readIndex = 0;
        for (EcgBean channelState : channelMap.values()) {
            channelState.getPath().reset();
            channelState.getMarkerPath().reset();
            // Cached y values depend on size and scale, so they are cleared with the paths.
            channelState.getMapYCoord().clear();
        }
        invalidate();
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        channelMap = new HashMap<>();
        // The order id passed to EcgBean is the lead index read by getLeadValue. The first
        // three channels are shown by default.
        channelMap.put(EcgConfig.ECG_LEAD[0], new EcgBean(0).setGain(mvPerMM)); // orderId 0
        channelMap.put(EcgConfig.ECG_LEAD[1], new EcgBean(1).setGain(mvPerMM)); // orderId 1
        channelMap.put(EcgConfig.ECG_LEAD[2], new EcgBean(2).setGain(mvPerMM)); // orderId 2
        channelMap.put(EcgConfig.ECG_LEAD[3], new EcgBean(3).setGain(mvPerMM)); // orderId 3
        channelMap.put(EcgConfig.ECG_LEAD[4], new EcgBean(4).setGain(mvPerMM)); // orderId 4
        channelMap.put(EcgConfig.ECG_LEAD[5], new EcgBean(5).setGain(mvPerMM)); // orderId 5
        channelMap.put(EcgConfig.ECG_LEAD[6], new EcgBean(6).setGain(mvPerMM)); // orderId 6
        setTrackInfo(EcgConfig.ECG_LEAD[0], EcgConfig.ECG_LEAD[1], EcgConfig.ECG_LEAD[2]);
    }


    @Override
    protected void recalcLayout() {
        super.recalcLayout();
        if (trackInfo.length == 1) {
            // Uses the same values as setTrackInfo, recomputed from the current pxPerMM.
            x1AxisPosition = pxPerMM * 5 * 3 * 2;
            gridNumPerPar = 30;
        } else {
            x1AxisPosition = pxPerMM * 5 * 3;
            gridNumPerPar = 15;
        }

    }



    @Override
    public EcgConfigBean getEcgConfigBean() {
        String[] tracks = new String[trackInfo.length];
        // Gives the config bean its own copy rather than the view's array.
        System.arraycopy(trackInfo, 0, tracks, 0, trackInfo.length);
        configBean.setTrackInfo(tracks);
        configBean.setMsPerMM(msPerMM);
        configBean.setVmPerMM(mvPerMM);
        configBean.setDuration(duration);
        return configBean;
    }

    /**
     * 清除数据
     */
    @Override
    public void updateData() {
        clearTrackData();
    }

    /**
     * 通道切换，提供更新通道信息和重置模型的函数
     */
    @Override
    public void setTrackInfo(String... trackInfo) {
        // Keeps the array as given, without copying it.
        this.trackInfo = trackInfo;
        configBean.setTrackInfo(trackInfo);
        // Two slots per channel: one above its axis and one below.
        trackSlots = this.trackInfo.length * 2;
        if (trackInfo.length == 1) {
            x1AxisPosition = pxPerMM * 5 * 3 * 2;
            gridNumPerPar = 30;
        } else {
            x1AxisPosition = pxPerMM * 5 * 3;
            gridNumPerPar = 15;
        }
        invalidateCache();
        Log.e("EcgView", "x1AxisPosition:" + x1AxisPosition + "gridNumPerPar:" + gridNumPerPar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid comes from the cached content; without a background, the view is made
        // transparent.
        if (drawBackground) {
            drawCachedContent(canvas);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        drawWaveforms(canvas);
    }

    /**
     * Paints layers in order (white fill, bands with 5 mm lines, 1 mm grid, labels), each one over
     * the last.
     */
    @Override
    protected void drawContent(Canvas canvas) {
        // 绘制背景
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        // 绘制分区背景及大格线
        drawTickMarks(canvas);
        // 绘制网格线
        drawGridLayer(canvas);
        // 绘制通道标签
        drawLeadLabels(canvas);
    }

    protected void drawTickMarks(Canvas canvas) {
        // path is a shared field; resetting it drops whatever it held before.
        path.reset();
        //绘制分区背景
        for (int i = 0; i < trackInfo.length; i++) {
            if (gridRects == null || gridRects.length <= i) continue;
            // Only even-indexed tracks are filled, giving alternating bands.
            if (i % 2 != 0) continue;
            canvas.drawRect(gridRects[i], fillPaint);
        }
        int i = 0;
        for (; i <= smallGridNumX; i++) {
            // Every fifth millimetre gets a major line, forming 5 mm boxes.
            if (i % 5 == 0) {
                float x = i * pxPerMM;
                path.moveTo(x, 0);
                path.lineTo(x, contentHeight);
            }
        }
        i = 0;
        for (; i <= smallGridNumY; i++) {
            if (i % 5 == 0) {
                float y = i * pxPerMM;
                path.moveTo(0, y);
                path.lineTo(viewWidth, y);
            }
        }
        canvas.drawPath(path, outlinePaint);
    }

    protected void drawWaveforms(Canvas canvas) {
        if (!hasPackets()) return;
        drawTracks(canvas);
    }

    protected void drawGridLayer(Canvas canvas) {
        drawGridLines(canvas);
    }

    /**
     * 刷新网格
     */
    private void drawGridLines(Canvas canvas) {
        // One line per millimetre; the strict bound leaves the final edge to drawTickMarks when
        // that edge falls on a multiple of 5.
        for (int i = 0; i < smallGridNumX; i++) {
            canvas.drawLine(i * pxPerMM, 0, i * pxPerMM, smallGridNumY * pxPerMM, gridPaint);
        }
        for (int i = 0; i < smallGridNumY; i++) {
            canvas.drawLine(0, i * pxPerMM, smallGridNumX * pxPerMM, i * pxPerMM, gridPaint);
        }
    }

    /**
     * 绘制每个通道的标签
     */
    protected void drawLeadLabels(Canvas canvas) {
        // The display mode picks the label set: three labels in ECG mode, one otherwise.
        EcgWaveType ecgWaveType = ModeManager.INSTANCE.getEffectiveDisplayMode();
        if (ecgWaveType == EcgWaveType.ECG) {
            String[] leads = new String[]{"\u2160", "\u2161", "\u2162"};
            // Labels are spaced 30 mm apart, the height of one track in the multi-track layout.
            float standardRenderDp = unitDp * 30;
            for (int i = 0; i < Math.min(trackInfo.length, leads.length); i++) {
                canvas.drawText(leads[i], pxPerMM / 4 + 20, pxPerMM / 2 + standardRenderDp * i + 50, textPaint);
            }
        } else {
            String[] leads = new String[]{"\u2161"};
            float standardRenderDp = unitDp * 30;
            for (int i = 0; i < Math.min(trackInfo.length, leads.length); i++) {
                canvas.drawText(leads[i], pxPerMM / 4 + 20, pxPerMM / 2 + standardRenderDp * i + 50, textPaint);
            }
        }
    }

    public void setEcgViewCallback(EcgViewCallback ecgViewCallback) {
        this.ecgViewCallback = ecgViewCallback;
    }

    /**
     * 将待处理的数据包写入缓冲区并请求重绘
     */
    @Override
    protected void onFrameTick() {
        // While frozen, incoming packets are discarded rather than stored, so the frozen picture
        // stays unchanged.
        if (getFreezeState() == PlayState.frozen) {
            while (!pendingQueue.isEmpty())
                pendingQueue.poll();
            return;
        }
        // Not laid out yet (no buffer slots): the packets are dropped, as RespWaveView does.
        if (!hasPackets()) { pendingQueue.clear(); return; }
        boolean hasData = false;
        if (!pendingQueue.isEmpty()) {
            // Marks where this batch starts, so isNewlyWritten covers exactly these slots.
            readIndex = writeIndex;
        }
        while (!pendingQueue.isEmpty()) {
            EcgPacketBean data = pendingQueue.poll();
            packetBuffer[writeIndex++] = data;
            // Wraps to slot 0, overwriting the oldest packets.
            if (writeIndex == dataNum) {
                writeIndex = 0;
            }
            hasData = true;
        }
        // Skips the repaint in scale mode or when nothing arrived.
        if (getFreezeState() == PlayState.frozen || inScale || !hasData) {
            return;
        }
        postInvalidate();
    }

    @Override
    public void freezeView(PlayState freezeState) {
        super.freezeView(freezeState);
        // Leaving the frozen state clears the buffer, so drawing restarts from empty.
        if (freezeState != PlayState.frozen)
            clearTrackData();
    }

    public void setInScale(boolean inScale) {
        this.inScale = inScale;
    }

    public void setRefreshUI(boolean refreshUI) {
        this.refreshUI = refreshUI;
    }

    public void setDrawPaceMarker(boolean drawPaceMarker) {
        this.drawPaceMarker = drawPaceMarker;
    }

    public void setNeedClipPeak(boolean needClipPeak) {
        this.needClipPeak = needClipPeak;
    }

    /**
     * Receives the new mV per mm, both from a global rescale and from channel 0's gain changes.
     */
    public interface EcgViewCallback {
        void onMvPerMmChanged(float mvPerMM);
    }
}
