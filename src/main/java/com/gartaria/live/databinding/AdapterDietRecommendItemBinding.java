/*
 * Declares the typed binding for the adapter_diet_recommend_item layout, with a DietRecommendView
 * handler and a DietaryAdviceEntity item as its bindable variables. The static factories inflate
 * the layout or wrap an existing view, and return the binding cast to this type. The abstract
 * setters are implemented in AdapterDietRecommendItemBindingImpl. The getters hand back the last
 * value set, or null.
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

import com.gartaria.live.bean.entity.diet.DietaryAdviceEntity;
import com.gartaria.live.view.DietRecommendView;
import com.whoyx.health.app.device.R;

public abstract class AdapterDietRecommendItemBinding extends ViewDataBinding {
  @Bindable
  protected DietRecommendView mHandler;

  @Bindable
  protected DietaryAdviceEntity mItem;

  protected AdapterDietRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the handler and schedules a binding pass; the pass itself runs later, not inside this
   * call.
   */
  public abstract void setHandler(@Nullable DietRecommendView handler);

  @Nullable
  public DietRecommendView getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable DietaryAdviceEntity item);

  @Nullable
  public DietaryAdviceEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterDietRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component. attachToRoot decides
    // whether the new row is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDietRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDietRecommendItemBinding>inflateInternal(inflater, R.layout.adapter_diet_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDietRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDietRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment is used, which suits callers that place the view themselves.
    return ViewDataBinding.<AdapterDietRecommendItemBinding>inflateInternal(inflater, R.layout.adapter_diet_recommend_item, null, false, component);
  }

  public static AdapterDietRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDietRecommendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only for views inflated from adapter_diet_recommend_item, since that layout
    // id is what bind is given.
    return (AdapterDietRecommendItemBinding)bind(component, view, R.layout.adapter_diet_recommend_item);
  }
}
