/*
 * Exposes the views of the welcome dialog: an allow button, a cancel text and a WebView for the
 * content. It inflates dialog_welcome or binds to an existing view of that layout. Short overloads
 * supply DataBindingUtil's default component and defer to the deprecated overloads, which call
 * ViewDataBinding with the layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class DialogWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final WebView tvContent;

  protected DialogWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAllow, TextView tvCancel, WebView tvContent) {
    // The base constructor takes the root and field count before the three view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.tvCancel = tvCancel;
    // tvContent is a WebView, not a TextView, so its content is loaded through WebView calls
    // rather than set as text.
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is left detached with no parent, which suits content that a dialog sets itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWelcomeBinding>inflateInternal(inflater, R.layout.dialog_welcome, null, false, component);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach. The default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWelcomeBinding>inflateInternal(inflater, R.layout.dialog_welcome, root, attachToRoot, component);
  }

  public static DialogWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_welcome for this cast to hold.
    return (DialogWelcomeBinding)bind(component, view, R.layout.dialog_welcome);
  }
}
