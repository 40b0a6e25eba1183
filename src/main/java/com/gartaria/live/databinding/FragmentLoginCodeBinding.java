/*
 * Gives typed access to the views of the SMS-code login layout and to its two binding variables, a
 * CodeLoginFragment handler and a LoginViewModel. Callers get an instance from inflate, which
 * builds the view tree from fragment_login_code, or from bind, which wraps a root already inflated
 * from that layout. The view fields are final and set once in the constructor. The variable
 * setters are left to the concrete subclass, which records the value and schedules a rebind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.login.CodeLoginFragment;
import com.gartaria.live.view.SmsCoolDownTextView;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.whoyx.health.app.device.R;

public abstract class FragmentLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final SmsCoolDownTextView smsCoolDown;

  /**
   * Read by getHandler and written only through the subclass's setHandler, so that every change
   * also requests a rebind.
   */
  @Bindable
  protected CodeLoginFragment mHandler;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch. The
   * view arguments come from the subclass after it has found them in the inflated tree.
   */
  protected FragmentLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, AppCompatEditText etCode, AppCompatEditText etPhone,
      ImageView imgClear, SmsCoolDownTextView smsCoolDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imgClear = imgClear;
    this.smsCoolDown = smsCoolDown;
  }

  public abstract void setHandler(@Nullable CodeLoginFragment handler);

  @Nullable
  public CodeLoginFragment getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container and the
    // caller must attach it.
    return ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, null, false, component);
  }

  public static FragmentLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_login_code layout, because the result is cast to
    // this type.
    return (FragmentLoginCodeBinding)bind(component, view, R.layout.fragment_login_code);
  }
}
