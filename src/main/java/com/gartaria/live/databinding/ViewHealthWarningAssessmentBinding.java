/*
 * Typed access to the view_health_warning_assessment layout. It exposes its submit button, a
 * DateWheelLayout, two LinearLayouts, a MultipleSelectView and a title TextView as public final
 * fields, plus one bindable variable, mHandler. Static inflate and bind factories produce
 * instances, with the short overloads supplying DataBindingUtil's default component. A subclass
 * passes the found views into the constructor and implements setHandler. getHandler only returns
 * the stored field, so changes to the handler are noticed through the subclass's setHandler, not
 * through this class.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.gartaria.live.ui.view.question.MultipleSelectView;
import com.gartaria.live.view.HealthWarningAssessmentView;
import com.whoyx.health.app.device.R;

public abstract class ViewHealthWarningAssessmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; like the other view fields it is non-null for the life of the
   * binding.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final DateWheelLayout dpBirth;

  @NonNull
  public final LinearLayout llQ1;

  @NonNull
  public final LinearLayout llQ2;

  @NonNull
  public final MultipleSelectView msvMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setHandler and read back unchanged by getHandler. It stays null
   * until a handler is set, and click paths that read it must allow for null.
   */
  @Bindable
  protected HealthWarningAssessmentView mHandler;

  /**
   * The views arrive in a fixed order: button, date wheel, first LinearLayout, second
   * LinearLayout, select view, title. Because llQ1 and llQ2 share a type, swapping them would
   * compile without warning.
   */
  protected ViewHealthWarningAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, DateWheelLayout dpBirth, LinearLayout llQ1,
      LinearLayout llQ2, MultipleSelectView msvMain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dpBirth = dpBirth;
    this.llQ1 = llQ1;
    this.llQ2 = llQ2;
    this.msvMain = msvMain;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass can both store the handler and mark the binding dirty and
   * request a rebind; assigning the field alone would not notify anything.
   */
  public abstract void setHandler(@Nullable HealthWarningAssessmentView handler);

  @Nullable
  public HealthWarningAssessmentView getHandler() {
    // No rebind or lookup happens here; the value is whatever the last setHandler call stored, or
    // null.
    return mHandler;
  }

  @NonNull
  public static ViewHealthWarningAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills in for the missing component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHealthWarningAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHealthWarningAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ViewHealthWarningAssessmentBinding>inflateInternal(inflater, R.layout.view_health_warning_assessment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHealthWarningAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<ViewHealthWarningAssessmentBinding>inflateInternal(inflater, R.layout.view_health_warning_assessment, null, false, component);
  }

  public static ViewHealthWarningAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHealthWarningAssessmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from view_health_warning_assessment.
    return (ViewHealthWarningAssessmentBinding)bind(component, view, R.layout.view_health_warning_assessment);
  }
}
