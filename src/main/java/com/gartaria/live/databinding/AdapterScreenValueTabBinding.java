/*
 * Declares the binding type for the adapter_screen_value_tab layout: one TextView reference fixed
 * at construction, plus static factories that either inflate that layout or wrap an already
 * inflated view. Each factory without a component argument looks up the default component and
 * forwards to a deprecated counterpart, which calls ViewDataBinding to do the work.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterScreenValueTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCatgeory;

  /**
   * Receives views a subclass has already found; the count passed through tells the base how many
   * observable fields it tracks.
   */
  protected AdapterScreenValueTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCatgeory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCatgeory = tvCatgeory;
  }

  @NonNull
  public static AdapterScreenValueTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterScreenValueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterScreenValueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, though root may still supply
    // layout parameters.
    return ViewDataBinding.<AdapterScreenValueTabBinding>inflateInternal(inflater, R.layout.adapter_screen_value_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterScreenValueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<AdapterScreenValueTabBinding>inflateInternal(inflater, R.layout.adapter_screen_value_tab, null, false, component);
  }

  public static AdapterScreenValueTabBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterScreenValueTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterScreenValueTabBinding)bind(component, view, R.layout.adapter_screen_value_tab);
  }
}
