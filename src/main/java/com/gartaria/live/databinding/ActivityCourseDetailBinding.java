/*
 * Holds typed references to the course-detail layout's RecyclerView and WebView plus a
 * HomePageViewModel slot, and offers static factories that inflate R.layout.activity_course_detail
 * or bind a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, with
 * DataBindingUtil's default component filled in when the caller gives none. setViewModel is
 * abstract, so storing mViewModel and any rebinding are left to the concrete subclass;
 * getViewModel only reads the field.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.viewmodel.HomePageViewModel;

import com.whoyx.health.app.device.R;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final WebView wvMain;

    @Bindable
    protected HomePageViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the two views arrive
     * already located by the subclass and, being final, stay fixed for the binding's lifetime.
     */
    protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMain, WebView wvMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMain = rvMain;
        this.wvMain = wvMain;
    }

    public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

    @Nullable
    public HomePageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so layout parameters on the layout's root element are not
        // applied until the view is added to some parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
    }
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View view) {
        // For a view inflated elsewhere from activity_course_detail; the overload below casts
        // whatever ViewDataBinding.bind returns for that layout id to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
    }
}
