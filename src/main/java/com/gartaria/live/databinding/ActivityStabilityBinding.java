/*
 * Base binding for the app stability settings screen. It holds typed references to thirteen views
 * used by the settings rows: six LinearLayouts, a RelativeLayout, a Switch and five TextViews. It
 * also holds a bindable handler. Its static inflate and bind factories all target the
 * activity_stability layout. The subclass supplies every view through the constructor and decides
 * how setHandler affects the views.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.StabilityActivity;
import com.whoyx.health.app.device.R;

/**
 * 应用稳定性设置界面。
 */
public abstract class ActivityStabilityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the subclass's bindings
   * array.
   */
  @NonNull
  public final LinearLayout llStabilityBatteryRight;

  @NonNull
  public final LinearLayout llStabilityRight;

  @NonNull
  public final LinearLayout llStabilityScreenRight;

  @NonNull
  public final LinearLayout llStabilitySeeRight;

  @NonNull
  public final LinearLayout llStabilitySettingRight;

  @NonNull
  public final LinearLayout llStabilityStartRight;

  @NonNull
  public final RelativeLayout rlStabilitySettingRight;

  @NonNull
  public final Switch sScreen;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageContent2;

  @NonNull
  public final TextView tvMessageContent3;

  @NonNull
  public final TextView tvPhoneName;

  /**
   * The click and switch callbacks in the implementation read this field at event time rather than
   * copying it at bind time.
   */
  @Bindable
  protected StabilityActivity mHandler;

  protected ActivityStabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStabilityBatteryRight, LinearLayout llStabilityRight,
      LinearLayout llStabilityScreenRight, LinearLayout llStabilitySeeRight,
      LinearLayout llStabilitySettingRight, LinearLayout llStabilityStartRight,
      RelativeLayout rlStabilitySettingRight, Switch sScreen, TextView tvBattery,
      TextView tvMessageContent, TextView tvMessageContent2, TextView tvMessageContent3,
      TextView tvPhoneName) {
    // _localFieldCount is the number of observed fields. The implementation passes 0, so no
    // observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.llStabilityBatteryRight = llStabilityBatteryRight;
    this.llStabilityRight = llStabilityRight;
    this.llStabilityScreenRight = llStabilityScreenRight;
    this.llStabilitySeeRight = llStabilitySeeRight;
    this.llStabilitySettingRight = llStabilitySettingRight;
    this.llStabilityStartRight = llStabilityStartRight;
    this.rlStabilitySettingRight = rlStabilitySettingRight;
    this.sScreen = sScreen;
    this.tvBattery = tvBattery;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageContent2 = tvMessageContent2;
    this.tvMessageContent3 = tvMessageContent3;
    this.tvPhoneName = tvPhoneName;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and schedules a rebind.
   */
  public abstract void setHandler(@Nullable StabilityActivity handler);

  @Nullable
  public StabilityActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityStabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStabilityBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_stability layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityStabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed, so the result always matches this
    // class.
    return ViewDataBinding.<ActivityStabilityBinding>inflateInternal(inflater, R.layout.activity_stability, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityStabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStabilityBinding>inflateInternal(inflater, R.layout.activity_stability, null, false, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityStabilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is always activity_stability.
    return (ActivityStabilityBinding)bind(component, view, R.layout.activity_stability);
  }
}
