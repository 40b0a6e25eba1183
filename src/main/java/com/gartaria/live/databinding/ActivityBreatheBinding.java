/*
 * Declares the binding base for the breathing screen. It holds nine views found in the
 * activity_breathe layout: a respiration wave view, a connect button with its overlay, a list, a
 * switch and several text views. It also holds one bindable handler and offers static factories to
 * inflate or bind that layout. No view model variable is declared, so the handler is the only
 * value a subclass can bind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ecgview.RespWaveView;
import com.gartaria.live.ui.view.BreatheActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityBreatheBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout breatheNumber;

  @NonNull
  public final AppCompatButton btnWaveConnect;

  @NonNull
  public final RespWaveView ecgView;

  @NonNull
  public final LinearLayout llWaveConnectOverlay;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final Switch switchResp;

  @NonNull
  public final TextView tvHxpc;

  @NonNull
  public final TextView tvPrepStatus;

  @NonNull
  public final TextView tvResp;

  /**
   * Stored by the subclass's setHandler and returned by getHandler; may be null.
   */
  @Bindable
  protected BreatheActivity mHandler;

  /**
   * Each view is assigned once, in the order the subclass passes them. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout breatheNumber, AppCompatButton btnWaveConnect, RespWaveView ecgView,
      LinearLayout llWaveConnectOverlay, RecyclerView rvMain, Switch switchResp, TextView tvHxpc,
      TextView tvPrepStatus, TextView tvResp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breatheNumber = breatheNumber;
    this.btnWaveConnect = btnWaveConnect;
    this.ecgView = ecgView;
    this.llWaveConnectOverlay = llWaveConnectOverlay;
    this.rvMain = rvMain;
    this.switchResp = switchResp;
    this.tvHxpc = tvHxpc;
    this.tvPrepStatus = tvPrepStatus;
    this.tvResp = tvResp;
  }

  public abstract void setHandler(@Nullable BreatheActivity handler);

  @Nullable
  public BreatheActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_breathe under root; with attachToRoot false, the view gets root's layout
    // params but is not added to it.
    return ViewDataBinding.<ActivityBreatheBinding>inflateInternal(inflater, R.layout.activity_breathe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityBreatheBinding>inflateInternal(inflater, R.layout.activity_breathe, null, false, component);
  }

  public static ActivityBreatheBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_breathe, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreatheBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding result for activity_breathe to this type.
    return (ActivityBreatheBinding)bind(component, view, R.layout.activity_breathe);
  }
}
