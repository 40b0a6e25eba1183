/*
 * Wraps a view of the view_device_analysis_health_analysis_item layout and exposes its circular
 * progress view, image and label as final fields. Callers get an instance from one of the static
 * inflate overloads, which end in ViewDataBinding.inflateInternal with this layout id, or from
 * bind on a view already inflated from the layout. The concrete subclass finds the child views and
 * hands them to the protected constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.view.circleprogressview.CircleProgressView;
import com.whoyx.health.app.device.R;

public abstract class ViewDeviceAnalysisHealthAnalysisItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView cpvMain;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvLabel;

  /**
   * Stores the three child views passed in by the concrete subclass and hands _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected ViewDeviceAnalysisHealthAnalysisItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView cpvMain, ImageView imgEmpty, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvMain = cpvMain;
    this.imgEmpty = imgEmpty;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ViewDeviceAnalysisHealthAnalysisItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeviceAnalysisHealthAnalysisItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceAnalysisHealthAnalysisItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the inflated view
    // is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ViewDeviceAnalysisHealthAnalysisItemBinding>inflateInternal(inflater, R.layout.view_device_analysis_health_analysis_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewDeviceAnalysisHealthAnalysisItemBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ViewDeviceAnalysisHealthAnalysisItemBinding>inflateInternal(inflater, R.layout.view_device_analysis_health_analysis_item, null, false, bindingComponent);
  }

  public static ViewDeviceAnalysisHealthAnalysisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceAnalysisHealthAnalysisItemBinding bind(@NonNull View view,
      Object bindingComponent) {
    // The cast assumes the view was inflated from this same layout.
    return (ViewDeviceAnalysisHealthAnalysisItemBinding)bind(bindingComponent, view, R.layout.view_device_analysis_health_analysis_item);
  }
}
