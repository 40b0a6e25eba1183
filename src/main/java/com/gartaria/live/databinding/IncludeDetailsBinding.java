/*
 * Exposes the single TextView of the include_details layout, plus the static factories that create
 * or attach it. The overloads without a component pass DataBindingUtil's default component to the
 * component-taking versions. Those hand R.layout.include_details to the library and cast the
 * returned binding to this type.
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

public abstract class IncludeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescDetatil;

  @SuppressWarnings("unchecked")
  protected IncludeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescDetatil) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvDescDetatil is the only view handle, and the subclass supplies it already cast.
    this.tvDescDetatil = tvDescDetatil;
  }

  @NonNull
  public static IncludeDetailsBinding bind(@NonNull View view) {
    // The view must already be inflated from include_details. To create a fresh view tree, use
    // inflate instead.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeDetailsBinding)bind(component, view, R.layout.include_details);
  }

  @Deprecated
  @NonNull
  public static IncludeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only informs its layout
    // parameters.
    return (IncludeDetailsBinding)inflateInternal(inflater, R.layout.include_details, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached.
    return (IncludeDetailsBinding)inflateInternal(inflater, R.layout.include_details, null, false, component);
  }
}
