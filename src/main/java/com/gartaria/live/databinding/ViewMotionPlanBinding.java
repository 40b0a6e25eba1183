/*
 * Declares the binding contract for the view_motion_plan layout. It exposes a CateGoryView, an
 * ImageView and a LinearLayout, and it holds two bindable inputs: a MotionPlan and an Integer
 * type. The setters are abstract, so the concrete binding decides how storing a value marks views
 * for refresh. The getters only read back the protected fields. Instances come from the inflate
 * overloads, which all reach inflateInternal with this layout, or from the bind overloads for an
 * existing view.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.motion.MotionPlan;
import com.gartaria.live.view.CateGoryView;
import com.whoyx.health.app.device.R;

public abstract class ViewMotionPlanBinding extends ViewDataBinding {
  @NonNull
  public final CateGoryView cgvCategory;

  @NonNull
  public final ImageView ivMotionIcon;

  @NonNull
  public final LinearLayout llImageGroup;

  /**
   * The subclass setter writes this field. It stays null until setMotionPlan is called, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected MotionPlan mMotionPlan;

  /**
   * This is nullable. The concrete binding unboxes it with safeUnbox, so a null here is treated
   * the same as 0 when the layout is bound.
   */
  @Bindable
  protected Integer mType;

  /**
   * The three view references are resolved by the library before this runs. _localFieldCount is
   * the number of observable fields the subclass will watch.
   */
  protected ViewMotionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CateGoryView cgvCategory, ImageView ivMotionIcon, LinearLayout llImageGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgvCategory = cgvCategory;
    this.ivMotionIcon = ivMotionIcon;
    this.llImageGroup = llImageGroup;
  }

  /**
   * Implementations must store the plan and schedule a rebind. Assigning mMotionPlan directly
   * would skip the refresh.
   */
  public abstract void setMotionPlan(@Nullable MotionPlan motionPlan);

  @Nullable
  public MotionPlan getMotionPlan() {
    return mMotionPlan;
  }

  /**
   * As with setMotionPlan, callers go through this setter so that the type change reaches the
   * views on the next binding pass.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ViewMotionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, and false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMotionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewMotionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast is valid only because this resource is the layout bound to a subclass of
    // this type.
    return ((ViewMotionPlanBinding)ViewDataBinding.<ViewMotionPlanBinding>inflateInternal(inflater, R.layout.view_motion_plan, root, attachToRoot, component));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewMotionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated tree stays detached until the caller adds it.
    return ((ViewMotionPlanBinding)ViewDataBinding.<ViewMotionPlanBinding>inflateInternal(inflater, R.layout.view_motion_plan, null, false, component));
  }

  public static ViewMotionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMotionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_motion_plan for the library to produce a binding of this type.
    return (ViewMotionPlanBinding)bind(component, view, R.layout.view_motion_plan);
  }
}
