/*
 * Declares the binding type for the activity_org_select layout and exposes its submit button,
 * label list and title as final fields. It has no bindable variables, so callers set up the views
 * themselves. Each inflate or bind overload without a component hands DataBindingUtil's default
 * component to the deprecated overload, which casts the base class's result to this type.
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

public abstract class ActivityOrgSelectBinding extends ViewDataBinding {
    @NonNull

    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    public final com.donkingliang.labels.LabelsView lbMain;

    public final android.widget.TextView tvTitle;

    /**
     * Passes _localFieldCount on to the base class. The three views are fixed here for the life of
     * the binding.
     */
    protected ActivityOrgSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit, com.donkingliang.labels.LabelsView lbMain
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.lbMain = lbMain;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityOrgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityOrgSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout standalone.
        return (ActivityOrgSelectBinding)inflateInternal(inflater, R.layout.activity_org_select, null, false, component);
    }
    @NonNull

    public static ActivityOrgSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityOrgSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ActivityOrgSelectBinding)inflateInternal(inflater, R.layout.activity_org_select, root, attachToRoot, component);
    }

    public static ActivityOrgSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrgSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_org_select.
        return (ActivityOrgSelectBinding)bind(component, view, R.layout.activity_org_select);
    }
}
