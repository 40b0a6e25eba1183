/*
 * Declares the binding for the view_course_record_day_item layout, exposing its RecyclerView and
 * one bindable variable, item, of type CourseRecordEntity. getItem reads the stored item back,
 * while setItem is left to a concrete subclass, which must store the value in mItem and schedule a
 * rebind so the layout shows the new record. The inflate and bind overloads supply the default
 * DataBindingComponent when none is given, and reach the layout through inflateInternal or the
 * inherited bind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.bean.entity.homepage.CourseRecordEntity;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ViewCourseRecordDayItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  @Bindable
  protected CourseRecordEntity mItem;

  protected ViewCourseRecordDayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
  }

  /**
   * Implementations must assign mItem before the next binding pass reads it; a null item is
   * allowed.
   */
  public abstract void setItem(@Nullable CourseRecordEntity item);

  @Nullable
  public CourseRecordEntity getItem() {
    return mItem;
  }

  /**
   * Passes the default component to the four-argument form, which inflates
   * R.layout.view_course_record_day_item.
   */
  @NonNull
  public static ViewCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_course_record_day_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCourseRecordDayItemBinding)ViewDataBinding.<ViewCourseRecordDayItemBinding>inflateInternal(inflater, R.layout.view_course_record_day_item, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_course_record_day_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewCourseRecordDayItemBinding)ViewDataBinding.<ViewCourseRecordDayItemBinding>inflateInternal(inflater, R.layout.view_course_record_day_item, null, false, component));
  }

  /**
   * Attaches a binding to a view already inflated from this layout rather than inflating a new
   * one.
   */
  public static ViewCourseRecordDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewCourseRecordDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCourseRecordDayItemBinding)bind(component, view, R.layout.view_course_record_day_item);
  }
}
