package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase: x/y axes, grid, a visible X window that can be
 * dragged and zoomed (within setVisibleXRangeMinimum/Maximum), and plain drawing of lines (straight
 * segments, optional circles and fill) and bars. Values map to pixels through a Transformer per
 * Y axis.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> implements ViewPortHandler.ZoomState {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true, pinchZoom, doubleTapToZoom = true;
    private boolean drawGridBackground, drawBorders, highlightPerDrag = true, autoScaleMinMax;
    private float[] extraOffsets = new float[4];
    private float[] viewPortOffsets;
    private float visibleRangeMin = Float.NaN, visibleRangeMax = Float.NaN;
    private float windowStart = Float.NaN, windowRange = Float.NaN;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPortHandler.setZoomState(this);
        touchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public YAxis getAxis(YAxis.AxisDependency dependency) { return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = enabled; scaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    /**
     * The flag is stored but never read: yRange always spans every entry of the data, whereas the
     * library, with this on, refits the Y axis to the entries inside the visible X window.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) { autoScaleMinMax = enabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** The X range: the axis minimum and maximum where set, else the data's (bars include their width). */
    public float getXChartMin() { return xRange()[0]; }
    public float getXChartMax() { return xRange()[1]; }
    /**
     * Only the left axis counts in this stub; the library returns the lower of the left and right
     * axis minimums here, and the higher of their maximums in getYChartMax.
     */
    public float getYChartMin() { return yRange(mAxisLeft)[0]; }
    public float getYChartMax() { return yRange(mAxisLeft)[1]; }

    private float[] xRange() {
        float[] r = mData == null ? null : mData.range();
        float dataMin = r == null || Float.isNaN(r[0]) ? 0 : r[0];
        float dataMax = r == null || Float.isNaN(r[1]) ? 0 : r[1];
        if (barData() != null) {
            dataMin -= barData().getBarWidth() / 2;
            dataMax += barData().getBarWidth() / 2;
        }
        return new float[]{Float.isNaN(mXAxis.getAxisMinimum()) ? dataMin : mXAxis.getAxisMinimum(),
                Float.isNaN(mXAxis.getAxisMaximum()) ? dataMax : mXAxis.getAxisMaximum()};
    }

    @Override
    public void notifyDataSetChanged() {
        clampWindow();
        super.notifyDataSetChanged();
    }

    /** The bar data this chart draws, if any (CombinedChart has bars and lines). */
    protected BarData barData() {
        return mData instanceof BarData ? (BarData) mData : null;
    }

    protected LineData lineData() {
        return mData instanceof LineData ? (LineData) mData : null;
    }

    // ---- visible X window ----------------------------------------------------------------

    private float fullRange() {
        return Math.max(getXChartMax() - getXChartMin(), 1e-3f);
    }

    @Override public float visibleRange() { return Float.isNaN(windowRange) ? fullRange() : windowRange; }
    /**
     * With no minimum set, zooming stops at a twentieth of the full X range; the library's default
     * puts no such limit on X zoom.
     */
    @Override public float minVisibleRange() { return Float.isNaN(visibleRangeMin) ? fullRange() / 20f : Math.min(visibleRangeMin, fullRange()); }
    @Override public float maxVisibleRange() { return Float.isNaN(visibleRangeMax) ? fullRange() : Math.min(visibleRangeMax, fullRange()); }

    @Override
    public void resetZoom() {
        windowStart = Float.NaN;
        windowRange = Float.NaN;
        clampWindow();
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleRangeMin = range;
        clampWindow();
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleRangeMax = range;
        clampWindow();
        invalidate();
    }

    /** Starts the visible window at xValue (as far as the data allows). */
    public void moveViewToX(float xValue) {
        windowStart = xValue;
        clampWindow();
        invalidate();
    }

    public float getLowestVisibleX() {
        clampWindow();
        return windowStart;
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleRange();
    }

    /** Moves the window by dx value units and zooms it by scale around the value at focusX. */
    public void panAndZoom(float dx, float scale, float focusX) {
        // Only the X window is moved and scaled; the Y range stays fitted to all entries, whereas
        // the library can also drag and zoom along Y when Y scaling is enabled.
        float range = visibleRange();
        float newRange = Math.max(minVisibleRange(), Math.min(maxVisibleRange(), range / scale));
        float start = getLowestVisibleX();
        windowStart = focusX - (focusX - start) * (newRange / range) + dx;
        windowRange = newRange;
        clampWindow();
        invalidate();
    }

    private void clampWindow() {
        float range = Math.max(minVisibleRange(), Math.min(maxVisibleRange(), visibleRange()));
        windowRange = range;
        float min = getXChartMin();
        float start = Float.isNaN(windowStart) ? min : windowStart;
        windowStart = Math.max(min, Math.min(start, getXChartMax() - range));
    }

    // ---- value <-> pixel ---------------------------------------------------------------------

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        prepare();
        return dependency == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency dependency) {
        return getTransformer(dependency).getPixelForValues(x, y);
    }

    private float[] yRange(YAxis axis) {
        float min = Float.NaN, max = Float.NaN;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : dataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency()) continue;
                for (Entry e : set.getValues()) {
                    min = Float.isNaN(min) ? e.getY() : Math.min(min, e.getY());
                    max = Float.isNaN(max) ? e.getY() : Math.max(max, e.getY());
                }
            }
        }
        if (Float.isNaN(min)) { min = 0; max = 1; }
        if (barData() != null) min = Math.min(min, 0);
        float span = Math.max(max - min, 1e-3f);
        float lo = Float.isNaN(axis.getAxisMinimum()) ? min - span * axis.getSpaceBottom() / 100f : axis.getAxisMinimum();
        float hi = Float.isNaN(axis.getAxisMaximum()) ? max + span * axis.getSpaceTop() / 100f : axis.getAxisMaximum();
        return new float[]{lo, hi};
    }

    @SuppressWarnings("unchecked")
    protected List<IDataSet<? extends Entry>> dataSets() {
        return (List<IDataSet<? extends Entry>>) (List<?>) mData.getDataSets();
    }

    private void prepare() {
        RectF content = mViewPortHandler.getContentRect();
        float d = getResources().getDisplayMetrics().density;
        // The side offsets are fixed dp amounts plus the extra offsets; the library computes them
        // from the measured axis labels and legend.
        float[] o = viewPortOffsets != null ? viewPortOffsets : new float[]{
                (mAxisLeft.isEnabled() ? 36 * d : 8 * d) + extraOffsets[0] * d, 12 * d + extraOffsets[1] * d,
                (mAxisRight.isEnabled() ? 36 * d : 8 * d) + extraOffsets[2] * d, 24 * d + extraOffsets[3] * d};
        content.set(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);
        float lo = getLowestVisibleX(), hi = getHighestVisibleX();
        float[] left = yRange(mAxisLeft), right = yRange(mAxisRight);
        leftTransformer.prepare(lo, hi, left[0], left[1]);
        rightTransformer.prepare(lo, hi, right[0], right[1]);
    }

    // ---- drawing -----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) return;
        prepare();
        RectF content = mViewPortHandler.getContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, mAxisLeft, leftTransformer, content.left, true);
        drawYAxis(canvas, mAxisRight, rightTransformer, content.right, false);
        drawXAxis(canvas, content);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawMarker(canvas);
    }

    /** Draws the data sets; CombinedChart draws them in its draw order. */
    protected void drawData(Canvas canvas) {
        // No value labels are drawn beside points or bars, while the library draws them for each
        // data set by default.
        if (barData() != null) drawBars(canvas, barData());
        if (lineData() != null) drawLines(canvas, lineData());
    }

    private Transformer transformer(IDataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    protected void drawBars(Canvas canvas, BarData data) {
        paint.setStyle(Paint.Style.FILL);
        float half = data.getBarWidth() / 2;
        for (IBarDataSet set : data.getDataSets()) {
            Transformer t = transformer(set);
            List<? extends Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(t.xToPixel(e.getX() - half), t.yToPixel(Math.max(e.getY(), 0)),
                        t.xToPixel(e.getX() + half), t.yToPixel(Math.min(e.getY(), 0)), paint);
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData data) {
        RectF content = mViewPortHandler.getContentRect();
        float d = getResources().getDisplayMetrics().density;
        for (ILineDataSet iSet : data.getDataSets()) {
            if (!(iSet instanceof LineDataSet) || iSet.getValues().isEmpty()) continue;
            LineDataSet set = (LineDataSet) iSet;
            Transformer t = transformer(set);
            Path path = new Path();
            for (Entry e : set.getValues()) {
                if (path.isEmpty()) path.moveTo(t.xToPixel(e.getX()), t.yToPixel(e.getY()));
                else path.lineTo(t.xToPixel(e.getX()), t.yToPixel(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                List<Entry> values = set.getValues();
                Path fill = new Path(path);
                fill.lineTo(t.xToPixel(values.get(values.size() - 1).getX()), content.bottom);
                fill.lineTo(t.xToPixel(values.get(0).getX()), content.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.argb(85, Color.red(set.getFillColor()), Color.green(set.getFillColor()), Color.blue(set.getFillColor())));
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * d);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            if (!set.isDrawCirclesEnabled()) continue;
            for (Entry e : set.getValues()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(t.xToPixel(e.getX()), t.yToPixel(e.getY()), set.getCircleRadius() * d, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(t.xToPixel(e.getX()), t.yToPixel(e.getY()), set.getCircleHoleRadius() * d, paint);
                }
            }
        }
    }

    /**
     * Only a vertical line is drawn, for bar sets too; the library also draws a horizontal line
     * for line sets by default, and shows a highlighted bar by redrawing it in the highlight
     * colour.
     */
    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        IDataSet<? extends Entry> set = highlightedSet();
        if (set == null || !set.isHighlightEnabled()) return;
        float x = transformer(set).xToPixel(highlighted.getX());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setColor(set.getHighLightColor());
        if (set instanceof LineDataSet && ((LineDataSet) set).getHighlightDash() != null) {
            paint.setPathEffect(new DashPathEffect(((LineDataSet) set).getHighlightDash(), 0));
        }
        RectF content = mViewPortHandler.getContentRect();
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        paint.setPathEffect(null);
    }

    protected IDataSet<? extends Entry> highlightedSet() {
        return (IDataSet<? extends Entry>) mData.getDataSetByIndex(highlighted.getDataSetIndex());
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        Entry entry = mData.getEntryForHighlight(highlighted);
        IDataSet<? extends Entry> set = highlightedSet();
        if (entry == null || set == null) return;
        marker.refreshContent(entry, highlighted);
        Transformer t = transformer(set);
        marker.draw(canvas, t.xToPixel(entry.getX()), t.yToPixel(entry.getY()));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer t, float x, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float[] range = yRange(axis);
        int count = axis.getLabelCount();
        paint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // Labels are spread evenly over the exact axis range, so they need not fall on round
            // values; the library rounds the label interval to a significant step.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = t.yToPixel(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.label(value), left ? x - axis.getXOffset() : x + axis.getXOffset(), y, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(axis.getAxisLineWidth());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) return;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = top ? content.top : content.bottom;
        float lo = getLowestVisibleX(), hi = getHighestVisibleX();
        float step = Math.max((hi - lo) / mXAxis.getLabelCount(), mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 0);
        if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0) {
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        paint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        float first = step > 0 ? (float) Math.ceil(lo / step) * step : lo;
        for (float v = first; step > 0 && v <= hi; v += step) {
            float x = leftTransformer.xToPixel(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(mXAxis.getTextColor());
                float y = top ? lineY - mXAxis.getYOffset() : lineY + paint.getTextSize() + mXAxis.getYOffset();
                canvas.save();
                canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(mXAxis.label(v), x, y, paint);
                canvas.restore();
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mXAxis.getAxisLineColor());
            paint.setStrokeWidth(mXAxis.getAxisLineWidth());
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
    }

    /** The highlight for a tap at these pixels: the nearest entry within maxHighlightDistance, or null. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null) return null;
        prepare();
        Highlight best = null;
        float bestDistance = maxHighlightDistance;
        List<IDataSet<? extends Entry>> sets = dataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            Transformer t = transformer(set);
            float[] value = {px, py};
            t.pixelsToValue(value);
            Entry e = set.getEntryForXValue(value[0], value[1]);
            if (e == null) continue;
            float distance = (float) Math.hypot(t.xToPixel(e.getX()) - px, t.yToPixel(e.getY()) - py);
            if (distance <= bestDistance) {
                bestDistance = distance;
                best = highlightFor(set, i, e);
            }
        }
        return best;
    }

    /** The Highlight of an entry of the i-th data set (CombinedChart also sets the data index). */
    protected Highlight highlightFor(IDataSet<? extends Entry> set, int index, Entry e) {
        return new Highlight(e.getX(), e.getY(), index);
    }
}
