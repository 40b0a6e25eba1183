/*
 * Abstract binding for the single-image feedback history item layout, exposing its one ImageView
 * found by ID. The concrete subclass passes the view up through the constructor. The static
 * inflate and bind overloads fill in DataBindingUtil's default component and use this layout's
 * resource ID. No variables are bindable, so the code holding the binding loads the image.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemFeedbackHistoryImgBinding extends ViewDataBinding {
    /**
     * Nothing in the binding writes to this view; any image comes from callers.
     */
    @NonNull
    public final ImageView ivImage;

    protected ItemFeedbackHistoryImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemFeedbackHistoryImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the new view to root at
        // once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFeedbackHistoryImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackHistoryImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the framework with this layout's resource ID, which selects the
        // concrete binding class.
        return ViewDataBinding.<ItemFeedbackHistoryImgBinding>inflateInternal(inflater, R.layout.item_feedback_history_img, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackHistoryImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedbackHistoryImgBinding>inflateInternal(inflater, R.layout.item_feedback_history_img, null, false, component);
    }
    @NonNull
    public static ItemFeedbackHistoryImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackHistoryImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework call is keyed by this layout's ID, and its result is cast to this binding
        // type.
        return (ItemFeedbackHistoryImgBinding)bind(component, view, R.layout.item_feedback_history_img);
    }
}
