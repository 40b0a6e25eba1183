/*
 * Declares the typed views and the handler variable for the activity_reprots_summary layout, plus
 * static methods that inflate that layout or bind to a root already inflated from it. A caller
 * obtains a binding, then calls setHandler to supply the ReportsSummaryActivity; the concrete
 * subclass decides how setting it affects the views. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.R;
import com.gartaria.live.ui.view.reportsummary.ReportsSummaryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityReprotsSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addReport;

  @NonNull
  public final RecyclerView rvReprots;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Read by the concrete binding when the add-report button is clicked; null is allowed and makes
   * such clicks do nothing.
   */
  @Bindable
  protected ReportsSummaryActivity mHandler;

  /**
   * Views arrive in the order addReport, rvReprots, smartRefreshLayout and are stored in final
   * fields, so they stay fixed for the life of the binding.
   */
  protected ActivityReprotsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addReport, RecyclerView rvReprots, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReport = addReport;
    this.rvReprots = rvReprots;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Nullable
  public ReportsSummaryActivity getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind; getHandler then returns
   * whatever was last stored, null included.
   */
  public abstract void setHandler(@Nullable ReportsSummaryActivity handler);

  @NonNull
  public static ActivityReprotsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReprotsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReprotsSummaryBinding>inflateInternal(inflater, R.layout.activity_reprots_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReprotsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReprotsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any ViewGroup, so
    // the caller must attach it.
    return ViewDataBinding.<ActivityReprotsSummaryBinding>inflateInternal(inflater, R.layout.activity_reprots_summary, null, false, component);
  }

  public static ActivityReprotsSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReprotsSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReprotsSummaryBinding)bind(component, view, R.layout.activity_reprots_summary);
  }
}
