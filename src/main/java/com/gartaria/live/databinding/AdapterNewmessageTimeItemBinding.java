/*
 * Declares the typed view handles and the UserRiskEntity item for the adapter_newmessage_time_item
 * layout, plus the static entry points that create a binding for it. The inflate overloads without
 * a component fill in DataBindingUtil's default component and pass on to the overloads that take
 * one. Those inflate the layout through ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated view the same way. A subclass gets the five views through the constructor and must
 * implement setItem; getItem only returns the protected mItem field.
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

import com.gartaria.live.bean.entity.homepage.UserRiskEntity;

import com.whoyx.health.app.device.R;

public abstract class AdapterNewmessageTimeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView ivSosRecallMenu;

    @NonNull
    public final TextView tvMessageMsg;

    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvSeeDetail;

    @Bindable
    protected UserRiskEntity mItem;

    /**
     * The subclass passes the views in already cast to their types; the five final handles then
     * stay fixed for the life of the binding.
     */
    protected AdapterNewmessageTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon, ImageView ivSosRecallMenu, TextView tvMessageMsg, TextView tvMessageTime, TextView tvSeeDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.ivSosRecallMenu = ivSosRecallMenu;
        this.tvMessageMsg = tvMessageMsg;
        this.tvMessageTime = tvMessageTime;
        this.tvSeeDetail = tvSeeDetail;
    }

    /**
     * The implementation in this package stores the item in mItem, marks it dirty, notifies
     * property 23 and schedules a rebind.
     */
    public abstract void setItem(@Nullable UserRiskEntity item);

    @Nullable
    public UserRiskEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterNewmessageTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call, not cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewmessageTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterNewmessageTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<AdapterNewmessageTimeItemBinding>inflateInternal(inflater, R.layout.adapter_newmessage_time_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterNewmessageTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<AdapterNewmessageTimeItemBinding>inflateInternal(inflater, R.layout.adapter_newmessage_time_item, null, false, component);
    }
    @NonNull
    public static AdapterNewmessageTimeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterNewmessageTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding class to build for the given view.
        return (AdapterNewmessageTimeItemBinding)bind(component, view, R.layout.adapter_newmessage_time_item);
    }
}
