/*
 * Declares the share-picker layout binding with one bindable variable, the SharePicker handler,
 * and static inflate and bind entry points for R.layout.view_share_picker. The overloads without a
 * component pass DataBindingUtil's default one. setHandler is left to the concrete class, which
 * must store the value in mHandler for getHandler to return it.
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

import com.gartaria.live.R;
import com.gartaria.live.view.pickerview.SharePicker;

public abstract class ViewSharePickerBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can assign it in setHandler; null until a handler is set.
   */
  @Bindable
  protected SharePicker mHandler;

  protected ViewSharePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable SharePicker handler);

  /**
   * Returns mHandler as it stands, so it is null before any handler is assigned.
   */
  @Nullable
  public SharePicker getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewSharePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSharePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view.
    return ViewDataBinding.<ViewSharePickerBinding>inflateInternal(inflater, R.layout.view_share_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSharePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSharePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSharePickerBinding>inflateInternal(inflater, R.layout.view_share_picker, null, false, component);
  }

  public static ViewSharePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSharePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSharePickerBinding)bind(component, view, R.layout.view_share_picker);
  }
}
