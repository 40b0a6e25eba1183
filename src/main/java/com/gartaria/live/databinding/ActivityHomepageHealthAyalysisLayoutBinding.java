/*
 * Declares the views and bindable variables of the health analysis layout, plus static factories
 * that inflate or attach a binding for it. The five view fields are fixed at construction. The
 * four protected variables (analysis entity, context, handler, view model) are written only
 * through abstract setters that a concrete subclass supplies, and are read back through the
 * getters. Each inflate and bind overload ends in a call naming
 * R.layout.activity_homepage_health_ayalysis_layout, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.gartaria.live.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.gartaria.live.ui.view.health.HealthTodayAnalysisActivity;
import com.gartaria.live.viewmodel.HealthInfoViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityHomepageHealthAyalysisLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Binding object for an included layout rather than a plain view; the subclass forwards its
     * variables into it.
     */
    @NonNull
    public final LayoutHomepageHealthAyalysisFaoutViewBinding layoutHomepage;

    @NonNull
    public final NestedScrollView recyclerView;

    @NonNull
    public final TextView tvData;

    @Bindable
    protected com.gartaria.live.bean.entity.health.IndexAnalysisEntity mAnalysisEntity;

    @Bindable
    protected Context mContext;

    @Bindable
    protected HealthTodayAnalysisActivity mHandler;

    @Bindable
    protected HealthInfoViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * arguments are stored as given.
     */
    protected ActivityHomepageHealthAyalysisLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
        LayoutHomepageHealthAyalysisFaoutViewBinding layoutHomepage,
        NestedScrollView recyclerView, TextView tvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.layoutHomepage = layoutHomepage;
        this.recyclerView = recyclerView;
        this.tvData = tvData;
    }

    public abstract void setAnalysisEntity(@Nullable com.gartaria.live.bean.entity.health.IndexAnalysisEntity AnalysisEntity);

    @Nullable
    public com.gartaria.live.bean.entity.health.IndexAnalysisEntity getAnalysisEntity() {
        return mAnalysisEntity;
    }

    public abstract void setContext(@Nullable Context Context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    public abstract void setHandler(@Nullable HealthTodayAnalysisActivity Handler);

    @Nullable
    public HealthTodayAnalysisActivity getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable HealthInfoViewModel ViewModel);

    @Nullable
    public HealthInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHomepageHealthAyalysisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityHomepageHealthAyalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overloads take the component as Object; the two inflate forms differ only in
     * whether a parent and attach flag are passed.
     */
    @Deprecated
    @NonNull
    public static ActivityHomepageHealthAyalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityHomepageHealthAyalysisLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_homepage_health_ayalysis_layout, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ActivityHomepageHealthAyalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHomepageHealthAyalysisLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_homepage_health_ayalysis_layout, null, false, component);
    }

    /**
     * Binds an already inflated view tree of this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityHomepageHealthAyalysisLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomepageHealthAyalysisLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityHomepageHealthAyalysisLayoutBinding) bind(component, view, R.layout.activity_homepage_health_ayalysis_layout);
    }
}
