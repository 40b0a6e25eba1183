/*
 * Gives typed access to the sixteen views of module_header_summary: two ImageViews, four
 * LinearLayouts including the root, and ten TextViews. Static inflate and bind factories build the
 * binding through ViewDataBinding. inflate creates a new tree from the layout, while bind wraps
 * one already inflated. ModuleHeaderSummaryBindingImpl finds the views by id and passes them to
 * the protected constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ModuleHeaderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBgHeart;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final LinearLayout llHeaderWarning;

  @NonNull
  public final LinearLayout llLatestAnalysis;

  @NonNull
  public final LinearLayout llVipRisk;

  /**
   * The root is also a LinearLayout, so only its position separates it from the other three; the
   * Impl fills it from slot 0.
   */
  @NonNull
  public final LinearLayout moduleHeaderSummaryRoot;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeaderDetail;

  @NonNull
  public final TextView tvHeaderWarning;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvLatestAnalysis;

  @NonNull
  public final TextView tvLeadOff;

  @NonNull
  public final TextView tvNumNor;

  @NonNull
  public final TextView tvVipRiskDes;

  @NonNull
  public final TextView tvVipRiskTitle;

  /**
   * The ten TextView arguments share one type, so only position ties each to its field. For
   * example, tvHeartRate is the eleventh view argument, and the Impl fills it from slot 2, the
   * slot of R.id.tv_heart_rate.
   */
  protected ModuleHeaderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBgHeart, ImageView imgHeart, LinearLayout llHeaderWarning,
      LinearLayout llLatestAnalysis, LinearLayout llVipRisk, LinearLayout moduleHeaderSummaryRoot,
      TextView tvConnectTime, TextView tvDes, TextView tvHeaderDetail, TextView tvHeaderWarning,
      TextView tvHeartRate, TextView tvLatestAnalysis, TextView tvLeadOff, TextView tvNumNor,
      TextView tvVipRiskDes, TextView tvVipRiskTitle) {
    // The Impl passes 0 for _localFieldCount, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgHeart = imgBgHeart;
    this.imgHeart = imgHeart;
    this.llHeaderWarning = llHeaderWarning;
    this.llLatestAnalysis = llLatestAnalysis;
    this.llVipRisk = llVipRisk;
    this.moduleHeaderSummaryRoot = moduleHeaderSummaryRoot;
    this.tvConnectTime = tvConnectTime;
    this.tvDes = tvDes;
    this.tvHeaderDetail = tvHeaderDetail;
    this.tvHeaderWarning = tvHeaderWarning;
    this.tvHeartRate = tvHeartRate;
    this.tvLatestAnalysis = tvLatestAnalysis;
    this.tvLeadOff = tvLeadOff;
    this.tvNumNor = tvNumNor;
    this.tvVipRiskDes = tvVipRiskDes;
    this.tvVipRiskTitle = tvVipRiskTitle;
  }

  /**
   * DataBindingUtil's default component is null unless one was registered with
   * setDefaultComponent.
   */
  @NonNull
  public static ModuleHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree is returned unattached.
   */
  @NonNull
  public static ModuleHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads reach here or the next method; inflateInternal inflates
   * R.layout.module_header_summary and returns the binding for that tree.
   */
  @Deprecated
  @NonNull
  public static ModuleHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleHeaderSummaryBinding>inflateInternal(inflater, R.layout.module_header_summary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleHeaderSummaryBinding>inflateInternal(inflater, R.layout.module_header_summary, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ModuleHeaderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding built for module_header_summary is of this type.
   */
  @Deprecated
  public static ModuleHeaderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleHeaderSummaryBinding)bind(component, view, R.layout.module_header_summary);
  }
}
