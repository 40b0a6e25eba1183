/*
 * Creates the binding for the view_progress_three layout, which exposes no view fields and
 * declares no variables, so callers only reach the layout through getRoot. The inflate overloads
 * all reach inflateInternal with this layout resource. The bind overloads reach the library's bind
 * with the same resource. The forms without a component supply DataBindingUtil's default one.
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

public abstract class ViewProgressThreeBinding extends ViewDataBinding {
  /**
   * No views are passed in, because the layout has no id-mapped or tagged children that callers
   * access.
   */
  protected ViewProgressThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewProgressThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true inserts the tree into root, and false only applies
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProgressThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewProgressThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast depends on the library mapping this resource to a subclass of this type.
    return ((ViewProgressThreeBinding)ViewDataBinding.<ViewProgressThreeBinding>inflateInternal(inflater, R.layout.view_progress_three, root, attachToRoot, component));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewProgressThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree, which the caller must add to a container
    // itself.
    return ((ViewProgressThreeBinding)ViewDataBinding.<ViewProgressThreeBinding>inflateInternal(inflater, R.layout.view_progress_three, null, false, component));
  }

  public static ViewProgressThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_progress_three for the library to return a
    // binding of this type.
    return (ViewProgressThreeBinding)bind(component, view, R.layout.view_progress_three);
  }
}
