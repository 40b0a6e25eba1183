/*
 * Offers the activity_family_data_range layout as a typed binding with two view fields, a submit
 * button and a RecyclerView, and no bindable variables, so callers wire the list and the button
 * themselves. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with this one layout resource.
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

public abstract class ActivityFamilyDataRangeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMain;

    /**
     * Stores the two views as given; both fields are final, so these instances serve for the
     * binding's whole life.
     */
    protected ActivityFamilyDataRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             androidx.appcompat.widget.AppCompatButton btnSubmit, androidx.recyclerview.widget.RecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.rvMain = rvMain;
    }

    @NonNull
    public static ActivityFamilyDataRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyDataRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // When attachToRoot is false, root only shapes the layout parameters and the new view is
        // left unattached.
        return ViewDataBinding.<ActivityFamilyDataRangeBinding>inflateInternal(inflater, R.layout.activity_family_data_range, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFamilyDataRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, delegating to the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyDataRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Null and false keep the new root free of any parent.
        return ViewDataBinding.<ActivityFamilyDataRangeBinding>inflateInternal(inflater, R.layout.activity_family_data_range, null, false, component);
    }

    public static ActivityFamilyDataRangeBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyDataRangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns this binding type only for a view inflated from activity_family_data_range.
        return (ActivityFamilyDataRangeBinding)bind(component, view, R.layout.activity_family_data_range);
    }
}
