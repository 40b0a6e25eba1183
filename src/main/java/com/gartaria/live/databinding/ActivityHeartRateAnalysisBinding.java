/*
 * Base for the analysis screen's binding: declares the item and view model variables with getters,
 * leaves their setters to the implementing class, and offers static inflate and bind entry points
 * for the activity_heart_rate_analysis layout. The short overloads fill in the default
 * DataBindingComponent and delegate to the deprecated overloads that take the component
 * explicitly. Those overloads call ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * This class holds all of the expression bindings associated with the XML layout file.
 * It will be extended by the Binding implementation class associated with the layout
 * file.
 *
 * This class provides getters to access the variables that were used
 * to generate the Binding implementation. These may be {@code null} if they were
 * not used by layout expressions.
 *
 */
@SuppressWarnings("unused")
public abstract class ActivityHeartRateAnalysisBinding extends androidx.databinding.ViewDataBinding {
    // variable fields
    @Bindable
    protected com.gartaria.live.bean.entity.heartrate.HeartRateEntity mItem;
    /**
     * The getters return whatever the setter last stored in these fields, or null before any call.
     */
    @Bindable
    protected com.gartaria.live.viewmodel.HeartRateViewModel mViewModel;


    /**
     * _localFieldCount is the number of observable slots the implementing class will register; it
     * is passed straight to ViewDataBinding.
     */
    protected ActivityHeartRateAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable com.gartaria.live.bean.entity.heartrate.HeartRateEntity Item);
    @Nullable
    public com.gartaria.live.bean.entity.heartrate.HeartRateEntity getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable com.gartaria.live.viewmodel.HeartRateViewModel ViewModel);
    @Nullable
    public com.gartaria.live.viewmodel.HeartRateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHeartRateAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Looks up the default component at call time, so a component installed later through
        // DataBindingUtil applies to later inflations.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHeartRateAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated root's layout parameters are not resolved against a
        // container, and the view is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHeartRateAnalysisBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeartRateAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityHeartRateAnalysisBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_heart_rate_analysis, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityHeartRateAnalysisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, matching the one-argument inflate.
        return androidx.databinding.ViewDataBinding.<ActivityHeartRateAnalysisBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_heart_rate_analysis, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityHeartRateAnalysisBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type so callers get the typed variable accessors.
        return (ActivityHeartRateAnalysisBinding)bind(component, view, com.whoyx.health.app.device.R.layout.activity_heart_rate_analysis);
    }
}
