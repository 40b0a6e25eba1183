/*
 * Gives typed access to the two views of the adapter_loading_item layout, a ProgressBar and a
 * TextView. It has no bindable variables, so there is no data to set or rebind. The static
 * factories inflate the layout or bind an existing view, and pass
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final TextView tvMain;

  /**
   * Stores the views the subclass maps from the inflated layout; being final, they stay fixed for
   * the life of the binding.
   */
  protected AdapterLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbMain, TextView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbMain = pbMain;
    this.tvMain = tvMain;
  }

  @NonNull
  public static AdapterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_loading_item and returns the binding already typed.
    return ViewDataBinding.<AdapterLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_loading_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_loading_item, null, false, component);
  }

  public static AdapterLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLoadingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_loading_item.
    return (AdapterLoadingItemBinding)bind(component, view, R.layout.adapter_loading_item);
  }
}
