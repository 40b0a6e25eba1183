/*
 * Declares the typed view fields of the fragment_medication_record_for_month layout, a
 * RecyclerView and a SmartRefreshLayout, and the static entry points that create a binding for it.
 * Every inflate and bind overload ends in the base class with that same layout resource. The
 * overloads without a component argument pass the default component from DataBindingUtil.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.whoyx.health.app.device.R;

public abstract class FragmentMedicationRecordForMonthBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Subclasses pass in the views already pulled from the layout; the local field count tells the
     * base class how many observable fields it may track.
     */
    protected FragmentMedicationRecordForMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMain, SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMain = rvMain;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentMedicationRecordForMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; with a null root the view
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMedicationRecordForMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMedicationRecordForMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMedicationRecordForMonthBinding>inflateInternal(inflater, R.layout.fragment_medication_record_for_month, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMedicationRecordForMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false inflates the view unattached, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<FragmentMedicationRecordForMonthBinding>inflateInternal(inflater, R.layout.fragment_medication_record_for_month, null, false, component);
    }
    @NonNull
    public static FragmentMedicationRecordForMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMedicationRecordForMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of fragment_medication_record_for_month; the result
        // is cast to this binding type.
        return (FragmentMedicationRecordForMonthBinding)bind(component, view, R.layout.fragment_medication_record_for_month);
    }
}
