/*
 * Typed handle for the view_sleep_stage_card layout, exposing four TextViews and a plain View as
 * final public fields. Callers reach it through the static inflate or bind helpers, which pass
 * R.layout.view_sleep_stage_card to ViewDataBinding and cast the result. The forms without a
 * component use DataBindingUtil's default. With no bindable fields declared, callers set text and
 * visibility on these views directly.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewSleepStageCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * viewDot is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDot;

    /**
     * The five views must come in the order tvEmpty, tvSubtitle, tvTitle, tvValue, viewDot. They
     * are positional, and four share the TextView type, so a swap would still compile.
     */
    protected ViewSleepStageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvEmpty, TextView tvSubtitle, TextView tvTitle, TextView tvValue, View viewDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmpty = tvEmpty;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.viewDot = viewDot;
    }

    @NonNull
    public static ViewSleepStageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSleepStageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSleepStageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewSleepStageCardBinding>inflateInternal(inflater, R.layout.view_sleep_stage_card, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewSleepStageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSleepStageCardBinding>inflateInternal(inflater, R.layout.view_sleep_stage_card, null, false, component);
    }
    @NonNull
    public static ViewSleepStageCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSleepStageCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding held for an existing view of this layout, cast to this type.
        return (ViewSleepStageCardBinding)bind(component, view, R.layout.view_sleep_stage_card);
    }
}
