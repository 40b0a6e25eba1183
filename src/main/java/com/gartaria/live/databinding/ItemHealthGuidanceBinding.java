/*
 * Declares the typed view handles for the item_health_guidance layout, along with static factories
 * that inflate that layout or attach to an already inflated tree. The inflate and bind overloads
 * that take no component argument fill in DataBindingUtil's default component. They then forward
 * to the deprecated overloads, which are the only ones that call inflateInternal or
 * ViewDataBinding.bind. A subclass supplies the four views through the protected constructor, so
 * the public final fields are set once and never reassigned.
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

public abstract class ItemHealthGuidanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvHeartDes;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * The views arrive already resolved from the inflated tree. _localFieldCount goes straight to
     * ViewDataBinding and tells it how many observable fields the subclass tracks.
     */
    protected ItemHealthGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDes, TextView tvHeartDes, TextView tvTitle, View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDes = tvDes;
        this.tvHeartDes = tvHeartDes;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemHealthGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHealthGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHealthGuidanceBinding>inflateInternal(inflater, R.layout.item_health_guidance, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemHealthGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row is inflated detached. The caller must
        // add getRoot() to a container itself.
        return ViewDataBinding.<ItemHealthGuidanceBinding>inflateInternal(inflater, R.layout.item_health_guidance, null, false, component);
    }
    @NonNull
    public static ItemHealthGuidanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind returns for
        // R.layout.item_health_guidance is of this type.
        return (ItemHealthGuidanceBinding)bind(component, view, R.layout.item_health_guidance);
    }
}
