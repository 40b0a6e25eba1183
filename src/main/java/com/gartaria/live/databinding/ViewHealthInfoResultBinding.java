/*
 * Gives typed access to the view_health_info_result layout, either by inflating it with a
 * LayoutInflater or by wrapping a view already inflated from it. The shorter inflate and bind
 * overloads add DataBindingUtil's default component and pass through to the deprecated ones. Those
 * hand the layout id to ViewDataBinding.inflateInternal or bind. The class holds no views or
 * variables, so its constructor only passes the component, root and field count up to
 * ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewHealthInfoResultBinding extends ViewDataBinding {
  @NonNull
  public static ViewHealthInfoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, so
    // callers that omit a component still get the app-wide binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHealthInfoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHealthInfoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
    // the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewHealthInfoResultBinding>inflateInternal(inflater, R.layout.view_health_info_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHealthInfoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no container layout params and is not attached anywhere.
    return ViewDataBinding.<ViewHealthInfoResultBinding>inflateInternal(inflater, R.layout.view_health_info_result, null, false, component);
  }

  public static ViewHealthInfoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHealthInfoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout; the base bind returns
    // the general ViewDataBinding type.
    return (ViewHealthInfoResultBinding)bind(component, view, R.layout.view_health_info_result);
  }

  protected ViewHealthInfoResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
