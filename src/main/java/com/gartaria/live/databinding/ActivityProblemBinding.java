/*
 * Typed access to the activity_problem layout: the rvMain RecyclerView plus a bindable
 * ProblemActivity handler. All static inflate and bind overloads resolve through ViewDataBinding
 * with the activity_problem layout id. The handler setter is left to the subclass, and getHandler
 * returns whatever that setter stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.problem.ProblemActivity;

import com.whoyx.health.app.device.R;

public abstract class ActivityProblemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMain;

    /**
     * Assigned by the subclass's setHandler, which also raises property change 15. It stays null
     * until then.
     */
    @Bindable
    protected ProblemActivity mHandler;

    /**
     * rvMain arrives already located by the subclass's mapBindings call, so this constructor only
     * stores it.
     */
    protected ActivityProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMain = rvMain;
    }

    public abstract void setHandler(@Nullable ProblemActivity handler);

    @Nullable
    public ProblemActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only lends
        // its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no container layout params yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with R.layout.activity_problem.
        return ViewDataBinding.<ActivityProblemBinding>inflateInternal(inflater, R.layout.activity_problem, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemBinding>inflateInternal(inflater, R.layout.activity_problem, null, false, component);
    }
    @NonNull
    public static ActivityProblemBinding bind(@NonNull View view) {
        // For a view already inflated from activity_problem, with the default component applied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProblemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProblemBinding)bind(component, view, R.layout.activity_problem);
    }
}
