/*
 * Shows course records grouped by day. onCreate subscribes to the view model's course-record
 * LiveData, and onResume asks the view model to fetch, so returning to this screen reloads the
 * records. Each emission goes to renderRecords, which rebuilds the whole list of day sections from
 * scratch.
 */
package com.gartaria.live.ui.view.home.course

import android.os.Bundle
import com.gartaria.live.bean.entity.homepage.CourseRecordDayEntity
import com.gartaria.live.bean.entity.homepage.CourseRecordEntity
import com.gartaria.live.databinding.ActivityCourseRecordBinding
import com.gartaria.live.databinding.AdapterCourseRecordDayItemBinding
import com.gartaria.live.databinding.ViewCourseRecordDayItemBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.HomePageViewModel
import com.whoyx.health.app.device.R
import recycler.BindingAdapter2

class CourseRecordActivity : BaseActivity<ActivityCourseRecordBinding, HomePageViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_course_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("全部课程")
        // The observer is registered once in onCreate with the activity as owner, so each fetch
        // result reaches renderRecords through this single subscription.
        viewModel.getCourseRecordsLiveData().observe(this) {
            renderRecords(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than onCreate reloads the records every time the activity
        // comes back to the foreground.
        viewModel.fetchCourseRecord()
    }

    // One section per day, each with its own list of courses
    private fun renderRecords(list: List<CourseRecordEntity>) = with(dataBinding) {
        // Clearing first keeps repeated emissions from stacking duplicate day sections.
        llCourseRoot.removeAllViews()
        // Each day entity is inflated with attachToRoot true, so sections are appended in list
        // order; an empty list leaves the container blank.
        list.forEach { item ->
            val itemBinding = ViewCourseRecordDayItemBinding.inflate(
                layoutInflater,
                llCourseRoot,
                true
            ).apply {
                this.item = item
            }
            // Each day gets a fresh adapter, so a section's RecyclerView holds only that day's
            // dataList.
            val adapter =
                CourseRecordDayAdapter()
            itemBinding.rvMain.adapter = adapter
            adapter.updateData(item.dataList)
        }
    }
}
