/*
 * Base type for a mode change screen's layout binding, exposing one RecyclerView found by id and
 * no bindable variables. Every inflate and bind overload resolves the same layout resource. The
 * shorter overloads supply DataBindingUtil's default component and delegate to the longer ones,
 * which call ViewDataBinding.inflateInternal or bind with that resource id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ActivityModeChangeBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes, and no bound value feeds it, so filling it is left to the
   * caller.
   */
  public final RecyclerView rvCheckItems;

  protected ActivityModeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCheckItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCheckItems = rvCheckItems;
  }

  public static ActivityModeChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModeChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityModeChangeBinding>inflateInternal(inflater, R.layout.activity_mode_change, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityModeChangeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view.
    return ViewDataBinding.<ActivityModeChangeBinding>inflateInternal(inflater, R.layout.activity_mode_change, null, false, component);
  }

  public static ActivityModeChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeChangeBinding bind(View view, Object component) {
    // The lookup is keyed by this layout's resource id, so the view passed in is expected to be
    // the root of that layout.
    return (ActivityModeChangeBinding)bind(component, view, R.layout.activity_mode_change);
  }
}
