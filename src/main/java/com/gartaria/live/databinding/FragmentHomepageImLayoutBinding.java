/*
 * Declares the typed binding for the fragment_homepage_im_layout layout. It exposes no views as
 * fields and declares no bindable variables, so it mainly gives a typed handle on the inflated
 * root. The inflate overloads reach inflateInternal with this layout id, and the bind overloads
 * wrap a view that is already inflated; the short forms use DataBindingUtil.getDefaultComponent().
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class FragmentHomepageImLayoutBinding extends ViewDataBinding {
  /**
   * The constructor only forwards to ViewDataBinding, because there is no view or variable to
   * keep.
   */
  protected FragmentHomepageImLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHomepageImLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageImLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root view is added to root, so a parent must be given.
    return ViewDataBinding.<FragmentHomepageImLayoutBinding>inflateInternal(inflater, R.layout.fragment_homepage_im_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageImLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageImLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageImLayoutBinding>inflateInternal(inflater, R.layout.fragment_homepage_im_layout, null, false, component);
  }

  public static FragmentHomepageImLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageImLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_homepage_im_layout, because the lookup uses that layout id.
    return (FragmentHomepageImLayoutBinding)bind(component, view, R.layout.fragment_homepage_im_layout);
  }
}
