/*
 * Abstract data-binding class for the activity_vip layout. Its constructor receives each captured
 * view and stores it in a public final field for callers to read. The two bindable variables live
 * in protected fields, read through getHandler and getBuild and written by the subclass setters.
 * The static inflate and bind methods pass R.layout.activity_vip to ViewDataBinding, which creates
 * the concrete subclass and calls this constructor with the views in parameter order.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gartaria.live.ui.view.vip.VipActivity;
import com.whoyx.health.app.device.R;


/**
 * Binding for R.layout.activity_vip: 27 views plus two variables, handler (VipActivity) and build
 * (android.os.Build).
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Field order matches the constructor's parameter order, and the subclass must pass views in
   * that order.
   */
  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llRightMenu;

  @NonNull
  public final LinearLayout llTipsAll;

  @NonNull
  public final LinearLayout llTitleGroup;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVipList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCunchuTips;

  /**
   * This field is typed ImageView despite the tv prefix, so code treating it as a TextView would
   * not compile.
   */
  @NonNull
  public final ImageView tvDeviceLeave;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLinkTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvSelectDevice;

  @NonNull
  public final TextView tvStorageSpace;

  @NonNull
  public final TextView tvStorageSpaceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setHandler runs; getHandler returns whatever the subclass stored.
   */
  @Bindable
  protected VipActivity mHandler;

  /**
   * Null until setBuild runs; getBuild returns it unchanged.
   */
  @Bindable
  protected android.os.Build mBuild;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbState, LinearLayout clHeader, ConstraintLayout clHeaderView, ImageButton ivBack,
      ImageView ivCenter, ImageView ivTop, LinearLayout llBottom, LinearLayout llBuy,
      LinearLayout llRightMenu, LinearLayout llTipsAll, LinearLayout llTitleGroup,
      LinearLayout llTopBar, ProgressBar progressBar, RecyclerView rvVipList, TabLayout tabLayout,
      TextView tvAgreement, TextView tvBuy, TextView tvCunchuTips, ImageView tvDeviceLeave,
      TextView tvDeviceName, TextView tvLinkTime, TextView tvPrice, TextView tvProgressText,
      TextView tvSelectDevice, TextView tvStorageSpace, TextView tvStorageSpaceTitle,
      TextView tvTitle) {
    // _localFieldCount is passed up unchanged, and ViewDataBinding uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbState = cbState;
    this.clHeader = clHeader;
    this.clHeaderView = clHeaderView;
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.llBuy = llBuy;
    this.llRightMenu = llRightMenu;
    this.llTipsAll = llTipsAll;
    this.llTitleGroup = llTitleGroup;
    this.llTopBar = llTopBar;
    this.progressBar = progressBar;
    this.rvVipList = rvVipList;
    this.tabLayout = tabLayout;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.tvCunchuTips = tvCunchuTips;
    this.tvDeviceLeave = tvDeviceLeave;
    this.tvDeviceName = tvDeviceName;
    this.tvLinkTime = tvLinkTime;
    this.tvPrice = tvPrice;
    this.tvProgressText = tvProgressText;
    this.tvSelectDevice = tvSelectDevice;
    this.tvStorageSpace = tvStorageSpace;
    this.tvStorageSpaceTitle = tvStorageSpaceTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * This is abstract, so the subclass decides whether setting the handler marks the binding dirty
   * and requests a rebind.
   */
  public abstract void setHandler(@Nullable VipActivity handler);

  @Nullable
  public VipActivity getHandler() {
    return mHandler;
  }

  public abstract void setBuild(@Nullable android.os.Build build);

  @Nullable
  public android.os.Build getBuild() {
    return mBuild;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This shortcut uses the default component and gives the same result as the four-argument form
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not
    // attached, so the caller must place it.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the activity_vip id to build the matching binding, and the
    // cast assumes the view was inflated from that layout.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
