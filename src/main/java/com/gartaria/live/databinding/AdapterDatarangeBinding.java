/*
 * Binds the adapter_datarange layout, exposing three views: imgCheck, tvDate and viewLine. There
 * is no bindable variable, so the row has no setter and no bound expressions. Callers fill the
 * views themselves through these fields. The static factories inflate the layout or bind an
 * existing view, and the shorter overloads pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

/**
 * With no variables, this binding only holds view references for the row.
 */
public abstract class AdapterDatarangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final TextView tvDate;
    /**
     * Typed as a plain View, so a view of any class carrying that id fills this field.
     */
    @NonNull
    public final View viewLine;

    /**
     * The three views are assigned once here and stay fixed for the life of the binding.
     */
    protected AdapterDatarangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCheck, TextView tvDate, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheck = imgCheck;
        this.tvDate = tvDate;
        this.viewLine = viewLine;
    }

    @NonNull
    public static AdapterDatarangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDatarangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDatarangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDatarangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and creates the binding class registered for that layout id.
        return ViewDataBinding.<AdapterDatarangeBinding>inflateInternal(inflater, R.layout.adapter_datarange, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterDatarangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<AdapterDatarangeBinding>inflateInternal(inflater, R.layout.adapter_datarange, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterDatarangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from adapter_datarange.
        return (AdapterDatarangeBinding)bind(component, view, R.layout.adapter_datarange);
    }
}
