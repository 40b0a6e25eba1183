/*
 * Declares the typed binding for the monthly report standards layout. It exposes the back button,
 * the standards image and the scroll view, which the concrete subclass resolves from the inflated
 * views. Every inflate and bind factory ends in the data binding runtime with this layout's
 * resource id and returns the subclass instance. Callers create the binding through a factory,
 * then call setHandler so the back button has a screen to call.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.health.MonthlyReportStandardsActivity;
import com.whoyx.health.app.device.R;

/**
 * 月报--标准
 */
public abstract class ActivityMonthlyReportStandardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivStandards;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Screen that receives the back button's click. It is null until setHandler runs, and clicks are
   * ignored while it stays null.
   */
  @Bindable
  protected MonthlyReportStandardsActivity mHandler;

  /**
   * Called only by the subclass, with views it has already looked up. The count is how many
   * observable fields it watches, which is zero here.
   */
  protected ActivityMonthlyReportStandardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ivBack, ImageView ivStandards,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivStandards = ivStandards;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Overridden to store the handler, mark it dirty and schedule a rebind.
   */
  public abstract void setHandler(@Nullable MonthlyReportStandardsActivity handler);

  @Nullable
  public MonthlyReportStandardsActivity getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, the inflated tree is returned without being added to root.
   */
  @NonNull
  public static ActivityMonthlyReportStandardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonthlyReportStandardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthlyReportStandardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonthlyReportStandardsBinding>inflateInternal(inflater, R.layout.activity_monthly_report_standards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonthlyReportStandardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonthlyReportStandardsBinding>inflateInternal(inflater, R.layout.activity_monthly_report_standards, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMonthlyReportStandardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthlyReportStandardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMonthlyReportStandardsBinding)bind(component, view, R.layout.activity_monthly_report_standards);
  }
}
