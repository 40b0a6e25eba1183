/*
 * Declares the binding for the view_calendar_picker_view layout. It keeps direct references to the
 * layout's calendar widget and its two text views, and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. The overloads without a component fill
 * in the default DataBindingComponent and delegate to the forms that take one, which inflate
 * through inflateInternal or attach through the inherited bind. A concrete subclass locates the
 * three views and passes them to the protected constructor, which stores them in final fields.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ViewCalendarPickerViewBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it points at the same CalendarView for the binding's
   * whole life.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as this layout's number of observable local
   * fields.
   */
  protected ViewCalendarPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView tvDismiss, TextView tvSelectedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.tvDismiss = tvDismiss;
    this.tvSelectedDate = tvSelectedDate;
  }

  @NonNull
  public static ViewCalendarPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCalendarPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_calendar_picker_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewCalendarPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((ViewCalendarPickerViewBinding)ViewDataBinding.<ViewCalendarPickerViewBinding>inflateInternal(inflater, R.layout.view_calendar_picker_view, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_calendar_picker_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewCalendarPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewCalendarPickerViewBinding)ViewDataBinding.<ViewCalendarPickerViewBinding>inflateInternal(inflater, R.layout.view_calendar_picker_view, null, false, component));
  }

  /**
   * Wraps an existing view instead of inflating a new one, using the default component.
   */
  public static ViewCalendarPickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewCalendarPickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCalendarPickerViewBinding)bind(component, view, R.layout.view_calendar_picker_view);
  }
}
