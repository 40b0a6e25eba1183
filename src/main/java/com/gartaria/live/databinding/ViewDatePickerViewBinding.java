/*
 * Declares the binding for the view_date_picker_view layout. It holds direct references to two
 * LinearLayouts and a TextView, which a concrete subclass passes to the protected constructor.
 * tvNext and tvPre are typed as LinearLayout, so callers get container methods, not TextView ones,
 * on them. The inflate overloads without a component use the default DataBindingComponent and
 * inflate the layout through inflateInternal, and the bind overloads wrap a view already inflated
 * from it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ViewDatePickerViewBinding extends ViewDataBinding {
  /**
   * Typed LinearLayout, so casting it to TextView would fail at runtime.
   */
  @NonNull
  public final LinearLayout tvNext;

  @NonNull
  public final LinearLayout tvPre;

  /**
   * The only TextView among the three view fields.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The fields are final and assigned once here, so pointing at a different view needs a new
   * binding.
   */
  protected ViewDatePickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvNext, LinearLayout tvPre, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_date_picker_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewDatePickerViewBinding)ViewDataBinding.<ViewDatePickerViewBinding>inflateInternal(inflater, R.layout.view_date_picker_view, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_date_picker_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewDatePickerViewBinding)ViewDataBinding.<ViewDatePickerViewBinding>inflateInternal(inflater, R.layout.view_date_picker_view, null, false, component));
  }

  /**
   * Binds an existing view instead of inflating one; the view must come from
   * view_date_picker_view.
   */
  public static ViewDatePickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDatePickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDatePickerViewBinding)bind(component, view, R.layout.view_date_picker_view);
  }
}
