/*
 * Declares the binding type for the fragment_diet_record layout, exposing its RecyclerView rvMain
 * and no variables. The inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id. Those without a component argument use DataBindingUtil.getDefaultComponent(), and those
 * without a parent use a null root with attachToRoot false. The bind methods wrap a view already
 * inflated from this layout and cast the result.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class FragmentDietRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  protected FragmentDietRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain) {
    // _localFieldCount tells the base class how many observed local fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
  }

  @NonNull
  public static FragmentDietRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDietRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root still supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<FragmentDietRecordBinding>inflateInternal(inflater, R.layout.fragment_diet_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDietRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDietRecordBinding>inflateInternal(inflater, R.layout.fragment_diet_record, null, false, component);
  }

  public static FragmentDietRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDietRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type.
    return (FragmentDietRecordBinding)bind(component, view, R.layout.fragment_diet_record);
  }
}
