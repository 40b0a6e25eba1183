/*
 * Declares the binding for the debug screen layout, which exposes the logcat Switch and holds a
 * bindable DebugActivity handler in mHandler. The subclass supplies the switch through the
 * constructor and implements setHandler, and getHandler returns the last stored handler or null.
 * The inflate and bind factories pass the default component on to the deprecated overloads, which
 * work on R.layout.activity_debug.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.debug.DebugActivity;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchLogcatDialog;

  /**
   * The subclass's click and checked-change callbacks read this field when each event fires.
   */
  @Bindable
  protected DebugActivity mHandler;

  protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchLogcatDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchLogcatDialog = switchLogcatDialog;
  }

  /**
   * The method is abstract so the subclass can mark the handler dirty and request a rebind as well
   * as storing it.
   */
  public abstract void setHandler(@Nullable DebugActivity handler);

  @Nullable
  public DebugActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }

  public static ActivityDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_debug.
    return (ActivityDebugBinding)bind(component, view, R.layout.activity_debug);
  }
}
