/*
 * Gives typed access to the heart rate target picker layout: two AppCompatEditText fields, etHigh
 * and etLow, and two TextViews, tvDismiss and tvSubmit. No bindable variables are declared, so
 * callers work with these view references directly. The static methods either inflate
 * view_heart_rate_target_picker or wrap a view that already holds it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewHeartRateTargetPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etHigh;

  @NonNull
  public final AppCompatEditText etLow;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Each field is final and set once here from the views the subclass found in the layout. etHigh
   * and etLow share a type, so swapping them compiles but binds the wrong fields.
   */
  protected ViewHeartRateTargetPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etHigh, AppCompatEditText etLow, TextView tvDismiss,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHigh = etHigh;
    this.etLow = etLow;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ViewHeartRateTargetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeartRateTargetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeartRateTargetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end here and differ only in root and attachToRoot; the
    // no-root form passes null and false, so the view comes back detached.
    return ViewDataBinding.<ViewHeartRateTargetPickerBinding>inflateInternal(inflater, R.layout.view_heart_rate_target_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHeartRateTargetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHeartRateTargetPickerBinding>inflateInternal(inflater, R.layout.view_heart_rate_target_picker, null, false, component);
  }

  public static ViewHeartRateTargetPickerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeartRateTargetPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding that is looked up for this layout id to this type.
    return (ViewHeartRateTargetPickerBinding)bind(component, view, R.layout.view_heart_rate_target_picker);
  }
}
