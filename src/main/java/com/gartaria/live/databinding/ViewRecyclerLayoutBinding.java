/*
 * Declares the typed handle for the view_recycler_layout layout: a RecyclerView, a
 * SmartRefreshLayout and a bindable title string. Callers get an instance through the static
 * inflate or bind helpers. Each helper passes R.layout.view_recycler_layout to ViewDataBinding and
 * casts the result back, and the overloads without a component fill in DataBindingUtil's default
 * one. The concrete subclass writes the title through the abstract setTitle, while getTitle reads
 * the stored field directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.String;

import com.whoyx.health.app.device.R;

public abstract class ViewRecyclerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Kept here so getTitle can return it. Only the subclass's setTitle writes it and triggers the
     * rebind that shows it.
     */
    @Bindable
    protected String mTitle;

    protected ViewRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMain, SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMain = rvMain;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Implementations store the value and schedule a rebind that pushes it into the layout. The
     * view text does not change until that pass runs.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ViewRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. With attachToRoot true
        // the inflated view is added to root, and root may be null when no parent is wanted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRecyclerLayoutBinding>inflateInternal(inflater, R.layout.view_recycler_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ViewRecyclerLayoutBinding>inflateInternal(inflater, R.layout.view_recycler_layout, null, false, component);
    }
    @NonNull
    public static ViewRecyclerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecyclerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view of this layout id and casts it to this
        // type.
        return (ViewRecyclerLayoutBinding)bind(component, view, R.layout.view_recycler_layout);
    }
}
