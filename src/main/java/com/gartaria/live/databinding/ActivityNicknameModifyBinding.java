/*
 * Declares the binding type for the nickname-edit layout. It holds the name field and the
 * NickNameModifyActivity handler, and offers static ways to inflate the layout or bind a view
 * already inflated. Each inflate or bind overload that takes no component passes DataBindingUtil's
 * default component to its deprecated twin, and that twin casts the base class's result to this
 * type. setHandler is abstract, so the subclass decides how a new handler leads to a rebind.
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

import com.gartaria.live.ui.view.personal.NickNameModifyActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityNicknameModifyBinding extends ViewDataBinding {
    @NonNull

    public final androidx.appcompat.widget.AppCompatEditText etName;

    /**
     * Marked bindable so a change can be announced through notifyPropertyChanged. It is null until
     * setHandler runs, and getHandler returns it as is.
     */
    @Bindable
    protected NickNameModifyActivity mHandler;
    protected ActivityNicknameModifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
    }
    public abstract void setHandler(@Nullable NickNameModifyActivity Handler);
    @Nullable
    public NickNameModifyActivity getHandler() {
        return mHandler;
    }
    @NonNull
    public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false inflates the layout standalone, without
        // adding it to any view group.
        return (ActivityNicknameModifyBinding)inflateInternal(inflater, R.layout.activity_nickname_modify, null, false, component);
    }
    @NonNull

    public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, and root also supplies
        // its layout parameters.
        return (ActivityNicknameModifyBinding)inflateInternal(inflater, R.layout.activity_nickname_modify, root, attachToRoot, component);
    }

    public static ActivityNicknameModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNicknameModifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_nickname_modify.
        return (ActivityNicknameModifyBinding)bind(component, view, R.layout.activity_nickname_modify);
    }
}
