/*
 * Gives the holder layout a typed data-binding class with static factories for inflating or
 * binding it. Each short overload fills in DataBindingUtil's default component and delegates to a
 * deprecated overload that takes an explicit component. Those overloads pass
 * R.layout.activity_holder_layout to the ViewDataBinding helpers, which create the concrete
 * binding for that layout.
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

/**
 * Declares no views or variables. Subclasses only pass the binding component, root view and
 * observable field count up to ViewDataBinding.
 */
public abstract class ActivityHolderLayoutBinding extends ViewDataBinding {
    protected ActivityHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates into root; attachToRoot decides whether the new view is added to it, as with
     * LayoutInflater.
     */
    @NonNull
    public static ActivityHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the layout's root layout params are not resolved against a
     * container.
     */
    @NonNull
    public static ActivityHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the two-argument variant, both of which name the holder
     * layout resource.
     */
    @NonNull
    @Deprecated
    public static ActivityHolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_holder_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_holder_layout, null, false, component);
    }

    @Deprecated
    public static ActivityHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the holder layout. Binding a view from
        // another layout gives the binding class of that layout instead.
        return (ActivityHolderLayoutBinding)bind(component, view, R.layout.activity_holder_layout);
    }
}
