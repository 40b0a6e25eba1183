/*
 * Declares the binding type for the adapter_message_notify_category layout. It exposes the divider
 * view line and the tvCount TextView as public fields and holds the bindable MessageCategory item.
 * The static inflate and bind factories pass through to ViewDataBinding with this layout's
 * resource id, using DataBindingUtil's default component when none is given. The concrete subclass
 * implements setItem and the view updates.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.message.MessageCategory;

import com.whoyx.health.app.device.R;

public abstract class AdapterMessageNotifyCategoryBinding extends ViewDataBinding {
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCount;

    @Bindable
    protected MessageCategory mItem;

    /**
     * The subclass passes the views it has located in the order line, then tvCount; both fields
     * are final and are set only here.
     */
    protected AdapterMessageNotifyCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line, TextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tvCount = tvCount;
    }

    public abstract void setItem(@Nullable MessageCategory item);

    @Nullable
    public MessageCategory getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterMessageNotifyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMessageNotifyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMessageNotifyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterMessageNotifyCategoryBinding>inflateInternal(inflater, R.layout.adapter_message_notify_category, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterMessageNotifyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMessageNotifyCategoryBinding>inflateInternal(inflater, R.layout.adapter_message_notify_category, null, false, component);
    }
    @NonNull
    public static AdapterMessageNotifyCategoryBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMessageNotifyCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMessageNotifyCategoryBinding)bind(component, view, R.layout.adapter_message_notify_category);
    }
}
