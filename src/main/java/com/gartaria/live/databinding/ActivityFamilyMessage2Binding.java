/*
 * Presents the activity_family_message2 layout as a typed binding holding a RecyclerView and the
 * SmartRefreshLayout around it, with no bindable variables, so list data and refresh handling are
 * left to the caller. All four inflate overloads reach ViewDataBinding's inflateInternal, and both
 * bind overloads its bind, always with this layout resource.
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

public abstract class ActivityFamilyMessage2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFamily;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Keeps the two views as final fields; a caller reaches the list and the refresh layout
     * through these rather than by id lookups.
     */
    protected ActivityFamilyMessage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                            androidx.recyclerview.widget.RecyclerView rvFamily, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamily = rvFamily;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityFamilyMessage2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Leans on DataBindingUtil's default component, null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyMessage2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // Whether the view joins root depends on attachToRoot; with false, root only provides
        // layout parameters.
        return ViewDataBinding.<ActivityFamilyMessage2Binding>inflateInternal(inflater, R.layout.activity_family_message2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFamilyMessage2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyMessage2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passes a null parent and false, so the returned view is unattached.
        return ViewDataBinding.<ActivityFamilyMessage2Binding>inflateInternal(inflater, R.layout.activity_family_message2, null, false, component);
    }

    public static ActivityFamilyMessage2Binding bind(@NonNull View view) {
        // Delegates to the component form with the default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyMessage2Binding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of activity_family_message2; any other layout yields no
        // binding of this type.
        return (ActivityFamilyMessage2Binding)bind(component, view, R.layout.activity_family_message2);
    }
}
