/*
 * Exposes the views of the payment method dialog: two rows, each with a check box, plus a buy row
 * with price and buy text views. It inflates dialog_pay_select or binds to an existing view of it.
 * Short overloads supply DataBindingUtil's default component and defer to the deprecated
 * overloads, which call ViewDataBinding with the layout id. Which check box is checked is left to
 * the caller's handlers on these fields.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class DialogPaySelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbStateAlipay;

  @NonNull
  public final CheckBox cbStateWxpay;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llPayAlipay;

  @NonNull
  public final LinearLayout llPayWx;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPriceSign;

  protected DialogPaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbStateAlipay, CheckBox cbStateWxpay, LinearLayout llBuy, LinearLayout llPayAlipay,
      LinearLayout llPayWx, TextView tvBuy, TextView tvPriceSign) {
    // Parameters are in name order (cbStateAlipay, cbStateWxpay, llBuy, and so on), not layout
    // order. The subclass must pass its slots in this same order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbStateAlipay = cbStateAlipay;
    this.cbStateWxpay = cbStateWxpay;
    this.llBuy = llBuy;
    this.llPayAlipay = llPayAlipay;
    this.llPayWx = llPayWx;
    this.tvBuy = tvBuy;
    this.tvPriceSign = tvPriceSign;
  }

  @NonNull
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root view, for example in a
    // dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaySelectBinding>inflateInternal(inflater, R.layout.dialog_pay_select, null, false, component);
  }

  @NonNull
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, and the returned binding still wraps
    // only this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaySelectBinding>inflateInternal(inflater, R.layout.dialog_pay_select, root, attachToRoot, component);
  }

  public static DialogPaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from dialog_pay_select, or the cast does not hold.
    return (DialogPaySelectBinding)bind(component, view, R.layout.dialog_pay_select);
  }
}
