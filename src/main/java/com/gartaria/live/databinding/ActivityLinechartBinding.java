/*
 * Gives typed access to the single LineChart, chart1, in the activity_linechart layout. inflate
 * builds the tree from that layout resource, and bind wraps a root view that already exists. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads that call into ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.gartaria.live.R;

public abstract class ActivityLinechartBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart1;

  /**
   * A subclass locates the chart in the layout and passes it here. _localFieldCount is handed on
   * to ViewDataBinding unchanged.
   */
  protected ActivityLinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
  }

  @NonNull
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the new tree is added to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityLinechartBinding>inflateInternal(inflater, R.layout.activity_linechart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityLinechartBinding>inflateInternal(inflater, R.layout.activity_linechart, null, false, component);
  }

  public static ActivityLinechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinechartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is the root of activity_linechart. The inherited bind picks the
    // binding by that layout id.
    return (ActivityLinechartBinding)bind(component, view, R.layout.activity_linechart);
  }
}
