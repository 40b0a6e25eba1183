/*
 * Inflates or binds the view_summary_comprehensive layout, exposing no view fields, so callers
 * reach its content only through the root view from getRoot. The inflate methods create the tree
 * with its binding, while bind wraps a tree already inflated. Both routes go through
 * ViewDataBinding, and each overload without a component takes DataBindingUtil's default component
 * and calls the deprecated overload that accepts one.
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

public abstract class ViewSummaryComprehensiveBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because no child views are held here.
   */
  protected ViewSummaryComprehensiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSummaryComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; the tree is also added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryComprehensiveBinding>inflateInternal(inflater, R.layout.view_summary_comprehensive, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree without parent layout params.
    return ViewDataBinding.<ViewSummaryComprehensiveBinding>inflateInternal(inflater, R.layout.view_summary_comprehensive, null, false, component);
  }

  public static ViewSummaryComprehensiveBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_summary_comprehensive layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryComprehensiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the class registered for this layout id.
    return (ViewSummaryComprehensiveBinding)ViewDataBinding.bind(component, view, R.layout.view_summary_comprehensive);
  }
}
