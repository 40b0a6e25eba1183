/*
 * Declares the view references for the forewarning tips item layout, together with the static
 * entry points that produce a binding for it. inflate creates the views from
 * R.layout.adapter_forewarning_tips_item, and bind wraps a view already inflated from that layout.
 * The overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated overloads that take it. The three public fields are set once, by the constructor,
 * from views the concrete subclass finds.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterForewarningTipsItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llWarningContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentNum;

    /**
     * Subclasses must pass the three views in this order; the local field count goes straight to
     * ViewDataBinding.
     */
    protected AdapterForewarningTipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llWarningContent, TextView tvContent, TextView tvContentNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llWarningContent = llWarningContent;
        this.tvContent = tvContent;
        this.tvContentNum = tvContentNum;
    }

    @NonNull
    public static AdapterForewarningTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterForewarningTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterForewarningTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterForewarningTipsItemBinding>inflateInternal(inflater, R.layout.adapter_forewarning_tips_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterForewarningTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return ViewDataBinding.<AdapterForewarningTipsItemBinding>inflateInternal(inflater, R.layout.adapter_forewarning_tips_item, null, false, component);
    }
    @NonNull
    public static AdapterForewarningTipsItemBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterForewarningTipsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view given must come from adapter_forewarning_tips_item; the layout id is passed so
        // the binding for that layout is chosen.
        return (AdapterForewarningTipsItemBinding)bind(component, view, R.layout.adapter_forewarning_tips_item);
    }
}
