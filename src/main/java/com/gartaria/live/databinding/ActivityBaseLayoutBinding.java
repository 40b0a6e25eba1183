/*
 * Typed binding for activity_base_layout with nine final view fields and a BaseActivity handler as
 * a bindable variable. The views are three LinearLayouts, a ConstraintLayout, two FrameLayouts, an
 * ImageButton, an ImageView and a TextView. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_base_layout. The short forms pass
 * DataBindingUtil.getDefaultComponent() as the component. setHandler is abstract, and getHandler
 * reads back whatever a subclass stored.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.frame.BaseActivity;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBaseLayoutBinding extends ViewDataBinding {

    @Bindable
    protected BaseActivity mHandler;

    @NonNull
    public final LinearLayout clHeader;

    @NonNull
    public final ConstraintLayout clHeaderView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final LinearLayout llRightMenu;

    @NonNull
    public final LinearLayout llTitleGroup;

    @NonNull
    public final FrameLayout offlineSyncHost;

    /**
     * Typed as an ImageView, so only image and view methods are available on it.
     */
    @NonNull
    public final ImageView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * All nine views are passed in field-name order and assigned once. The fields are final, so a
     * subclass must hand each parameter the matching view from the inflated tree.
     */
    protected ActivityBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout clHeader, ConstraintLayout clHeaderView, FrameLayout flContent
        , ImageButton ivBack, LinearLayout llRightMenu, LinearLayout llTitleGroup
        , FrameLayout offlineSyncHost, ImageView tvMessage, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.clHeaderView = clHeaderView;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.llRightMenu = llRightMenu;
        this.llTitleGroup = llTitleGroup;
        this.offlineSyncHost = offlineSyncHost;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: storing the handler and any change notification are up to the concrete subclass.
     */
    public abstract void setHandler(@Nullable BaseActivity handler);

    @Nullable
    public BaseActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in. When attachToRoot
        // is true, the layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseLayoutBinding>inflateInternal(inflater, R.layout.activity_base_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // root is null and attachToRoot is false, so the caller places the root view, for example
        // as activity content.
        return ViewDataBinding.<ActivityBaseLayoutBinding>inflateInternal(inflater, R.layout.activity_base_layout, null, false, component);
    }
    @NonNull
    public static ActivityBaseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_base_layout layout.
        return (ActivityBaseLayoutBinding)bind(component, view, R.layout.activity_base_layout);
    }
}
