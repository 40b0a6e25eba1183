/*
 * Declares the typed holder for the adapter_health_warning_item layout. It exposes the tvContent
 * text view and the MessageNotifyEntity item. Its static inflate and bind methods build an
 * instance either by inflating the layout or by wrapping a view that already holds it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with the layout id.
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

import com.gartaria.live.bean.entity.message.MessageNotifyEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterHealthWarningItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Holds the value last passed to setItem; the subclass reads it when bindings run, and getItem
   * returns it unchanged.
   */
  @Bindable
  protected MessageNotifyEntity mItem;

  protected AdapterHealthWarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setItem(@Nullable MessageNotifyEntity item);

  @Nullable
  public MessageNotifyEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterHealthWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHealthWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_health_warning_item through ViewDataBinding, passing root and
    // attachToRoot on as given.
    return ViewDataBinding.<AdapterHealthWarningItemBinding>inflateInternal(inflater, R.layout.adapter_health_warning_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHealthWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHealthWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AdapterHealthWarningItemBinding>inflateInternal(inflater, R.layout.adapter_health_warning_item, null, false, component);
  }

  public static AdapterHealthWarningItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHealthWarningItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout; the cast assumes the view came from
    // adapter_health_warning_item.
    return (AdapterHealthWarningItemBinding)bind(component, view, R.layout.adapter_health_warning_item);
  }
}
