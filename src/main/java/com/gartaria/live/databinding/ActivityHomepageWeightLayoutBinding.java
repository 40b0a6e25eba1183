/*
 * Declares the typed view holder for the weight home-page layout. It exposes the date picker, the
 * day row, the target view and the chart, plus two bindable variables. A WeightViewModel supplies
 * the LiveData shown on screen, and a WeightActivity receives button clicks. The concrete subclass
 * implements the setters and binding passes, and every static inflate and bind overload resolves
 * to R.layout.activity_homepage_weight_layout.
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

import com.gartaria.live.ui.view.home.weight.WeightActivity;
import com.gartaria.live.view.date.CDatePickerView;
import com.gartaria.live.view.echarts.WeightChartView;
import com.gartaria.live.view.target.WeightTargetView;
import com.gartaria.live.viewmodel.WeightViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityHomepageWeightLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CDatePickerView dpvDate;
    @NonNull
    public final LinearLayout llDay;
    @NonNull
    public final WeightTargetView tvMain;
    @NonNull
    public final WeightChartView wcvMain;
    /**
     * Only read here; changes must go through the subclass's setter so that the dirty bit and the
     * rebind follow.
     */
    @Bindable
    protected WeightViewModel mViewModel;
    /**
     * The subclass reads this when the button is clicked rather than during a binding pass, so
     * replacing it needs no redraw.
     */
    @Bindable
    protected WeightActivity mHandler;

    /**
     * Stores the views the subclass located through its view mapping; the constructor is protected
     * because only the subclass supplies those views.
     */
    protected ActivityHomepageWeightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CDatePickerView dpvDate, LinearLayout llDay, WeightTargetView tvMain, WeightChartView wcvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dpvDate = dpvDate;
        this.llDay = llDay;
        this.tvMain = tvMain;
        this.wcvMain = wcvMain;
    }

    public static ActivityHomepageWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable WeightViewModel viewModel);

    @Nullable
    public WeightViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable WeightActivity handler);

    @Nullable
    public WeightActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityHomepageWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the caller must add the returned root to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomepageWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomepageWeightLayoutBinding>inflateInternal(inflater,
                R.layout.activity_homepage_weight_layout,
                root,
                attachToRoot,
                component);
    }

    @Nullable
    public static ActivityHomepageWeightLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityHomepageWeightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from this same layout.
        return (ActivityHomepageWeightLayoutBinding)bind(component, view, R.layout.activity_homepage_weight_layout);
    }

    @Deprecated
    @NonNull
    public static ActivityHomepageWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityHomepageWeightLayoutBinding>inflateInternal(inflater,
                R.layout.activity_homepage_weight_layout, null, false, component);
    }
}
