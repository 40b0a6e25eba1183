/*
 * Declares the typed view holder for the include_vip_placeholder layout: an image view, four
 * linear layouts and a text view, all public final and set once in the constructor. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated variants, which
 * call ViewDataBinding helpers with R.layout.include_vip_placeholder.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class IncludeVipPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivKtVip;

  @NonNull
  public final LinearLayout llAiVipTips;

  @NonNull
  public final LinearLayout llAiVipTips2;

  @NonNull
  public final LinearLayout llAiVipTips3;

  @NonNull
  public final LinearLayout llAiVipTips4;

  @NonNull
  public final TextView tvWeight;

  /**
   * A subclass calls this with views cast from its bindings array and the number of fields it
   * observes.
   */
  protected IncludeVipPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivKtVip, LinearLayout llAiVipTips, LinearLayout llAiVipTips2,
      LinearLayout llAiVipTips3, LinearLayout llAiVipTips4, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKtVip = ivKtVip;
    this.llAiVipTips = llAiVipTips;
    this.llAiVipTips2 = llAiVipTips2;
    this.llAiVipTips3 = llAiVipTips3;
    this.llAiVipTips4 = llAiVipTips4;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static IncludeVipPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVipPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules; with attachToRoot false the root view
    // comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_vip_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVipPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVipPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no container layout params are applied and the caller must attach
    // the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_vip_placeholder, null, false, component);
  }

  @NonNull
  public static IncludeVipPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVipPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from include_vip_placeholder.
    return (IncludeVipPlaceholderBinding)bind(component, view, R.layout.include_vip_placeholder);
  }
}
