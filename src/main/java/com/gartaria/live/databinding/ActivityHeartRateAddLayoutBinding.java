/*
 * Declares the binding for the add-heart-rate layout: it exposes the date-time picker, the rate
 * input, and the dismiss and submit text views. It keeps the heart-rate view model as the bindable
 * viewModel variable and offers inflate and bind entry points for
 * R.layout.activity_heart_rate_add_layout. Subclasses implement setViewModel, and getViewModel
 * returns the last stored value, or null before any store.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.DateTimePickView;
import com.gartaria.live.viewmodel.HeartRateViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityHeartRateAddLayoutBinding extends ViewDataBinding {

    @NonNull
    public final DateTimePickView dtpvDate;

    @NonNull
    public final EditText etRate;

    @NonNull
    public final TextView tvDismiss;

    @NonNull
    public final TextView tvSubmit;

    @Bindable
    protected HeartRateViewModel mViewModel;

    /**
     * All four views come from the subclass's mapped bindings and sit in final fields, so they
     * stay the same for the binding's lifetime.
     */
    protected ActivityHeartRateAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DateTimePickView dtpvDate, EditText etRate, TextView tvDismiss, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtpvDate = dtpvDate;
        this.etRate = etRate;
        this.tvDismiss = tvDismiss;
        this.tvSubmit = tvSubmit;
    }

    /**
     * The annotation allows a null view model.
     */
    public abstract void setViewModel(@Nullable HeartRateViewModel viewModel);

    @Nullable
    public HeartRateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHeartRateAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeartRateAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHeartRateAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHeartRateAddLayoutBinding>inflateInternal(inflater, R.layout.activity_heart_rate_add_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHeartRateAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return ViewDataBinding.<ActivityHeartRateAddLayoutBinding>inflateInternal(inflater, R.layout.activity_heart_rate_add_layout, null, false, component);
    }

    public static ActivityHeartRateAddLayoutBinding bind(@NonNull View view) {
        // Falls back to DataBindingUtil's default component, as each overload without a component
        // does.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartRateAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHeartRateAddLayoutBinding)bind(component, view, R.layout.activity_heart_rate_add_layout);
    }
}
