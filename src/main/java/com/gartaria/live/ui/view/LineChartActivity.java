/*
 * Shows a sample line chart. onCreate takes the chart from the activity's data binding and turns
 * off zoom and the right axis. It also attaches a selection listener that only logs, sets a custom
 * marker and styles the bottom x axis. It then passes six hard-coded points to setData. setData
 * wraps those points in one styled dataset, replaces the chart's data with it and asks for a
 * redraw.
 */
package com.gartaria.live.ui.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.gartaria.live.R;
import com.gartaria.live.databinding.ActivityLinechartBinding;
import com.gartaria.live.ui.frame.BaseActivity;
import com.gartaria.live.view.linechart.MyMarkerView;
import com.gartaria.live.viewmodel.BaseViewModel;

import java.util.ArrayList;

/**
 * 此处仅对 LineChart 的示例Activity
 */

public class LineChartActivity extends BaseActivity<ActivityLinechartBinding, BaseViewModel> {

    /**
     * Set in onCreate and used again by setData, so setData must not run before onCreate has
     * assigned it.
     */
    private LineChart mLineChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dataBinding comes from the BaseActivity superclass and is read only after super.onCreate
        // has run.
        mLineChart = dataBinding.chart1;
        mLineChart.setNoDataText(getString(R.string.no_data));

        //拓展部分的配置
        mLineChart.setExtraOffsets(0.f, 0.f, 0.f, 10.f);

        mLineChart.setDrawGridBackground(false);


        // Turns off zoom on both axes at once, so the six points always fill the view.
        mLineChart.setScaleEnabled(false);

        // Leaves only the left y axis to show values.
        mLineChart.getAxisRight().setEnabled(false);

        //选中点数据的监听
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Selection only writes to the log; nothing else in the activity reacts to it.
                Log.i("Entry selected", e.toString());
                Log.i("LOW HIGH", "low: " + mLineChart.getLowestVisibleX() + ", high: " + mLineChart.getHighestVisibleX());
                Log.i("MIN MAX", "xMin: " + mLineChart.getXChartMin() + ", xMax: " + mLineChart.getXChartMax() +
                        ", yMin: " + mLineChart.getYChartMin() + ", yMax: " + mLineChart.getYChartMax());
            }

            @Override
            public void onNothingSelected() {
                Log.i("Nothing selected", "Nothing selected.");
            }
        });

        //Marker部分的内容在点击的时候显示一个跟随曲线的View或者dialog显示数据
//       Marker不使用默认值，需要自定义
        mLineChart.setDrawGridBackground(false);
        MyMarkerView mv = new MyMarkerView(this, R.layout.view_custom_marker);
        mv.setChartView(mLineChart); // 当MakerView超出图表之外就显示在图表内部
        mLineChart.setMarker(mv);

        //x轴部分的配置
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);

        //x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //绘制X轴的轴线
        xAxis.setDrawAxisLine(true);

        //轴线颜色
        xAxis.setAxisLineColor(Color.BLACK);

        //轴线宽度
        xAxis.setAxisLineWidth(1f);

        //是否显示label
        xAxis.setDrawLabels(true);

        //x轴label的颜色
        xAxis.setTextColor(Color.BLUE);

        //避免首尾标签被裁剪
        xAxis.setAvoidFirstLastClipping(true);

        //x轴label角度
        xAxis.setLabelRotationAngle(-30);

        //模拟数据
        ArrayList<Entry> yVals = new ArrayList<>();
        // Points are added in rising x order (10 to 60), which the line dataset needs to draw the
        // line and find touched points. Here y runs from 30 to 80.
        yVals.add(new Entry(10, 50));
        yVals.add(new Entry(20, 66));
        yVals.add(new Entry(30, 30));
        yVals.add(new Entry(40, 80));
        yVals.add(new Entry(50, 50));
        yVals.add(new Entry(60, 70));

        setData(yVals);
    }

    /**
     * Public and usable with any list, but each call builds a new LineData and replaces whatever
     * the chart showed before.
     */
    public void setData(ArrayList<Entry> yVals) {
        LineDataSet set1; // 创建一个数据集,并给它一个类型

        set1 = new LineDataSet(yVals, "测试折线图"); //lable名称
        set1.setLineWidth(1.5f); //线宽
        set1.setValueTextSize(10f); //数据点数值文字大小
        set1.setColor(Color.RED); // 线的颜色
        set1.setCircleColor(Color.RED); // 将数据集中每个点绘制为具有给定颜色的圆。
        set1.setCircleRadius(3f); //曲线的圆点大小
        // Smooths the line between points horizontally instead of joining them with straight
        // segments.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); //把数据集的模式设置为贝塞尔曲线

        //选中点的点击效果
        set1.setHighlightEnabled(true); //是否启用选中高亮
        set1.setHighLightColor(Color.BLUE);  //选中点线的颜色
        // Dashes are 10 long with 5 gaps and no phase offset.
        set1.enableDashedHighlightLine(10f, 5f, 0f);  //选中点辅助线显示为虚线
        set1.setHighlightLineWidth(1f); // 绘制高亮指示线的宽度

        set1.setDrawFilled(true); // 设置为true以绘制所选数据集范围下方的阴影。
        // The gradient drawable fill is used only from API 18 up; older systems fall back to a
        // flat blue fill.
        if (Utils.getSDKInt() >= 18) {
            // 填充渐变色
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLUE);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); //添加数据集


        LineData data = new LineData(dataSets); //创建数据

        mLineChart.setData(data); // 设置数据
        // Needed so the chart redraws with the new data at once.
        mLineChart.invalidate();
    }


    @Override
    public int getLayoutId() {
        // Must match the ActivityLinechartBinding type given to BaseActivity, whose chart1 view
        // onCreate reads.
        return R.layout.activity_linechart;
    }
}
