/*
 * Provides the binding type for the include_vip_warning_placeholder layout, which holds its one
 * ImageView, btnVipBuy, and the static bind and inflate entry points. The overloads without a
 * component fill in DataBindingUtil's default component and call the component-taking versions.
 * Those pass the layout id to the library and cast the result to this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class IncludeVipWarningPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnVipBuy;

  protected IncludeVipWarningPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnVipBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies btnVipBuy already located and cast. The field is final, so it refers
    // to the same view for the binding's lifetime.
    this.btnVipBuy = btnVipBuy;
  }

  @NonNull
  public static IncludeVipWarningPlaceholderBinding bind(@NonNull View view) {
    // For a view tree already created from include_vip_warning_placeholder. Calling inflate
    // instead creates a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeVipWarningPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeVipWarningPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeVipWarningPlaceholderBinding)bind(component, view, R.layout.include_vip_warning_placeholder);
  }

  @Deprecated
  @NonNull
  public static IncludeVipWarningPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only shapes its layout
    // parameters.
    return (IncludeVipWarningPlaceholderBinding)inflateInternal(inflater, R.layout.include_vip_warning_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVipWarningPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeVipWarningPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // somewhere.
    return (IncludeVipWarningPlaceholderBinding)inflateInternal(inflater, R.layout.include_vip_warning_placeholder, null, false, component);
  }
}
