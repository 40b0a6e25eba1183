/*
 * Declares the binding for the BLE command debug layout. It exposes two EditTexts, four
 * RadioButtons, a RadioGroup and two TextViews, and holds a bindable DebugBleCommandActivity
 * handler. A subclass supplies the nine views through the constructor in the listed order and
 * implements setHandler, and getHandler returns the last stored handler or null. The static
 * inflate and bind methods pass the default component on to the deprecated overloads, which
 * inflate or bind R.layout.activity_debug_ble_command.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.debug.DebugBleCommandActivity;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDebugBleCommandBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPayload;

  @NonNull
  public final EditText etTimeout;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbOffline0x11;

  @NonNull
  public final RadioButton rbQueryFirmware;

  @NonNull
  public final RadioButton rbQuerySn;

  @NonNull
  public final RadioGroup rgPreset;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvResult;

  /**
   * The handler is set only through the subclass's implementation of setHandler.
   */
  @Bindable
  protected DebugBleCommandActivity mHandler;

  /**
   * Several parameters share a type (two EditTexts, four RadioButtons, two TextViews), so swapping
   * two of them in the subclass's call would still compile but would bind the wrong views.
   */
  protected ActivityDebugBleCommandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPayload, EditText etTimeout, RadioButton rbCustom,
      RadioButton rbOffline0x11, RadioButton rbQueryFirmware, RadioButton rbQuerySn,
      RadioGroup rgPreset, TextView tvConnection, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPayload = etPayload;
    this.etTimeout = etTimeout;
    this.rbCustom = rbCustom;
    this.rbOffline0x11 = rbOffline0x11;
    this.rbQueryFirmware = rbQueryFirmware;
    this.rbQuerySn = rbQuerySn;
    this.rgPreset = rgPreset;
    this.tvConnection = tvConnection;
    this.tvResult = tvResult;
  }

  /**
   * The method is abstract so that storing the handler can be paired with dirty marking in the
   * subclass.
   */
  public abstract void setHandler(@Nullable DebugBleCommandActivity handler);

  @Nullable
  public DebugBleCommandActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityDebugBleCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugBleCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBleCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugBleCommandBinding>inflateInternal(inflater, R.layout.activity_debug_ble_command, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBleCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<ActivityDebugBleCommandBinding>inflateInternal(inflater, R.layout.activity_debug_ble_command, null, false, component);
  }

  public static ActivityDebugBleCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBleCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_debug_ble_command.
    return (ActivityDebugBleCommandBinding)bind(component, view, R.layout.activity_debug_ble_command);
  }
}
