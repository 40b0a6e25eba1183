/*
 * Declares the typed view holder for the fragment_family layout. Each public final field points at
 * one view of the inflated tree, and a concrete subclass passes all of them in once through the
 * constructor. The single bindable variable is a FamilyFragmentHandler kept in mHandler. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_family, and the bind overloads wrap a tree that is already inflated, so
 * instances come from these factories rather than from direct construction.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.family.FamilyFragmentHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

public abstract class FragmentFamilyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeviceManager;

  @NonNull
  public final LinearLayout llShareFamily;

  @NonNull
  public final RelativeLayout rlFollowLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final LinearLayout shareFamily;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvFamilyQy;

  @NonNull
  public final TextView tvShareFamily;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTipsMaxCount;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * The concrete binding reads this when a view is clicked; it stays null until setHandler runs,
   * and getHandler returns whatever was last set, null included.
   */
  @Bindable
  protected FamilyFragmentHandler mHandler;

  /**
   * Subclasses must pass the views in this fixed order; two arguments of the same type, such as
   * two TextViews, can be swapped and still compile, leaving a field pointing at the wrong view.
   */
  protected FragmentFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clHeader, LinearLayout llBottom, LinearLayout llDeviceManager,
      LinearLayout llShareFamily, RelativeLayout rlFollowLayout, RelativeLayout rlRoot,
      RecyclerView rvMain, LinearLayout shareFamily, SmartRefreshLayout smartRefreshLayout,
      TextView tvFamilyQy, TextView tvShareFamily, TextView tvSubmit, TextView tvTipsMaxCount,
      TextView tvTitleContent, TextView tvTitleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.llBottom = llBottom;
    this.llDeviceManager = llDeviceManager;
    this.llShareFamily = llShareFamily;
    this.rlFollowLayout = rlFollowLayout;
    this.rlRoot = rlRoot;
    this.rvMain = rvMain;
    this.shareFamily = shareFamily;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFamilyQy = tvFamilyQy;
    this.tvShareFamily = tvShareFamily;
    this.tvSubmit = tvSubmit;
    this.tvTipsMaxCount = tvTipsMaxCount;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleTips = tvTitleTips;
  }

  /**
   * The concrete binding implements this by storing the handler and requesting a rebind; passing
   * null makes every click do nothing.
   */
  public abstract void setHandler(@Nullable FamilyFragmentHandler handler);

  @Nullable
  public FamilyFragmentHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyBinding>inflateInternal(inflater, R.layout.fragment_family, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyBinding>inflateInternal(inflater, R.layout.fragment_family, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_family, using the default binding component.
   */
  public static FragmentFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic result of bind to this binding type.
   */
  @Deprecated
  public static FragmentFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyBinding)bind(component, view, R.layout.fragment_family);
  }
}
