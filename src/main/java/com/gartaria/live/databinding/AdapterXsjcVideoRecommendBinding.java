/*
 * Declares the typed binding for the adapter_xsjc_video_recommend layout. It exposes five views as
 * public fields, holds a VideoItem variable and provides static factories. The three-argument,
 * one-argument and component inflate overloads all lead to the four-argument inflate, which calls
 * ViewDataBinding.inflateInternal with this layout. The bind overloads wrap a view that is already
 * inflated, and setting the item is left to the concrete subclass.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.entryInterpretation.VideoItem;
import com.whoyx.health.app.device.R;

public abstract class AdapterXsjcVideoRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final View viewLine;

    /**
     * Holds whatever the subclass's setItem was last given; getItem returns it, and it is null
     * until then.
     */
    @Bindable
    protected VideoItem mItem;

    /**
     * Each view reference is final and fixed here, so the fields stay tied to one inflated
     * hierarchy.
     */
    protected AdapterXsjcVideoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, ImageView imgVideo, RelativeLayout rlRight, TextView textViewTitle, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.imgVideo = imgVideo;
        this.rlRight = rlRight;
        this.textViewTitle = textViewTitle;
        this.viewLine = viewLine;
    }

    public abstract void setItem(@Nullable VideoItem item);

    @Nullable
    public VideoItem getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterXsjcVideoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterXsjcVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterXsjcVideoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a container.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static AdapterXsjcVideoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterXsjcVideoRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_xsjc_video_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterXsjcVideoRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterXsjcVideoRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterXsjcVideoRecommendBinding)bind(component, view, R.layout.adapter_xsjc_video_recommend);
    }
}
