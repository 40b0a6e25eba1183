/*
 * Declares a ProblemBrandEntity item for the adapter_problem_item layout without any public view
 * handles, and provides the static ways to create its binding. The inflate overloads without a
 * component take DataBindingUtil's default one and forward to the overloads that inflate through
 * inflateInternal. bind wraps an existing view. The subclass implements setItem, and getItem
 * returns mItem.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.problem.ProblemBrandEntity;

import com.whoyx.health.app.device.R;

public abstract class AdapterProblemItemBinding extends ViewDataBinding {
    /**
     * Observable item property; the subclass writes it, and its executeBindings reads the title
     * from it.
     */
    @Bindable
    protected ProblemBrandEntity mItem;

    protected AdapterProblemItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the root and the field count are passed up because the layout exposes no id'd
        // views.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the item, marks bit 0x1 dirty, notifies property 23 and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable ProblemBrandEntity item);

    @Nullable
    public ProblemBrandEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterProblemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload resolves the default component, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterProblemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterProblemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the layout to inflate and the binding type to return.
        return ViewDataBinding.<AdapterProblemItemBinding>inflateInternal(inflater, R.layout.adapter_problem_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterProblemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterProblemItemBinding>inflateInternal(inflater, R.layout.adapter_problem_item, null, false, component);
    }
    @NonNull
    public static AdapterProblemItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterProblemItemBinding bind(@NonNull View view, @Nullable Object component) {
        // A view inflated from another layout is not expected here, because the layout id is
        // passed as given.
        return (AdapterProblemItemBinding)bind(component, view, R.layout.adapter_problem_item);
    }
}
