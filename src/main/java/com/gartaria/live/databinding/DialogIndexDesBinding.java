/*
 * Exposes the views of the index description dialog: a circular progress view, an empty-state
 * image and six text views. Static factories inflate the dialog_index_des layout or bind to a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default one to
 * the deprecated overloads, and those call ViewDataBinding with the layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.view.circleprogressview.CircleProgressView;
import com.whoyx.health.app.device.R;

public abstract class DialogIndexDesBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView cpvMain;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvIndexTitle;

  @NonNull
  public final TextView tvJsDes;

  @NonNull
  public final TextView tvJsTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSfDes;

  @NonNull
  public final TextView tvSfTitle;

  protected DialogIndexDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView cpvMain, ImageView imgEmpty, TextView tvIndexTitle, TextView tvJsDes,
      TextView tvJsTitle, TextView tvLabel, TextView tvSfDes, TextView tvSfTitle) {
    // The local field count is passed through to the base class, which uses it to size its
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // All eight views are assigned once here. The subclass casts each from the id map, so the
    // parameter order must match how it calls this constructor.
    this.cpvMain = cpvMain;
    this.imgEmpty = imgEmpty;
    this.tvIndexTitle = tvIndexTitle;
    this.tvJsDes = tvJsDes;
    this.tvJsTitle = tvJsTitle;
    this.tvLabel = tvLabel;
    this.tvSfDes = tvSfDes;
    this.tvSfTitle = tvSfTitle;
  }

  @NonNull
  public static DialogIndexDesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and root layout parameters from the XML are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndexDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIndexDesBinding>inflateInternal(inflater, R.layout.dialog_index_des, null, false, component);
  }

  @NonNull
  public static DialogIndexDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set globally through DataBindingUtil applies here
    // as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndexDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIndexDesBinding>inflateInternal(inflater, R.layout.dialog_index_des, root, attachToRoot, component);
  }

  public static DialogIndexDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIndexDesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_index_des. The cast assumes the base class returns
    // this binding type for that layout id.
    return (DialogIndexDesBinding)bind(component, view, R.layout.dialog_index_des);
  }
}
