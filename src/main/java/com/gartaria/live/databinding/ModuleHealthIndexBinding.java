/*
 * Holds the two views of module_health_index as final fields: a CardView and a RecyclerView.
 * Static inflate and bind factories produce the binding through ViewDataBinding. inflate creates a
 * new tree from the layout, while bind wraps a tree already inflated from it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ModuleHealthIndexBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHealthIndex;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHealthAnalysis;

  /**
   * CardView comes first, then RecyclerView, matching the field order.
   */
  protected ModuleHealthIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardHealthIndex, RecyclerView rvHealthAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHealthIndex = cardHealthIndex;
    this.rvHealthAnalysis = rvHealthAnalysis;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static ModuleHealthIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree is returned unattached.
   */
  @NonNull
  public static ModuleHealthIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches here or the next method; both inflate
   * R.layout.module_health_index.
   */
  @Deprecated
  @NonNull
  public static ModuleHealthIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleHealthIndexBinding>inflateInternal(inflater, R.layout.module_health_index, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleHealthIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleHealthIndexBinding>inflateInternal(inflater, R.layout.module_health_index, null, false, component);
  }

  public static ModuleHealthIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding built for module_health_index is of this type.
   */
  @Deprecated
  public static ModuleHealthIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleHealthIndexBinding)bind(component, view, R.layout.module_health_index);
  }
}
