/*
 * Exposes the icon ImageView and the name and number TextViews of the adapter_renew_item layout,
 * and the static ways to obtain its binding. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the overloads that inflate through
 * ViewDataBinding.inflateInternal. bind wraps an already inflated view. No bindable variable is
 * declared, so the three public fields are the only handles.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterRenewItemBinding extends ViewDataBinding {
    /**
     * The three handles are final and assigned once in the constructor from the subclass's mapped
     * slots.
     */
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvMessageName;

    @NonNull
    public final TextView tvMessageNum;

    protected AdapterRenewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon, TextView tvMessageName, TextView tvMessageNum
    ) {
        // The parent constructor runs first, then the handles are stored in the order given.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvMessageName = tvMessageName;
        this.tvMessageNum = tvMessageNum;
    }

    @NonNull
    public static AdapterRenewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload resolves the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRenewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterRenewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AdapterRenewItemBinding>inflateInternal(inflater, R.layout.adapter_renew_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterRenewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent.
        return ViewDataBinding.<AdapterRenewItemBinding>inflateInternal(inflater, R.layout.adapter_renew_item, null, false, component);
    }
    @NonNull
    public static AdapterRenewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterRenewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning the binding type for this layout id.
        return (AdapterRenewItemBinding)bind(component, view, R.layout.adapter_renew_item);
    }
}
