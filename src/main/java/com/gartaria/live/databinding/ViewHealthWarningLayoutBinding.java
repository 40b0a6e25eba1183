/*
 * Typed access to the view_health_warning_layout layout. It exposes a LinearLayout, a
 * RecyclerView, two TextViews and a divider View as public final fields, together with one
 * bindable variable, mItem, of type HealthWarningEntity. Static inflate and bind factories create
 * instances, and the short overloads supply DataBindingUtil's default component. A subclass passes
 * in the located views and implements setItem, which is where storing the item leads to the views
 * being refreshed. getItem returns the field without triggering any binding work.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.bean.entity.health.HealthWarningEntity;
import com.whoyx.health.app.device.R;

public abstract class ViewHealthWarningLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and non-null for the life of the binding, like the other view
   * fields.
   */
  @NonNull
  public final LinearLayout llLeft;

  /**
   * Typed as RecyclerView despite the ll prefix of its name; callers attach an adapter and layout
   * manager to it directly.
   */
  @NonNull
  public final RecyclerView llRecycler;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarninghazards;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stored by the subclass's setItem; it is null until an item is set.
   */
  @Bindable
  protected HealthWarningEntity mItem;

  /**
   * The views arrive in a fixed order: left container, list, warning text, hazards text, divider.
   * The two TextViews share a type, so swapping them would compile but would wire each field to
   * the other's view.
   */
  protected ViewHealthWarningLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLeft, RecyclerView llRecycler, TextView tvWarning,
      TextView tvWarninghazards, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeft = llLeft;
    this.llRecycler = llRecycler;
    this.tvWarning = tvWarning;
    this.tvWarninghazards = tvWarninghazards;
    this.viewLine = viewLine;
  }

  /**
   * Left abstract so that the subclass can store the item, mark it dirty and request a rebind
   * together.
   */
  public abstract void setItem(@Nullable HealthWarningEntity item);

  @Nullable
  public HealthWarningEntity getItem() {
    // Returns the last item passed to setItem, or null; nothing is recomputed.
    return mItem;
  }

  @NonNull
  public static ViewHealthWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills in the missing component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHealthWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHealthWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewHealthWarningLayoutBinding>inflateInternal(inflater, R.layout.view_health_warning_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHealthWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays detached.
    return ViewDataBinding.<ViewHealthWarningLayoutBinding>inflateInternal(inflater, R.layout.view_health_warning_layout, null, false, component);
  }

  public static ViewHealthWarningLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHealthWarningLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from view_health_warning_layout.
    return (ViewHealthWarningLayoutBinding)bind(component, view, R.layout.view_health_warning_layout);
  }
}
