/*
 * Gives typed access to the view_device_add_layout layout. The inflate overloads build a new view
 * tree from it, and the bind overloads attach to a tree that already exists. Each short overload
 * passes DataBindingUtil's default component on to its component-taking twin. That twin hands the
 * layout id to the ViewDataBinding helpers and returns the result as this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class ViewDeviceAddLayoutBinding extends ViewDataBinding {
  protected ViewDeviceAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewDeviceAddLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceAddLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewDeviceAddLayoutBinding>inflateInternal(inflater, R.layout.view_device_add_layout, root, attachToRoot, component);
  }

  public static ViewDeviceAddLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceAddLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false attach flag return the tree detached, for the caller to place.
    return ViewDataBinding.<ViewDeviceAddLayoutBinding>inflateInternal(inflater, R.layout.view_device_add_layout, null, false, component);
  }

  public static ViewDeviceAddLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceAddLayoutBinding bind(View view, Object component) {
    // The layout id tells the binder which layout the view is expected to come from.
    return (ViewDeviceAddLayoutBinding)bind(component, view, R.layout.view_device_add_layout);
  }
}
