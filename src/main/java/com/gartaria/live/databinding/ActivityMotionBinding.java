/*
 * Declares the typed binding for the motion screen layout, exposing its category view, motion
 * icon, image group, list and summary text views. It holds three bindable inputs: a type number,
 * the screen handler and the motion view model. The concrete subclass implements their setters by
 * marking dirty bits and requesting a rebind. It then fills the summary and plan texts from the
 * view model's live values and routes two button clicks to the handler. Every inflate and bind
 * factory ends in the data binding runtime with this layout's resource id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.home.motion.MotionActivity;
import com.gartaria.live.view.CateGoryView;
import com.gartaria.live.viewmodel.MotionViewModel;
import com.whoyx.health.app.device.R;

/**
 * 运动类
 */
public abstract class ActivityMotionBinding extends ViewDataBinding {
  @NonNull
  public final CateGoryView cgvCategory;

  @NonNull
  public final ImageView ivMotionIcon;

  @NonNull
  public final LinearLayout llImageGroup;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvMotionSummary;

  /**
   * Chooses the form of the plan text. The subclass unboxes null as 0, and 0 selects the summary
   * form over the detail form.
   */
  @Bindable
  protected Integer mType;

  @Bindable
  protected MotionActivity mHandler;

  /**
   * Source of the live duration, calories and current plan. When it is null, none of them are
   * observed.
   */
  @Bindable
  protected MotionViewModel mViewModel;

  /**
   * The subclass passes three here, one per live value it observes.
   */
  protected ActivityMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CateGoryView cgvCategory, ImageView ivMotionIcon, LinearLayout llImageGroup,
      RecyclerView rvMain, TextView tvMotionSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgvCategory = cgvCategory;
    this.ivMotionIcon = ivMotionIcon;
    this.llImageGroup = llImageGroup;
    this.rvMain = rvMain;
    this.tvMotionSummary = tvMotionSummary;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * Clicks are dropped while the handler is null.
   */
  public abstract void setHandler(@Nullable MotionActivity handler);

  @Nullable
  public MotionActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable MotionViewModel viewModel);

  @Nullable
  public MotionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionBinding>inflateInternal(inflater, R.layout.activity_motion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionBinding>inflateInternal(inflater, R.layout.activity_motion, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating anew.
   */
  public static ActivityMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMotionBinding)bind(component, view, R.layout.activity_motion);
  }
}
