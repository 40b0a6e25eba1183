/*
 * Abstract data binding class for the disease tendency module layout. It exposes eight views as
 * public final fields and declares no bindable variables. The static inflate and bind methods all
 * resolve to ViewDataBinding with R.layout.module_disease_tendency and return the concrete
 * subclass. That subclass passes the views to the protected constructor in parameter order. The
 * class keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ModuleDiseaseTendencyBinding extends ViewDataBinding {
  /**
   * The root view of the layout, which the subclass passes from slot 0 of its bindings array.
   */
  @NonNull
  public final CardView cardHeartRateAnalysis;

  @NonNull
  public final ImageView imgIconSeemore;

  /**
   * Typed as a plain View, so callers must cast it or look up its children themselves to reach
   * anything inside.
   */
  @NonNull
  public final View includeDiseaseVipLock;

  @NonNull
  public final LinearLayout llJbHeartRateAnalysis;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final RecyclerView rvAbnormal;

  @NonNull
  public final TextView tvJbHeartRateAnalysis;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Assigns each view once; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ModuleDiseaseTendencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardHeartRateAnalysis, ImageView imgIconSeemore,
      View includeDiseaseVipLock, LinearLayout llJbHeartRateAnalysis, LinearLayout llSeeMore,
      RecyclerView rvAbnormal, TextView tvJbHeartRateAnalysis, TextView tvSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeartRateAnalysis = cardHeartRateAnalysis;
    this.imgIconSeemore = imgIconSeemore;
    this.includeDiseaseVipLock = includeDiseaseVipLock;
    this.llJbHeartRateAnalysis = llJbHeartRateAnalysis;
    this.llSeeMore = llSeeMore;
    this.rvAbnormal = rvAbnormal;
    this.tvJbHeartRateAnalysis = tvJbHeartRateAnalysis;
    this.tvSeeMore = tvSeeMore;
  }

  /**
   * Delegates to the overload that takes a component, using the default binding component.
   */
  @NonNull
  public static ModuleDiseaseTendencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated card is added to root or root only lends layout
   * parameters.
   */
  @NonNull
  public static ModuleDiseaseTendencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleDiseaseTendencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleDiseaseTendencyBinding>inflateInternal(inflater, R.layout.module_disease_tendency, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent container.
   */
  @NonNull
  @Deprecated
  public static ModuleDiseaseTendencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleDiseaseTendencyBinding>inflateInternal(inflater, R.layout.module_disease_tendency, null, false, component);
  }

  /**
   * Binds an existing view tree built from module_disease_tendency instead of inflating a new one.
   */
  public static ModuleDiseaseTendencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for views inflated from this layout.
   */
  @Deprecated
  public static ModuleDiseaseTendencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleDiseaseTendencyBinding)bind(component, view, R.layout.module_disease_tendency);
  }
}
