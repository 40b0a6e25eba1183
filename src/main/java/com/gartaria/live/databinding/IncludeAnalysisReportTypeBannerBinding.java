/*
 * Declares typed view handles for the include_analysis_report_type_banner layout, plus the static
 * entry points that produce them. Each bind and inflate overload ends in the component-taking
 * form, which passes the layout id to the library's bind or inflateInternal and casts the result
 * to this type. The overloads without a component supply DataBindingUtil's default component. The
 * constructor only stores the eight views that a concrete subclass has already located and cast.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ecgview.ECGShowView;
import com.whoyx.health.app.device.R;

public abstract class IncludeAnalysisReportTypeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ECGShowView ecgReportBanner;

  @NonNull
  public final ImageView ivIconJisu;

  @NonNull
  public final ImageView ivIconShandian;

  /**
   * The concrete binding fills this from slot 0, so it is the banner's root view, not a child.
   */
  @NonNull
  public final FrameLayout llReportTypeBanner;

  @NonNull
  public final TextView tvReportBannerInterval;

  @NonNull
  public final TextView tvReportDisclaimer;

  @NonNull
  public final TextView tvReportTypeTime;

  @NonNull
  public final TextView tvReportTypeTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * IncludeAnalysisReportTypeBannerBindingImpl passes 0. The argument order here fixes the order
   * in which the subclass must pass its casts.
   */
  protected IncludeAnalysisReportTypeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ECGShowView ecgReportBanner, ImageView ivIconJisu,
      ImageView ivIconShandian, FrameLayout llReportTypeBanner, TextView tvReportBannerInterval,
      TextView tvReportDisclaimer, TextView tvReportTypeTime, TextView tvReportTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecgReportBanner = ecgReportBanner;
    this.ivIconJisu = ivIconJisu;
    this.ivIconShandian = ivIconShandian;
    this.llReportTypeBanner = llReportTypeBanner;
    this.tvReportBannerInterval = tvReportBannerInterval;
    this.tvReportDisclaimer = tvReportDisclaimer;
    this.tvReportTypeTime = tvReportTypeTime;
    this.tvReportTypeTitle = tvReportTypeTitle;
  }

  /**
   * Use this for a view already inflated from the banner layout; it uses the default component.
   */
  public static IncludeAnalysisReportTypeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated banner is added to root. When false, root only
   * supplies layout parameters.
   */
  public static IncludeAnalysisReportTypeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnalysisReportTypeBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is then cast
    // to this type.
    return (IncludeAnalysisReportTypeBannerBinding)bind(component, view, R.layout.include_analysis_report_type_banner);
  }

  @Deprecated
  public static IncludeAnalysisReportTypeBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (IncludeAnalysisReportTypeBannerBinding)inflateInternal(inflater, R.layout.include_analysis_report_type_banner, root, attachToRoot, component);
  }

  public static IncludeAnalysisReportTypeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAnalysisReportTypeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the result is never attached and the caller must
    // add getRoot() to a parent itself.
    return (IncludeAnalysisReportTypeBannerBinding)inflateInternal(inflater, R.layout.include_analysis_report_type_banner, null, false, component);
  }
}
