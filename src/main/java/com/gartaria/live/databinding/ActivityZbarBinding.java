/*
 * Gives typed access to the activity_zbar layout: an AppCompatButton and an ImageView in final
 * fields, plus a bindable ZbarActivity handler. Factory overloads without a component use
 * DataBindingUtil's default one and delegate to bind or inflateInternal with
 * R.layout.activity_zbar. The handler is set through the abstract setHandler and read back with
 * getHandler, and the subclass reads it when the button is clicked.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.zbar.ZbarActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityZbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addFamily;

  @NonNull
  public final ImageView imgCode;

  /**
   * Null until a handler is set; in the subclass, a click that arrives while this is null does
   * nothing.
   */
  @Bindable
  protected ZbarActivity mHandler;

  /**
   * The subclass passes the button and the image in this order, matching the array indices 1 and 2
   * it mapped them to.
   */
  protected ActivityZbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addFamily, ImageView imgCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFamily = addFamily;
    this.imgCode = imgCode;
  }

  public static ActivityZbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZbarBinding)bind(component, view, R.layout.activity_zbar);
  }

  @Deprecated
  @NonNull
  public static ActivityZbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityZbarBinding)inflateInternal(inflater, R.layout.activity_zbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityZbarBinding)inflateInternal(inflater, R.layout.activity_zbar, null, false, component);
  }

  /**
   * A replaced handler takes effect at the next click without the listener being attached again.
   */
  public abstract void setHandler(@Nullable ZbarActivity handler);

  @Nullable
  public ZbarActivity getHandler() {
    return mHandler;
  }
}
