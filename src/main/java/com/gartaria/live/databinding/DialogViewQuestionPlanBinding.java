/*
 * Holds the single OK button of the view-question-plan dialog. It inflates
 * dialog_view_question_plan or binds to a view already inflated from it. Each short overload adds
 * DataBindingUtil's default component and defers to the deprecated overload, which calls
 * ViewDataBinding with the layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class DialogViewQuestionPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  protected DialogViewQuestionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk) {
    // The root and local field count go to the base class first, and then the button is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the subclass's id map. It is never null, so listeners can be attached
    // right after inflation.
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogViewQuestionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and root layout parameters from the XML are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewQuestionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogViewQuestionPlanBinding>inflateInternal(inflater, R.layout.dialog_view_question_plan, null, false, component);
  }

  @NonNull
  public static DialogViewQuestionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and default component as the short form, with the parent and attachment left to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewQuestionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, and the returned binding still wraps
    // only this layout.
    return ViewDataBinding.<DialogViewQuestionPlanBinding>inflateInternal(inflater, R.layout.dialog_view_question_plan, root, attachToRoot, component);
  }

  public static DialogViewQuestionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewQuestionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from dialog_view_question_plan.
    return (DialogViewQuestionPlanBinding)bind(component, view, R.layout.dialog_view_question_plan);
  }
}
