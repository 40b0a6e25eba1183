/*
 * Holds the view reference for the home status dialog layout, a single RecyclerView, and offers
 * factories that inflate that layout or attach to an inflated one. Each inflate or bind overload
 * either passes its arguments on or fills in the default binding component, and ends in the
 * ViewDataBinding call that knows the layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class DialogHomeStatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStatus;

  protected DialogHomeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass that maps the layout's ids, so the field is set once and
    // never reassigned.
    this.rvStatus = rvStatus;
  }

  @NonNull
  public static DialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not applied, and the view
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the inflated view stays detached. The caller adds it, for example
    // as dialog content.
    return ViewDataBinding.<DialogHomeStatusBinding>inflateInternal(inflater, R.layout.dialog_home_status, null, false, component);
  }

  @NonNull
  public static DialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the binding returned is
    // still for this layout.
    return ViewDataBinding.<DialogHomeStatusBinding>inflateInternal(inflater, R.layout.dialog_home_status, root, attachToRoot, component);
  }

  public static DialogHomeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_home_status. A view from another
    // layout would yield a different binding type.
    return (DialogHomeStatusBinding)bind(component, view, R.layout.dialog_home_status);
  }
}
