/*
 * Binds one day's course record per row and inflates a child view for each course of that day into
 * the row's llCourse container. The children are rebuilt on every bind, so a row shows only the
 * courses of the item it currently holds, even after being recycled.
 */
package com.gartaria.live.ui.view.home.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.bean.entity.homepage.CourseRecordDayEntity
import com.gartaria.live.databinding.AdapterCourseRecordDayItemBinding
import com.gartaria.live.databinding.ViewCourseRecordDayListItemBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding

/**
 * @Description: 当天的课程记录
 */
class CourseRecordDayAdapter :
    BaseAdapterDataBinding<AdapterCourseRecordDayItemBinding, CourseRecordDayEntity>() {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterCourseRecordDayItemBinding {
        return AdapterCourseRecordDayItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterCourseRecordDayItemBinding,
        item: CourseRecordDayEntity,
        position: Int
    ) {
        viewBinding.item = item

        // Clears children left from an earlier bind of a recycled row; without this, the previous
        // day's courses would remain above the new ones.
        viewBinding.llCourse.removeAllViews()
        // A null course list leaves the container empty. Passing true attaches each child to
        // llCourse as it is inflated, so no separate addView call is needed.
        item.courseList?.forEach { course ->
            val itemViewBinding = ViewCourseRecordDayListItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                viewBinding.llCourse, true
            )
            itemViewBinding.item = course
            itemViewBinding.root.setOnClickListener {
                when (course.locked) {
                    CourseEntity.STATUS_LOCK -> {
                    }
                    CourseEntity.STATUS_UNLOCK -> {
                    }
                    else -> {
                    }
                }
            }

        }

    }


}
