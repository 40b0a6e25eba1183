/*
 * Typed handle for the view_sleep_empty layout, whose only exposed view is the LinearLayout
 * llNullView. The inflate and bind helpers each pass R.layout.view_sleep_empty to ViewDataBinding
 * and cast the result. Overloads without a component fill in DataBindingUtil's default one. The
 * view reference is fixed at construction and has no bindable state beside it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewSleepEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNullView;

    /**
     * llNullView is stored after super, taken from the view the subclass mapped.
     */
    protected ViewSleepEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNullView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNullView = llNullView;
    }

    @NonNull
    public static ViewSleepEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the result is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSleepEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSleepEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSleepEmptyBinding>inflateInternal(inflater, R.layout.view_sleep_empty, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewSleepEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root to a hierarchy.
        return ViewDataBinding.<ViewSleepEmptyBinding>inflateInternal(inflater, R.layout.view_sleep_empty, null, false, component);
    }
    @NonNull
    public static ViewSleepEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSleepEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding of an already inflated view_sleep_empty view and casts it to this
        // type.
        return (ViewSleepEmptyBinding)bind(component, view, R.layout.view_sleep_empty);
    }
}
