/*
 * Gives a typed handle on the fragment_test2_layout tree, which exposes no views or variables
 * through this class. Callers either inflate the layout, optionally under a parent, or bind a view
 * already inflated from it. The short overloads supply DataBindingUtil's default component and
 * forward to those that take one, which pass the layout id on to ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class FragmentTest2LayoutBinding extends ViewDataBinding {
  protected FragmentTest2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTest2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTest2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot false the tree is returned unattached.
    return ViewDataBinding.<FragmentTest2LayoutBinding>inflateInternal(inflater, R.layout.fragment_test2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTest2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTest2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is built without parent layout parameters.
    return ViewDataBinding.<FragmentTest2LayoutBinding>inflateInternal(inflater, R.layout.fragment_test2_layout, null, false, component);
  }

  public static FragmentTest2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTest2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated fragment_test2_layout.
    return (FragmentTest2LayoutBinding)bind(component, view, R.layout.fragment_test2_layout);
  }
}
