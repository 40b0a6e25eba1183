/*
 * Declares the typed binding for the adapter_medication_manager_notify_item layout. It exposes the
 * swipe container and the cycle text view as public fields and holds an adapter variable and an
 * item variable for the concrete subclass to bind. Each inflate overload without a component
 * argument supplies DataBindingUtil's default component and delegates to the overload that takes
 * one, which inflates the layout through inflateInternal. bind wraps an already inflated view the
 * same way. Storing the variables, marking them changed and scheduling a rebind happen in the
 * subclass setters.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity;
import com.gartaria.live.view.swipemenu.SwipeMenuLayout;
import com.whoyx.health.app.device.R;

import com.gartaria.live.ui.view.home.adapter.MedicationManagerAdapter;

public abstract class AdapterMedicationManagerNotifyItemBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvTimeCycle;

  /**
   * Written only by the subclass's setAdapter, so getAdapter returns null until a setter runs, and
   * after that whatever was set last.
   */
  @Bindable
  protected MedicationManagerAdapter mAdapter;

  @Bindable
  protected MedicationNotifyEntity mItem;

  /**
   * The subclass passes in views it has already located, and the fields are assigned once here.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected AdapterMedicationManagerNotifyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeMenuLayout swipeLayout, TextView tvTimeCycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.tvTimeCycle = tvTimeCycle;
  }

  public abstract void setAdapter(@Nullable MedicationManagerAdapter adapter);

  @Nullable
  public MedicationManagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItem(@Nullable MedicationNotifyEntity item);

  @Nullable
  public MedicationNotifyEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMedicationManagerNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this form behaves like the deprecated overload called
    // with null-or-default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedicationManagerNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets the parent's layout params apply to the row
    // without adding it to the parent.
    return ViewDataBinding.<AdapterMedicationManagerNotifyItemBinding>inflateInternal(inflater, R.layout.adapter_medication_manager_notify_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMedicationManagerNotifyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedicationManagerNotifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and is left unattached.
    return ViewDataBinding.<AdapterMedicationManagerNotifyItemBinding>inflateInternal(inflater, R.layout.adapter_medication_manager_notify_item, null, false, component);
  }

  public static AdapterMedicationManagerNotifyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMedicationManagerNotifyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from this same layout, and the result is cast to this binding
    // type.
    return (AdapterMedicationManagerNotifyItemBinding)bind(component, view, R.layout.adapter_medication_manager_notify_item);
  }
}
