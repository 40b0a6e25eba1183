/*
 * Declares the binding contract for the adapter_motion_record_date_item layout: a public
 * LinearLayout reference for the ll_group view and one bindable MotionRecordEntity item.
 * Subclasses implement setItem and push the item into the views. getItem just returns the stored
 * field. Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind
 * with this layout id, and uses DataBindingUtil's default component when the caller passes none.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.motion.MotionRecordEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterMotionRecordDateItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGroup;

  /**
   * Written only by subclass setItem implementations; getItem hands back this same reference.
   */
  @Bindable
  protected MotionRecordEntity mItem;

  /**
   * llGroup is stored as a final field, so it must be the view already located in the inflated
   * layout when the binding is built.
   */
  protected AdapterMotionRecordDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGroup = llGroup;
  }

  public abstract void setItem(@Nullable MotionRecordEntity item);

  @Nullable
  public MotionRecordEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMotionRecordDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMotionRecordDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMotionRecordDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<AdapterMotionRecordDateItemBinding>inflateInternal(inflater, R.layout.adapter_motion_record_date_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterMotionRecordDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<AdapterMotionRecordDateItemBinding>inflateInternal(inflater, R.layout.adapter_motion_record_date_item, root, attachToRoot, component);
  }

  public static AdapterMotionRecordDateItemBinding bind(@NonNull View view) {
    // Uses the default binding component; the view must come from this layout for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMotionRecordDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMotionRecordDateItemBinding)bind(component, view, R.layout.adapter_motion_record_date_item);
  }
}
