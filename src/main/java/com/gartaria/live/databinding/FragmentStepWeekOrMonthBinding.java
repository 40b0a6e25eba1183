/*
 * Declares the binding for the weekly or monthly step layout. It holds the bound StepViewModel and
 * offers static factories that inflate R.layout.fragment_step_week_or_month or bind an existing
 * view of that layout. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which take a component and do the work. setViewModel is
 * left abstract for the implementing class.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class FragmentStepWeekOrMonthBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.gartaria.live.viewmodel.StepViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the implementing class registers.
     */
    protected FragmentStepWeekOrMonthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // getters
    @Nullable
    public com.gartaria.live.viewmodel.StepViewModel getViewModel() {
        return mViewModel;
    }
    // variable setters
    public abstract void setViewModel(@Nullable com.gartaria.live.viewmodel.StepViewModel ViewModel);
    // bindings
    @NonNull
    public static FragmentStepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStepWeekOrMonthBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentStepWeekOrMonthBinding>inflateInternal(inflater, R.layout.fragment_step_week_or_month, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentStepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not added to any ViewGroup.
        return androidx.databinding.ViewDataBinding.<FragmentStepWeekOrMonthBinding>inflateInternal(inflater, R.layout.fragment_step_week_or_month, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentStepWeekOrMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds view against the fragment_step_week_or_month layout id and casts the result to
        // this type.
        return (FragmentStepWeekOrMonthBinding)bind(component, view, R.layout.fragment_step_week_or_month);
    }
}
