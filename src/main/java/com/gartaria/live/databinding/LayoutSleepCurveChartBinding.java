/*
 * Declares the typed binding for layout_sleep_curve_chart: four id'd views (a title TextView, a
 * CardView, a SleepLineChart and a FrameLayout) plus two bindable variables. Subclasses implement
 * the two abstract setters, and the getters return whatever value was last stored in the protected
 * fields. The static inflate and bind overloads create or attach an instance for
 * R.layout.layout_sleep_curve_chart, with the default binding component when none is passed.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.bean.entity.sleep.SleepEntity;
import com.gartaria.live.bean.entity.sleep.SleepExplainEntity;
import com.gartaria.live.ui.view.home.sleep.SleepLineChart;

public abstract class LayoutSleepCurveChartBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final SleepLineChart chartLine;

  @NonNull
  public final FrameLayout llNullData;

  @NonNull
  public final TextView tvSleepCurveTitle;

  /**
   * Source of the four scale texts; only setDataInterpret in the subclass marks it dirty and
   * requests a rebind.
   */
  @Bindable
  protected SleepExplainEntity mDataInterpret;

  /**
   * Kept for callers that read it back through getSleepingData; nothing in the shown binding logic
   * reads it while binding.
   */
  @Bindable
  protected SleepEntity mSleepingData;

  /**
   * The subclass passes the views in this order, taken from mapBindings slots 6, 7, 8 and 5, so
   * the argument order has to match the parameter order.
   */
  protected LayoutSleepCurveChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, SleepLineChart chartLine, FrameLayout llNullData,
      TextView tvSleepCurveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.chartLine = chartLine;
    this.llNullData = llNullData;
    this.tvSleepCurveTitle = tvSleepCurveTitle;
  }

  /**
   * Implementations decide how the new value is propagated to the views.
   */
  public abstract void setDataInterpret(@Nullable SleepExplainEntity dataInterpret);

  @Nullable
  public SleepExplainEntity getDataInterpret() {
    return mDataInterpret;
  }

  /**
   * The getter returns the last value stored in mSleepingData, whatever the implementation does
   * with it.
   */
  public abstract void setSleepingData(@Nullable SleepEntity sleepingData);

  @Nullable
  public SleepEntity getSleepingData() {
    return mSleepingData;
  }

  @NonNull
  public static LayoutSleepCurveChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only if attachToRoot is true, with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSleepCurveChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload, both using
    // R.layout.layout_sleep_curve_chart.
    return ViewDataBinding.<LayoutSleepCurveChartBinding>inflateInternal(inflater, R.layout.layout_sleep_curve_chart, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSleepCurveChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSleepCurveChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<LayoutSleepCurveChartBinding>inflateInternal(inflater, R.layout.layout_sleep_curve_chart, null, false, component);
  }

  public static LayoutSleepCurveChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSleepCurveChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is layout_sleep_curve_chart.
    return (LayoutSleepCurveChartBinding)bind(component, view, R.layout.layout_sleep_curve_chart);
  }
}
