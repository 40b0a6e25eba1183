/*
 * Declares the typed binding for the blood glucose entry layout: four public view references, a
 * view model variable, a handler variable and static inflate and bind entry points. Subclasses
 * implement the two setters, and the getters return the protected fields those setters assign.
 * Every inflate and bind overload ends in the data-binding base helpers with
 * R.layout.activity_blood_glucose_add, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity;
import com.gartaria.live.view.DateTimePickView;
import com.gartaria.live.viewmodel.BloodGlucoseViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityBloodGlucoseAddBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final DateTimePickView dtpvDate;
    @NonNull
    public final TextView etContent;
    @NonNull
    public final TextView tvTime;

    @Bindable
    protected BloodGlucoseViewModel mViewModel;
    @Bindable
    protected BloodGlucoseAddActivity mHandler;

    /**
     * _localFieldCount goes straight to the base class as the number of observable slots the
     * subclass uses.
     */
    protected ActivityBloodGlucoseAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSave, DateTimePickView dtpvDate, TextView etContent, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.dtpvDate = dtpvDate;
        this.etContent = etContent;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(BloodGlucoseViewModel viewModel);

    public BloodGlucoseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(BloodGlucoseAddActivity handler);

    public BloodGlucoseAddActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityBloodGlucoseAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set through DataBindingUtil applies
        // here too.
        return ActivityBloodGlucoseAddBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodGlucoseAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the returned root view is not added to
        // any layout.
        return ActivityBloodGlucoseAddBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodGlucoseAddBinding bind(@NonNull View view) {
        return ActivityBloodGlucoseAddBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBloodGlucoseAddBinding bind(View v, Object bindingComponent) {
        // Casts the base class result to this type; the layout id tells the base helper which
        // binding to build for the view.
        return (ActivityBloodGlucoseAddBinding)bind(bindingComponent, v, R.layout.activity_blood_glucose_add);
    }

    @Deprecated
    @NonNull
    public static ActivityBloodGlucoseAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the one-argument form, this one honours the caller's parent and attachToRoot
        // flag.
        return ViewDataBinding. <ActivityBloodGlucoseAddBinding>inflateInternal(inflater, R.layout.activity_blood_glucose_add, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBloodGlucoseAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding. <ActivityBloodGlucoseAddBinding>inflateInternal(inflater, R.layout.activity_blood_glucose_add, null, false, component);
    }
}
