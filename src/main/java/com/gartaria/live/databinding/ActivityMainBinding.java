/*
 * Abstract binding for the activity_main layout that exposes its fragment container and bottom
 * navigation view as public final fields. It also offers static factories to create the binding.
 * The inflate overloads without a component fill in DataBindingUtil's default component and
 * delegate to inflateInternal with R.layout.activity_main. The bind overloads attach to a view
 * already inflated from that layout.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.whoyx.health.app.device.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fgNavFragment;

    @NonNull
    public final BottomNavigationView navView;

    /**
     * A subclass passes in the views it located, and they are assigned once here.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fgNavFragment, BottomNavigationView navView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fgNavFragment = fgNavFragment;
        this.navView = navView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // the caller must add it to a view hierarchy.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of an activity_main layout, because that
        // layout id decides which binding is created.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
