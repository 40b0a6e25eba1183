/*
 * Holds the cancel and OK buttons of the phone-permission request layout and offers static ways to
 * inflate that layout or bind an existing view to it. The overloads without a component forward
 * DataBindingUtil's default one, and every path ends in ViewDataBinding with
 * R.layout.view_phone_permission_request. Neither button is observed; the constructor only stores
 * the references it is handed.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class ViewPhonePermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Both buttons sit in public final fields so callers can attach listeners without looking them
   * up.
   */
  protected ViewPhonePermissionRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ViewPhonePermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhonePermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPhonePermissionRequestBinding>inflateInternal(inflater, R.layout.view_phone_permission_request, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPhonePermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhonePermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a view with no parent and no parent layout parameters.
    return ViewDataBinding.<ViewPhonePermissionRequestBinding>inflateInternal(inflater, R.layout.view_phone_permission_request, null, false, component);
  }

  public static ViewPhonePermissionRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPhonePermissionRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPhonePermissionRequestBinding)bind(component, view, R.layout.view_phone_permission_request);
  }
}
