/*
 * Gives typed access to the views of the view_motion_image_list layout: a LabelsView and a
 * ViewPager2. It also creates that binding, either by inflating the layout or by wrapping a view
 * that is already inflated. Every factory ends in the data binding library's inflateInternal or
 * bind call with this one layout resource. The shorter overloads only add the library's default
 * binding component before delegating.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.whoyx.health.app.device.R;

public abstract class ViewMotionImageListBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView lvId;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * The library finds both views before it calls this constructor. Because the fields are final,
   * the references stay fixed for the life of the binding.
   */
  protected ViewMotionImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView lvId, ViewPager2 vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvId = lvId;
    this.vpMain = vpMain;
  }

  @NonNull
  public static ViewMotionImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMotionImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewMotionImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast holds only because the resource passed is the layout that the library
    // maps to a subclass of this type.
    return ((ViewMotionImageListBinding)ViewDataBinding.<ViewMotionImageListBinding>inflateInternal(inflater, R.layout.view_motion_image_list, root, attachToRoot, component));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewMotionImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached and without parent-derived layout
    // parameters.
    return ((ViewMotionImageListBinding)ViewDataBinding.<ViewMotionImageListBinding>inflateInternal(inflater, R.layout.view_motion_image_list, null, false, component));
  }

  public static ViewMotionImageListBinding bind(@NonNull View view) {
    // This form lets callers wrap a view they inflated themselves without naming a binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMotionImageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMotionImageListBinding)bind(component, view, R.layout.view_motion_image_list);
  }
}
