/*
 * Abstract binding for the activity_medication_manager_add layout that carries two layout
 * variables, a handler activity and a view model, and no view fields. The variables sit in
 * protected @Bindable fields. Subclasses assign them through the abstract setters, and the getters
 * return them unchanged. The static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given and pass R.layout.activity_medication_manager_add to the base
 * class.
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

import app.medication.MedicationViewModel;
import com.gartaria.live.ui.view.home.medication.MedicationManagerAddNameActivity;

import com.whoyx.health.app.device.R;

public abstract class ActivityMedicationManagerAddBinding extends ViewDataBinding {
    /**
     * Holds whatever a subclass stores from setHandler; it is null until then, and getHandler
     * returns it as is.
     */
    @Bindable
    protected MedicationManagerAddNameActivity mHandler;

    /**
     * Holds whatever a subclass stores from setViewModel; it is null until one is set.
     */
    @Bindable
    protected MedicationViewModel mViewModel;

    protected ActivityMedicationManagerAddBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local field count is passed through unchanged, and no view references are kept at
        // this level.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandler(@Nullable MedicationManagerAddNameActivity handler);

    @Nullable
    public MedicationManagerAddNameActivity getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable MedicationViewModel viewModel);

    @Nullable
    public MedicationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMedicationManagerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMedicationManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationManagerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMedicationManagerAddBinding>inflateInternal(inflater, R.layout.activity_medication_manager_add, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationManagerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached.
        return ViewDataBinding.<ActivityMedicationManagerAddBinding>inflateInternal(inflater, R.layout.activity_medication_manager_add, null, false, component);
    }
    @NonNull
    public static ActivityMedicationManagerAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationManagerAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_medication_manager_add, because
        // that layout id decides which binding is created.
        return (ActivityMedicationManagerAddBinding)bind(component, view, R.layout.activity_medication_manager_add);
    }
}
