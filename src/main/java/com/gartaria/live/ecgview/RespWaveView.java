/*
 * Draws one scrolling waveform trace with time and voltage axes. On each frame tick, queued
 * packets are copied into a circular column buffer. On each draw, one Path is rebuilt from that
 * buffer, leaving 10 blank columns after the write position. Plotting helpers share the pen state
 * in needMoveTo and pendingEdge, which breaks the line where it leaves the band between paddingTop
 * and plotBottom and re-anchors it at that edge when it returns. Columns written in the latest
 * tick adjust each channel's gain and cache their y per x, and other columns reuse those cached
 * values.
 */
package com.gartaria.live.ecgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.gartaria.live.ecg.bean.EcgConfigBean;
import com.gartaria.live.ecg.bean.EcgPacketBean;
import com.gartaria.live.ecg.bean.EcgPointBean;

import com.gartaria.live.ecg.EcgConfig;
import com.whoyx.health.app.device.R;

import java.util.HashMap;

public class RespWaveView extends BaseEcgView {
    /**
     * Receives the gain of the channel with id 0 each time feedSample runs for that channel.
     */
    private PeakListener peakListener;

    public interface PeakListener {
        void onPeak(float mvPerMm);
    }

    /**
     * Pixels in one millimetre, because COMPLEX_UNIT_MM converts 1 mm using the display metrics;
     * both axes multiply millimetre quantities by it.
     */
    private final float oneDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    /**
     * When true, handleRPeak connects to the marker on the first over-range sample of a run; when
     * false, over-range samples with the pen down are skipped.
     */
    private boolean drawContinuous = true;
    /**
     * Lower edge of the gain band as a fraction of gridNumPerPar, e.g. 15 * 0.9 gives 13.5.
     */
    private float thresholdRatio = 0.9f;
    private boolean paused = false;
    private boolean hasPending = false;
    private boolean rWaveFound = false;
    private boolean autoScale = true;
    /**
     * Holds LEAD_II at the detected R index; stays -1 until updateRWave finds one.
     */
    private float lastLeadII = -1;
    /**
     * Used as the top, left and right margin in updateBounds and as the upper clamp for y.
     */
    private int paddingTop = 50;
    private float maxLeadValue, plotLeft, plotRight, plotBottom;
    private float sweepSeconds = 30f;
    private float lineWidth = 2f;
    private float tickInterval = 0.2f;
    private int labelEveryTicks = 5;
    private int leftMargin, bottomMargin;
    float x1AxisPosition;
    /**
     * 1000 / msPerMM; e.g. msPerMM 80 gives 12.5 millimetres per second. Recomputed on each draw.
     */
    private float secondsPerMM = 1000f / msPerMM;
    float mmPerMv;
    /**
     * Millimetres per mV times pixels per millimetre; e.g. mvPerMM 0.1 gives 10 mm per mV, so 10 *
     * oneDp pixels.
     */
    float pixelsPerMv = (mmPerMv = 1.0f / mvPerMM) * oneDp;
    String[] trackInfos;
    /**
     * gridNumPerPar is 30 for a single track and 15 otherwise; it is the |v|/gain limit used by
     * feedSample and handleRPeak.
     */
    int trackCount, gridNumPerPar;
    /**
     * With these values the voltage axis has (10 - (-10)) / 0.5 + 1 = 41 candidate ticks, and only
     * those inside the band are drawn.
     */
    float voltageStep = 0.5f;
    float maxVoltage = 10f;
    float minVoltage = -10f;
    /**
     * When true, the next in-band point starts a new subpath with moveTo instead of lineTo.
     */
    private boolean needMoveTo = true;
    private Paint axisPaint,dashPaint, axisLabelPaint;
    /**
     * 0 means the pen is inside the band, 1 means it left above paddingTop, and 2 means it left
     * below plotBottom.
     */
    private int pendingEdge = 0;

    private float ratio(float a, float b) {
        return a / b;
    }

    public RespWaveView(Context context) {
        this(context, null);
    }

    public RespWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void initPaints(Context c) {
        // Margins are converted from dp to pixels once here and used by the axis and bounds code.
        bottomMargin = dpToPx(c, 20);
        leftMargin = dpToPx(c, 30);

        // ----- 坐标轴 -----
        axisPaint = new Paint();
        axisPaint.setColor(Color.parseColor("#e1e1ec"));
        axisPaint.setStrokeWidth(2);
        axisPaint.setStyle(Paint.Style.STROKE);
        dashPaint = new Paint();
        dashPaint.setColor(Color.parseColor("#e1e1ec"));
        dashPaint.setStrokeWidth(2);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 5 px on and 5 px off, used for the horizontal voltage grid lines.
        PathEffect dashPurple = new DashPathEffect(new float[]{5, 5}, 0);
        dashPaint.setPathEffect(dashPurple);
        // 文字画笔
        axisLabelPaint = new Paint();
        axisLabelPaint.setColor(Color.parseColor("#979797"));
        axisLabelPaint.setTextSize(dpToPx(c, 12));
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads only attribute index 2, which defaults to true when unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RespWaveView);
        autoScale = ta.getBoolean(2, true);
        ta.recycle();
    }

    private void feedSample(EcgBean st, float v) {
        // Keeps |v|/gain inside [gridNumPerPar*thresholdRatio, gridNumPerPar]. For example, with
        // gridNumPerPar 15, gain 0.1 and v 2, r is 20, so the gain becomes 2/15 ≈ 0.133 and r
        // becomes 15.
        float a = Math.abs(v), r = ratio(a, st.getGain());
        // On a channel's first sample, either correction is applied at once, and a ratio of
        // exactly gridNumPerPar also resets the gain.
        if (st.isFirstAutoMvPerMM()) {
            st.setFirstAutoMvPerMM(false);
            if (r >= gridNumPerPar) {
                st.setGain(a / gridNumPerPar);
            } else if (r < gridNumPerPar * thresholdRatio) {
                st.setGain(a / (gridNumPerPar * thresholdRatio));
            }
            if (st.getId() == 0 && peakListener != null) {
                peakListener.onPeak(st.getGain());
            }
        } else {
            // Growing the gain is immediate and clears the low-sample counter.
            if (r > gridNumPerPar) {
                st.setGain(a / gridNumPerPar);
                st.setCount(0);
            } else if (r < gridNumPerPar * thresholdRatio) {
                // Shrinking needs persistence: only the fourth consecutive low sample (count above
                // 3) sets the gain. For example, a = 1 with gridNumPerPar 15 gives a gain of
                // 1/13.5 ≈ 0.074. A ratio inside the band resets the counter.
                st.setCount(st.getCount() + 1);
                if (st.getCount() > 3) {
                    st.setGain(a / (gridNumPerPar * thresholdRatio));
                    st.setCount(0);
                }
            } else st.setCount(0);
            if (st.getId() == 0 && peakListener != null) {
                peakListener.onPeak(st.getGain());
            }
        }
    }

    private float toScreenY(float midY, float mv) {
        // Does not divide by the channel gain, unlike toClampedY.
        return midY - mv * pixelsPerMv;
    }

    private int dpToPx(Context c, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; e.g. 20 dp at
        // density 2.75 is 55.5, which becomes 55.
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void drawTimeAxis(Canvas canvas) {
        // X轴（底部）
        canvas.drawLine(plotLeft + leftMargin, plotBottom, plotRight, plotBottom, axisPaint);
        // minorXStep is pixels per second, and minorYStep is the pixel distance of one
        // tickInterval. Only labels are drawn, one every labelEveryTicks ticks, i.e. every 1.0 s.
        float minorXStep = secondsPerMM * oneDp;
        float minorYStep = tickInterval * minorXStep;                 // 0.2秒
        // For example, a 1000 px axis at 100 px/s gives 1000/100/0.2 + 1 = 51 ticks, labelled 0.0s
        // through 10.0s.
        int tickCount = (int) ((plotRight - plotLeft - leftMargin) / minorXStep / tickInterval) + 1;
        for (int i = 0; i < tickCount; i++) {
            float x = plotLeft + leftMargin + i * minorYStep;
            // The extra tick from +1 can fall past plotRight and is skipped.
            if (x <= plotRight) {
                if (i % labelEveryTicks == 0) {
                    String label = String.format("%.1fs", i * tickInterval);
                    canvas.drawText(label, x, plotBottom + dpToPx(getContext(), 25), axisLabelPaint);
                }
            }
        }
    }

    private void drawVoltageAxis(Canvas canvas) {
        float minX = paddingTop;
        float maxX = plotBottom;
        float minVoltage_ = minVoltage;
        float maxVoltage_ = maxVoltage;
        float step = voltageStep;
        int tickCount = (int) ((maxVoltage_ - minVoltage_) / step) + 1;
        // Zero volts sits halfway between paddingTop and plotBottom, the same midY the trace uses.
        float zeroX = maxX - (maxX - minX) / 2f;
        // Right alignment places labels against the axis; CENTER is restored afterwards because
        // drawTimeAxis relies on it.
        axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < tickCount; i++) {
            float voltage = maxVoltage_ - i * step;
            float y = zeroX - pixelsPerMv * voltage;
            if (y >= minX && y <= maxX) {
                canvas.drawText(String.format("%.1f", voltage), plotLeft + dpToPx(getContext(), 20), y + dpToPx(getContext(), 5), axisLabelPaint);
                canvas.drawLine(plotLeft + leftMargin, y, plotRight, y, dashPaint);
            }
        }
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void recalcLayout() {
        // Sets the same values as setTrackInfo, so both stay consistent. The single-track marker
        // offset is 30 mm (5*3*2) against 15 mm otherwise. trackInfos must already be set.
        super.recalcLayout();
        if (trackInfos.length == 1) {
            x1AxisPosition = pxPerMM * 5.0f * 3.0f * 2.0f;
            gridNumPerPar = 30;
        } else {
            x1AxisPosition = pxPerMM * 5.0f * 3.0f;
            gridNumPerPar = 15;
        }
    }

    public void resetBuffers() {
        // Queued packets are dropped in every case, and recalcLayout is retried only while dataNum
        // is not positive and the view has width.
        if (pendingQueue != null) pendingQueue.clear();

        if (dataNum <= 0 && getWidth() > 0) recalcLayout();

        // Without a positive dataNum the buffer is left null, so onFrameTick keeps discarding
        // packets. Both branches reset indices, pen state and channels.
        if (dataNum <= 0) {
            packetBuffer = null;
            writeIndex = readIndex = 0;
            needMoveTo = true;
            pendingEdge = 0;
            clearChannels();
            invalidate();
            return;
        }

        packetBuffer = new EcgPacketBean[dataNum];
        writeIndex = readIndex = 0;
        needMoveTo = true;
        pendingEdge = 0;
        clearChannels();
        invalidate();
    }

    protected void drawWaveform(Canvas canvas) {
        if (!hasPackets()) return;
        drawTracks(canvas);
    }

    /**
     * 绘制一个数据包：根据当前模式选择绘制器。
     */
    private void drawPacket(EcgPacketBean p, int col, EcgBean st, float midY, Canvas canvas,int type) {
        // Packets without points are skipped. The x start of the column comes from the formula
        // below.
        if (p == null || p.pointBeans.length == 0) return;
        Path path = st.getPath();
        // This reduces to col*(plotRight-plotLeft-leftMargin)/dataNum, since sweepSeconds cancels:
        // the columns span the axis, from leftMargin to plotRight.
        float x = plotLeft + leftMargin + (col * (sweepSeconds / dataNum) * ((plotRight - plotLeft - leftMargin) / sweepSeconds));
        midY = plotBottom - (plotBottom - paddingTop) / 2;
        // probe equals writeIndex only for the column 10 after the write index, which is the first
        // column drawTracks draws after its gap; the path starts there. For example, with dataNum
        // 300 and writeIndex 295, this is column 5.
        int probe = col - 10;
        if (probe < 0) probe += dataNum;
        if (probe == writeIndex) {
            moveToStart(path, x, leadValue(p.pointBeans[0], st.getId()), midY, st);
        }

        // Short packets spread their points across drawPx pixels. When mvUpdated is true, those
        // points go through the gain-aware R-peak path, and otherwise they are plotted as raw
        // samples.
        if (p.pointBeans.length < drawPx) {
            if (mvUpdated) plotWithRPeak(x, p.pointBeans, st, midY, isInValidWindow(col), updateRWave(p)); else plotPointsSimple(x, p.pointBeans, st, midY);
            return;
        }
        // Raw points per pixel column; e.g. 40 points over a drawPx of 8 gives 5.
        float step = p.pointBeans.length / drawPx;
        if (!mvUpdated) {
            plotDecimated(x, step, p.pointBeans, st, midY, canvas);
        } else {
            // Only calls from drawTracks (type 0) on columns of the latest tick update the R-wave
            // flag and feed updateMaxLead.
            if (type == 0 && isInValidWindow(col)) {
                if (!rWaveFound) rWaveFound = updateRWave(p);
                plotSampled(true,x, step, p.pointBeans, st, midY);
            } else {
                plotSampled(false,x, step, p.pointBeans, st, midY);
            }
        }
    }

    private float updateMaxLead(EcgPointBean point) {
        // Keeps the signed value with the largest magnitude over all seven leads, accumulated into
        // the field across calls. For example, LEAD_I 0.5 and LEAD_aVR -1.2 give -1.2.
        maxLeadValue = Math.abs(point.LEAD_I) > Math.abs(maxLeadValue) ? point.LEAD_I : maxLeadValue;
        maxLeadValue = Math.abs(point.LEAD_II) > Math.abs(maxLeadValue) ? point.LEAD_II : maxLeadValue;
        maxLeadValue = Math.abs(point.LEAD_III) > Math.abs(maxLeadValue) ? point.LEAD_III : maxLeadValue;
        maxLeadValue = Math.abs(point.LEAD_aVF) > Math.abs(maxLeadValue) ? point.LEAD_aVF : maxLeadValue;
        maxLeadValue = Math.abs(point.LEAD_aVL) > Math.abs(maxLeadValue) ? point.LEAD_aVL : maxLeadValue;
        maxLeadValue = Math.abs(point.LEAD_aVR) > Math.abs(maxLeadValue) ? point.LEAD_aVR : maxLeadValue;
        maxLeadValue = Math.abs(point.LEAD_V) > Math.abs(maxLeadValue) ? point.LEAD_V : maxLeadValue;
        return maxLeadValue;
    }

    private int findMaxLeadIndex(EcgPointBean[] pointBeans) {
        // Scans LEAD_I only, whatever the channel. The strict comparison keeps the earliest index
        // on ties, and index 0 is returned when every value is zero.
        int maxIndexI = 0;
        float maxValue = 0f;
        for (int j = 0; j < pointBeans.length; j++) {
            float abs = Math.abs(pointBeans[j].LEAD_I);
            if (Math.abs(pointBeans[j].LEAD_I) > maxValue) {
                maxIndexI = j;
                maxValue = abs;
            }
        }
        return maxIndexI;
    }

    private float leadValue(EcgPointBean p, int leadIndex) {
        // Channel ids 0 to 6 map to the leads below; any other id reads as 0.
        switch (leadIndex) {
            case 0:
                return p.LEAD_I;
            case 1:
                return p.LEAD_II;
            case 2:
                return p.LEAD_III;
            case 3:
                return p.LEAD_aVR;
            case 4:
                return p.LEAD_aVL;
            case 5:
                return p.LEAD_aVF;
            case 6:
                return p.LEAD_V;
            default:
                return 0;
        }
    }

    private float toClampedY(float midY, float v, float scale) {
        // Divides by the channel gain and then clamps into the band. For example, midY 300, v 1,
        // scale 0.5 and pixelsPerMv 20 give 260.
        float y = midY - v / scale * pixelsPerMv;
        return Math.max(paddingTop, Math.min(plotBottom, y));
    }

    private void moveToStart(Path path, float x, float v, float midY, EcgBean st) {
        // An off-band start leaves the path untouched and records the edge, so the next in-band
        // plotPoint enters from that edge.
        float y = toScreenY(midY, v);

        if (y < paddingTop) {
            // 起点在上侧：记录“离屏” + 需要回到区域内
            pendingEdge = 1;
            needMoveTo = true;
            return;
        }
        if (y > plotBottom) {
            pendingEdge = 2;
            needMoveTo = true;
            return;
        }

        // 起点在区内：直接落点（不画线）
        path.moveTo(x, y);
        pendingEdge = 0;
        needMoveTo = false;
    }

    // 离屏时连到边缘并只记录状态，等回到区域后再 moveTo
    private void plotPoint(Path path, float x, float v, float midY, EcgBean st) {
        // Leaving the band draws one segment to the edge only if the pen was down inside the band.
        // With paddingTop 50, an in-band point followed by y 30 gives lineTo(x, 50) and
        // pendingEdge 1; a next y of 80 gives moveTo(x, 50) then lineTo(x, 80). Jumping from above
        // to below draws nothing.
        float y = toScreenY(midY, v);

        // 走到上侧外：标记一次边缘，需要回来时 moveTo
        if (y < paddingTop) {
            if (pendingEdge == 0 && !path.isEmpty() && !needMoveTo) path.lineTo(x, paddingTop);
            pendingEdge = 1;
            needMoveTo = true;
            return;
        }
        // 走到下侧外
        if (y > plotBottom) {
            if (pendingEdge == 0 && !path.isEmpty() && !needMoveTo) path.lineTo(x, plotBottom);
            pendingEdge = 2;
            needMoveTo = true;
            return;
        }

        // ---- 以下：点在区内 ----
        if (pendingEdge == 1) {
            // 从上侧回到区域：在“本点 x”落笔
            path.moveTo(x, paddingTop);              // 落到顶边作为锚点
            path.lineTo(x, y);                        // 再连到当前点
            pendingEdge = 0;
            needMoveTo = false;
            return;
        }
        if (pendingEdge == 2) {
            path.moveTo(x, plotBottom);
            path.lineTo(x, y);
            pendingEdge = 0;
            needMoveTo = false;
            return;
        }

        // 正常区内：若需要 moveTo 就落笔，否则连线
        if (needMoveTo || path.isEmpty()) {
            path.moveTo(x, y);
            needMoveTo = false;
        } else {
            path.lineTo(x, y);
        }
        pendingEdge = 0; // 区内状态
    }

    private void plotPointsSimple(float x, EcgPointBean[] pointBeans, EcgBean st, float midY) {
        // Points are evenly spaced over the column; e.g. drawPx 8 and 4 points place them at x,
        // x+2, x+4 and x+6.
        float stepX = drawPx / pointBeans.length;
        for (int j = 0; j < pointBeans.length; j++) {
            plotPoint(st.getPath(), x + j * stepX, leadValue(pointBeans[j], st.getId()), midY, st);
        }
    }

    private void plotWithRPeak(float x, EcgPointBean[] pointBeans, EcgBean st, float midY, boolean inWindow, boolean hasR) {
        float stepX = drawPx / pointBeans.length;
        // When an R wave is detected, the largest LEAD_I point goes through plotSample, which also
        // adjusts the gain; the other points go through plotPeakAware.
        int maxIndexI = hasR ? findMaxLeadIndex(pointBeans) : -1;
        for (int j = 0; j < pointBeans.length; j++) {
            // Pen state is re-read for every point because any of the three helpers may change it.
            boolean penDown = !needMoveTo && !st.getPath().isEmpty();
            float f;
            if (j == maxIndexI) {
                f = plotSample(st, st.getPath(), x + j * stepX, leadValue(pointBeans[j], st.getId()), midY, penDown, inWindow);
            } else {
                // In-window columns are drawn and cached; other columns reuse the cached y, and
                // fall back to plotPoint when none is cached.
                f = plotPeakAware(st, st.getPath(), x + j * stepX, leadValue(pointBeans[j], st.getId()), midY, inWindow, penDown);
                // The fallback exists only for non-peak points, so an uncached out-of-window peak
                // point draws nothing.
                if (f == -1f)
                    plotPoint(st.getPath(), x + j * stepX, leadValue(pointBeans[j], st.getId()), midY, st);
            }
            // A result other than -1 means the path was touched directly, so the shared pen state
            // is marked as down and in band.
            if (f != -1f) {
                needMoveTo = false;
                pendingEdge = 0;
            }
        }
    }

    private void plotDecimated(float x, float step, EcgPointBean[] pointBeans, EcgBean st, float midY, Canvas canvas) {
        // Takes one raw sample per pixel at floor(k * step), clamped to the array; e.g. step 5
        // reads indices 0, 5, 10 and so on.
        for (int k = 0; k < drawPx; k++) {
            int idx = (int) (k * step);
            idx = Math.max(0, idx);
            idx = Math.min(pointBeans.length - 1, idx);
            plotPoint(st.getPath(), x + k, leadValue(pointBeans[idx], st.getId()), midY, st);
        }
    }

    private void plotSampled(boolean inWindow, float x, float step, EcgPointBean[] pointBeans, EcgBean st, float midY) {
        for (int k = 0; k < drawPx; k++) {
            float[] result = findPeakSample(k, step, pointBeans, st);
            // result[0] is the sample index stored as a float; in-window columns track the overall
            // lead maximum from it.
            if (inWindow) updateMaxLead(pointBeans[(int) result[0]]);
            plotPoint(st.getPath(), x + k, result[1], midY, st);
        }
    }

    private float[] findPeakSample(int k, float step, EcgPointBean[] pointBeans, EcgBean st) {
        // The window is [round(k*step), (int)(startIdx+step)). For example, step 2.5 and k 3 give
        // samples 8 and 9. The index stays 0 when no sample in the window is non-zero. A start
        // past the array returns index 0 and the last sample.
        float bestV = 0f;
        float currentLead;
        int startIdx = Math.round(k * step);
        int endIdx = (int) (startIdx + step);   // 计算局部峰值窗口  result[1]
        if (startIdx >= 0 && startIdx < pointBeans.length) {
            float bestIndex = 0;
            for (int j = startIdx; j < pointBeans.length && j < endIdx; j++) {
                float lead = leadValue(pointBeans[j], st.getId());
                if (Math.abs(lead) > Math.abs(bestV)) {
                    bestV = lead;
                    bestIndex = j;
                }
            }
            currentLead = bestV;
            bestV = bestIndex;     // 返回记录峰值是第几个点 result[0]
        } else {
            currentLead = leadValue(pointBeans[pointBeans.length - 1], st.getId());
        }
        return new float[]{bestV, currentLead};
    }

    /**
     * 峰值点绘制：窗口内先更新通道缩放，再缓存并绘制当前点；
     * 窗口外使用缓存的坐标，没有缓存时返回 -1。
     */
    private float plotSample(EcgBean st, Path path, float x, float v, float midY, boolean draw, boolean inWindow) {
        // The cache key is x as a string, so the same pixel column hits across redraws. The draw
        // flag chooses lineTo or moveTo.
        float y;
        if (inWindow) {
            feedSample(st, v);
            y = toClampedY(midY, v, st.getGain());
            st.getMapYCoord().put("" + x, y);
            if (draw) path.lineTo(x, y); else path.moveTo(x, y);
        } else {
            Float cache = st.getMapYCoord().get("" + x);
            if (cache != null) {
                y = cache;
                if (draw) path.lineTo(x, y); else path.moveTo(x, y);
            } else y = -1f;
        }
        return y;
    }

    /**
     * 峰值感知绘制：超过阈值时把画笔移到标记位置，否则缓存并绘制当前点；
     * 窗口外使用缓存的坐标，没有缓存时返回 -1。
     */
    private float plotPeakAware(EcgBean st, Path path, float x, float v, float midY, boolean inWindow, boolean type) {
        // type means the pen is down. In-window samples are cached and drawn unless handleRPeak
        // takes them as over-range, in which case nothing is cached. Out-of-window hits also clear
        // lastGridOut.
        float y;
        if (inWindow) {
            y = toClampedY(midY, v, st.getGain());//绘制path轨迹
            if (type) {
                if (!handleRPeak(path, x, v, midY, true, st.getGain(), st)) {
                    st.getMapYCoord().put("" + x, y);
                    path.lineTo(x, y);
                }
            } else {
                if (!handleRPeak(path, x, v, midY, false, st.getGain(), st)) {
                    st.getMapYCoord().put("" + x, y);
                    path.moveTo(x, y);
                }
            }
        } else {
            Float cache = st.getMapYCoord().get("" + x);
            if (cache != null) {
                y = cache;
                st.setLastGridOut(false);
                if (type) path.lineTo(x, y); else path.moveTo(x, y);
            } else y = -1f;
        }
        return y;
    }

    private boolean handleRPeak(Path path, float x, float v, float midY, boolean draw, float scale, EcgBean st) {
        // A sample is a peak when |v|/scale exceeds gridNumPerPar; e.g. v 2 at scale 0.1 gives 20,
        // which is above 15. Its cached y is removed.
        float computeV = ratio(Math.abs(v), scale);
        boolean isPeak = computeV > gridNumPerPar;
        if (!isPeak) {
            st.setLastGridOut(false);
            return false;
        }
        st.getMapYCoord().remove("" + x);
        if (drawContinuous) {
            // Only the first over-range sample of a run can connect to the marker; later ones in
            // the run just move there, so a run draws at most one segment.
            if (!st.isLastGridOut()) {
                st.setLastGridOut(true);
                if (draw) lineToMarker(path, x, v, midY); else moveToMarker(path, x, v, midY);
            } else {
                st.setLastGridOut(true);
                moveToMarker(path, x, v, midY);
            }
        } else {
            if (draw) return true; else moveToMarker(path, x, v, midY);
        }
        return true;
    }

    private void moveToMarker(Path path, float x, float v, float midY) {
        // Negative values go x1AxisPosition below the midline, and others go the same distance
        // above it.
        if (v < 0) path.moveTo(x, midY + x1AxisPosition); else path.moveTo(x, midY - x1AxisPosition);
    }

    private void lineToMarker(Path path, float x, float v, float midY) {
        if (v < 0) path.lineTo(x, midY + x1AxisPosition); else path.lineTo(x, midY - x1AxisPosition);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawGridAndAxes(canvas);
    }

    protected void drawGridAndAxes(Canvas canvas) {
        // Scale and bounds are recomputed here so the axes match the current msPerMM and mvPerMM,
        // as refreshScale does for the trace.
        secondsPerMM = 1000f / msPerMM;
        mmPerMv = 1.0f / mvPerMM;
        pixelsPerMv = mmPerMv * oneDp;
        updateBounds(getWidth(), getHeight());
        Log.d("RespWaveView","drawXY: "+mmPerMv+"/"+secondsPerMM);
        drawTimeAxis(canvas);
        drawVoltageAxis(canvas);
    }

    private void drawTracks(Canvas canvas) {
        // Only the first track is drawn, and the path is rebuilt from scratch on every draw.
        if (trackInfos.length == 0) return;
        String trackInfo = trackInfos[0];   // 只取第1条
        EcgBean st = channelMap.get(trackInfo);
        if (st == null) return;
        st.setLastGridOut(false);
        float midY = plotBottom - (plotBottom - paddingTop) / 2;  // 全屏：整张画布居中

        Path path = st.getPath();
        path.reset();
        needMoveTo = true;
        pendingEdge = 0;

        // 遍历缓存的波形，绘图；写入位置之后的 10 列留空
        for (int k = 0; k < dataNum; k++) {
            // The columns writeIndex to writeIndex+9, wrapped, are skipped and force the pen up,
            // which leaves the sweep gap. For example, dataNum 300 and writeIndex 5 skip columns 5
            // to 14.
            int gap = k - writeIndex;
            if (gap < 0) gap += dataNum;
            if (gap >= 10) {
                drawPacket(packetBuffer[k], k, st, midY, canvas, 0);
            } else {
                needMoveTo = true;
                pendingEdge = 0;
            }
        }
        // 把通道缓存累积的path轨迹画在屏幕上
        canvas.drawPath(path, wavePaint);
        canvas.drawPath(st.getMarkerPath(), greenPaint);
    }

    public boolean updateRWave(EcgPacketBean packet) {
        if (packet == null) return false;
        // RWaveDetection returns an index into pointBeans, or -1 when none was found.
        if (packet.RWaveDetection() > -1) {
            lastLeadII = packet.pointBeans[packet.RWaveDetection()].LEAD_II;
        }
        return packet.RWaveDetection() > -1;
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // Creates seven channels with ids 0 to 6, matching leadValue, each starting at gain
        // mvPerMM. Three tracks are registered, although drawTracks uses only the first.
        channelMap = new HashMap();
        channelMap.put(EcgConfig.ECG_LEAD[0], new EcgBean(0).setGain(mvPerMM));
        channelMap.put(EcgConfig.ECG_LEAD[1], new EcgBean(1).setGain(mvPerMM));
        channelMap.put(EcgConfig.ECG_LEAD[2], new EcgBean(2).setGain(mvPerMM));
        channelMap.put(EcgConfig.ECG_LEAD[3], new EcgBean(3).setGain(mvPerMM));
        channelMap.put(EcgConfig.ECG_LEAD[4], new EcgBean(4).setGain(mvPerMM));
        channelMap.put(EcgConfig.ECG_LEAD[5], new EcgBean(5).setGain(mvPerMM));
        channelMap.put(EcgConfig.ECG_LEAD[6], new EcgBean(6).setGain(mvPerMM));
        setTrackInfo(EcgConfig.ECG_LEAD[0], EcgConfig.ECG_LEAD[1], EcgConfig.ECG_LEAD[2]);
        // Paints are created here, before any axis drawing, which depends on them.
        initPaints(getContext());
        sweepSeconds = 30f;
        msPerMM = SpeedSetting.SPEED12_5.timePerMM;
        configBean.setMsPerMM(msPerMM);

        // 圆角转角与端点
        if (wavePaint != null) {
            wavePaint.setStrokeJoin(Paint.Join.ROUND);
            wavePaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    public boolean isInValidWindow(int col) {
        // Valid columns are those written in the latest tick, [readIndex, writeIndex) wrapped. For
        // example, with dataNum 300, readIndex 290 and writeIndex 5, columns 290 to 299 and 0 to 4
        // are valid. Equal indices yield no valid column.
        if (writeIndex > readIndex) {
            return col >= readIndex && col < writeIndex;
        } else if (writeIndex < readIndex) {
            return !(col < readIndex && col >= writeIndex);
        } else {//writeIndex == readIndex 是一整圈 預設false
            return false;
        }
    }

    @Override
    public void freezeView(PlayState state) {
        super.freezeView(state);
        // Any state other than frozen clears the buffers, so the sweep starts fresh.
        if(state!= PlayState.frozen){
            resetBuffers();
        }
    }

    @Override
    public void setTrackInfo(String... trackInfo) {
        // Keeps the passed array itself. The layout values below mirror recalcLayout.
        this.trackInfos = trackInfo;
        configBean.setTrackInfo(trackInfo);
        trackCount = trackInfos.length * 2;
        if (trackInfos.length == 1) {
            x1AxisPosition = pxPerMM * 5 * 3 * 2;
            gridNumPerPar = 30;
        } else {
            x1AxisPosition = pxPerMM * 5 * 3;
            gridNumPerPar = 15;
        }
        invalidateCache();
        Log.e("RespWaveView", "x1AxisPosition:" + x1AxisPosition + "gridNumPerPar:" + gridNumPerPar);
    }

    @Override
    public void updateData() {
        resetBuffers();
    }

    @Override
    public EcgConfigBean getEcgConfigBean() {
        // Track names are copied into a new array before being handed to the config.
        String[] tracks = new String[trackInfos.length];
        System.arraycopy(trackInfos, 0, tracks, 0, trackInfos.length);
        configBean.setTrackInfo(tracks);
        configBean.setMsPerMM(msPerMM);
        configBean.setVmPerMM(mvPerMM);
        configBean.setDuration(duration);
        return configBean;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scale and bounds are refreshed before both the cached content and the waveform are
        // drawn, so both use the same values.
        refreshScale();
        drawCachedContent(canvas);
        drawWaveform(canvas); // 绘制波形

    }

    private void refreshScale(){
        secondsPerMM = 1000f / msPerMM;
        mmPerMv = 1.0f / mvPerMM;
        pixelsPerMv = mmPerMv * oneDp;
        updateBounds(getWidth(), getHeight());
    }

    private void updateBounds(int w, int h) {
        // paddingTop serves as the left, right and top margin, and the bottom also reserves
        // bottomMargin. For example, w 1080, h 600 and bottomMargin 55 give 50, 1030 and 495.
        plotLeft = paddingTop;
        plotRight = w - paddingTop;
        plotBottom = h - paddingTop - bottomMargin;
    }

    @Override
    protected void onFrameTick() {
        // When frozen, queued packets are discarded and the buffer keeps its last contents.
        if (getFreezeState() == PlayState.frozen) {
            // 冻结：丢弃新包、什么也不画
            while (!pendingQueue.isEmpty()) pendingQueue.poll();
            return;
        }
        // One layout attempt is made when not ready; if it still is not ready, queued packets are
        // dropped.
        if (packetBuffer == null || dataNum <= 0) {
            if (dataNum <= 0 && getWidth() > 0) recalcLayout();
            if (packetBuffer == null || dataNum <= 0) {
                // 仍未就绪，丢弃并退出
                pendingQueue.clear();
                return;
            }
        }
        int addedCount = 0;
        // readIndex moves only when packets arrive, so the valid window is exactly this tick's
        // batch. A batch of exactly dataNum packets leaves the indices equal, and isInValidWindow
        // then treats the window as empty.
        if (!pendingQueue.isEmpty()) {
            readIndex = writeIndex;
        }
        while (!pendingQueue.isEmpty()) {
            EcgPacketBean pb = pendingQueue.poll();
            packetBuffer[writeIndex++] = pb;
            if (writeIndex == dataNum) writeIndex = 0;
            addedCount++;
        }
        if (getFreezeState() != PlayState.frozen && !paused) {
            // A redraw is posted only when packets were added and the view is not paused.
            if (addedCount == 0) return;
            postInvalidate();
        }
    }

}
