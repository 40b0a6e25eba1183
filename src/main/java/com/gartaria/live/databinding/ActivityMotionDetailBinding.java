/*
 * Declares the typed binding for the motion detail layout. It exposes the date and time picker
 * view and holds three bindable inputs: the screen handler, an edit flag and the motion view
 * model. The concrete subclass implements the three setters and decides how these inputs reach the
 * views. Every inflate and bind factory ends in the data binding runtime with this layout's
 * resource id and returns that subclass.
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

import com.gartaria.live.ui.view.home.motion.MotionDetailActivity;
import com.gartaria.live.view.DateTimePickView;
import com.gartaria.live.viewmodel.MotionViewModel;
import com.whoyx.health.app.device.R;

/**
 * 运动详情类
 */
public abstract class ActivityMotionDetailBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePickView dtpvDate;

  @Bindable
  protected MotionDetailActivity mHandler;

  /**
   * Boxed, so it can be null as well as true or false. The getter returns whatever was last set.
   */
  @Bindable
  protected Boolean mIsEdit;

  @Bindable
  protected MotionViewModel mViewModel;

  /**
   * Only subclasses call this, passing the picker view they resolved from the inflated layout.
   */
  protected ActivityMotionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateTimePickView dtpvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtpvDate = dtpvDate;
  }

  public abstract void setHandler(@Nullable MotionDetailActivity handler);

  @Nullable
  public MotionDetailActivity getHandler() {
    return mHandler;
  }

  /**
   * Abstract, so each concrete subclass decides how a new edit flag reaches the views.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  public abstract void setViewModel(@Nullable MotionViewModel viewModel);

  @Nullable
  public MotionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityMotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionDetailBinding>inflateInternal(inflater, R.layout.activity_motion_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionDetailBinding>inflateInternal(inflater, R.layout.activity_motion_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMotionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMotionDetailBinding)bind(component, view, R.layout.activity_motion_detail);
  }
}
