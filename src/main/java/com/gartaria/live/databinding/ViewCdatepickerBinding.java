package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.TimeCateGoryView;
import com.gartaria.live.view.date.DatePickerView;
import com.whoyx.health.app.device.R;

/**
 * Binding for view_cdatepicker. It exposes the granularity category view and the date picker. No
 * bindable variables are declared, so callers wire the two views directly.
 */
@SuppressWarnings("unchecked")
public abstract class ViewCdatepickerBinding extends ViewDataBinding {
  @NonNull
  public final TimeCateGoryView cgvGranularity;

  @NonNull
  public final DatePickerView dpvDate;

  /**
   * Both references are final and are supplied once from the mapped layout.
   */
  protected ViewCdatepickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeCateGoryView cgvGranularity, DatePickerView dpvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgvGranularity = cgvGranularity;
    this.dpvDate = dpvDate;
  }

  @NonNull
  public static ViewCdatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Pass a component through the deprecated overload only
    // when custom adapters are needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCdatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_cdatepicker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewCdatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCdatepickerBinding)ViewDataBinding.<ViewCdatepickerBinding>inflateInternal(inflater, R.layout.view_cdatepicker, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_cdatepicker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewCdatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. Parent layout params therefore apply only
    // once the caller adds the root somewhere.
    return ((ViewCdatepickerBinding)ViewDataBinding.<ViewCdatepickerBinding>inflateInternal(inflater, R.layout.view_cdatepicker, null, false, component));
  }

  public static ViewCdatepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewCdatepickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_cdatepicker layout or the cast does not hold.
    return (ViewCdatepickerBinding)bind(component, view, R.layout.view_cdatepicker);
  }
}
