/*
 * Declares the typed binding for the adapter_diet_record_item layout, with one bindable DietEntity
 * item and a public llGroup LinearLayout. llGroup is supplied by the subclass from its view
 * mapping. The static factories inflate the layout or wrap an existing view, and cast the result
 * to this type. setItem is left to AdapterDietRecordItemBindingImpl, and getItem returns the last
 * item or null.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.diet.DietEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterDietRecordItemBinding extends ViewDataBinding {
  /**
   * No binding expression in the subclass targets this container; it is only located by id and
   * kept here.
   */
  @NonNull
  public final LinearLayout llGroup;

  @Bindable
  protected DietEntity mItem;

  protected AdapterDietRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here from the subclass's bindings[3] slot; it cannot change afterwards.
    this.llGroup = llGroup;
  }

  public abstract void setItem(@Nullable DietEntity item);

  @Nullable
  public DietEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterDietRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; pass attachToRoot false when root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDietRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDietRecordItemBinding>inflateInternal(inflater, R.layout.adapter_diet_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDietRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDietRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached.
    return ViewDataBinding.<AdapterDietRecordItemBinding>inflateInternal(inflater, R.layout.adapter_diet_record_item, null, false, component);
  }

  public static AdapterDietRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDietRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only views built from adapter_diet_record_item give a result that can be cast to this type.
    return (AdapterDietRecordItemBinding)bind(component, view, R.layout.adapter_diet_record_item);
  }
}
