/*
 * Declares the binding type for the fragment_base_layout layout, holding its FrameLayout flContent
 * and ImageView tvMessage, which a subclass passes in through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The forms without
 * a component argument use DataBindingUtil.getDefaultComponent(). The forms without a parent pass
 * a null root and attachToRoot false. The bind methods wrap an already inflated view by the same
 * layout id and cast the result.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class FragmentBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView tvMessage;

  protected FragmentBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView tvMessage) {
    // _localFieldCount tells the base class how many observed local fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_layout, null, false, component);
  }

  public static FragmentBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_base_layout; the cast assumes the binding found for it is
    // this type.
    return (FragmentBaseLayoutBinding)bind(component, view, R.layout.fragment_base_layout);
  }
}
