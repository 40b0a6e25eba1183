/*
 * Declares the binding type for the adapter_vip_select layout: an ImageView, a LinearLayout and
 * six TextViews held in final fields assigned once by the constructor. Instances come from the
 * inflate factories, which build the view tree from that layout, or from bind, which wraps a view
 * already inflated from it. Each overload without a component gets the default component and
 * forwards to a deprecated overload that calls ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterVipSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVipSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipDesc2;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipPrice2;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Eight views in field-name order; with six TextViews of one type, the compiler cannot catch a
   * subclass passing them in the wrong slots.
   */
  protected AdapterVipSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVipSelect, LinearLayout llRoot, TextView tvPriceSign, TextView tvVipDesc,
      TextView tvVipDesc2, TextView tvVipPrice, TextView tvVipPrice2, TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipSelect = ivVipSelect;
    this.llRoot = llRoot;
    this.tvPriceSign = tvPriceSign;
    this.tvVipDesc = tvVipDesc;
    this.tvVipDesc2 = tvVipDesc2;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPrice2 = tvVipPrice2;
    this.tvVipTitle = tvVipTitle;
  }

  @NonNull
  public static AdapterVipSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipSelectBinding>inflateInternal(inflater, R.layout.adapter_vip_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the root comes back detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<AdapterVipSelectBinding>inflateInternal(inflater, R.layout.adapter_vip_select, null, false, component);
  }

  public static AdapterVipSelectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type after binding by the layout id.
    return (AdapterVipSelectBinding)bind(component, view, R.layout.adapter_vip_select);
  }
}
