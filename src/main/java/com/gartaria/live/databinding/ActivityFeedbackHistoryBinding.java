/*
 * Gives typed access to the activity_feedback_history layout: a RecyclerView inside a
 * SmartRefreshLayout, plus two bindable variables, a FeedbackHistoryActivity handler and a
 * FeedBackViewModel. The setters are left to a concrete subclass, which decides how each value
 * reaches the views; the getters simply hand back the stored fields, null until set. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout resource.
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

import com.gartaria.live.ui.view.feedback.FeedbackHistoryActivity;
import com.gartaria.live.viewmodel.FeedBackViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityFeedbackHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFeedbackHistory;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Protected so the subclass's setHandler can store it directly; getHandler reads the same
     * field.
     */
    @Bindable
    protected FeedbackHistoryActivity mHandler;

    /**
     * Filled in only through the subclass's setViewModel; null before that call.
     */
    @Bindable
    protected FeedBackViewModel mViewModel;

    /**
     * The two views are kept final, so callers can keep references without them changing.
     */
    protected ActivityFeedbackHistoryBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             androidx.recyclerview.widget.RecyclerView rvFeedbackHistory, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFeedbackHistory = rvFeedbackHistory;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * The subclass defines what else happens on assignment, such as marking bindings dirty.
     */
    public abstract void setHandler(@Nullable FeedbackHistoryActivity handler);

    @Nullable
    public FeedbackHistoryActivity getHandler() {
        return mHandler;
    }

    /**
     * As with setHandler, the subclass supplies the body.
     */
    public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

    @Nullable
    public FeedBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the view stays
        // unattached.
        return ViewDataBinding.<ActivityFeedbackHistoryBinding>inflateInternal(inflater, R.layout.activity_feedback_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null parent and false return a standalone root view.
        return ViewDataBinding.<ActivityFeedbackHistoryBinding>inflateInternal(inflater, R.layout.activity_feedback_history, null, false, component);
    }

    public static ActivityFeedbackHistoryBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackHistoryBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // Works only for a view whose layout is activity_feedback_history; the cast assumes that.
        return (ActivityFeedbackHistoryBinding)bind(component, view, R.layout.activity_feedback_history);
    }
}
