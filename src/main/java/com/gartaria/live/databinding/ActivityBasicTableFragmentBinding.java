/*
 * Declares the binding type for the activity_basic_table_fragment layout, exposing its
 * CateGoryView as cvTab. Every static inflate and bind overload routes to the data-binding runtime
 * with that layout id, filling in DataBindingUtil's default component when none is given. The
 * class is abstract, so a concrete subclass does the binding work.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.CateGoryView;
import com.whoyx.health.app.device.R;

public abstract class ActivityBasicTableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CateGoryView cvTab;

  protected ActivityBasicTableFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CateGoryView cvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTab = cvTab;
  }

  @NonNull
  public static ActivityBasicTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the other overloads, root is marked non-null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasicTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument and two-argument forms end here with the same layout id, so the layout
    // can only be changed in one place per overload pair.
    return ViewDataBinding.<ActivityBasicTableFragmentBinding>inflateInternal(inflater, R.layout.activity_basic_table_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBasicTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityBasicTableFragmentBinding>inflateInternal(inflater, R.layout.activity_basic_table_fragment, null, false, component);
  }

  public static ActivityBasicTableFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicTableFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_basic_table_fragment.
    return (ActivityBasicTableFragmentBinding)bind(component, view, R.layout.activity_basic_table_fragment);
  }
}
