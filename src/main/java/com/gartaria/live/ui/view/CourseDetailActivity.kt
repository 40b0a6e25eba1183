/*
 * Shows one course: its HTML body in a WebView, its title in the header, and a list of further
 * courses, each of which opens a new instance of this page. The id from the intent goes to
 * fetchCourseDetail, and the observed result fills the page. Learning time goes out through
 * updateCoure at most twice per instance: a fixed 5 once the page has been open five seconds, and
 * the whole elapsed seconds on destroy, both with the loaded record id.
 */
package com.gartaria.live.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gartaria.live.adapter.HomepageRecommendAdapter
import com.gartaria.live.bean.entity.homepage.HomePageCourseEntity
import com.gartaria.live.databinding.ActivityCourseDetailBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.HomePageViewModel
import com.whoyx.health.app.device.R

/**
 * 课程详情页
 */
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding, HomePageViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    /**
     * Built lazily on first access, when onCreate sets it on rvMain; the child click listener does
     * nothing.
     */
    private val adapter by lazy {
        HomepageRecommendAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
            }

            setOnItemClickListener { adapter, view, position ->
                val bean = data[position]
                // bean.uid travels under the record id extra, which onCreate passes to
                // fetchCourseDetail as the course id.
                start(this@CourseDetailActivity, bean.uid)
            }
        }
    }

    private fun onDetailLoaded(entity: HomePageCourseEntity) {
        setTitleText(entity.title)
        // The HTML is passed as-is in UTF-8, with no base URL and no history URL.
        dataBinding.wvMain.loadDataWithBaseURL(null, entity.content, "text/html", "UTF-8", null)
        adapter.setList(entity.unreadList)
    }

    private var startTime: Long = 0
    /**
     * Posts to the main looper, so recordTask runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val recordTask = Runnable { reportLearnTime() }

    /** The loaded course's record id (the extra holds the course uid); -1 before it loads. */
    private fun recordId(): Int = viewModel.getCourseDetailLiveData().value?.recordID?.toInt() ?: -1

    /**
     * Sends a fixed 5, matching the 5000 ms delay the task is posted with; it is posted once and
     * not repeated.
     */
    private fun reportLearnTime() {
        viewModel.updateCoure(recordId(), 5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.viewModel = viewModel
        val courseId = intent.getStringExtra(INTENT_RECORD_ID)
        viewModel.fetchCourseDetail(courseId)
        dataBinding.rvMain.adapter = adapter
        viewModel.getCourseDetailLiveData().observe(this) { data ->
            onDetailLoaded(data)
        }

        // 记录起始时间
        startTime = System.currentTimeMillis()

        // 5 秒后上报一次
        handler.postDelayed(recordTask, 5000)
    }

    /**
     * Removing the callback first drops the 5-second report if the page closes sooner. The total
     * is whole seconds by integer division, so 12,800 ms becomes 12; if the detail never loaded,
     * recordId() gives -1.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(recordTask)
        val duration = (System.currentTimeMillis() - startTime) / 1000 // 秒
        viewModel.updateCoure(recordId(), duration.toInt())
    }

    companion object {
        /** 记录 id */
        private const val INTENT_RECORD_ID = "INTENT_RECORD_ID"

        fun start(context: Context, recordId: String) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra(INTENT_RECORD_ID, recordId)
            context.startActivity(intent)
        }
    }

}
