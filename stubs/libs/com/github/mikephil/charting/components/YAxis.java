package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis: a left or right value axis. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency dependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }
    public YAxisLabelPosition getPosition() { return position; }
    public void setPosition(YAxisLabelPosition position) { this.position = position; }
    public void setDrawZeroLine(boolean enabled) { }

    /** Room above the highest value, in percent of the range, when the maximum is not set. */
    public float getSpaceTop() { return spaceTop; }
    public void setSpaceTop(float percent) { this.spaceTop = percent; }
    public float getSpaceBottom() { return spaceBottom; }
    public void setSpaceBottom(float percent) { this.spaceBottom = percent; }
}
