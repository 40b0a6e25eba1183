/*
 * Declares the binding type for the password-reset layout. It holds four views (back button,
 * password-type image, login container and SMS cool-down text) and two bindable variables, a
 * PasswordForgetActivity handler and a LoginViewModel. Both setters are abstract, so the subclass
 * decides how each change marks the binding dirty and leads to a rebind. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which cast the base class's result to this type.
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

import com.gartaria.live.ui.view.login.PasswordForgetActivity;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityPasswordForgetLayoutBinding extends ViewDataBinding {
    @NonNull

    public final android.widget.ImageButton ivBack;

    public final android.widget.ImageView ivPasswordType;

    public final android.widget.LinearLayout llLogin;

    public final com.gartaria.live.view.SmsCoolDownTextView smsCoolDown;

    /**
     * Both variables are null until their setters run, and the getters return them unchanged.
     */
    @Bindable
    protected PasswordForgetActivity mHandler;
    @Bindable
    protected LoginViewModel mViewModel;
    /**
     * Passes _localFieldCount on to the base class. The four views are assigned once here and stay
     * final.
     */
    protected ActivityPasswordForgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ivBack, android.widget.ImageView ivPasswordType
        , android.widget.LinearLayout llLogin, com.gartaria.live.view.SmsCoolDownTextView smsCoolDown
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPasswordType = ivPasswordType;
        this.llLogin = llLogin;
        this.smsCoolDown = smsCoolDown;
    }
    /**
     * Each setter is implemented by the subclass, which stores the value and requests a rebind.
     */
    public abstract void setHandler(@Nullable PasswordForgetActivity Handler);
    @Nullable
    public PasswordForgetActivity getHandler() {
        return mHandler;
    }
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPasswordForgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityPasswordForgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout without attaching it.
        return (ActivityPasswordForgetLayoutBinding)inflateInternal(inflater, R.layout.activity_password_forget_layout, null, false, component);
    }
    @NonNull

    public static ActivityPasswordForgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    @NonNull
    public static ActivityPasswordForgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ActivityPasswordForgetLayoutBinding)inflateInternal(inflater, R.layout.activity_password_forget_layout, root, attachToRoot, component);
    }

    public static ActivityPasswordForgetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordForgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_password_forget_layout.
        return (ActivityPasswordForgetLayoutBinding)bind(component, view, R.layout.activity_password_forget_layout);
    }
}
