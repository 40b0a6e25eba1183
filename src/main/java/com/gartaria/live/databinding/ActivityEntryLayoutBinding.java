/*
 * Declares the typed binding for activity_entry_layout. It exposes the empty-state image, the
 * video list, the refresh container and the title text as final fields, and holds a bindable
 * EntryActivity handler. The bind and inflate overloads fill in DataBindingUtil's default
 * component and cast what ViewDataBinding returns for this layout id. The handler setter is
 * abstract, so the implementing class decides how setting it marks the binding dirty.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.entryInterpretation.EntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

public abstract class ActivityEntryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDataNotFind;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvTitle;
    /**
     * The implementation's click cases read this field when a tap happens; while it is null, those
     * taps do nothing.
     */
    @Bindable
    protected EntryActivity mHandler;

    /**
     * Called by the implementing class with views found while mapping the layout.
     */
    protected ActivityEntryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDataNotFind, RecyclerView rvVideo,
            SmartRefreshLayout smartRefreshLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDataNotFind = ivDataNotFind;
        this.rvVideo = rvVideo;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityEntryLayoutBinding bind(@NonNull View view) {
        // The view must already be inflated from activity_entry_layout, since the overload below
        // casts the lookup result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEntryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEntryLayoutBinding) bind(component, view, R.layout.activity_entry_layout);
    }

    @NonNull
    public static ActivityEntryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflated tree is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEntryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityEntryLayoutBinding) inflateInternal(inflater, R.layout.activity_entry_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEntryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a parent itself.
        return (ActivityEntryLayoutBinding) inflateInternal(inflater, R.layout.activity_entry_layout, null, false, component);
    }

    @Nullable
    public EntryActivity getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable EntryActivity handler);
}
