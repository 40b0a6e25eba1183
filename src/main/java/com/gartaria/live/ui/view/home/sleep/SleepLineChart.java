/*
 * Extends LineChart so that, once setEnableDrawCross(true) is called, each draw pass also paints
 * markers. After the library draws, drawCross reads the entries of the first data set and turns
 * off that set's built-in circles. It then sets the chart data again, wrapping that same set.
 * Finally drawNode puts a red dot in a white ring on each entry whose attached data reads as "1".
 */
package com.gartaria.live.ui.view.home.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.gartaria.live.R;
import com.gartaria.live.utils.ViewUtil;

import java.util.List;

public class SleepLineChart extends LineChart {
    private boolean enableDrawCross = false;
    private List<Entry> list;

    public SleepLineChart(Context context) {
        super(context);
    }

    public SleepLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw so the markers sit on top of the lines the library has already
        // drawn.
        drawCross(canvas);
    }

    public void setEnableDrawCross(boolean enable) {
        this.enableDrawCross = enable;
    }

    /**
     * Does nothing when markers are off or no data is set; only data set index 0 is read, so
     * points in other sets never get markers.
     */
    private void drawCross(Canvas canvas) {
        if (enableDrawCross && getData() != null) {
            LineData lineData = getData();
            LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
            list = dataSet.getValues();
            dataSet.setDrawCircles(false);
            LineData data = new LineData(dataSet);
            setData(data);
            for (Entry entry : list) {
                drawNode(canvas, entry);
            }
        }

    }

    private void drawNode(Canvas canvas, Entry entry) {
        // Maps the entry's value coordinates to screen pixels through the left axis, so the marker
        // lines up with a point plotted against that axis.
        MPPointD pixel = getPixelForValues(entry.getX(), entry.getY(), YAxis.AxisDependency.LEFT);
        float x = (float) pixel.x;
        float y = (float) pixel.y;

        if (entry != null && entry.getData() != null && TextUtils.equals("1", entry.getData().toString())) {
            // 画实心大径
            Paint fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(getResources().getColor(R.color.colorRed));
            canvas.drawCircle(x, y, ViewUtil.INSTANCE.dp2px(getContext(), 5), fillPaint);

            // 画中心点
            Paint ringPaint = new Paint();
            // The 3 dp stroke is centred on the 5 dp radius, so it covers 3.5 to 6.5 dp; red shows
            // only inside 3.5 dp, with a white band around it.
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeWidth(ViewUtil.INSTANCE.dp2px(getContext(), 3));
            ringPaint.setColor(getResources().getColor(R.color.white));
            canvas.drawCircle(x, y, ViewUtil.INSTANCE.dp2px(getContext(), 5), ringPaint);

        }

    }
}
