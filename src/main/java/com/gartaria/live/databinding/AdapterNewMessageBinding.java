/*
 * Declares the binding contract for the adapter_new_message layout. It holds public references to
 * an icon ImageView and two TextViews for the message text and time, plus one bindable
 * UserRiskEntity item. The abstract setItem leaves it to a subclass to push the item into the
 * views; getItem returns the stored field. Each static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, using the default binding
 * component when none is supplied.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.homepage.UserRiskEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterNewMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvMessageMsg;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Written only by subclass setItem implementations; getItem returns this same reference.
   */
  @Bindable
  protected UserRiskEntity mItem;

  /**
   * The views arrive in the order imgIcon, tvMessageMsg, tvMessageTime and are kept as final
   * public fields.
   */
  protected AdapterNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvMessageMsg, TextView tvMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvMessageMsg = tvMessageMsg;
    this.tvMessageTime = tvMessageTime;
  }

  public abstract void setItem(@Nullable UserRiskEntity item);

  @Nullable
  public UserRiskEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view itself.
    return ViewDataBinding.<AdapterNewMessageBinding>inflateInternal(inflater, R.layout.adapter_new_message, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root as part of inflation.
    return ViewDataBinding.<AdapterNewMessageBinding>inflateInternal(inflater, R.layout.adapter_new_message, root, attachToRoot, component);
  }

  public static AdapterNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_new_message for the cast to succeed.
    return (AdapterNewMessageBinding)bind(component, view, R.layout.adapter_new_message);
  }
}
