/*
 * Typed view holder for the activity_pic_ture_detail layout, exposing the imgBig ImageView and a
 * bindable PicTureDetailActivity handler. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the short forms fill in the
 * default DataBindingComponent. The subclass implements the handler setter, and getHandler returns
 * whatever that setter stored.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.PicTureDetailActivity;

import com.whoyx.health.app.device.R;

public abstract class ActivityPicTureDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBig;

    /**
     * Assigned only by the subclass's setHandler, which also raises property change 15. While it
     * is null, a click on imgBig does nothing.
     */
    @Bindable
    protected PicTureDetailActivity mHandler;

    /**
     * The shown implementation passes 0 for _localFieldCount, so no observable fields are tracked.
     * It also hands over imgBig already located.
     */
    protected ActivityPicTureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBig
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBig = imgBig;
    }

    public abstract void setHandler(@Nullable PicTureDetailActivity handler);

    @Nullable
    public PicTureDetailActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityPicTureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout params, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicTureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicTureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant below, always with
        // R.layout.activity_pic_ture_detail.
        return ViewDataBinding.<ActivityPicTureDetailBinding>inflateInternal(inflater, R.layout.activity_pic_ture_detail, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPicTureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPicTureDetailBinding>inflateInternal(inflater, R.layout.activity_pic_ture_detail, null, false, component);
    }
    /**
     * Expects a view already inflated from activity_pic_ture_detail and applies the default
     * component.
     */
    @NonNull
    public static ActivityPicTureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicTureDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPicTureDetailBinding)bind(component, view, R.layout.activity_pic_ture_detail);
    }
}
