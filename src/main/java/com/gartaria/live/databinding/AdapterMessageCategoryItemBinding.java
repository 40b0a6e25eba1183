/*
 * Declares the typed binding for the adapter_message_category_item layout. It holds an adapter
 * variable and a message-notify item variable but exposes no view fields: the concrete subclass
 * keeps all the views privately. Each inflate overload without a component argument supplies
 * DataBindingUtil's default component and delegates to the overload that takes one, which inflates
 * the layout through inflateInternal. bind wraps an existing view. Both setters are abstract.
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

import com.gartaria.live.adapter.MessageCategoryAdapter;
import com.gartaria.live.bean.entity.message.MessageNotifyEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterMessageCategoryItemBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setAdapter and returned unchanged by getAdapter. It is null until
   * set.
   */
  @Bindable
  protected MessageCategoryAdapter mAdapter;

  @Bindable
  protected MessageNotifyEntity mItem;

  /**
   * No view arguments, because no view is exposed as a field.
   */
  protected AdapterMessageCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable MessageCategoryAdapter adapter);

  @Nullable
  public MessageCategoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItem(@Nullable MessageNotifyEntity item);

  @Nullable
  public MessageNotifyEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMessageCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMessageCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false applies the parent's layout params without adding
    // the view.
    return ViewDataBinding.<AdapterMessageCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_message_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMessageCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMessageCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is unattached.
    return ViewDataBinding.<AdapterMessageCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_message_category_item, null, false, component);
  }

  public static AdapterMessageCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMessageCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to have been inflated from this same layout.
    return (AdapterMessageCategoryItemBinding)bind(component, view, R.layout.adapter_message_category_item);
  }
}
