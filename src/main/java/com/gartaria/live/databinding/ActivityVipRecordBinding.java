/*
 * Abstract data-binding class for activity_vip_record. It exposes a RecyclerView and a
 * SmartRefreshLayout as public final fields and has one bindable variable, mHandler, of type
 * VipRecordActivity. The static inflate and bind methods give R.layout.activity_vip_record to
 * ViewDataBinding, which builds the subclass and passes the views into the constructor.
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

import com.gartaria.live.ui.view.vip.VipRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

public abstract class ActivityVipRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  /**
   * The subclass fills this field from slot 0, the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected VipRecordActivity mHandler;

  protected ActivityVipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * This is abstract, so the subclass decides whether setting the handler triggers a rebind.
   */
  public abstract void setHandler(@Nullable VipRecordActivity handler);

  @Nullable
  public VipRecordActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This shortcut uses the default component. attachToRoot decides whether the inflated tree is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipRecordBinding>inflateInternal(inflater, R.layout.activity_vip_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root view.
    return ViewDataBinding.<ActivityVipRecordBinding>inflateInternal(inflater, R.layout.activity_vip_record, null, false, component);
  }

  public static ActivityVipRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from activity_vip_record, whose id is passed so the matching binding is
    // built before the cast.
    return (ActivityVipRecordBinding)bind(component, view, R.layout.activity_vip_record);
  }
}
