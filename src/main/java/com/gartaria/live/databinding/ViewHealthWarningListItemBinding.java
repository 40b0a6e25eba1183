/*
 * Exposes the health warning list-item layout as typed fields: one time TextView plus a bindable
 * item entity. The inflate methods build the view tree from view_health_warning_list_item, and the
 * bind methods wrap a view that already holds that layout. Both return this abstract type, and its
 * concrete subclass pushes the item into the views.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.health.HealthWarningItemEntity;
import com.whoyx.health.app.device.R;

public abstract class ViewHealthWarningListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * The entity shown by the row. The subclass setter stores it and it may be null, in which case
   * getItem returns null.
   */
  @Bindable
  protected HealthWarningItemEntity mItem;

  /**
   * The subclass calls this after locating the views; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ViewHealthWarningListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @Nullable
  public HealthWarningItemEntity getItem() {
    return mItem;
  }

  /**
   * Abstract so that the concrete subclass decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable HealthWarningItemEntity item);

  @NonNull
  public static ViewHealthWarningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, so a component set
    // globally applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHealthWarningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHealthWarningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same fixed layout resource; only root and
    // attachToRoot differ between callers.
    return ViewDataBinding.<ViewHealthWarningListItemBinding>inflateInternal(inflater, R.layout.view_health_warning_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHealthWarningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot return the new view tree detached from any parent.
    return ViewDataBinding.<ViewHealthWarningListItemBinding>inflateInternal(inflater, R.layout.view_health_warning_list_item, null, false, component);
  }

  public static ViewHealthWarningListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHealthWarningListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id over the given view, and the cast narrows the base
    // result to this type.
    return (ViewHealthWarningListItemBinding)bind(component, view, R.layout.view_health_warning_list_item);
  }
}
