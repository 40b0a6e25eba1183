/*
 * Binds the view_diet_recommend layout, exposing its RecyclerView and one bindable DietPlanEntity
 * variable named data. setData is abstract and is implemented by the concrete subclass, while
 * getData returns the last stored value. The static inflate overloads and bind supply the default
 * component when none is passed and hand this layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.bean.entity.diet.DietPlanEntity;
import com.whoyx.health.app.device.R;

public abstract class ViewDietRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  /**
   * Protected so the subclass setter can store it; it stays null until setData is called.
   */
  @Bindable
  protected DietPlanEntity mData;

  protected ViewDietRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
  }

  /**
   * Abstract: the subclass decides how a new value reaches the views.
   */
  public abstract void setData(@Nullable DietPlanEntity data);

  @Nullable
  public DietPlanEntity getData() {
    return mData;
  }

  @NonNull
  public static ViewDietRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDietRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDietRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewDietRecommendBinding>inflateInternal(inflater, R.layout.view_diet_recommend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewDietRecommendBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ViewDietRecommendBinding>inflateInternal(inflater, R.layout.view_diet_recommend, null, false, bindingComponent);
  }

  public static ViewDietRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDietRecommendBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view was inflated from view_diet_recommend.
    return (ViewDietRecommendBinding)bind(bindingComponent, view, R.layout.view_diet_recommend);
  }
}
