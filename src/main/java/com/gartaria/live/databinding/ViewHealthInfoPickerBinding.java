/*
 * Holds a typed reference to the one RecyclerView in the view_health_info_picker layout, and
 * provides static methods to inflate that layout or to attach to a view already inflated from it.
 * Each overload without a component fills in the default binding component and passes the call on.
 * The overloads that take a component call the base library's inflate or bind routine with this
 * layout's resource id. A concrete subclass supplies the view through the protected constructor.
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

import com.whoyx.health.app.device.R;

public abstract class ViewHealthInfoPickerBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view with id rv_main; it never changes afterwards.
     */
    @NonNull
    public final RecyclerView rvMain;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it goes
     * straight to ViewDataBinding.
     */
    protected ViewHealthInfoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMain = rvMain;
    }

    @NonNull
    public static ViewHealthInfoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHealthInfoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument form with a null root and no attaching, so the caller must
        // add the returned root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHealthInfoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHealthInfoPickerBinding>inflateInternal(inflater, R.layout.view_health_info_picker, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewHealthInfoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHealthInfoPickerBinding>inflateInternal(inflater, R.layout.view_health_info_picker, null, false, component);
    }
    @NonNull
    public static ViewHealthInfoPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHealthInfoPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for an existing view by this layout's resource id and casts the result
        // to this type.
        return (ViewHealthInfoPickerBinding)bind(component, view, R.layout.view_health_info_picker);
    }
}
