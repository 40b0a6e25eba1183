/*
 * Declares the views and bindable variables of the forewarning settings layout, plus static
 * factories that inflate or bind it. A subclass constructor resolves the ten view references from
 * the layout and hands them in. Subclass setters store the handler and the PushSettingViewModel,
 * and the getters here read them back. All inflate overloads end in inflateInternal with
 * activity_forewarning_settings, and both bind overloads end in the three-argument bind, with the
 * short forms supplying DataBindingUtil's default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity;
import com.gartaria.live.viewmodel.PushSettingViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityForewarningSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivFmPush;

  @NonNull
  public final ImageView ivMp3;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final Switch switchFmPush;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final Switch switchPushMp3;

  @Bindable
  protected ForewarningSettingsActivity mHandler;

  @Bindable
  protected PushSettingViewModel mViewModel;

  /**
   * Each argument is stored as-is into a final field, so the references stay fixed for the
   * binding's life; _localFieldCount sets how many observable slots the base class tracks.
   */
  protected ActivityForewarningSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4,
      ImageView ivFmPush, ImageView ivMp3, LinearLayout llExplain, Switch switchFmPush,
      Switch switchPush, Switch switchPushMp3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivFmPush = ivFmPush;
    this.ivMp3 = ivMp3;
    this.llExplain = llExplain;
    this.switchFmPush = switchFmPush;
    this.switchPush = switchPush;
    this.switchPushMp3 = switchPushMp3;
  }

  /**
   * Implemented by the concrete binding, which is responsible for storing the value that
   * getHandler returns.
   */
  public abstract void setHandler(ForewarningSettingsActivity handler);

  public ForewarningSettingsActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(PushSettingViewModel viewModel);

  public PushSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForewarningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForewarningSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add the returned root view, and no parent's
    // layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForewarningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForewarningSettingsBinding>inflateInternal(inflater, R.layout.activity_forewarning_settings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForewarningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForewarningSettingsBinding>inflateInternal(inflater, R.layout.activity_forewarning_settings, root, attachToRoot, component);
  }

  public static ActivityForewarningSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForewarningSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_forewarning_settings, since
    // that layout id decides which binding is built.
    return (ActivityForewarningSettingsBinding)bind(component, view, R.layout.activity_forewarning_settings);
  }
}
