/*
 * Binding base for the mode-change list item. It exposes the status icon, description and title
 * views as public final fields, and provides static factories that either inflate the layout or
 * bind an existing view. The convenience inflate and bind overloads fill in the default
 * DataBindingComponent and delegate to the deprecated overloads. Those overloads call
 * inflateInternal or bind with the layout resource and cast the result. No variables are declared,
 * so callers fill the views directly through the fields.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemModeChangeBinding extends ViewDataBinding {

  /**
   * Receives the views already located by the concrete binding and stores them in the fields.
   */
  protected ItemModeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public final ImageView ivStatus;

  public final TextView tvDescription;

  public final TextView tvTitle;

  public static ItemModeChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemModeChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeChangeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return (ItemModeChangeBinding)inflateInternal(inflater, R.layout.item_mode_change, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemModeChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The root view is added to root only when attachToRoot is true.
    return (ItemModeChangeBinding)inflateInternal(inflater, R.layout.item_mode_change, root, attachToRoot, bindingComponent);
  }

  public static ItemModeChangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeChangeBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view's root was inflated from item_mode_change.
    return (ItemModeChangeBinding)bind(bindingComponent, view, R.layout.item_mode_change);
  }
}
