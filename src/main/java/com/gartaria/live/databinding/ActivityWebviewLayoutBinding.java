/*
 * Abstract data-binding class for activity_webview_layout. It holds one NoHorizontalScrollWebView
 * in a public final field and declares no bindable variables, so it has no setters or getters. The
 * static inflate and bind methods pass R.layout.activity_webview_layout to ViewDataBinding, which
 * builds the concrete binding and calls the constructor with the web view.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.NoHorizontalScrollWebView;
import com.whoyx.health.app.device.R;

public abstract class ActivityWebviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NoHorizontalScrollWebView webview;

  protected ActivityWebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoHorizontalScrollWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component shortcut. With attachToRoot true the inflated tree joins root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewLayoutBinding>inflateInternal(inflater, R.layout.activity_webview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root view has no container and must be added by the caller.
    return ViewDataBinding.<ActivityWebviewLayoutBinding>inflateInternal(inflater, R.layout.activity_webview_layout, null, false, component);
  }

  public static ActivityWebviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of activity_webview_layout for the cast to this type to hold.
    return (ActivityWebviewLayoutBinding)bind(component, view, R.layout.activity_webview_layout);
  }
}
