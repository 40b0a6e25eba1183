/*
 * Declares the typed view holder for the task-setting screen, exposing two RecyclerViews and two
 * bindable list variables, while the Impl subclass supplies the setters and the rebinding logic.
 * Every inflate and bind overload ends up in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_homepage_task_setting. Overloads without a component argument use
 * DataBindingUtil's default component. The caller receives the concrete subclass typed as this
 * abstract class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

import java.util.List;

public abstract class ActivityHomepageTaskSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final RecyclerView rvMain2;
    /**
     * The lists are raw-typed, and the subclass only reads their size, so element types are never
     * checked.
     */
    @Bindable
    protected List mAdapter2Data;
    @Bindable
    protected List mAdapter1Data;

    /**
     * Stores views that the subclass has already located; the final fields are set here, before
     * any binding pass can read them.
     */
    protected ActivityHomepageTaskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvMain, RecyclerView rvMain2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMain = rvMain;
        this.rvMain2 = rvMain2;
    }

    public static ActivityHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdapter2Data(@Nullable List adapter2Data);

    @Nullable
    public List getAdapter2Data() {
        return mAdapter2Data;
    }

    public abstract void setAdapter1Data(@Nullable List adapter1Data);

    @Nullable
    public List getAdapter1Data() {
        return mAdapter1Data;
    }

    @NonNull
    public static ActivityHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so no parent layout params are applied and
        // the caller must add the returned root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomepageTaskSettingBinding>inflateInternal(inflater,
                R.layout.activity_homepage_task_setting,
                root,
                attachToRoot,
                component);
    }

    @Nullable
    public static ActivityHomepageTaskSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityHomepageTaskSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view tree; the cast assumes the tree came from
        // R.layout.activity_homepage_task_setting.
        return (ActivityHomepageTaskSettingBinding)bind(component, view, R.layout.activity_homepage_task_setting);
    }

    @Deprecated
    @NonNull
    public static ActivityHomepageTaskSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityHomepageTaskSettingBinding>inflateInternal(inflater,
                R.layout.activity_homepage_task_setting, null, false, component);
    }
}
