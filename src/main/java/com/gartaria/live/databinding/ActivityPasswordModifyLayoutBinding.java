/*
 * Declares the base binding for the password-change layout: its two id-bound LinearLayouts, the
 * bindable handler and view model, and static factories that inflate or bind
 * R.layout.activity_password_modify_layout. The concrete subclass implements setHandler and
 * setViewModel and does the view updates.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.login.PasswordModifyActivity;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityPasswordModifyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llModify;

  @Bindable
  protected PasswordModifyActivity mHandler;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; both layouts arrive
   * already looked up, linearLayout3 first and llModify second.
   */
  protected ActivityPasswordModifyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout3, LinearLayout llModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout3 = linearLayout3;
    this.llModify = llModify;
  }

  /**
   * Returns whatever setHandler last stored, or null before that.
   */
  public PasswordModifyActivity getHandler() {
    return this.mHandler;
  }

  public abstract void setHandler(@Nullable PasswordModifyActivity Handler);

  public LoginViewModel getViewModel() {
    return this.mViewModel;
  }

  public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

  @NonNull
  public static ActivityPasswordModifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, so a component
    // set with setDefaultComponent still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordModifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordModifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordModifyLayoutBinding>inflateInternal(inflater, R.layout.activity_password_modify_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordModifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the new view to the
    // caller.
    return ViewDataBinding.<ActivityPasswordModifyLayoutBinding>inflateInternal(inflater, R.layout.activity_password_modify_layout, null, false, component);
  }

  public static ActivityPasswordModifyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordModifyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding for the view; the cast assumes the view
    // came from activity_password_modify_layout.
    return (ActivityPasswordModifyLayoutBinding)bind(component, view, R.layout.activity_password_modify_layout);
  }
}
