/*
 * Declares the typed binding for the item_dialog_home_status layout. It exposes six views as final
 * public fields set once by the constructor: two ImageViews, three TextViews and a RelativeLayout.
 * The inflate overloads create a new view tree from the layout, and bind attaches to an existing
 * one. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. No variables are declared
 * here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemDialogHomeStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFix;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass must pass the six views in exactly this order; the fields are final, so they
     * cannot be replaced after construction.
     */
    protected ItemDialogHomeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnFix, ImageView imgCall, ImageView ivStatus, RelativeLayout rlRoot, TextView tvContent, TextView tvTitle
    ) {
        // The base class receives the root and field count first, and the view fields are assigned
        // only afterwards, so they are unset during the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFix = btnFix;
        this.imgCall = imgCall;
        this.ivStatus = ivStatus;
        this.rlRoot = rlRoot;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot mean the same as in LayoutInflater.inflate: with attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ItemDialogHomeStatusBinding>inflateInternal(inflater, R.layout.item_dialog_home_status, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemDialogHomeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<ItemDialogHomeStatusBinding>inflateInternal(inflater, R.layout.item_dialog_home_status, null, false, component);
    }
    @NonNull
    public static ItemDialogHomeStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogHomeStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is item_dialog_home_status.
        return (ItemDialogHomeStatusBinding)bind(component, view, R.layout.item_dialog_home_status);
    }
}
