/*
 * Typed access to the activity_question_plan layout, exposing seven views: a CateGoryView
 * (cvIndicator), a ViewPager2 (ecvPlan), three LinearLayouts, a LabelsView (lvId) and a TextView.
 * It also holds a bindable QuestionTestPlanActivity handler. The constructor only stores the views
 * it is handed, and locating them is left to the implementing subclass. Every static inflate and
 * bind overload routes through ViewDataBinding with the activity_question_plan layout id. The
 * handler setter is abstract, and getHandler returns the stored field.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.gartaria.live.ui.view.plan.QuestionTestPlanActivity;
import com.gartaria.live.view.CateGoryView;

import com.whoyx.health.app.device.R;

public abstract class ActivityQuestionPlanBinding extends ViewDataBinding {
    @NonNull
    public final CateGoryView cvIndicator;

    @NonNull
    public final ViewPager2 ecvPlan;

    @NonNull
    public final LinearLayout llFragment;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final LinearLayout llPlan;

    @NonNull
    public final LabelsView lvId;

    @NonNull
    public final TextView textView;

    /**
     * Assigned by the subclass's setHandler. It stays null until then.
     */
    @Bindable
    protected QuestionTestPlanActivity mHandler;

    /**
     * The views arrive in this fixed order, and a subclass must pass them the same way. Three
     * share the LinearLayout type, so swapping llFragment, llIndicator and llPlan would still
     * compile but point the fields at the wrong views.
     */
    protected ActivityQuestionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CateGoryView cvIndicator, ViewPager2 ecvPlan, LinearLayout llFragment, LinearLayout llIndicator, LinearLayout llPlan, LabelsView lvId, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvIndicator = cvIndicator;
        this.ecvPlan = ecvPlan;
        this.llFragment = llFragment;
        this.llIndicator = llIndicator;
        this.llPlan = llPlan;
        this.lvId = lvId;
        this.textView = textView;
    }

    public abstract void setHandler(@Nullable QuestionTestPlanActivity handler);

    @Nullable
    public QuestionTestPlanActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityQuestionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root is only
        // used for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate path ends in inflateInternal with R.layout.activity_question_plan.
        return ViewDataBinding.<ActivityQuestionPlanBinding>inflateInternal(inflater, R.layout.activity_question_plan, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQuestionPlanBinding>inflateInternal(inflater, R.layout.activity_question_plan, null, false, component);
    }
    @NonNull
    public static ActivityQuestionPlanBinding bind(@NonNull View view) {
        // For a view already inflated from activity_question_plan, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for this layout being an
        // ActivityQuestionPlanBinding.
        return (ActivityQuestionPlanBinding)bind(component, view, R.layout.activity_question_plan);
    }
}
