/*
 * Holds the checkbox of the org-select item layout and offers static ways to inflate that layout
 * or bind an already inflated view to it. The overloads without a component pass DataBindingUtil's
 * default one, and every path ends in ViewDataBinding with R.layout.view_org_select_item.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class ViewOrgSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox btnMain;

  /**
   * The root view and the observable count go to ViewDataBinding; the checkbox is exposed as a
   * public final field for direct access.
   */
  protected ViewOrgSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox btnMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMain = btnMain;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewOrgSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrgSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrgSelectItemBinding>inflateInternal(inflater, R.layout.view_org_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrgSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrgSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ViewOrgSelectItemBinding>inflateInternal(inflater, R.layout.view_org_select_item, null, false, component);
  }

  public static ViewOrgSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrgSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOrgSelectItemBinding)bind(component, view, R.layout.view_org_select_item);
  }
}
