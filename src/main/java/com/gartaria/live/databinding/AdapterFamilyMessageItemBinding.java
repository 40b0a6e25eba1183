/*
 * Declares the typed binding for the adapter_family_message_item layout. It exposes a submitFamily
 * AppCompatButton, passed in through the constructor, and one bindable FamilyItemEntity model.
 * setModel is abstract and left to a subclass, while getModel returns the last model set, or null
 * before any. The static inflate and bind factories build the layout or wrap an existing view, and
 * cast the result to this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.family.FamilyItemEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterFamilyMessageItemBinding extends ViewDataBinding {
  /**
   * Held as a direct reference so callers can reach the button without a lookup by id.
   */
  @NonNull
  public final AppCompatButton submitFamily;

  @Bindable
  protected FamilyItemEntity mModel;

  protected AdapterFamilyMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fixed once at construction; the field is final.
    this.submitFamily = submitFamily;
  }

  public abstract void setModel(@Nullable FamilyItemEntity model);

  @Nullable
  public FamilyItemEntity getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterFamilyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFamilyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_family_message_item through the shared helper, which returns the binding
    // for that layout.
    return ViewDataBinding.<AdapterFamilyMessageItemBinding>inflateInternal(inflater, R.layout.adapter_family_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFamilyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFamilyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent and leaves attaching it to the caller.
    return ViewDataBinding.<AdapterFamilyMessageItemBinding>inflateInternal(inflater, R.layout.adapter_family_message_item, null, false, component);
  }

  public static AdapterFamilyMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFamilyMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_family_message_item.
    return (AdapterFamilyMessageItemBinding)bind(component, view, R.layout.adapter_family_message_item);
  }
}
