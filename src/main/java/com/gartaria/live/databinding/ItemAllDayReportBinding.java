/*
 * Declares the typed view handles and the model slot for the all-day report row, plus static
 * factories that inflate or bind its layout. The non-deprecated inflate and bind methods each pass
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * inflateInternal or bind with R.layout.item_all_day_report. How setModel affects views is up to
 * the subclass, and getModel only returns the stored field.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity;
import com.whoyx.health.app.device.R;

public abstract class ItemAllDayReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalEvents;

  @NonNull
  public final TextView avgHeartRate;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView monitoringDuration;

  @NonNull
  public final TextView tvDate;

  /**
   * Set only through the subclass's setModel. It may be null, and getModel returns it as stored.
   */
  @Bindable
  protected DeviceECGAnalysisRecordEntity mModel;

  protected ItemAllDayReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormalEvents, TextView avgHeartRate, ImageView imgArrow, ImageView imgIcon,
      TextView monitoringDuration, TextView tvDate) {
    // The subclass supplies every view already located. This constructor only keeps them in public
    // final fields, so they stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalEvents = abnormalEvents;
    this.avgHeartRate = avgHeartRate;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.monitoringDuration = monitoringDuration;
    this.tvDate = tvDate;
  }

  public abstract void setModel(@Nullable DeviceECGAnalysisRecordEntity model);

  @Nullable
  public DeviceECGAnalysisRecordEntity getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAllDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllDayReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot true to add the inflated root to root immediately. The binding is returned
    // either way.
    return ViewDataBinding.<ItemAllDayReportBinding>inflateInternal(inflater, R.layout.item_all_day_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAllDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllDayReportBinding>inflateInternal(inflater, R.layout.item_all_day_report, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAllDayReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_all_day_report layout.
    return (ItemAllDayReportBinding)bind(component, view, R.layout.item_all_day_report);
  }
}
