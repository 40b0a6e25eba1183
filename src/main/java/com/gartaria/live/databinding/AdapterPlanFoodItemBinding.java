/*
 * Exposes the single name TextView of the adapter_plan_food_item layout and provides the static
 * ways to obtain its binding. The overloads without a component use DataBindingUtil's default
 * component and delegate to the component-taking overloads, which inflate through
 * ViewDataBinding.inflateInternal. bind wraps an existing view of this layout. No bindable
 * variable is declared, so tvName is the only handle.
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

public abstract class AdapterPlanFoodItemBinding extends ViewDataBinding {
    /**
     * This final handle is assigned once in the constructor.
     */
    @NonNull
    public final TextView tvName;

    protected AdapterPlanFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
    ) {
        // The local field count passed up is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterPlanFoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout parameters, and it receives the view only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPlanFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterPlanFoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterPlanFoodItemBinding>inflateInternal(inflater, R.layout.adapter_plan_food_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterPlanFoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the inflated root is detached and has
        // no container layout parameters.
        return ViewDataBinding.<AdapterPlanFoodItemBinding>inflateInternal(inflater, R.layout.adapter_plan_food_item, null, false, component);
    }
    @NonNull
    public static AdapterPlanFoodItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterPlanFoodItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast matches the binding type built for this layout id.
        return (AdapterPlanFoodItemBinding)bind(component, view, R.layout.adapter_plan_food_item);
    }
}
