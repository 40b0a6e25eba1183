/*
 * Wraps the activity_family_message layout in a typed binding whose sole field is its
 * RecyclerView, with no variables to bind, so the caller supplies adapter and data directly. The
 * inflate overloads end in ViewDataBinding's inflateInternal and the bind overloads in its bind,
 * each with this layout resource.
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

public abstract class ActivityFamilyMessageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFamilyMessage;

    /**
     * The single view is stored once and never replaced.
     */
    protected ActivityFamilyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           androidx.recyclerview.widget.RecyclerView rvFamilyMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamilyMessage = rvFamilyMessage;
    }

    @NonNull
    public static ActivityFamilyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the component overload using DataBindingUtil's default, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // root lends layout parameters; the view is attached to it only when attachToRoot is true.
        return ViewDataBinding.<ActivityFamilyMessageBinding>inflateInternal(inflater, R.layout.activity_family_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFamilyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // The null parent means no layout parameters are taken from a container.
        return ViewDataBinding.<ActivityFamilyMessageBinding>inflateInternal(inflater, R.layout.activity_family_message, null, false, component);
    }

    public static ActivityFamilyMessageBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view came from activity_family_message.
        return (ActivityFamilyMessageBinding)bind(component, view, R.layout.activity_family_message);
    }
}
