/*
 * Abstract binding for view_target_card_dialog that exposes three views as public fields: the root
 * LinearLayout and two TextViews, tvDismiss and tvSubmit. It has no bindable variables, so any
 * text or listeners must be set on these fields by the caller. Static inflate and bind overloads
 * build or attach the binding, and those without a component argument pass the default binding
 * component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewTargetCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only stores the views the subclass located; there are no variables to initialise.
   */
  protected ViewTargetCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.llRoot = llRoot;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ViewTargetCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTargetCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere yet.
    return ViewDataBinding.<ViewTargetCardDialogBinding>inflateInternal(inflater, R.layout.view_target_card_dialog, null, false, component);
  }

  @NonNull
  public static ViewTargetCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTargetCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent during inflation.
    return ViewDataBinding.<ViewTargetCardDialogBinding>inflateInternal(inflater, R.layout.view_target_card_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTargetCardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTargetCardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTargetCardDialogBinding)bind(component, view, R.layout.view_target_card_dialog);
  }
}
