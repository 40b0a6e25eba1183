/*
 * Abstract data binding class for the ECG parameters module layout, holding the root CardView and
 * its RecyclerView as public final fields. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.module_ecg_params. The concrete subclass passes both views to the
 * protected constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ModuleEcgParamsBinding extends ViewDataBinding {
  @NonNull
  public final CardView ll24ecg;

  @NonNull
  public final RecyclerView rvEcgParameters;

  /**
   * The two views arrive in this order: the card first, then the list.
   */
  protected ModuleEcgParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ll24ecg, RecyclerView rvEcgParameters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll24ecg = ll24ecg;
    this.rvEcgParameters = rvEcgParameters;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static ModuleEcgParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the card.
   */
  @NonNull
  public static ModuleEcgParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEcgParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleEcgParamsBinding>inflateInternal(inflater, R.layout.module_ecg_params, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  @Deprecated
  public static ModuleEcgParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleEcgParamsBinding>inflateInternal(inflater, R.layout.module_ecg_params, null, false, component);
  }

  public static ModuleEcgParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from module_ecg_params.
   */
  @Deprecated
  public static ModuleEcgParamsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleEcgParamsBinding)bind(component, view, R.layout.module_ecg_params);
  }
}
