/*
 * Defines the abstract binding for the activity_medication_manager layout. It holds the two
 * RecyclerViews that the concrete subclass passes to its constructor, plus bindable handler and
 * view model fields. Static inflate and bind factories return instances of this type. Every
 * factory overload ends in inflateInternal or the base bind, keyed by that layout id. Setting
 * variables is left to the subclass's abstract setters.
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
import androidx.recyclerview.widget.RecyclerView;

import app.medication.MedicationViewModel;
import com.gartaria.live.ui.view.home.medication.MedicationManagerActivity;

import com.whoyx.health.app.device.R;

public abstract class ActivityMedicationManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMedicationNotify;

    @NonNull
    public final RecyclerView rvMedicationRecord;

    @Bindable
    protected MedicationManagerActivity mHandler;

    @Bindable
    protected MedicationViewModel mViewmodel;

    /**
     * _localFieldCount goes straight to the base class; the subclass passes 0.
     */
    protected ActivityMedicationManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMedicationNotify, RecyclerView rvMedicationRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMedicationNotify = rvMedicationNotify;
        this.rvMedicationRecord = rvMedicationRecord;
    }

    /**
     * The implementing setter also marks the handler dirty and schedules a rebind, which a direct
     * write to mHandler would skip.
     */
    public abstract void setHandler(@Nullable MedicationManagerActivity handler);

    @Nullable
    public MedicationManagerActivity getHandler() {
        return mHandler;
    }

    public abstract void setViewmodel(@Nullable MedicationViewModel viewmodel);

    @Nullable
    public MedicationViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMedicationManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and hands over to the four-argument form, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMedicationManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ActivityMedicationManagerBinding>inflateInternal(inflater, R.layout.activity_medication_manager, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is attached to nothing.
        return ViewDataBinding.<ActivityMedicationManagerBinding>inflateInternal(inflater, R.layout.activity_medication_manager, null, false, component);
    }
    @NonNull
    public static ActivityMedicationManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMedicationManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from activity_medication_manager, since the
        // base bind looks up the binding for that layout id.
        return (ActivityMedicationManagerBinding)bind(component, view, R.layout.activity_medication_manager);
    }
}
