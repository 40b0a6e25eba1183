/*
 * Abstract binding for view_summary_motion_record, which exposes no views or variables and only
 * supplies static ways to obtain an instance. The inflate overloads inflate the layout, optionally
 * into a parent, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component argument delegate to the deprecated ones with the default binding component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewSummaryMotionRecordBinding extends ViewDataBinding {
  protected ViewSummaryMotionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  @NonNull
  public static ViewSummaryMotionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryMotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ViewSummaryMotionRecordBinding>inflateInternal(inflater, R.layout.view_summary_motion_record, null, false, component);
  }

  @NonNull
  public static ViewSummaryMotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryMotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent during inflation.
    return ViewDataBinding.<ViewSummaryMotionRecordBinding>inflateInternal(inflater, R.layout.view_summary_motion_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryMotionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryMotionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ViewSummaryMotionRecordBinding)bind(component, view, R.layout.view_summary_motion_record);
  }
}
