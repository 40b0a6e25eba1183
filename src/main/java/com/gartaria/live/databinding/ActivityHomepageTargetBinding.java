/*
 * Declares the six card views and the two bindable variables for the activity_homepage_target
 * layout, leaving all update logic to a concrete subclass through the abstract setHandler and
 * setViewModel. The static inflate and bind methods all end in the library's inflateInternal or
 * bind with R.layout.activity_homepage_target, using DataBindingUtil's default component when the
 * caller gives none.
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

import com.whoyx.health.app.device.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityHomepageTargetBinding extends ViewDataBinding {

    // _localFieldCount tells the base class how many observable slots the subclass will register;
    // the six cards are the views found by mapBindings and are assigned once here.
    protected ActivityHomepageTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.gartaria.live.view.TargetCard tcBloodglucose,
        com.gartaria.live.view.TargetCard tcBloodpressure,
        com.gartaria.live.view.TargetCard tcHeart,
        com.gartaria.live.view.TargetCard tcSao2,
        com.gartaria.live.view.TargetCard tcUric,
        com.gartaria.live.view.TargetCard tcWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tcBloodglucose = tcBloodglucose;
        this.tcBloodpressure = tcBloodpressure;
        this.tcHeart = tcHeart;
        this.tcSao2 = tcSao2;
        this.tcUric = tcUric;
        this.tcWeight = tcWeight;
    }

    public com.gartaria.live.ui.view.target.TargetActivity getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable com.gartaria.live.ui.view.target.TargetActivity handler);

    public com.gartaria.live.viewmodel.UserViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.gartaria.live.viewmodel.UserViewModel viewModel);


    // Protected so subclass setters can assign them directly; the getters return whatever was last
    // set, null before any setter runs.
    @Bindable
    protected com.gartaria.live.ui.view.target.TargetActivity mHandler;
    @Bindable
    protected com.gartaria.live.viewmodel.UserViewModel mViewModel;

    @NonNull
    public final com.gartaria.live.view.TargetCard tcBloodglucose;
    @NonNull
    public final com.gartaria.live.view.TargetCard tcBloodpressure;
    @NonNull
    public final com.gartaria.live.view.TargetCard tcHeart;
    @NonNull
    public final com.gartaria.live.view.TargetCard tcSao2;
    @NonNull
    public final com.gartaria.live.view.TargetCard tcUric;
    @NonNull
    public final com.gartaria.live.view.TargetCard tcWeight;
    @NonNull
    public static ActivityHomepageTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag are passed straight through; with attachToRoot false the parent
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomepageTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomepageTargetBinding>inflateInternal(inflater, R.layout.activity_homepage_target, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomepageTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomepageTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomepageTargetBinding>inflateInternal(inflater, R.layout.activity_homepage_target, null, false, component);
    }
    public static ActivityHomepageTargetBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, casting the result to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomepageTargetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomepageTargetBinding)bind(component, view, R.layout.activity_homepage_target);
    }
}
