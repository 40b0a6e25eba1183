/*
 * Defines the view handles and two bindable inputs for the blood glucose notify time row: a
 * delete-enable flag and a NotifySettingEntity item. It also provides factories for the row. A
 * subclass implements setDeleteEnable and setItem, while the getters return the stored fields as
 * they are. Each non-deprecated factory fills in DataBindingUtil's default component. It then
 * delegates to a deprecated overload that inflates or binds
 * R.layout.item_blood_glucose_notify_time.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.setting.NotifySettingEntity;
import com.whoyx.health.app.device.R;

public abstract class ItemBloodGlucoseNotifyTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Boxed, so it can be null. The subclass's binding pass unboxes null as false.
   */
  @Bindable
  protected Boolean mDeleteEnable;

  /**
   * The row's notification setting. Null is allowed, and the subclass then leaves the row without
   * item data.
   */
  @Bindable
  protected NotifySettingEntity mItem;

  protected ItemBloodGlucoseNotifyTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ImageView ivDelete, ImageView ivEdit,
      TextView textView12, TextView textView13) {
    // The views arrive already located. This constructor only stores them in final fields, so each
    // handle stays the same object for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  public abstract void setDeleteEnable(@Nullable Boolean deleteEnable);

  @Nullable
  public Boolean getDeleteEnable() {
    return mDeleteEnable;
  }

  public abstract void setItem(@Nullable NotifySettingEntity item);

  @Nullable
  public NotifySettingEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBloodGlucoseNotifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once. When root is given, it also
    // supplies the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBloodGlucoseNotifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBloodGlucoseNotifyTimeBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one. The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBloodGlucoseNotifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBloodGlucoseNotifyTimeBinding>inflateInternal(inflater, R.layout.item_blood_glucose_notify_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBloodGlucoseNotifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ItemBloodGlucoseNotifyTimeBinding>inflateInternal(inflater, R.layout.item_blood_glucose_notify_time, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBloodGlucoseNotifyTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_blood_glucose_notify_time layout.
    return (ItemBloodGlucoseNotifyTimeBinding)bind(component, view, R.layout.item_blood_glucose_notify_time);
  }
}
