/*
 * Exposes the ImageView and the TextView of the view_question_right_layout layout as fields, with
 * static inflate and bind entry points. Overloads without a component pass the default binding
 * component on to the component-taking overloads. Those overloads call the base library's routine
 * with this layout's resource id. A concrete subclass fills both fields through the protected
 * constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewQuestionRightLayoutBinding extends ViewDataBinding {
    /**
     * Set once from the view with id iv_retry in the constructor; non-null.
     */
    @NonNull
    public final ImageView ivRetry;

    @NonNull
    public final TextView tvQuestion;

    /**
     * The views arrive in the order ivRetry, tvQuestion, after the local field count, which is
     * passed unchanged to ViewDataBinding.
     */
    protected ViewQuestionRightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRetry, TextView tvQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRetry = ivRetry;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    public static ViewQuestionRightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewQuestionRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false, so the caller
        // adds the view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewQuestionRightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewQuestionRightLayoutBinding>inflateInternal(inflater, R.layout.view_question_right_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewQuestionRightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters declared on the layout's root element are not applied
        // against a container.
        return ViewDataBinding.<ViewQuestionRightLayoutBinding>inflateInternal(inflater, R.layout.view_question_right_layout, null, false, component);
    }
    @NonNull
    public static ViewQuestionRightLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewQuestionRightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view already inflated from this layout by its resource id and
        // casts it to this type.
        return (ViewQuestionRightLayoutBinding)bind(component, view, R.layout.view_question_right_layout);
    }
}
