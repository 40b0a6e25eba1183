/*
 * Plays one video and pages through the others. onCreate attaches observers for the detail, the
 * list page and the load-more result, then requests the detail and the current page. The page
 * number lives in the view model, and load-more advances it before each request.
 */
package com.gartaria.live.ui.view.entryInterpretation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.gartaria.live.adapter.VideoItemAdapter
import com.gartaria.live.databinding.ActivityVideoDetailsLayoutBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.VideoDetailsViewModel
import com.whoyx.health.app.device.R

/**
 * One popular-science video (extra "vid", the video's id): the video plays at the top, the other
 * videos are listed below it, ten a page; tapping one opens its own details page.
 */
class VideoDetailsActivity : BaseActivity<ActivityVideoDetailsLayoutBinding, VideoDetailsViewModel>() {

    private val vid by lazy { intent.getStringExtra("vid") }

    private val videoAdapter by lazy {
        VideoItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                startActivity(Intent(this@VideoDetailsActivity, VideoDetailsActivity::class.java)
                    .putExtra("vid", data[position].id))
                // Finishing here means each tapped video replaces this page instead of stacking on
                // it.
                finish()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_video_details_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.rvVideo.adapter = videoAdapter
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.page++
            viewModel.requestVideoList(vid, viewModel.page)
        }
        viewModel.videoEntityResult.observe(this) { video ->
            setTitleText(video.videoName.orEmpty())
            if (!TextUtils.isEmpty(video.url)) {
                // The URL is routed through the app's proxy cache before playback.
                dataBinding.player.setUrl(BaseApplication.getProxyCache(applicationContext).getProxyUrl(video.url))
                dataBinding.player.start()
            }
        }
        // Replace or append is chosen by the view model's page at the time the result arrives.
        viewModel.otherVideoListResult.observe(this) { page ->
            if (viewModel.page == 1) videoAdapter.setList(page.data) else videoAdapter.addData(page.data.orEmpty())
        }
        // The isSuccess value tells the refresh layout whether loading more succeeded.
        viewModel.isSuccess.observe(this) { dataBinding.smartRefreshLayout.finishLoadMore(it) }
        // Without an id nothing is requested, so the page stays empty.
        if (TextUtils.isEmpty(vid)) return
        viewModel.fetchVideoDetail(vid)
        viewModel.requestVideoList(vid, viewModel.page)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the page leaves the foreground.
        dataBinding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding.player.release()
    }
}
