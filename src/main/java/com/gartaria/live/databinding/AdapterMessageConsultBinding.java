/*
 * Declares the typed binding for the adapter_message_consult layout. It exposes five views as
 * public fields: an avatar image, a divider, a count text, a content container and a title
 * container. It also holds one consult-entity item variable. Each inflate overload without a
 * component argument supplies DataBindingUtil's default component and delegates to the overload
 * that takes one, which inflates the layout through inflateInternal. bind wraps an existing view.
 * setItem is left to the concrete subclass.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.message.MessageConsultEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterMessageConsultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout viewRelateContent;

  @NonNull
  public final RelativeLayout viewRelateTitle;

  /**
   * Holds the last item passed to setItem and is null until then. getItem returns it unchanged.
   */
  @Bindable
  protected MessageConsultEntity mItem;

  /**
   * The subclass passes the five views in this parameter order, and each final field is assigned
   * exactly once here.
   */
  protected AdapterMessageConsultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, View line, TextView tvCount,
      LinearLayout viewRelateContent, RelativeLayout viewRelateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.tvCount = tvCount;
    this.viewRelateContent = viewRelateContent;
    this.viewRelateTitle = viewRelateTitle;
  }

  public abstract void setItem(@Nullable MessageConsultEntity item);

  @Nullable
  public MessageConsultEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMessageConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMessageConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false applies the parent's layout params without adding
    // the view to the parent.
    return ViewDataBinding.<AdapterMessageConsultBinding>inflateInternal(inflater, R.layout.adapter_message_consult, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMessageConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMessageConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return ViewDataBinding.<AdapterMessageConsultBinding>inflateInternal(inflater, R.layout.adapter_message_consult, null, false, component);
  }

  public static AdapterMessageConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMessageConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to have been inflated from this same layout, and the result is cast to
    // this binding type.
    return (AdapterMessageConsultBinding)bind(component, view, R.layout.adapter_message_consult);
  }
}
