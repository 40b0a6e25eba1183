/*
 * Typed access to the view_health_warning_analysis_item layout, which exposes one ImageView and
 * two TextViews as public final fields. The static inflate overloads build the view tree, and the
 * bind overloads wrap an existing view from this layout. Every short overload adds
 * DataBindingUtil's default component before delegating. The views are handed in through the
 * protected constructor by a subclass that has already found them, so the fields are set once and
 * are never null.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewHealthWarningAnalysisItemBinding extends ViewDataBinding {
  /**
   * Final and marked non-null: it is assigned once in the constructor and stays the same view for
   * the life of the binding.
   */
  @NonNull
  public final ImageView ivOnclickStatus;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public static ViewHealthWarningAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers do not need to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHealthWarningAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHealthWarningAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every inflate and bind path in this class, so the cast in bind
    // matches what inflateInternal produces here.
    return ViewDataBinding.<ViewHealthWarningAnalysisItemBinding>inflateInternal(inflater, R.layout.view_health_warning_analysis_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHealthWarningAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<ViewHealthWarningAnalysisItemBinding>inflateInternal(inflater, R.layout.view_health_warning_analysis_item, null, false, component);
  }

  public static ViewHealthWarningAnalysisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHealthWarningAnalysisItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_health_warning_analysis_item.
    return (ViewHealthWarningAnalysisItemBinding)bind(component, view, R.layout.view_health_warning_analysis_item);
  }

   /**
    * The subclass passes views it has already located, in a fixed order: image, then label, then
    * status. Swapping the two TextView arguments would compile but would wire tvLabel and tvStatus
    * to each other's views.
    */
   protected ViewHealthWarningAnalysisItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOnclickStatus, TextView tvLabel, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned after super, so they hold their views only once ViewDataBinding has
    // finished its own setup.
    this.ivOnclickStatus = ivOnclickStatus;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
  }
}
