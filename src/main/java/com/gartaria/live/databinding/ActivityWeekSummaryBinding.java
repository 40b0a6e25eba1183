/*
 * Gives typed access to the activity_week_summary layout, whose only exposed view is a WebView
 * from the com.tencent.smtt.sdk package, held in a final field. The overloads without a component
 * argument fetch DataBindingUtil's default component and pass it on to the deprecated overloads.
 * Those call ViewDataBinding's bind or inflateInternal with R.layout.activity_week_summary and
 * cast the result to this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.whoyx.health.app.device.R;

public abstract class ActivityWeekSummaryBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected ActivityWeekSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned only here, so the field refers to the same WebView for the life of the binding; the
    // subclass constructor chooses which view that is.
    this.webview = webview;
  }

  public static ActivityWeekSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeekSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeekSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeekSummaryBinding)bind(component, view, R.layout.activity_week_summary);
  }

  @Deprecated
  @NonNull
  public static ActivityWeekSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWeekSummaryBinding)inflateInternal(inflater, R.layout.activity_week_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeekSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeekSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added anywhere, so the
    // caller must add it to a hierarchy itself.
    return (ActivityWeekSummaryBinding)inflateInternal(inflater, R.layout.activity_week_summary, null, false, component);
  }
}
