/*
 * Declares the trend screen's binding type, which exposes no views and no variables, only static
 * inflate and bind entry points for the activity_blood_glucose_trend layout. The overloads without
 * a component supply DataBindingUtil's default component and forward to the deprecated overloads
 * that call the ViewDataBinding helpers.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityBloodGlucoseTrendBinding extends ViewDataBinding {

    // inflate / bind methods
    protected ActivityBloodGlucoseTrendBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        // Passes the observed-field count through unchanged; the subclass gives 0.
        super(bindingComponent, root, localFieldCount);
    }
    // inflate
    @NonNull
    public static ActivityBloodGlucoseTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_blood_glucose_trend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBloodGlucoseTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above but with no parent, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_blood_glucose_trend, null, false, component);
    }
    @NonNull
    public static ActivityBloodGlucoseTrendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseTrendBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an existing view tree; the cast assumes it came from this layout.
        return (ActivityBloodGlucoseTrendBinding)bind(component, view, R.layout.activity_blood_glucose_trend);
    }
}
