/*
 * Typed handle for the view_ruler layout, exposing a DecimalScaleRulerView and a TextView as final
 * fields set once in the constructor. The static inflate and bind helpers all route to
 * ViewDataBinding with R.layout.view_ruler. Those without a component argument pass
 * DataBindingUtil's default component, so both forms behave alike. No bindable variables are
 * declared, so the handle carries only view references.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewRulerBinding extends ViewDataBinding {
    @NonNull
    public final com.gartaria.live.view.DecimalScaleRulerView dsrvMain;

    /**
     * The public field title is the TextView itself, not a string value.
     */
    @NonNull
    public final TextView title;

    /**
     * Fields are assigned after super returns, from views the subclass has already looked up. The
     * argument order is ruler view first, then TextView.
     */
    protected ViewRulerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gartaria.live.view.DecimalScaleRulerView dsrvMain, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dsrvMain = dsrvMain;
        this.title = title;
    }

    @NonNull
    public static ViewRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewRulerBinding>inflateInternal(inflater, R.layout.view_ruler, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewRulerBinding>inflateInternal(inflater, R.layout.view_ruler, null, false, component);
    }
    @NonNull
    public static ViewRulerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRulerBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing view of the view_ruler layout, cast to this type.
        return (ViewRulerBinding)bind(component, view, R.layout.view_ruler);
    }
}
