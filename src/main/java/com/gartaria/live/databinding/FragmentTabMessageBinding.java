/*
 * Declares the binding for the message tab layout. It exposes the SOS location row and switch, the
 * message RecyclerView and the SmartRefreshLayout as public final fields, plus a bindable
 * MoreMessageFragment handler. The views are handed in once through the constructor. The static
 * inflate and bind methods all resolve to R.layout.fragment_tab_message, with the short forms
 * supplying DataBindingUtil's default component. setHandler is abstract, so the implementing class
 * decides how a handler is stored.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class FragmentTabMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment mHandler;
    // views
    @NonNull
    public final android.widget.LinearLayout layoutSosLocation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessage;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.Switch switchSosLocation;

    /**
     * Stores each view argument in its matching public field, so callers reach the views directly
     * without looking them up.
     */
    protected FragmentTabMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout layoutSosLocation, @NonNull androidx.recyclerview.widget.RecyclerView rvMessage, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, @NonNull android.widget.Switch switchSosLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSosLocation = layoutSosLocation;
        this.rvMessage = rvMessage;
        this.smartRefreshLayout = smartRefreshLayout;
        this.switchSosLocation = switchSosLocation;
    }
    // getters
    @Nullable
    public com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment getHandler() {
        // Returns mHandler, which is null unless a handler has been assigned.
        return mHandler;
    }
    // variable setters
    public abstract void setHandler(@Nullable com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment Handler);
    // bindings
    @NonNull
    public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTabMessageBinding>inflateInternal(inflater, R.layout.fragment_tab_message, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root is returned detached.
        return androidx.databinding.ViewDataBinding.<FragmentTabMessageBinding>inflateInternal(inflater, R.layout.fragment_tab_message, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTabMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds view against the fragment_tab_message layout id and casts the result to this type.
        return (FragmentTabMessageBinding)bind(component, view, R.layout.fragment_tab_message);
    }
}
