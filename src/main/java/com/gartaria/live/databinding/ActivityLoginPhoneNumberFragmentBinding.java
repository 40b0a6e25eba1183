/*
 * Binds the activity_login_phone_number_fragment layout to a PhoneNumberLoginActivity handler and
 * a LoginViewModel. It exposes six of the layout's views: the privacy checkbox, a tab container, a
 * back button and three text views. Instances come from the inflate or bind factories. setHandler
 * and setViewModel are left to a concrete subclass, and the getters return mHandler and mViewModel
 * as they were last stored.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.login.PhoneNumberLoginActivity;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityLoginPhoneNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final LinearLayout cvTab;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView tvAgreed;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPassword;

  /**
   * Marked bindable so that layout expressions and property-change listeners can refer to it; null
   * until set.
   */
  @Bindable
  protected PhoneNumberLoginActivity mHandler;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * All six views arrive already resolved from the subclass, in this parameter order, and each is
   * assigned exactly once.
   */
  protected ActivityLoginPhoneNumberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbPrivacy, LinearLayout cvTab, ImageButton ivBack,
      TextView tvAgreed, TextView tvCode, TextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.cvTab = cvTab;
    this.ivBack = ivBack;
    this.tvAgreed = tvAgreed;
    this.tvCode = tvCode;
    this.tvPassword = tvPassword;
  }

  /**
   * getHandler reads mHandler, so an implementation has to store the handler there; until then it
   * returns null.
   */
  public abstract void setHandler(@Nullable PhoneNumberLoginActivity handler);

  @Nullable
  public PhoneNumberLoginActivity getHandler() {
    return mHandler;
  }

  /**
   * getViewModel reads mViewModel, so an implementation has to store the view model there; null is
   * accepted and is what the getter returns.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; every inflate overload ends in inflateInternal with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.activity_login_phone_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityLoginPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.activity_login_phone_number_fragment, null, false, component);
  }

  public static ActivityLoginPhoneNumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneNumberFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_login_phone_number_fragment.
    return (ActivityLoginPhoneNumberFragmentBinding)bind(component, view, R.layout.activity_login_phone_number_fragment);
  }
}
