/*
 * Abstract binding for the feedback history item layout, giving typed final access to a nested
 * RecyclerView and two TextViews found by ID. The concrete subclass passes the views up through
 * the protected constructor. There are no bindable variables, so the code holding this binding
 * sets the content. The static inflate and bind overloads resolve the default component and use
 * this layout's resource ID.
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
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ItemFeedbackHistoryBinding extends ViewDataBinding {
    /**
     * A RecyclerView nested inside the item; this class sets neither an adapter nor a layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView rvFeedbackHistory;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    protected ItemFeedbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFeedbackHistory, TextView tvContent, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned once here from the views the subclass resolved and never
        // reassigned.
        this.rvFeedbackHistory = rvFeedbackHistory;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The usual entry point; it differs from the deprecated four-argument form only by filling
        // in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedbackHistoryBinding>inflateInternal(inflater, R.layout.item_feedback_history, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the inflated view has no parent until the caller
        // adds it.
        return ViewDataBinding.<ItemFeedbackHistoryBinding>inflateInternal(inflater, R.layout.item_feedback_history, null, false, component);
    }
    @NonNull
    public static ItemFeedbackHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFeedbackHistoryBinding)bind(component, view, R.layout.item_feedback_history);
    }
}
