/*
 * Gives typed access to the activity_zbar_camera layout, which exposes no views as fields and
 * carries one bindable ZbarCameraActivity named mHanlder. The static bind and inflate overloads
 * fill in DataBindingUtil's default component when none is given, then call bind or
 * inflateInternal with R.layout.activity_zbar_camera and cast the result. The value is written by
 * the abstract setHanlder and returned by getHanlder.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.zbar.ZbarCameraActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityZbarCameraBinding extends ViewDataBinding {
  /**
   * Null until setHanlder runs; only the setter and the getter touch this field.
   */
  @Bindable
  protected ZbarCameraActivity mHanlder;

  /**
   * Takes no view arguments because the layout exposes no views as fields.
   */
  protected ActivityZbarCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityZbarCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZbarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZbarCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZbarCameraBinding)bind(component, view, R.layout.activity_zbar_camera);
  }

  @Deprecated
  @NonNull
  public static ActivityZbarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityZbarCameraBinding)inflateInternal(inflater, R.layout.activity_zbar_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZbarCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZbarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityZbarCameraBinding)inflateInternal(inflater, R.layout.activity_zbar_camera, null, false, component);
  }

  /**
   * The implementation decides whether setting the value triggers a rebind.
   */
  public abstract void setHanlder(@Nullable ZbarCameraActivity hanlder);

  @Nullable
  public ZbarCameraActivity getHanlder() {
    return mHanlder;
  }
}
