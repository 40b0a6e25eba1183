/*
 * Binding type for the activity_video_agreement layout, whose one named view is a WebView exposed
 * as the final field webview. The protected constructor stores that view for the concrete
 * subclass. The static inflate and bind overloads choose a parent, an attach flag and a binding
 * component, using DataBindingUtil's default component where none is given. Every path passes
 * R.layout.activity_video_agreement to ViewDataBinding, so whatever comes back is typed as this
 * binding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityVideoAgreementBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * The WebView is stored as given, and the NonNull field annotation relies on the layout defining
   * it.
   */
  protected ActivityVideoAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public static ActivityVideoAgreementBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // A null parent and a false attach flag leave the root detached for the caller to place.
    return ViewDataBinding.<ActivityVideoAgreementBinding>inflateInternal(inflater, R.layout.activity_video_agreement, null, false, component);
  }

  public static ActivityVideoAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachParent) {
    // The caller's parent and attach flag pass through untouched; only the component is defaulted.
    return inflate(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, @NonNull Object component) {
    // If attachParent is true, the inflated root is added to parent during inflation.
    return ViewDataBinding.<ActivityVideoAgreementBinding>inflateInternal(inflater, R.layout.activity_video_agreement, parent, attachParent, component);
  }

  public static ActivityVideoAgreementBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAgreementBinding bind(View view, Object component) {
    // The cast is valid only for a view whose layout is activity_video_agreement.
    return (ActivityVideoAgreementBinding)bind(component, view, R.layout.activity_video_agreement);
  }
}
