/*
 * Declares the binding type for the phone-number screen, holding its country-code picker, phone
 * field, back button and spinner as final fields. Two bindable variables, a
 * BindPhoneNumberActivity handler and an SmsCodeViewModel, live in protected fields that the
 * abstract setters leave to a subclass to fill; the getters here only read them back. The static
 * inflate and bind overloads resolve the activity_bind_phone_number layout through the
 * data-binding runtime, using the default component when none is passed.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.login.BindPhoneNumberActivity;
import com.gartaria.live.viewmodel.SmsCodeViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.whoyx.health.app.device.R;

public abstract class ActivityBindPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final Spinner spTestSubject;

  /**
   * Written by the subclass's setHandler, which also marks the binding dirty; assigning the field
   * directly would skip the rebind request.
   */
  @Bindable
  protected BindPhoneNumberActivity mHandler;

  @Bindable
  protected SmsCodeViewModel mViewModel;

  protected ActivityBindPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountryCodePicker ccp, AppCompatEditText etPhone, ImageButton ivBack,
      Spinner spTestSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.spTestSubject = spTestSubject;
  }

  /**
   * Abstract so the subclass can store the value and request a rebind in one step.
   */
  public abstract void setHandler(@Nullable BindPhoneNumberActivity handler);

  @Nullable
  public BindPhoneNumberActivity getHandler() {
    // Returns null until a handler has been set.
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SmsCodeViewModel viewModel);

  @Nullable
  public SmsCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_bind_phone_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityBindPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_bind_phone_number, null, false, component);
  }

  public static ActivityBindPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_bind_phone_number.
    return (ActivityBindPhoneNumberBinding)bind(component, view, R.layout.activity_bind_phone_number);
  }
}
