/*
 * Gives the device log row a single TextView handle, rlHeart, and a bindable DeviceLogcatModel
 * item, with factories that inflate or bind R.layout.item_deivce_log. The non-deprecated factories
 * pass DataBindingUtil's default component to the deprecated overloads, which do the work. setItem
 * is left to a subclass, and getItem returns the stored item unchanged.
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

import com.gartaria.live.bean.model.DeviceLogcatModel;
import com.whoyx.health.app.device.R;

public abstract class ItemDeivceLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView rlHeart;

  /**
   * Null until a subclass's setItem stores a model.
   */
  @Bindable
  protected DeviceLogcatModel mItem;

  protected ItemDeivceLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rlHeart) {
    // _localFieldCount goes to the base class unchanged. rlHeart is then fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeart = rlHeart;
  }

  public abstract void setItem(@Nullable DeviceLogcatModel item);

  @Nullable
  public DeviceLogcatModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeivceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeivceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeivceLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeivceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root immediately. The binding is returned either way.
    return ViewDataBinding.<ItemDeivceLogBinding>inflateInternal(inflater, R.layout.item_deivce_log, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeivceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeivceLogBinding>inflateInternal(inflater, R.layout.item_deivce_log, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeivceLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_deivce_log layout.
    return (ItemDeivceLogBinding)bind(component, view, R.layout.item_deivce_log);
  }
}
