/*
 * Declares the binding type for the activity_one_key layout and exposes its start button text
 * view, logo image and check-item list as final fields. It declares no variables, so callers fill
 * the views directly. The inflate and bind overloads that take no component fall through to the
 * deprecated ones with DataBindingUtil's default component, and those cast the base class's result
 * to this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityOneKeyBinding extends ViewDataBinding {
    @NonNull

    public final android.widget.TextView btnStartCheck;

    public final android.widget.ImageView imgLogo;

    public final androidx.recyclerview.widget.RecyclerView rvCheckItems;

    /**
     * Passes _localFieldCount on to the base class. The three views are fixed here and never
     * change afterwards.
     */
    protected ActivityOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnStartCheck, android.widget.ImageView imgLogo
        , androidx.recyclerview.widget.RecyclerView rvCheckItems
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCheck = btnStartCheck;
        this.imgLogo = imgLogo;
        this.rvCheckItems = rvCheckItems;
    }
    @NonNull
    public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout without attaching it anywhere.
        return (ActivityOneKeyBinding)inflateInternal(inflater, R.layout.activity_one_key, null, false, component);
    }
    @NonNull

    public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityOneKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ActivityOneKeyBinding)inflateInternal(inflater, R.layout.activity_one_key, root, attachToRoot, component);
    }

    public static ActivityOneKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOneKeyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_one_key.
        return (ActivityOneKeyBinding)bind(component, view, R.layout.activity_one_key);
    }
}
