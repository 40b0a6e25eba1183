/*
 * Declares the binding for the course record layout, which exposes a single LinearLayout as
 * llCourseRoot. Its static factories either inflate the layout or bind a view that is already
 * inflated. The shorter inflate overloads and bind(View) pass the default binding component on to
 * the deprecated overloads, which work against R.layout.activity_course_record. No bindable
 * variables are declared here.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCourseRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCourseRoot;

  /**
   * The subclass passes its observed-field count and the view it found for llCourseRoot.
   */
  protected ActivityCourseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCourseRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCourseRoot = llCourseRoot;
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseRecordBinding>inflateInternal(inflater, R.layout.activity_course_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated view is not attached anywhere.
    return ViewDataBinding.<ActivityCourseRecordBinding>inflateInternal(inflater, R.layout.activity_course_record, null, false, component);
  }

  public static ActivityCourseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_course_record, the layout id passed to
    // bind.
    return (ActivityCourseRecordBinding)bind(component, view, R.layout.activity_course_record);
  }
}
