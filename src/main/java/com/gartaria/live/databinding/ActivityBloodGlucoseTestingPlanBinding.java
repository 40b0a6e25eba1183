/*
 * Declares the testing-plan screen's binding type: public fields for a CateGoryView, a
 * GridPlanView and a LabelsView, one BloodGlucoseViewModel variable, and static inflate and bind
 * entry points for the activity_blood_glucose_testing_plan layout. The view fields are set once in
 * the constructor from views a subclass passes in. The view model is read through getViewModel and
 * changed only through the abstract setViewModel, which a subclass implements to store the value
 * and schedule a rebind.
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

import com.whoyx.health.app.device.R;

public abstract class ActivityBloodGlucoseTestingPlanBinding extends ViewDataBinding {

    // bind views
    @NonNull
    public final com.gartaria.live.view.CateGoryView cgvCategory;
    @NonNull
    public final com.gartaria.live.view.GridPlanView gpvMain;
    @NonNull
    public final com.donkingliang.labels.LabelsView lvCategory;

    // bind variables
    @Nullable
    public com.gartaria.live.viewmodel.BloodGlucoseViewModel getViewModel() {
        // Returns the last value stored in mViewModel, or null before any setViewModel call.
        return mViewModel;
    }
    /**
     * Implementations must store the value in mViewModel themselves, because getViewModel reads
     * only that field.
     */
    public abstract void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodGlucoseViewModel ViewModel);

    @Bindable
    protected com.gartaria.live.viewmodel.BloodGlucoseViewModel mViewModel;

    // inflate / bind methods
    protected ActivityBloodGlucoseTestingPlanBinding(Object bindingComponent, View root, int localFieldCount
        , com.gartaria.live.view.CateGoryView cgvCategory, com.gartaria.live.view.GridPlanView gpvMain, com.donkingliang.labels.LabelsView lvCategory) {
        // The views arrive already located, in the order cgvCategory, gpvMain, lvCategory; this
        // class only keeps the references.
        super(bindingComponent, root, localFieldCount);
        this.cgvCategory = cgvCategory;
        this.gpvMain = gpvMain;
        this.lvCategory = lvCategory;
    }
    // inflate
    @NonNull
    public static ActivityBloodGlucoseTestingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the deprecated overload that does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseTestingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_blood_glucose_testing_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBloodGlucoseTestingPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseTestingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_blood_glucose_testing_plan, null, false, component);
    }
    @NonNull
    public static ActivityBloodGlucoseTestingPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseTestingPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an existing view tree; the cast assumes that tree was inflated
        // from this layout.
        return (ActivityBloodGlucoseTestingPlanBinding)bind(component, view, R.layout.activity_blood_glucose_testing_plan);
    }
}
