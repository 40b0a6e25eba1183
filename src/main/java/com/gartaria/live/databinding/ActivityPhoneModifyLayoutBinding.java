/*
 * Gives callers a typed handle on the activity_phone_modify_layout view tree, either by inflating
 * that layout or by attaching to a view already inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Those overloads hand this layout's id to ViewDataBinding's inflateInternal or bind.
 * The class exposes no views or variables of its own; the work of binding is done in its subclass.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class ActivityPhoneModifyLayoutBinding extends ViewDataBinding {
  protected ActivityPhoneModifyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPhoneModifyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, then takes the four-argument
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneModifyLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root supplies layout parameters for the inflated top view, and the new tree is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPhoneModifyLayoutBinding>inflateInternal(inflater, R.layout.activity_phone_modify_layout, root, attachToRoot, component);
  }

  public static ActivityPhoneModifyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneModifyLayoutBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built without parent layout parameters and is
    // returned unattached.
    return ViewDataBinding.<ActivityPhoneModifyLayoutBinding>inflateInternal(inflater, R.layout.activity_phone_modify_layout, null, false, component);
  }

  public static ActivityPhoneModifyLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneModifyLayoutBinding bind(View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_phone_modify_layout, so
    // that the binding produced for that layout id is of this type.
    return (ActivityPhoneModifyLayoutBinding)bind(component, view, R.layout.activity_phone_modify_layout);
  }
}
