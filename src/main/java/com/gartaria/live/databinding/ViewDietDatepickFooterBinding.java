/*
 * Binds the view_diet_datepick_footer layout, whose only exposed view is the btnToday button. The
 * inflate overloads that take no component fall back to the default binding component and end in
 * ViewDataBinding.inflateInternal with this layout id. bind(View) attaches to a view already
 * inflated from the layout.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewDietDatepickFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnToday;

  /**
   * Keeps the button passed in by the concrete subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ViewDietDatepickFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToday = btnToday;
  }

  @NonNull
  public static ViewDietDatepickFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDietDatepickFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDietDatepickFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ViewDietDatepickFooterBinding>inflateInternal(inflater, R.layout.view_diet_datepick_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewDietDatepickFooterBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ViewDietDatepickFooterBinding>inflateInternal(inflater, R.layout.view_diet_datepick_footer, null, false, bindingComponent);
  }

  public static ViewDietDatepickFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDietDatepickFooterBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view came from view_diet_datepick_footer.
    return (ViewDietDatepickFooterBinding)bind(bindingComponent, view, R.layout.view_diet_datepick_footer);
  }
}
