/*
 * Abstract binding for view_upload that exposes a single LinearLayout, llImageGroup, and no
 * bindable variables. Callers obtain it through the inflate overloads, which inflate the layout,
 * or the bind overloads, which wrap an inflated view. Overloads lacking a component argument
 * delegate to the deprecated ones with the default binding component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewUploadBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; callers work on it directly.
   */
  @NonNull
  public final LinearLayout llImageGroup;

  protected ViewUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llImageGroup) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.llImageGroup = llImageGroup;
  }

  @NonNull
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, attachToRoot false.
    return ViewDataBinding.<ViewUploadBinding>inflateInternal(inflater, R.layout.view_upload, null, false, component);
  }

  @NonNull
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUploadBinding>inflateInternal(inflater, R.layout.view_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this view to this type.
    return (ViewUploadBinding)bind(component, view, R.layout.view_upload);
  }
}
