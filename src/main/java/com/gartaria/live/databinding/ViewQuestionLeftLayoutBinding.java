/*
 * Exposes the LinearLayout and the TextView of the view_question_left_layout layout as fields, and
 * provides static inflate and bind entry points. The overloads without a component fill in the
 * default binding component and forward the call. The overloads that take a component inflate or
 * bind using this layout's resource id. A concrete subclass supplies both views through the
 * protected constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewQuestionLeftLayoutBinding extends ViewDataBinding {
    /**
     * Set in the constructor from the view with id ll_quest_view; final and non-null.
     */
    @NonNull
    public final LinearLayout llQuestView;

    @NonNull
    public final TextView tvQuestion;

    /**
     * The views arrive in the order llQuestView, tvQuestion, after the local field count, which
     * goes unchanged to ViewDataBinding.
     */
    protected ViewQuestionLeftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llQuestView, TextView tvQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llQuestView = llQuestView;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    public static ViewQuestionLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewQuestionLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, the same as the component overload with a null
        // root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewQuestionLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewQuestionLeftLayoutBinding>inflateInternal(inflater, R.layout.view_question_left_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewQuestionLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means layout parameters from the layout file's root
        // element are not applied against a parent.
        return ViewDataBinding.<ViewQuestionLeftLayoutBinding>inflateInternal(inflater, R.layout.view_question_left_layout, null, false, component);
    }
    @NonNull
    public static ViewQuestionLeftLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewQuestionLeftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by this layout's id and casts it to
        // this type.
        return (ViewQuestionLeftLayoutBinding)bind(component, view, R.layout.view_question_left_layout);
    }
}
