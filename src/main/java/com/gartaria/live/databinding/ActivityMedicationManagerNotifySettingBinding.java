/*
 * Base type for the medication reminder settings screen's layout binding. It holds two views found
 * by id, a time-quantity row and a cycle LabelsView, and two bindable slots: a handler activity
 * and a MedicationViewModel. Every inflate and bind overload resolves the same layout resource.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the longer
 * ones, which call ViewDataBinding.inflateInternal or bind. The setters are abstract so the
 * concrete binding can store the value, mark it dirty and schedule a rebind, while the getters
 * only return the stored fields.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.medication.MedicationViewModel;

import com.donkingliang.labels.LabelsView;
import com.gartaria.live.ui.view.home.medication.MedicationManagerNotifySettingActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityMedicationManagerNotifySettingBinding extends ViewDataBinding {
  public final LinearLayout llTimeQuantity;

  public final LabelsView lvCycle;

  /**
   * Written by the subclass's setHandler together with a dirty bit and a rebind request; assigning
   * the field directly skips both.
   */
  @Bindable
  protected MedicationManagerNotifySettingActivity mHandler;

  /**
   * Source of the LiveData values shown on screen; setViewModel also flags it dirty so the next
   * pass re-reads them.
   */
  @Bindable
  protected MedicationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks, and the two views arrive
   * already looked up from the subclass's binding array.
   */
  protected ActivityMedicationManagerNotifySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTimeQuantity, LabelsView lvCycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimeQuantity = llTimeQuantity;
    this.lvCycle = lvCycle;
  }

  public abstract void setHandler(MedicationManagerNotifySettingActivity handler);

  public MedicationManagerNotifySettingActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(MedicationViewModel viewModel);

  public MedicationViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityMedicationManagerNotifySettingBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMedicationManagerNotifySettingBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicationManagerNotifySettingBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ActivityMedicationManagerNotifySettingBinding>inflateInternal(inflater, R.layout.activity_medication_manager_notify_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMedicationManagerNotifySettingBinding inflate(
      LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view, so
    // the caller must place it.
    return ViewDataBinding.<ActivityMedicationManagerNotifySettingBinding>inflateInternal(inflater, R.layout.activity_medication_manager_notify_setting, null, false, component);
  }

  public static ActivityMedicationManagerNotifySettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicationManagerNotifySettingBinding bind(View view,
      Object component) {
    // The lookup is keyed by this layout's resource id, so the view passed in is expected to be
    // the root of that layout.
    return (ActivityMedicationManagerNotifySettingBinding)bind(component, view, R.layout.activity_medication_manager_notify_setting);
  }
}
