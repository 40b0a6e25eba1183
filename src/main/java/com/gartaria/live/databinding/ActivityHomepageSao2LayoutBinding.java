/*
 * Declares the views and bindable variables of the SaO2 layout, plus static factories that inflate
 * or attach a binding for it. The five view fields (a SaO2ChartView, a CDatePickerView, two
 * InfoCards and a DateIndicator) are fixed at construction. The handler and view model are written
 * only through abstract setters that a concrete subclass supplies, and read back through getters,
 * null until set. Every factory names R.layout.activity_homepage_sao2_layout, and overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

import com.gartaria.live.ui.view.home.saO2.SaO2Activity;
import com.gartaria.live.view.DateIndicator;
import com.gartaria.live.view.InfoCard;
import com.gartaria.live.view.date.CDatePickerView;
import com.gartaria.live.view.echarts.SaO2ChartView;
import com.gartaria.live.viewmodel.SaO2ViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityHomepageSao2LayoutBinding extends ViewDataBinding {

    @NonNull
    public final SaO2ChartView cvMain;

    @NonNull
    public final CDatePickerView dpvDate;

    @NonNull
    public final InfoCard infoCard;

    @NonNull
    public final InfoCard infoCardDay;

    @NonNull
    public final DateIndicator llDayTime;

    @Bindable
    protected SaO2Activity mHandler;

    @Bindable
    protected SaO2ViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * arguments are stored exactly as passed.
     */
    protected ActivityHomepageSao2LayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SaO2ChartView cvMain, CDatePickerView dpvDate, InfoCard infoCard,
        InfoCard infoCardDay, DateIndicator llDayTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMain = cvMain;
        this.dpvDate = dpvDate;
        this.infoCard = infoCard;
        this.infoCardDay = infoCardDay;
        this.llDayTime = llDayTime;
    }

    public abstract void setHandler(@Nullable SaO2Activity Handler);

    @Nullable
    public SaO2Activity getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable SaO2ViewModel ViewModel);

    @Nullable
    public SaO2ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated views are added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityHomepageSao2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityHomepageSao2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomepageSao2LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityHomepageSao2LayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_homepage_sao2_layout, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityHomepageSao2LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHomepageSao2LayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_homepage_sao2_layout, null, false, component);
    }

    /**
     * Binds an already inflated view tree of this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityHomepageSao2LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomepageSao2LayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityHomepageSao2LayoutBinding) bind(component, view, R.layout.activity_homepage_sao2_layout);
    }
}
