/*
 * Exposes the views of the activity_device_analysis_layout report screen as typed public fields.
 * These are two containers, thirteen nested bindings for its included modules and one plain View
 * for the offline interpretation bar. The constructor only stores what it is given, so the views
 * must arrive in order. The static inflate and bind methods create or attach an instance for that
 * layout resource; the short overloads supply the default binding component and delegate to the
 * deprecated overloads that take one. Unlike the device-add binding, it declares no handler or
 * other variable.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityDeviceAnalysisLayoutBinding extends ViewDataBinding {
  public final LinearLayout llData24ecg;

  /**
   * Typed as a RelativeLayout, not a LinearLayout like llData24ecg.
   */
  public final RelativeLayout llReport;

  /**
   * Each module field is the binding of an included layout; that module's own views are reached
   * through this object, not through this class.
   */
  public final ModuleDiseaseTendencyBinding moduleDiseaseTendency;

  public final ModuleEcgParamsBinding moduleEcgParams;

  public final ModuleEcgSectionBinding moduleEcgSection;

  public final ModuleFooterNoteBinding moduleFooterNote;

  public final ModuleHeaderSummaryBinding moduleHeaderSummary;

  public final ModuleHealthIndexBinding moduleHealthIndex;

  public final ModuleMachineInterpretBinding moduleMachineInterpret;

  public final ModuleManualInterpretBinding moduleManualInterpret;

  public final ModuleManualReviewBannerBinding moduleManualReview;

  public final ModuleMotionRowBinding moduleMotionRow;

  /**
   * Held as a bare View rather than a binding, so it offers only generic View operations such as
   * visibility.
   */
  public final View moduleOfflineInterpretBar;

  public final ModuleProReportBannerBinding moduleProReportBanner;

  public final ModuleRealtimeHeartTrendBinding moduleRealtimeHeartTrend;

  public final ModuleRealtimeMonitorEventsBinding moduleRealtimeMonitorEvents;

  /**
   * Each argument is stored unchanged into the field of the same name. moduleOfflineInterpretBar
   * accepts any View, so the compiler cannot catch a wrong view passed in that position.
   */
  protected ActivityDeviceAnalysisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llData24ecg, RelativeLayout llReport,
      ModuleDiseaseTendencyBinding moduleDiseaseTendency, ModuleEcgParamsBinding moduleEcgParams,
      ModuleEcgSectionBinding moduleEcgSection, ModuleFooterNoteBinding moduleFooterNote,
      ModuleHeaderSummaryBinding moduleHeaderSummary, ModuleHealthIndexBinding moduleHealthIndex,
      ModuleMachineInterpretBinding moduleMachineInterpret,
      ModuleManualInterpretBinding moduleManualInterpret,
      ModuleManualReviewBannerBinding moduleManualReview, ModuleMotionRowBinding moduleMotionRow,
      View moduleOfflineInterpretBar, ModuleProReportBannerBinding moduleProReportBanner,
      ModuleRealtimeHeartTrendBinding moduleRealtimeHeartTrend,
      ModuleRealtimeMonitorEventsBinding moduleRealtimeMonitorEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData24ecg = llData24ecg;
    this.llReport = llReport;
    this.moduleDiseaseTendency = moduleDiseaseTendency;
    this.moduleEcgParams = moduleEcgParams;
    this.moduleEcgSection = moduleEcgSection;
    this.moduleFooterNote = moduleFooterNote;
    this.moduleHeaderSummary = moduleHeaderSummary;
    this.moduleHealthIndex = moduleHealthIndex;
    this.moduleMachineInterpret = moduleMachineInterpret;
    this.moduleManualInterpret = moduleManualInterpret;
    this.moduleManualReview = moduleManualReview;
    this.moduleMotionRow = moduleMotionRow;
    this.moduleOfflineInterpretBar = moduleOfflineInterpretBar;
    this.moduleProReportBanner = moduleProReportBanner;
    this.moduleRealtimeHeartTrend = moduleRealtimeHeartTrend;
    this.moduleRealtimeMonitorEvents = moduleRealtimeMonitorEvents;
  }

  /**
   * The deprecated overloads do the actual inflation: inflateInternal inflates the layout resource
   * and returns its binding, attaching to root only when attachToRoot is true.
   */
  @Deprecated
  public static ActivityDeviceAnalysisLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDeviceAnalysisLayoutBinding>inflateInternal(inflater, R.layout.activity_device_analysis_layout, root, attachToRoot, component);
  }

  public static ActivityDeviceAnalysisLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the result is not attached and the caller must add binding.getRoot() to a
   * container itself.
   */
  public static ActivityDeviceAnalysisLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAnalysisLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDeviceAnalysisLayoutBinding>inflateInternal(inflater, R.layout.activity_device_analysis_layout, null, false, component);
  }

  public static ActivityDeviceAnalysisLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAnalysisLayoutBinding bind(View view,
      Object component) {
    // The cast assumes the view came from activity_device_analysis_layout, since the binding is
    // looked up by that layout id.
    return (ActivityDeviceAnalysisLayoutBinding)bind(component, view, R.layout.activity_device_analysis_layout);
  }
}
