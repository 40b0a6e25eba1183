package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

/**
 * Binding for view_data_charts_view. It declares no view fields and no variables, so it gives
 * access to the inflated root only.
 */
@SuppressWarnings("unchecked")
public abstract class ViewDataChartsViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through unchanged; the implementation passes 0 because nothing is
   * observed.
   */
  protected ViewDataChartsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDataChartsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDataChartsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_data_charts_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDataChartsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewDataChartsViewBinding)ViewDataBinding.<ViewDataChartsViewBinding>inflateInternal(inflater, R.layout.view_data_charts_view, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_data_charts_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDataChartsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the returned root itself.
    return ((ViewDataChartsViewBinding)ViewDataBinding.<ViewDataChartsViewBinding>inflateInternal(inflater, R.layout.view_data_charts_view, null, false, component));
  }

  public static ViewDataChartsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDataChartsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_data_charts_view layout for the cast to hold.
    return (ViewDataChartsViewBinding)bind(component, view, R.layout.view_data_charts_view);
  }
}
