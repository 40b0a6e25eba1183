/*
 * Gives typed access to the activity_weight_analysis layout and carries one bindable WeightEntity
 * variable. The static overloads resolve the default component when none is given, then call bind
 * or inflateInternal with R.layout.activity_weight_analysis. The item is written only through the
 * abstract setItem, so the subclass controls how a change becomes a view update; getItem returns
 * the stored reference.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.weight.WeightEntity;
import com.whoyx.health.app.device.R;

public abstract class ActivityWeightAnalysisBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setItem can store into it; null until an item is set, or after a
   * null item is passed.
   */
  @Bindable
  protected WeightEntity mItem;

  protected ActivityWeightAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityWeightAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeightAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightAnalysisBinding)bind(component, view, R.layout.activity_weight_analysis);
  }

  @Deprecated
  @NonNull
  public static ActivityWeightAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWeightAnalysisBinding)inflateInternal(inflater, R.layout.activity_weight_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWeightAnalysisBinding)inflateInternal(inflater, R.layout.activity_weight_analysis, null, false, component);
  }

  /**
   * The implementation shown stores the item, marks it dirty and requests a rebind; null is
   * accepted, and the record-time text is then set to null.
   */
  public abstract void setItem(@Nullable WeightEntity item);

  @Nullable
  public WeightEntity getItem() {
    return mItem;
  }
}
