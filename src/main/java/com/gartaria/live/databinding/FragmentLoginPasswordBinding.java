/*
 * Gives typed access to the views of the password login layout and to two binding variables, a
 * PasswordLoginFragment handler and a LoginViewModel. The views are two edit texts and two image
 * views. Instances come from inflate, which builds the tree from fragment_login_password, or from
 * bind on a root already inflated from it. The variable setters are left to the concrete subclass,
 * so that each change can also schedule a rebind.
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

import com.gartaria.live.ui.view.login.PasswordLoginFragment;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.whoyx.health.app.device.R;

public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView ivPasswordType;

  /**
   * Read by getHandler and set only through the subclass's setHandler.
   */
  @Bindable
  protected PasswordLoginFragment mHandler;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The views are passed
   * in after the subclass has found them, and they never change afterwards because the fields are
   * final.
   */
  protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etPassword, AppCompatEditText etPhone,
      ImageView imgClear, ImageView ivPasswordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgClear = imgClear;
    this.ivPasswordType = ivPasswordType;
  }

  public abstract void setHandler(@Nullable PasswordLoginFragment handler);

  @Nullable
  public PasswordLoginFragment getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies layout parameters but the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, always with the
    // fragment_login_password layout id.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
  }

  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_login_password layout, because the result is cast
    // to this type.
    return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
  }
}
