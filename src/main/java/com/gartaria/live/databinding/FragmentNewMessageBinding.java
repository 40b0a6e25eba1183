/*
 * Declares the typed binding for the fragment_new_message layout, which exposes no views and no
 * variables, so only its factories matter. Each inflate overload builds a fresh view tree from the
 * layout, and bind wraps an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one. Those forms hand
 * the layout id to ViewDataBinding.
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

public abstract class FragmentNewMessageBinding extends ViewDataBinding {
    protected FragmentNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot mean the same as in LayoutInflater.inflate: with attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentNewMessageBinding>inflateInternal(inflater, R.layout.fragment_new_message, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<FragmentNewMessageBinding>inflateInternal(inflater, R.layout.fragment_new_message, null, false, component);
    }
    @NonNull
    public static FragmentNewMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is fragment_new_message.
        return (FragmentNewMessageBinding)bind(component, view, R.layout.fragment_new_message);
    }
}
