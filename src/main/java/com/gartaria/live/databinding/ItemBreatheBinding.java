/*
 * Declares the breathe row's view handles, including its root llRoot and inner llContent. It also
 * holds two bindable inputs, an EcgSleepAnalysis data object and an Integer type, and provides the
 * factories that create the binding. Setters for both inputs are abstract, and the getters return
 * the stored fields unchanged. Every non-deprecated factory adds DataBindingUtil's default
 * component and forwards to a deprecated overload that works on R.layout.item_breathe.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis;
import com.whoyx.health.app.device.R;

public abstract class ItemBreatheBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tv24Dw;

  @NonNull
  public final TextView tv24Value;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through the subclass's setData. It may be null.
   */
  @Bindable
  protected EcgSleepAnalysis mData;

  /**
   * Boxed Integer, so the type may be left null.
   */
  @Bindable
  protected Integer mType;

  protected ItemBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, LinearLayout llRoot, TextView tv24Dw, TextView tv24Value,
      TextView tvTitle) {
    // The views arrive already located by the subclass. llRoot is the layout's root view itself,
    // not a child of it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tv24Dw = tv24Dw;
    this.tv24Value = tv24Value;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable EcgSleepAnalysis data);

  @Nullable
  public EcgSleepAnalysis getData() {
    return mData;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ItemBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params for the inflated root. attachToRoot decides
    // whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBreatheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBreatheBinding>inflateInternal(inflater, R.layout.item_breathe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ItemBreatheBinding>inflateInternal(inflater, R.layout.item_breathe, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBreatheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_breathe layout.
    return (ItemBreatheBinding)bind(component, view, R.layout.item_breathe);
  }
}
