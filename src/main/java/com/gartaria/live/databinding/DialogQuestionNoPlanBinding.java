/*
 * Holds the single OK button of the question dialog shown when there is no plan. It inflates
 * dialog_question_no_plan or binds to a view already inflated from it. The short overloads fill in
 * DataBindingUtil's default component and defer to the deprecated ones, which call ViewDataBinding
 * with the layout id.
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

public abstract class DialogQuestionNoPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  protected DialogQuestionNoPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk) {
    // The base class gets the root and local field count before the button field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Final and non-null, so a click handler can be set on btnOk right after inflation.
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogQuestionNoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view stays detached, and root layout parameters from the XML are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuestionNoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQuestionNoPlanBinding>inflateInternal(inflater, R.layout.dialog_question_no_plan, null, false, component);
  }

  @NonNull
  public static DialogQuestionNoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller picks the parent and whether the view is attached. The component is still the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuestionNoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root at once. The returned binding is for this layout
    // either way.
    return ViewDataBinding.<DialogQuestionNoPlanBinding>inflateInternal(inflater, R.layout.dialog_question_no_plan, root, attachToRoot, component);
  }

  public static DialogQuestionNoPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuestionNoPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from dialog_question_no_plan for this cast to hold.
    return (DialogQuestionNoPlanBinding)bind(component, view, R.layout.dialog_question_no_plan);
  }
}
