/*
 * Declares the typed binding for the fragment_motion_image layout, holding one bindable String,
 * mUrl, that a subclass writes through setUrl and that getUrl reads back. The static inflate
 * overloads build a new view tree from the layout, while bind attaches to an existing view. The
 * shorter overloads each supply DataBindingUtil.getDefaultComponent() and delegate to the longer
 * ones, which hand the layout id to ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

import com.whoyx.health.app.device.R;

public abstract class FragmentMotionImageBinding extends ViewDataBinding {
    /**
     * Only setUrl writes this field, and getUrl returns it unchanged, so it stays null until a
     * value is set.
     */
    @Bindable
    protected String mUrl;

    protected FragmentMotionImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value and schedules a rebind, so the image changes on the next
     * binding pass, not during this call.
     */
    public abstract void setUrl(@Nullable String url);

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @NonNull
    public static FragmentMotionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMotionImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMotionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot mean the same as in LayoutInflater.inflate: with attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentMotionImageBinding>inflateInternal(inflater, R.layout.fragment_motion_image, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMotionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentMotionImageBinding>inflateInternal(inflater, R.layout.fragment_motion_image, null, false, component);
    }
    @NonNull
    public static FragmentMotionImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMotionImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_motion_image.
        return (FragmentMotionImageBinding)bind(component, view, R.layout.fragment_motion_image);
    }
}
