/*
 * Declares the typed binding for the adapter_diet_inventory_item layout, with a
 * DietInventoryDialog handler and a DietSubCategoryEntity item as its bindable variables. The
 * static inflate and bind factories build the layout or wrap an existing view, and cast the result
 * to this type. The abstract setters are implemented in AdapterDietInventoryItemBindingImpl, whose
 * binding pass reads mHandler and mItem. The getters return the last value set, or null before any
 * value is set.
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

import com.gartaria.live.bean.entity.diet.DietSubCategoryEntity;
import com.gartaria.live.view.DietInventoryDialog;
import com.whoyx.health.app.device.R;

public abstract class AdapterDietInventoryItemBinding extends ViewDataBinding {
  @Bindable
  protected DietInventoryDialog mHandler;

  @Bindable
  protected DietSubCategoryEntity mItem;

  protected AdapterDietInventoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setHandler(@Nullable DietInventoryDialog handler);

  @Nullable
  public DietInventoryDialog getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable DietSubCategoryEntity item);

  @Nullable
  public DietSubCategoryEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterDietInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDietInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDietInventoryItemBinding>inflateInternal(inflater, R.layout.adapter_diet_inventory_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDietInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDietInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<AdapterDietInventoryItemBinding>inflateInternal(inflater, R.layout.adapter_diet_inventory_item, null, false, component);
  }

  public static AdapterDietInventoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDietInventoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from adapter_diet_inventory_item, because the result of bind for that
    // layout id is cast to this type.
    return (AdapterDietInventoryItemBinding)bind(component, view, R.layout.adapter_diet_inventory_item);
  }
}
