/*
 * Holds a RecyclerView and a TextView of the apnea record layout as final fields, which a subclass
 * constructor fills. The layout has no bindable variables, so the rest of the class is static
 * factories. The inflate and bind overloads all reach the same layout resource, and those without
 * a component argument pass DataBindingUtil's default component on to the deprecated overloads
 * that call into ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ActivityRespApneaRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvApneaRecords;

  @NonNull
  public final TextView tvApneaRecordEmpty;

  protected ActivityRespApneaRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvApneaRecords, TextView tvApneaRecordEmpty) {
    // The views arrive already located and cast by the subclass; this constructor only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApneaRecords = rvApneaRecords;
    this.tvApneaRecordEmpty = tvApneaRecordEmpty;
  }

  @NonNull
  public static ActivityRespApneaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRespApneaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return ViewDataBinding.<ActivityRespApneaRecordBinding>inflateInternal(inflater, R.layout.activity_resp_apnea_record, null, false, component);
  }

  @NonNull
  public static ActivityRespApneaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRespApneaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated view to root; false uses root only for layout
    // params.
    return ViewDataBinding.<ActivityRespApneaRecordBinding>inflateInternal(inflater, R.layout.activity_resp_apnea_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRespApneaRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRespApneaRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityRespApneaRecordBinding)bind(component, view, R.layout.activity_resp_apnea_record);
  }
}
