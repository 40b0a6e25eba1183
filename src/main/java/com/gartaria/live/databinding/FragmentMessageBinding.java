/*
 * Declares the fragment_message layout's view fields and two bindable slots, a MessageFragment
 * handler and a MessageViewModel. The getters live here, and the setters are left to the subclass.
 * Every inflate and bind overload resolves to fragment_message, with the shorter ones filling in
 * DataBindingUtil's default component. Callers set the handler and view model after inflating so
 * the subclass can route clicks to them.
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
import androidx.fragment.app.FragmentContainerView;

import com.gartaria.live.ui.view.message.MessageFragment;
import com.gartaria.live.view.CateGoryView;
import com.gartaria.live.viewmodel.message.MessageViewModel;

import com.whoyx.health.app.device.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final CateGoryView cgvCategory;

    @NonNull
    public final FragmentContainerView fragmentNav;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final View vNotifyStatus;

    /**
     * Read by the subclass on each click; null until setHandler is called.
     */
    @Bindable
    protected MessageFragment mHandler;

    /**
     * Stored by setViewModel in the subclass; getViewModel returns whatever was last set, null
     * included.
     */
    @Bindable
    protected MessageViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's observer slots; the subclass passes 0 since it
     * observes no fields.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CateGoryView cgvCategory, FragmentContainerView fragmentNav, TextView tvClear, View vNotifyStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cgvCategory = cgvCategory;
        this.fragmentNav = fragmentNav;
        this.tvClear = tvClear;
        this.vNotifyStatus = vNotifyStatus;
    }

    /**
     * The subclass implementation stores the value, sets a dirty flag and schedules a rebind.
     */
    public abstract void setHandler(@Nullable MessageFragment handler);

    @Nullable
    public MessageFragment getHandler() {
        return mHandler;
    }

    /**
     * Same contract as setHandler, applied to the view model variable.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
