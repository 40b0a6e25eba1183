/*
 * Typed view access for the activity_question layout, exposing llNsvRoot and nsvQuestion. It also
 * holds two bindable variables, a QuestionActivity handler and a QuestionViewModel.QuestionState.
 * The subclass implements both setters, and the getters return the stored fields. The static
 * inflate and bind overloads all route to ViewDataBinding with the activity_question layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.question.QuestionActivity;
import com.gartaria.live.viewmodel.QuestionViewModel.QuestionState;

import com.whoyx.health.app.device.R;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNsvRoot;

    @NonNull
    public final NestedScrollView nsvQuestion;

    /**
     * The subclass reads this at click time, and a null value makes the click a no-op.
     */
    @Bindable
    protected QuestionActivity mHandler;

    /**
     * The subclass builds the counter text from this. A null state passes null text to that view.
     */
    @Bindable
    protected QuestionState mState;

    /**
     * The views arrive from the subclass's bindings array in this order: llNsvRoot from index 1,
     * nsvQuestion from index 2.
     */
    protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNsvRoot, NestedScrollView nsvQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNsvRoot = llNsvRoot;
        this.nsvQuestion = nsvQuestion;
    }

    public abstract void setHandler(@Nullable QuestionActivity handler);

    @Nullable
    public QuestionActivity getHandler() {
        return mHandler;
    }

    /**
     * Changing the state sets a dirty bit that makes the subclass rebuild the counter text on its
     * next pass.
     */
    public abstract void setState(@Nullable QuestionState state);

    @Nullable
    public QuestionState getState() {
        return mState;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the root to root, and false only uses
        // root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the two-argument form, always with
        // R.layout.activity_question.
        return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
    }
    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from activity_question, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
    }
}
