/*
 * Gives the diet home page layout a typed data-binding class: it exposes the layout's CateGoryView
 * and holds a bindable DietActivity handler. Static factories inflate or bind the layout. Each
 * short overload supplies DataBindingUtil's default component and delegates to a deprecated
 * variant that names R.layout.activity_homepage_diet_layout. The ViewDataBinding helpers return a
 * concrete subclass, which takes the view handed to the constructor and implements setHandler.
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

import com.gartaria.live.ui.view.home.diet.DietActivity;
import com.gartaria.live.view.CateGoryView;
import com.whoyx.health.app.device.R;

public abstract class ActivityHomepageDietLayoutBinding extends ViewDataBinding {
    /**
     * Holds the title category view from the layout. It is set once in the constructor.
     */
    public final CateGoryView cgvTitle;
    @Bindable
    protected DietActivity mHandler;
    /**
     * The subclass finds the CateGoryView in the inflated layout and passes it here. The field
     * count says how many observable values that subclass registers.
     */
    protected ActivityHomepageDietLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CateGoryView cgvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cgvTitle = cgvTitle;
    }
    /**
     * Abstract so the concrete binding can store the handler and schedule a rebind of the views
     * that depend on it.
     */
    public abstract void setHandler(@Nullable DietActivity Handler);
    @Nullable
    public DietActivity getHandler() {
        return mHandler;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
     */
    @NonNull
    public static ActivityHomepageDietLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomepageDietLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomepageDietLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads with a parent end here with the diet layout resource id.
     */
    @NonNull
    @Deprecated
    public static ActivityHomepageDietLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homepage_diet_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment. The caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    @Deprecated
    public static ActivityHomepageDietLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homepage_diet_layout, null, false, component);
    }

    @Deprecated
    public static ActivityHomepageDietLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the diet layout, because the helper returns
        // the binding class for that view's layout.
        return (ActivityHomepageDietLayoutBinding)bind(component, view, R.layout.activity_homepage_diet_layout);
    }
}
