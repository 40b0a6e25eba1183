/*
 * Declares the typed binding for the fragment_health_service_dyslipidemia layout: it exposes the
 * tv_main view as a DyslipidemiaTargetView field and holds a bindable DyslipidemiaViewModel whose
 * setter a subclass supplies. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap a view that is already inflated. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.target.DyslipidemiaTargetView;
import com.gartaria.live.viewmodel.DyslipidemiaViewModel;
import com.whoyx.health.app.device.R;

public abstract class FragmentHealthServiceDyslipidemiaBinding extends ViewDataBinding {
  @NonNull
  public final DyslipidemiaTargetView tvMain;

  /**
   * Only setViewModel writes this field, and getViewModel returns it as is, so it stays null until
   * a view model is set.
   */
  @Bindable
  protected DyslipidemiaViewModel mViewModel;

  protected FragmentHealthServiceDyslipidemiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DyslipidemiaTargetView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMain = tvMain;
  }

  /**
   * The shown implementation stores the model, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable DyslipidemiaViewModel viewModel);

  @Nullable
  public DyslipidemiaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHealthServiceDyslipidemiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller must add the
    // returned binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceDyslipidemiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthServiceDyslipidemiaBinding>inflateInternal(inflater, R.layout.fragment_health_service_dyslipidemia, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthServiceDyslipidemiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceDyslipidemiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentHealthServiceDyslipidemiaBinding>inflateInternal(inflater, R.layout.fragment_health_service_dyslipidemia, null, false, component);
  }

  public static FragmentHealthServiceDyslipidemiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthServiceDyslipidemiaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view, so the view must be the root
    // of that layout.
    return (FragmentHealthServiceDyslipidemiaBinding)bind(component, view, R.layout.fragment_health_service_dyslipidemia);
  }
}
