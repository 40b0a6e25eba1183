/*
 * Declares the typed holder for the adapter_homepage_task_setting layout. It exposes no view
 * fields and carries three bindable values: the handler activity, the HomePageToolEntity item, and
 * a Boolean that says whether this is the last row. The static inflate and bind methods build
 * instances from an inflater or from an existing view, using DataBindingUtil's default component
 * when none is given.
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

import com.gartaria.live.bean.entity.homepage.HomePageToolEntity;
import com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity;
import com.whoyx.health.app.device.R;

public abstract class AdapterHomepageTaskSettingBinding extends ViewDataBinding {
  /**
   * Receives click events from the subclass; reading it at click time means it can be set after
   * binding.
   */
  @Bindable
  protected HomePageTaskSettingActivity mHandler;

  /**
   * Supplies the tool type and status that the row displays.
   */
  @Bindable
  protected HomePageToolEntity mItem;

  /**
   * When this is true, the subclass hides its trailing view.
   */
  @Bindable
  protected Boolean mLast;

  /**
   * No views are passed up, because the subclass keeps all of them private.
   */
  protected AdapterHomepageTaskSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the handler and schedule a rebind.
   */
  public abstract void setHandler(@Nullable HomePageTaskSettingActivity handler);

  @Nullable
  public HomePageTaskSettingActivity getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable HomePageToolEntity item);

  @Nullable
  public HomePageToolEntity getItem() {
    return mItem;
  }

  /**
   * A null value unboxes to false in the subclass, so the trailing view stays visible.
   */
  public abstract void setLast(@Nullable Boolean last);

  @Nullable
  public Boolean getLast() {
    return mLast;
  }

  @NonNull
  public static AdapterHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_homepage_task_setting through ViewDataBinding, passing root and
    // attachToRoot on unchanged.
    return ViewDataBinding.<AdapterHomepageTaskSettingBinding>inflateInternal(inflater, R.layout.adapter_homepage_task_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomepageTaskSettingBinding>inflateInternal(inflater, R.layout.adapter_homepage_task_setting, null, false, component);
  }

  public static AdapterHomepageTaskSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomepageTaskSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds the adapter_homepage_task_setting layout.
    return (AdapterHomepageTaskSettingBinding)bind(component, view, R.layout.adapter_homepage_task_setting);
  }
}
