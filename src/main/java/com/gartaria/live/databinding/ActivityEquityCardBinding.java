/*
 * Gives callers a typed handle on the activity_equity_card layout: the submit button and the edit
 * text as final fields, plus two bindable variables, an EquityCardActivity handler and an
 * AppSettingViewModel2 view model. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that one layout resource, so what comes back is
 * the concrete subclass, whose setters decide how changes reach the views. The getters return
 * whatever the setters last stored, and null before that.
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

import com.gartaria.live.ui.view.equitycard.EquityCardActivity;
import com.gartaria.live.viewmodel.AppSettingViewModel2;
import com.whoyx.health.app.device.R;

public abstract class ActivityEquityCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEqCard;

    /**
     * Protected so the subclass can assign it in setHandler and read it each time the submit
     * button is clicked.
     */
    @Bindable
    protected EquityCardActivity mHandler;

    /**
     * The subclass's executeBindings never reads this, so getViewModel is its only consumer.
     */
    @Bindable
    protected AppSettingViewModel2 mViewModel;

    /**
     * Receives views the subclass has already pulled out of its bindings array; the subclass
     * passes 0 for _localFieldCount because it tracks no observable fields.
     */
    protected ActivityEquityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.appcompat.widget.AppCompatButton btnSubmit, androidx.appcompat.widget.AppCompatEditText etEqCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etEqCard = etEqCard;
    }

    public abstract void setHandler(@Nullable EquityCardActivity handler);

    @Nullable
    public EquityCardActivity getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable AppSettingViewModel2 viewModel);

    @Nullable
    public AppSettingViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEquityCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEquityCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new view is not added
        // to it.
        return ViewDataBinding.<ActivityEquityCardBinding>inflateInternal(inflater, R.layout.activity_equity_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEquityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEquityCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null parent and false mean the returned root has no parent and no layout parameters
        // taken from one.
        return ViewDataBinding.<ActivityEquityCardBinding>inflateInternal(inflater, R.layout.activity_equity_card, null, false, component);
    }

    public static ActivityEquityCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEquityCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_equity_card layout.
        return (ActivityEquityCardBinding)bind(component, view, R.layout.activity_equity_card);
    }
}
