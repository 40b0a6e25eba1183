/*
 * Declares the binding for the phone number modify layout, which exposes no view fields and
 * carries one bindable variable, a PhoneNumberModifyActivity handler. setHandler is left to a
 * subclass, and getHandler returns whatever is in mHandler. The static inflate and bind overloads
 * fall back to DataBindingUtil's default component and all resolve to
 * R.layout.activity_phone_number_modify.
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

import com.gartaria.live.ui.view.personal.PhoneNumberModifyActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityPhoneNumberModifyBinding extends ViewDataBinding {
  @Bindable
  protected PhoneNumberModifyActivity mHandler;

  /**
   * Only the base state is set here, and _localFieldCount tells the base class how many observable
   * slots the subclass tracks.
   */
  protected ActivityPhoneNumberModifyBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable PhoneNumberModifyActivity handler);

  @Nullable
  public PhoneNumberModifyActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPhoneNumberModifyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneNumberModifyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneNumberModifyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The view is attached to root only when attachToRoot is true, and root may be null, in which
    // case no parent supplies layout params.
    return ViewDataBinding.<ActivityPhoneNumberModifyBinding>inflateInternal(inflater, R.layout.activity_phone_number_modify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneNumberModifyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityPhoneNumberModifyBinding>inflateInternal(inflater, R.layout.activity_phone_number_modify, null, false, component);
  }

  public static ActivityPhoneNumberModifyBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneNumberModifyBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from activity_phone_number_modify.
    return (ActivityPhoneNumberModifyBinding)bind(component, view, R.layout.activity_phone_number_modify);
  }
}
