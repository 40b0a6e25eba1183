package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

/**
 * Binding for view_date_indicator, holding the day and week containers. It declares no bindable
 * variables, so callers work with llDayTime and llWeekTime directly.
 */
@SuppressWarnings("unchecked")
public abstract class ViewDateIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDayTime;

  @NonNull
  public final LinearLayout llWeekTime;

  /**
   * Both containers are final and are supplied once from the mapped layout.
   */
  protected ViewDateIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDayTime, LinearLayout llWeekTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDayTime = llDayTime;
    this.llWeekTime = llWeekTime;
  }

  @NonNull
  public static ViewDateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters from any custom component are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDateIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_date_indicator, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewDateIndicatorBinding)ViewDataBinding.<ViewDateIndicatorBinding>inflateInternal(inflater, R.layout.view_date_indicator, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_date_indicator, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the returned root itself.
    return ((ViewDateIndicatorBinding)ViewDataBinding.<ViewDateIndicatorBinding>inflateInternal(inflater, R.layout.view_date_indicator, null, false, component));
  }

  public static ViewDateIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDateIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_date_indicator layout for the cast to hold.
    return (ViewDateIndicatorBinding)bind(component, view, R.layout.view_date_indicator);
  }
}
