/*
 * Holds the three views of the question progress layout, a CircularProgressBar, a TimeLineView and
 * a tips TextView, as final fields that a subclass constructor fills. The static inflate and bind
 * overloads all resolve to the same layout resource. The overloads without a component argument
 * pass DataBindingUtil's default component to their deprecated counterparts, which do the work
 * through ViewDataBinding.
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

import com.gartaria.live.view.CircularProgressBar;
import com.gartaria.live.view.TimeLineView;
import com.whoyx.health.app.device.R;

public abstract class ActivityQuestionProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar cpbProgress;

  @NonNull
  public final TimeLineView tlProgress;

  @NonNull
  public final TextView tvTips;

  protected ActivityQuestionProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressBar cpbProgress, TimeLineView tlProgress,
      TextView tvTips) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // notices.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.tlProgress = tlProgress;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityQuestionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout params from a parent
    // and is not attached anywhere.
    return ViewDataBinding.<ActivityQuestionProgressBinding>inflateInternal(inflater, R.layout.activity_question_progress, null, false, component);
  }

  @NonNull
  public static ActivityQuestionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params only; with attachToRoot true
    // the view is also added to root.
    return ViewDataBinding.<ActivityQuestionProgressBinding>inflateInternal(inflater, R.layout.activity_question_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout.
    return (ActivityQuestionProgressBinding)bind(component, view, R.layout.activity_question_progress);
  }
}
