package com.gartaria.live.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.gartaria.live.databinding.ActivityWebviewLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

/**
 * 网页页面：协议、医生详情、资质和活动页在应用内打开，标题为传入的标题。
 */
class WebViewActivity : BaseActivity<ActivityWebviewLayoutBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_webview_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(INTENT_TITLE)?.let { setTitleText(it) }
        dataBinding.webview.settings.javaScriptEnabled = true
        // Links open in this page rather than in an outside browser.
        dataBinding.webview.webViewClient = WebViewClient()
        intent.getStringExtra(INTENT_URL)?.let { dataBinding.webview.loadUrl(it) }
    }

    companion object {
        private const val INTENT_URL = "INTENT_URL"
        private const val INTENT_TITLE = "INTENT_TITLE"

        fun start(context: Context?, url: String?, title: String? = null) {
            context ?: return
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(INTENT_URL, url)
                    .putExtra(INTENT_TITLE, title)
            )
        }

        fun instance(context: Context?, url: String?, title: String? = null) = start(context, url, title)
    }
}
