/*
 * Static entry points for binding the feedback result layout, which exposes no views and declares
 * no variables. Each inflate overload ends in inflateInternal with activity_feedback_result, and
 * each bind overload ends in the three-argument bind. The short forms fill in DataBindingUtil's
 * default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityFeedbackResultBinding extends ViewDataBinding {
  /**
   * Holds nothing beyond the base state, since the layout names no views by id and binds no
   * expressions.
   */
  protected ActivityFeedbackResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackResultBinding>inflateInternal(inflater, R.layout.activity_feedback_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackResultBinding>inflateInternal(inflater, R.layout.activity_feedback_result, root, attachToRoot, component);
  }

  public static ActivityFeedbackResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_feedback_result, since that
    // layout id selects the binding that is built.
    return (ActivityFeedbackResultBinding)bind(component, view, R.layout.activity_feedback_result);
  }
}
