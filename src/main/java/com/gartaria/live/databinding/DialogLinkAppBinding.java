/*
 * Exposes the five text views of the link-app dialog: title, two message lines, confirm and
 * cancel. It inflates dialog_link_app or binds to an existing view of that layout. Each
 * one-argument or three-argument factory fills in DataBindingUtil's default component and passes
 * to the deprecated overload, which does the work through ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class DialogLinkAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvTitle;

  protected DialogLinkAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvMessage1,
      TextView tvTitle) {
    // The base class receives the root view and field count first. Only after that are the view
    // fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    // The fields are final and never null, so handlers can be wired to tvConfirm and tvCancel
    // right after inflation.
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLinkAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the caller decides where the dialog view goes.
    return ViewDataBinding.<DialogLinkAppBinding>inflateInternal(inflater, R.layout.dialog_link_app, null, false, component);
  }

  @NonNull
  public static DialogLinkAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Set attachToRoot to true only when root should adopt the view right away. Either way the
    // returned binding wraps this layout.
    return ViewDataBinding.<DialogLinkAppBinding>inflateInternal(inflater, R.layout.dialog_link_app, root, attachToRoot, component);
  }

  public static DialogLinkAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLinkAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_link_app for the cast to hold.
    return (DialogLinkAppBinding)bind(component, view, R.layout.dialog_link_app);
  }
}
