/*
 * Declares the binding for the personal info layout, exposing seven LinearLayout rows and three
 * TextViews as public final fields, plus two bindable variables: a PersonalInfoActivity handler
 * and a UserViewModel. A subclass supplies the views through the constructor and implements the
 * two abstract setters, and the getters return whatever sits in mHandler and mViewModel. When no
 * component is given, the static inflate and bind overloads use DataBindingUtil's default
 * component, and all of them resolve to R.layout.activity_personal_info_layout.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.personal.PersonalInfoActivity;
import com.gartaria.live.viewmodel.UserViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityPersonalInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSg;

  @NonNull
  public final LinearLayout llTz;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  @Bindable
  protected PersonalInfoActivity mHandler;

  /**
   * This is the source of the LiveData values the subclass observes, and while it is null every
   * bound value stays null.
   */
  @Bindable
  protected UserViewModel mViewModel;

  protected ActivityPersonalInfoLayoutBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final LinearLayout llAge,
      @NonNull final LinearLayout llNickname, @NonNull final LinearLayout llPhone,
      @NonNull final LinearLayout llSex, @NonNull final LinearLayout llSg,
      @NonNull final LinearLayout llTz, @NonNull final LinearLayout llWx,
      @NonNull final TextView tvAge, @NonNull final TextView tvHeight,
      @NonNull final TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAge = llAge;
    this.llNickname = llNickname;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.llSg = llSg;
    this.llTz = llTz;
    this.llWx = llWx;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  /**
   * The subclass stores the handler in mHandler and flags the values that depend on it for
   * recomputation.
   */
  public abstract void setHandler(@Nullable PersonalInfoActivity handler);

  @Nullable
  public PersonalInfoActivity getHandler() {
    return mHandler;
  }

  /**
   * The value is likewise kept in mViewModel, and a new one makes the subclass re-read and
   * re-register its LiveData sources on the next rebind.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityPersonalInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // There is no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityPersonalInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_info_layout, null, false, component);
  }

  public static ActivityPersonalInfoLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityPersonalInfoLayoutBinding)bind(component, view, R.layout.activity_personal_info_layout);
  }
}
