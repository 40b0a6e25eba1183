/*
 * Binding base for the permission item. It exposes the fix button, right-hand container,
 * description and title as public final fields, and provides static factories that inflate
 * item_permission or bind an existing view. The convenience overloads pass the default
 * DataBindingComponent on to the deprecated overloads, which call inflateInternal or bind with the
 * layout resource. The layout declares no variables, so callers set the title, description and
 * button state through the fields directly.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemPermissionBinding extends ViewDataBinding {

  /**
   * Stores the views that the concrete binding located, in parameter order.
   */
  protected ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFix, LinearLayout llRight, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFix = btnFix;
    this.llRight = llRight;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public final TextView btnFix;

  public final LinearLayout llRight;

  public final TextView tvDescription;

  public final TextView tvTitle;

  public static ItemPermissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflated unattached with no parent. The caller adds it to a container.
    return (ItemPermissionBinding)inflateInternal(inflater, R.layout.item_permission, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemPermissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemPermissionBinding)inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, bindingComponent);
  }

  public static ItemPermissionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view's root was inflated from item_permission.
    return (ItemPermissionBinding)bind(bindingComponent, view, R.layout.item_permission);
  }

}
