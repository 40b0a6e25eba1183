/*
 * Binding base for the one-key check item. It exposes the fix button, status icon, right-hand
 * container and title as public final fields, and supplies static factories that inflate
 * item_onekey_check or bind an existing view. The short inflate and bind overloads add the default
 * DataBindingComponent and forward to the deprecated overloads, which call inflateInternal or bind
 * and cast the result. Nothing is bindable, so callers fill the views through the fields.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemOnekeyCheckBinding extends ViewDataBinding {

  /**
   * Receives the four views from the concrete binding in the order the fields are assigned.
   */
  protected ItemOnekeyCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFix, ImageView ivStatus, LinearLayout llRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFix = btnFix;
    this.ivStatus = ivStatus;
    this.llRight = llRight;
    this.tvTitle = tvTitle;
  }

  public final TextView btnFix;

  public final ImageView ivStatus;

  public final LinearLayout llRight;

  public final TextView tvTitle;

  public static ItemOnekeyCheckBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOnekeyCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnekeyCheckBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent. The caller attaches the returned root.
    return (ItemOnekeyCheckBinding)inflateInternal(inflater, R.layout.item_onekey_check, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemOnekeyCheckBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemOnekeyCheckBinding)inflateInternal(inflater, R.layout.item_onekey_check, root, attachToRoot, bindingComponent);
  }

  public static ItemOnekeyCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnekeyCheckBinding bind(View view, Object bindingComponent) {
    // The cast holds only for a view whose root came from item_onekey_check.
    return (ItemOnekeyCheckBinding)bind(bindingComponent, view, R.layout.item_onekey_check);
  }

}
