/*
 * Base type for a monthly report screen's layout binding. It exposes six views: a header area, a
 * header background image, two content LinearLayouts, a CustomChartScrollerView and a standards
 * link text. It declares no bindable variables, so any content reaches the screen from code
 * through these fields. Every inflate and bind overload resolves one layout resource, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.CustomChartScrollerView;
import com.whoyx.health.app.device.R;

public abstract class ActivityMonthlyReportBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a binding, so anything inside the header has to be looked up
   * on it by id.
   */
  public final View includeMonthlyReportHeader;

  public final ImageView ivMonthlyReportHeaderBg;

  /**
   * The concrete binding takes this and llMonthlyReportSections from tagged slots 2 and 3 rather
   * than from ids.
   */
  public final LinearLayout llMonthlyReportContent;

  public final LinearLayout llMonthlyReportSections;

  public final CustomChartScrollerView svMonthlyReportContent;

  public final TextView tvMonthlyReportStandardsLink;

  /**
   * Fields are assigned in parameter order, and the concrete binding must pass its binding array
   * entries in that same order.
   */
  protected ActivityMonthlyReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeMonthlyReportHeader, ImageView ivMonthlyReportHeaderBg,
      LinearLayout llMonthlyReportContent, LinearLayout llMonthlyReportSections,
      CustomChartScrollerView svMonthlyReportContent, TextView tvMonthlyReportStandardsLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMonthlyReportHeader = includeMonthlyReportHeader;
    this.ivMonthlyReportHeaderBg = ivMonthlyReportHeaderBg;
    this.llMonthlyReportContent = llMonthlyReportContent;
    this.llMonthlyReportSections = llMonthlyReportSections;
    this.svMonthlyReportContent = svMonthlyReportContent;
    this.tvMonthlyReportStandardsLink = tvMonthlyReportStandardsLink;
  }

  public static ActivityMonthlyReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMonthlyReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthlyReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMonthlyReportBinding>inflateInternal(inflater, R.layout.activity_monthly_report, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMonthlyReportBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view.
    return ViewDataBinding.<ActivityMonthlyReportBinding>inflateInternal(inflater, R.layout.activity_monthly_report, null, false, component);
  }

  public static ActivityMonthlyReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthlyReportBinding bind(View view, Object component) {
    // The lookup is keyed by this layout's resource id, so the view passed in is expected to be
    // the root of that layout.
    return (ActivityMonthlyReportBinding)bind(component, view, R.layout.activity_monthly_report);
  }
}
