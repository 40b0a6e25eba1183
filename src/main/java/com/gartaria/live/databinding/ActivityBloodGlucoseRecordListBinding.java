/*
 * Declares the record list screen's binding type, holding the RecyclerView and SmartRefreshLayout
 * of the activity_blood_glucose_record_list layout and offering static inflate and bind entry
 * points. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which call the ViewDataBinding helpers with the layout id. No
 * binding variables are declared, so the views are the only state.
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

public abstract class ActivityBloodGlucoseRecordListBinding extends ViewDataBinding {

    // bind views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMain;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    // inflate / bind methods
    protected ActivityBloodGlucoseRecordListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvMain, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        // The count of observed fields is passed through unchanged from the subclass; this class
        // stores only the two views it is given.
        super(bindingComponent, root, localFieldCount);
        this.rvMain = rvMain;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    // inflate
    @NonNull
    public static ActivityBloodGlucoseRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_blood_glucose_record_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBloodGlucoseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters until something adds
        // it to a parent.
        return inflateInternal(inflater, R.layout.activity_blood_glucose_record_list, null, false, component);
    }
    @NonNull
    public static ActivityBloodGlucoseRecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBloodGlucoseRecordListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view tree inflated elsewhere; the cast assumes that tree came
        // from this same layout.
        return (ActivityBloodGlucoseRecordListBinding)bind(component, view, R.layout.activity_blood_glucose_record_list);
    }
}
