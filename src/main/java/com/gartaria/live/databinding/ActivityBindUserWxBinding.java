/*
 * Declares the binding type for the activity_bind_user_wx layout, holding a back button, an image
 * view and three text views as final fields. Two bindable variables, a BindUserWxActivity handler
 * and a LoginViewModel, sit in protected fields; their setters are abstract and left to a concrete
 * subclass, while the getters here only read the fields back. The static inflate and bind
 * overloads resolve the layout through the data-binding runtime, using DataBindingUtil's default
 * component when none is given.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.login.BindUserWxActivity;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityBindUserWxBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final AppCompatTextView titleContext;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final AppCompatTextView titleNick;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Null until the subclass's setHandler assigns it.
   */
  @Bindable
  protected BindUserWxActivity mHandler;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Each view reference is stored once here; the fields are final, so they cannot be replaced
   * after construction.
   */
  protected ActivityBindUserWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivBack, AppCompatTextView titleContext, ImageView titleImage,
      AppCompatTextView titleNick, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleContext = titleContext;
    this.titleImage = titleImage;
    this.titleNick = titleNick;
    this.titleTv = titleTv;
  }

  public abstract void setHandler(@Nullable BindUserWxActivity handler);

  @Nullable
  public BindUserWxActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindUserWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindUserWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindUserWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindUserWxBinding>inflateInternal(inflater, R.layout.activity_bind_user_wx, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindUserWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityBindUserWxBinding>inflateInternal(inflater, R.layout.activity_bind_user_wx, null, false, component);
  }

  public static ActivityBindUserWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindUserWxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_user_wx.
    return (ActivityBindUserWxBinding)bind(component, view, R.layout.activity_bind_user_wx);
  }
}
