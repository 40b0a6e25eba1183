/*
 * Holds the four text views of the login tips dialog: title, message, confirm and cancel. It
 * inflates dialog_login_tips or binds to an existing view of that layout. The short overloads add
 * DataBindingUtil's default component and defer to the deprecated overloads, which call
 * ViewDataBinding with the layout id.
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

public abstract class DialogLoginTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  protected DialogLoginTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
    // The base constructor runs first with the root and field count. The four final view fields
    // are then set once from the subclass's id map.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached and drops root layout parameters, which
    // suits content shown inside a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, null, false, component);
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and component as the short form, but the caller chooses the parent and whether
    // the view is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, root, attachToRoot, component);
  }

  public static DialogLoginTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, which holds only when view was inflated from
    // dialog_login_tips.
    return (DialogLoginTipsBinding)bind(component, view, R.layout.dialog_login_tips);
  }
}
