/*
 * Typed binding for activity_authority_guid with no view fields and no variables, so only the root
 * view is reachable, through getRoot. Its inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_authority_guid. The short forms
 * pass DataBindingUtil.getDefaultComponent() as the component.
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

@SuppressWarnings("unchecked")
public abstract class ActivityAuthorityGuidBinding extends ViewDataBinding {

    /**
     * Takes only the base arguments, because no view in the layout has its own field.
     */
    protected ActivityAuthorityGuidBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAuthorityGuidBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorityGuidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthorityGuidBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAuthorityGuidBinding>inflateInternal(inflater, R.layout.activity_authority_guid, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityAuthorityGuidBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // No parent and no attach, so the caller decides where the root view goes.
        return ViewDataBinding.<ActivityAuthorityGuidBinding>inflateInternal(inflater, R.layout.activity_authority_guid, null, false, component);
    }
    @NonNull
    public static ActivityAuthorityGuidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthorityGuidBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_authority_guid layout.
        return (ActivityAuthorityGuidBinding)bind(component, view, R.layout.activity_authority_guid);
    }
}
