/*
 * Holds the date-time picker, the rate edit text and two text views of the sao2 add layout, plus
 * one bindable SaO2ViewModel variable. A subclass fills the view fields and implements
 * setViewModel, and getViewModel returns the last value stored. The static inflate and bind
 * overloads resolve to the same layout resource, and the ones without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.DateTimePickView;
import com.gartaria.live.viewmodel.SaO2ViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivitySao2AddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePickView dtpvDate;

  @NonNull
  public final AppCompatEditText etRate;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected SaO2ViewModel mViewModel;

  protected ActivitySao2AddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePickView dtpvDate, AppCompatEditText etRate, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtpvDate = dtpvDate;
    this.etRate = etRate;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract, so the concrete binding decides what storing a view model triggers.
   */
  public abstract void setViewModel(@Nullable SaO2ViewModel viewModel);

  @Nullable
  public SaO2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySao2AddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySao2AddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivitySao2AddLayoutBinding>inflateInternal(inflater, R.layout.activity_sao2_add_layout, null, false, component);
  }

  @NonNull
  public static ActivitySao2AddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySao2AddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated view to root; false uses root only for layout
    // params.
    return ViewDataBinding.<ActivitySao2AddLayoutBinding>inflateInternal(inflater, R.layout.activity_sao2_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySao2AddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySao2AddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivitySao2AddLayoutBinding)bind(component, view, R.layout.activity_sao2_add_layout);
  }
}
