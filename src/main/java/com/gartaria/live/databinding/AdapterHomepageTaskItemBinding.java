/*
 * Gives the list item layout adapter_homepage_task_item a typed handle on its background image,
 * description text and status text, plus a HomePageToolEntity item variable. The inflate and bind
 * factories forward to ViewDataBinding with this layout id. The overloads without a component use
 * DataBindingUtil's default one. After inflating, the caller passes the entity through setItem,
 * which the subclass implements to flag the binding dirty; getItem returns the last item set, or
 * null before any.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.bean.entity.homepage.HomePageToolEntity;

public abstract class AdapterHomepageTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected HomePageToolEntity mItem;

  protected AdapterHomepageTaskItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, TextView tvDesc, TextView tvStatus) {
    // The three views arrive already located by the subclass's mapping of the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable HomePageToolEntity item);

  @Nullable
  public HomePageToolEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterHomepageTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomepageTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters for the item's top view; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AdapterHomepageTaskItemBinding>inflateInternal(inflater, R.layout.adapter_homepage_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomepageTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomepageTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied to the returned
    // view.
    return ViewDataBinding.<AdapterHomepageTaskItemBinding>inflateInternal(inflater, R.layout.adapter_homepage_task_item, null, false, component);
  }

  public static AdapterHomepageTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomepageTaskItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_homepage_task_item.
    return (AdapterHomepageTaskItemBinding)bind(component, view, R.layout.adapter_homepage_task_item);
  }
}
