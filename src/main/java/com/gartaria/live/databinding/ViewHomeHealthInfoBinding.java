/*
 * Gives typed access to the home health info layout: five TextViews (tvTitle, tvTitleTop, tvUnit,
 * tvValue, tvValueStatus) and the LinearLayout valueUnitLayout. No bindable variables are
 * declared, so callers set content through these fields themselves. The inflate methods build the
 * view tree from view_home_health_info, and the bind methods wrap a view that already holds it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewHomeHealthInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueStatus;

  @NonNull
  public final LinearLayout valueUnitLayout;

  /**
   * The views arrive in the order the subclass passes them. All five TextViews share a type, so
   * swapped arguments would compile yet leave each field pointing at the wrong view.
   */
  protected ViewHomeHealthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvTitleTop, TextView tvUnit, TextView tvValue,
      TextView tvValueStatus, LinearLayout valueUnitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.tvValueStatus = tvValueStatus;
    this.valueUnitLayout = valueUnitLayout;
  }

  @NonNull
  public static ViewHomeHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so a globally set component also applies
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; attachToRoot decides whether the new tree is added to root or
    // only takes its layout params.
    return ViewDataBinding.<ViewHomeHealthInfoBinding>inflateInternal(inflater, R.layout.view_home_health_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give a detached tree, for example for a caller that adds it
    // to a parent later.
    return ViewDataBinding.<ViewHomeHealthInfoBinding>inflateInternal(inflater, R.layout.view_home_health_info, null, false, component);
  }

  public static ViewHomeHealthInfoBinding bind(@NonNull View view) {
    // For a view already inflated from view_home_health_info; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeHealthInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeHealthInfoBinding)bind(component, view, R.layout.view_home_health_info);
  }
}
