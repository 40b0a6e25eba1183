/*
 * Inflates or binds the activity_operation layout and exposes its one image view as a typed field.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take an explicit component. Those hand the layout id to ViewDataBinding, either
 * to inflate it or to bind an existing root view.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class ActivityOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOperation;

  /**
   * Subclasses pass the image view found in the inflated hierarchy; the field is final, so it
   * stays fixed for the life of the binding.
   */
  protected ActivityOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOperation = imgOperation;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters. Either way the binding, not root, is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOperationBinding>inflateInternal(inflater, R.layout.activity_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOperationBinding>inflateInternal(inflater, R.layout.activity_operation, null, false, component);
  }

  public static ActivityOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOperationBinding)bind(component, view, R.layout.activity_operation);
  }
}
