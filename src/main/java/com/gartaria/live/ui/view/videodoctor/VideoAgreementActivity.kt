/*
 * Shows the video consultation agreement: the title and the HTML body both come from string
 * resources, and the body is rendered in the layout's WebView.
 */
package com.gartaria.live.ui.view.videodoctor

import com.gartaria.live.databinding.ActivityVideoAgreementBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.VideoAgreementViewModel
import com.whoyx.health.app.device.R

/**
 * 视频问诊协议详情 (opened from VideoAgreementPopup's details link).
 */
class VideoAgreementActivity : BaseActivity<ActivityVideoAgreementBinding, VideoAgreementViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_video_agreement

    override fun initViews() {
        super.initViews()
        setTitleText(getString(R.string.video_agreement_title))
        // The HTML is passed inline as data with UTF-8 encoding, so nothing is fetched, and no
        // base URL is given for relative links.
        dataBinding.webview.loadDataWithBaseURL(null, getString(R.string.video_agreement_content), "text/html", "UTF-8", null)
    }
}
