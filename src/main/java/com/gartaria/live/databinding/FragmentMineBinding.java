/*
 * Declares the fragment_mine layout's exposed views, an AppBarLayout and two LinearLayouts, and
 * holds the bindable MineFragment handler and UserViewModel that the subclass reads. The setters
 * are abstract so the subclass can set its dirty flags; the getters just return the stored fields.
 * Every static inflate and bind method targets fragment_mine.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.personal.MineFragment;
import com.gartaria.live.viewmodel.UserViewModel;
import com.google.android.material.appbar.AppBarLayout;

import com.whoyx.health.app.device.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout includeToolbarClose;

    @NonNull
    public final LinearLayout llTopHead;

    /**
     * The subclass reads this through its click dispatch; it stays null until setHandler is
     * called.
     */
    @Bindable
    protected MineFragment mHandler;

    /**
     * The subclass reads userInfo and headUrl from this model while binding; if it is null, the
     * text and image are bound with null values.
     */
    @Bindable
    protected UserViewModel mViewModel;

    /**
     * The subclass passes 2 as the local field count, one for each of its two observed LiveData
     * fields.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, LinearLayout includeToolbarClose, LinearLayout llTopHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includeToolbarClose = includeToolbarClose;
        this.llTopHead = llTopHead;
    }

    public abstract void setHandler(@Nullable MineFragment handler);

    @Nullable
    public MineFragment getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);

    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent ViewGroup, so the caller must attach the root.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
