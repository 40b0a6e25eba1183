/*
 * Declares the typed binding for the blood glucose analysis layout: a title text view and a
 * WebView from com.tencent.smtt.sdk as public fields, plus a glucoseStatus and a view model
 * variable. Subclasses implement both setters, and the getters return the protected fields those
 * setters assign. The static overloads inflate or bind R.layout.activity_blood_glucose_analysis
 * through the data-binding base helpers, with DataBindingUtil's default component unless one is
 * passed.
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

import com.gartaria.live.viewmodel.BloodGlucoseViewModel;
import com.tencent.smtt.sdk.WebView;
import com.whoyx.health.app.device.R;

public abstract class ActivityBloodGlucoseAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webViewBloodGlucoseAnalysis;

    /**
     * A boxed Integer, so getGlucoseStatus returns null until a setter assigns a value.
     */
    @Bindable
    protected Integer mGlucoseStatus;
    @Bindable
    protected BloodGlucoseViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base class as the subclass's number of observable
     * slots.
     */
    protected ActivityBloodGlucoseAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, WebView webViewBloodGlucoseAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.webViewBloodGlucoseAnalysis = webViewBloodGlucoseAnalysis;
    }

    public abstract void setGlucoseStatus(Integer glucoseStatus);

    public Integer getGlucoseStatus() {
        return mGlucoseStatus;
    }

    public abstract void setViewModel(BloodGlucoseViewModel viewModel);

    public BloodGlucoseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBloodGlucoseAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set through DataBindingUtil applies
        // here too.
        return ActivityBloodGlucoseAnalysisBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodGlucoseAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in a null parent with attachToRoot false, so the root view is returned unattached.
        return ActivityBloodGlucoseAnalysisBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodGlucoseAnalysisBinding bind(@NonNull View view) {
        return ActivityBloodGlucoseAnalysisBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBloodGlucoseAnalysisBinding bind(View v, Object bindingComponent) {
        // Casts the base class result to this type; the layout id tells the base helper which
        // binding to build.
        return (ActivityBloodGlucoseAnalysisBinding)bind(bindingComponent, v, R.layout.activity_blood_glucose_analysis);
    }

    @Deprecated
    @NonNull
    public static ActivityBloodGlucoseAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the one-argument form, this one honours the caller's parent and attachToRoot
        // flag.
        return ViewDataBinding. <ActivityBloodGlucoseAnalysisBinding>inflateInternal(inflater, R.layout.activity_blood_glucose_analysis, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBloodGlucoseAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding. <ActivityBloodGlucoseAnalysisBinding>inflateInternal(inflater, R.layout.activity_blood_glucose_analysis, null, false, component);
    }
}
