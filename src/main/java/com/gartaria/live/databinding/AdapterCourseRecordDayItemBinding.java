/*
 * Defines what a course record day row offers: its ll_course LinearLayout, the
 * CourseRecordDayEntity shown in the row, and static factories that inflate or bind the
 * adapter_course_record_day_item layout. The concrete subclass implements setItem to store the
 * entity and schedule a rebind, and getItem returns the stored entity. Each convenience factory
 * forwards DataBindingUtil's default component to a deprecated overload that does the work.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.homepage.CourseRecordDayEntity;
import com.whoyx.health.app.device.R;

/**
* 课程记录按天项绑定类.
*
*/
public abstract class AdapterCourseRecordDayItemBinding extends ViewDataBinding {
    /**
     * Exposed for callers. The binding puts no data into it, so any content under ll_course comes
     * from outside this binding.
     */
    @NonNull
    public final LinearLayout llCourse;
    /**
     * The day entity. It is null until setItem runs, and its record date is read on each refresh.
     */
    @Bindable
    protected CourseRecordDayEntity mItem;

    protected AdapterCourseRecordDayItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCourse = llCourse;
    }

    /**
     * An implementation must store the item and mark the row dirty so the date text is redrawn. A
     * null item is allowed.
     */
    public abstract void setItem(@Nullable CourseRecordDayEntity item);

    @Nullable
    public CourseRecordDayEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies layout params only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCourseRecordDayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterCourseRecordDayItemBinding>inflateInternal(inflater, R.layout.adapter_course_record_day_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterCourseRecordDayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied.
        return ViewDataBinding.<AdapterCourseRecordDayItemBinding>inflateInternal(inflater, R.layout.adapter_course_record_day_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterCourseRecordDayItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast requires a view from adapter_course_record_day_item, because the binding is
        // resolved from that layout id.
        return (AdapterCourseRecordDayItemBinding)bind(component, view, R.layout.adapter_course_record_day_item);
    }
}
