package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.b0_2;

import com.whoyx.health.app.device.R;

/**
 * Binding for view_watch_layout with six bindable variables: five of type b0_2 and one Boolean.
 */
public abstract class ViewWatchLayoutBinding extends ViewDataBinding {
  @Bindable
  protected b0_2 mDeep;

  @Bindable
  protected b0_2 mLight;

  @Bindable
  protected b0_2 mListData;

  @Bindable
  protected b0_2 mRem;

  @Bindable
  protected b0_2 mTotal;

  /**
   * A boxed Boolean, so null is a distinct state from false and must be handled by readers.
   */
  @Bindable
  protected Boolean mWatchVisibility;

  protected ViewWatchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  /**
   * Setters are abstract. Each implementation decides which views rebind when the value changes.
   */
  public abstract void setDeep(@Nullable b0_2 deep);

  @Nullable
  public b0_2 getDeep() {
    return mDeep;
  }

  public abstract void setLight(@Nullable b0_2 light);

  @Nullable
  public b0_2 getLight() {
    return mLight;
  }

  public abstract void setListData(@Nullable b0_2 listData);

  @Nullable
  public b0_2 getListData() {
    return mListData;
  }

  public abstract void setRem(@Nullable b0_2 rem);

  @Nullable
  public b0_2 getRem() {
    return mRem;
  }

  public abstract void setTotal(@Nullable b0_2 total);

  @Nullable
  public b0_2 getTotal() {
    return mTotal;
  }

  public abstract void setWatchVisibility(@Nullable Boolean watchVisibility);

  @Nullable
  public Boolean getWatchVisibility() {
    return mWatchVisibility;
  }

  @NonNull
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root needs adding by the caller.
    return ViewDataBinding.<ViewWatchLayoutBinding>inflateInternal(inflater, R.layout.view_watch_layout, null, false, component);
  }

  @NonNull
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ViewWatchLayoutBinding>inflateInternal(inflater, R.layout.view_watch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_watch_layout layout for the cast to hold.
    return (ViewWatchLayoutBinding)bind(component, view, R.layout.view_watch_layout);
  }
}
