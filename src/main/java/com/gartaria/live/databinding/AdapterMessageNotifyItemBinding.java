/*
 * Declares the binding type for the adapter_message_notify_item layout, holding the bindable
 * MessageNotifyEntity item that the concrete subclass turns into view text. The static factories
 * either inflate the layout or bind an existing view, and all of them end in ViewDataBinding with
 * this layout's resource id. Overloads without a component use DataBindingUtil's default one.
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

import com.gartaria.live.bean.entity.message.MessageNotifyEntity;

import com.whoyx.health.app.device.R;

public abstract class AdapterMessageNotifyItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItem, and read by getItem and by the binding pass.
     */
    @Bindable
    protected MessageNotifyEntity mItem;

    protected AdapterMessageNotifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The subclass passes 0 for _localFieldCount, since it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MessageNotifyEntity item);

    @Nullable
    public MessageNotifyEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterMessageNotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMessageNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMessageNotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterMessageNotifyItemBinding>inflateInternal(inflater, R.layout.adapter_message_notify_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterMessageNotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMessageNotifyItemBinding>inflateInternal(inflater, R.layout.adapter_message_notify_item, null, false, component);
    }
    @NonNull
    public static AdapterMessageNotifyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMessageNotifyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here identifies which layout the view must have been inflated from.
        return (AdapterMessageNotifyItemBinding)bind(component, view, R.layout.adapter_message_notify_item);
    }
}
