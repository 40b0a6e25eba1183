/*
 * Declares the binding for the view_course_record_day_list_item layout. It carries one bindable
 * variable, item, of type CourseEntity, and exposes no views as fields. getItem returns whatever a
 * concrete subclass last stored in mItem through its setItem, and null before the first call. The
 * inflate overloads substitute the default DataBindingComponent and inflate the layout through
 * inflateInternal; the bind overloads attach to a view already inflated from the same layout.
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

import com.gartaria.live.bean.entity.homepage.CourseEntity;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ViewCourseRecordDayListItemBinding extends ViewDataBinding {
  /**
   * Observable property behind getItem; only subclasses assign it.
   */
  @Bindable
  protected CourseEntity mItem;

  /**
   * Takes no view arguments; any views the layout needs are held by the subclass.
   */
  protected ViewCourseRecordDayListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the entity and schedule a rebind; a null item is allowed.
   */
  public abstract void setItem(@Nullable CourseEntity item);

  @Nullable
  public CourseEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ViewCourseRecordDayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCourseRecordDayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_course_record_day_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewCourseRecordDayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCourseRecordDayListItemBinding)ViewDataBinding.<ViewCourseRecordDayListItemBinding>inflateInternal(inflater, R.layout.view_course_record_day_list_item, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_course_record_day_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewCourseRecordDayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ((ViewCourseRecordDayListItemBinding)ViewDataBinding.<ViewCourseRecordDayListItemBinding>inflateInternal(inflater, R.layout.view_course_record_day_list_item, null, false, component));
  }

  public static ViewCourseRecordDayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewCourseRecordDayListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCourseRecordDayListItemBinding)bind(component, view, R.layout.view_course_record_day_list_item);
  }
}
