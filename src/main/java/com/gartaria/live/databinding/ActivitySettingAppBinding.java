/*
 * Declares the typed handle for the activity_setting_app layout: final references to five Switch
 * views and three TextView views, three bindable slots holding an android.os.Build, the
 * AppSettingActivity handler and a SettingViewModel, and static factories that inflate or bind
 * that layout. The setters are abstract, so a subclass decides how setting a slot marks bindings
 * dirty, while the getters only return the protected fields. Overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the overload that calls
 * inflateInternal or bind with R.layout.activity_setting_app.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.setting.AppSettingActivity;
import com.gartaria.live.viewmodel.SettingViewModel;
import com.whoyx.health.app.device.R;


public abstract class ActivitySettingAppBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchNotifyPush;

  @NonNull
  public final Switch switchOfflineAutoSync;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final Switch switchSystemDialog;

  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until setBuild is called; getBuild returns whatever instance was passed.
   */
  @Bindable
  protected android.os.Build mBuild;

  /**
   * The activity itself is held here, so the binding keeps a reference to it while the field is
   * set.
   */
  @Bindable
  protected AppSettingActivity mHandler;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The eight views arrive already resolved by the subclass; _localFieldCount is the number of
   * observables the subclass tracks.
   */
  protected ActivitySettingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchNotifyPush, Switch switchOfflineAutoSync, Switch switchPush,
      Switch switchSystemDialog, Switch switchVibrate, TextView tvLanguage, TextView tvPermission,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchNotifyPush = switchNotifyPush;
    this.switchOfflineAutoSync = switchOfflineAutoSync;
    this.switchPush = switchPush;
    this.switchSystemDialog = switchSystemDialog;
    this.switchVibrate = switchVibrate;
    this.tvLanguage = tvLanguage;
    this.tvPermission = tvPermission;
    this.tvVersion = tvVersion;
  }

  /**
   * The implementation stores the instance in mBuild and decides whether the views need rebinding.
   */
  public abstract void setBuild(@Nullable android.os.Build build);

  @Nullable
  public android.os.Build getBuild() {
    return mBuild;
  }

  /**
   * The implementation stores the activity in mHandler for use by the layout's bindings.
   */
  public abstract void setHandler(@Nullable AppSettingActivity handler);

  @Nullable
  public AppSettingActivity getHandler() {
    return mHandler;
  }

  /**
   * The implementation stores the model in mViewModel; getViewModel returns it until it is
   * replaced or cleared with null.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_app and returns its binding; attachToRoot decides whether the
    // result is added to root.
    return ViewDataBinding.<ActivitySettingAppBinding>inflateInternal(inflater, R.layout.activity_setting_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to attach the root view.
    return ViewDataBinding.<ActivitySettingAppBinding>inflateInternal(inflater, R.layout.activity_setting_app, null, false, component);
  }

  public static ActivitySettingAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_setting_app.
    return (ActivitySettingAppBinding)bind(component, view, R.layout.activity_setting_app);
  }
}
