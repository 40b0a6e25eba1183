/*
 * Declares the typed binding for activity_disease_propensity_analysis. It exposes the dial view,
 * two recycler views and two included empty-state bindings as final fields, and holds a bindable
 * handler and view model. The static bind and inflate overloads fill in DataBindingUtil's default
 * component and cast what ViewDataBinding returns for this layout id. The setters are abstract, so
 * the implementing class decides whether setting a variable requests a rebind.
 */
package com.gartaria.live.databinding;

import com.gartaria.live.viewmodel.sleep.DiseasePropensityAnalysisViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.home.sleep.DiseasePropensityAnalysisActivity;
import com.gartaria.live.view.sleep.DialSleepView;
import com.whoyx.health.app.device.R;

public abstract class ActivityDiseasePropensityAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final DialSleepView dialSleepView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final ViewSleepEmptyBinding view1;
    @NonNull
    public final ViewSleepEmptyBinding viewInclude;
    @Bindable
    protected DiseasePropensityAnalysisActivity mHandler;
    @Bindable
    protected DiseasePropensityAnalysisViewModel mViewModel;

    /**
     * Called by the implementing class with views it has already looked up; _localFieldCount is
     * the number of observables that class tracks.
     */
    protected ActivityDiseasePropensityAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, DialSleepView dialSleepView,
            RecyclerView recyclerView, RecyclerView recyclerView1, ViewSleepEmptyBinding view1, ViewSleepEmptyBinding viewInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialSleepView = dialSleepView;
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
        this.view1 = view1;
        this.viewInclude = viewInclude;
    }

    @NonNull
    public static ActivityDiseasePropensityAnalysisBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_disease_propensity_analysis, since the
        // overload below casts the lookup result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDiseasePropensityAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDiseasePropensityAnalysisBinding) bind(component, view, R.layout.activity_disease_propensity_analysis);
    }

    @NonNull
    public static ActivityDiseasePropensityAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiseasePropensityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDiseasePropensityAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityDiseasePropensityAnalysisBinding) inflateInternal(inflater, R.layout.activity_disease_propensity_analysis, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDiseasePropensityAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a parent itself.
        return (ActivityDiseasePropensityAnalysisBinding) inflateInternal(inflater, R.layout.activity_disease_propensity_analysis, null, false, component);
    }

    @Nullable
    public DiseasePropensityAnalysisActivity getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable DiseasePropensityAnalysisActivity handler);

    /**
     * Returns whatever was last passed to setViewModel, or null if it was never set.
     */
    @Nullable
    public DiseasePropensityAnalysisViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DiseasePropensityAnalysisViewModel viewModel);
}
