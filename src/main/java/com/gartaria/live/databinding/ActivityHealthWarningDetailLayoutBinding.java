/*
 * Declares the binding for the health warning detail layout. It exposes the assessment view and
 * the question-count text view, and it holds the detail activity as the handler variable. It also
 * offers inflate and bind entry points for R.layout.activity_health_warning_detail_layout.
 * Subclasses implement setHandler, and getHandler returns whatever was last stored in mHandler, or
 * null before any store.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.health.HealthWarningDetailActivity;
import com.gartaria.live.view.HealthWarningAssessmentView;
import com.whoyx.health.app.device.R;

public abstract class ActivityHealthWarningDetailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final HealthWarningAssessmentView hwavQuestion;

    @NonNull
    public final TextView tvQuestionDisplay;

    @Bindable
    protected HealthWarningDetailActivity mHandler;

    /**
     * Both views are passed in by the subclass from its mapped bindings array and kept in final
     * fields.
     */
    protected ActivityHealthWarningDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HealthWarningAssessmentView hwavQuestion, TextView tvQuestionDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hwavQuestion = hwavQuestion;
        this.tvQuestionDisplay = tvQuestionDisplay;
    }

    /**
     * Implementations store the handler and schedule a rebind; the annotation allows null.
     */
    public abstract void setHandler(@Nullable HealthWarningDetailActivity handler);

    @Nullable
    public HealthWarningDetailActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityHealthWarningDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthWarningDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, as each overload without a component
        // does.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHealthWarningDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHealthWarningDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_health_warning_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHealthWarningDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return ViewDataBinding.<ActivityHealthWarningDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_health_warning_detail_layout, null, false, component);
    }

    public static ActivityHealthWarningDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHealthWarningDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHealthWarningDetailLayoutBinding)bind(component, view, R.layout.activity_health_warning_detail_layout);
    }
}
