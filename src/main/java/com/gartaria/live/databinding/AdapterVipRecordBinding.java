/*
 * Declares the binding type for the adapter_vip_record layout, holding a LinearLayout and five
 * TextViews as final fields fixed at construction. Static inflate methods create the tree from
 * that layout, and bind wraps a tree that is already inflated. The overloads without a component
 * read the default component and delegate to deprecated overloads, which call ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterVipRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow field-name order, and five of them are TextViews, so a subclass that
   * swaps two still compiles but fills the wrong fields.
   */
  protected AdapterVipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, TextView tvAccount, TextView tvStatus, TextView tvTime,
      TextView tvTimeLimit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvAccount = tvAccount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the inflated root is added to it.
    return ViewDataBinding.<AdapterVipRecordBinding>inflateInternal(inflater, R.layout.adapter_vip_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVipRecordBinding>inflateInternal(inflater, R.layout.adapter_vip_record, null, false, component);
  }

  public static AdapterVipRecordBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been installed through
    // DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterVipRecordBinding)bind(component, view, R.layout.adapter_vip_record);
  }
}
