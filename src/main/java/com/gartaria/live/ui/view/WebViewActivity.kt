/*
 * Opens a URL from its extras in the layout's WebView, with JavaScript and DOM storage on. The
 * companion's start builds the intent and is the way in.
 */
package com.gartaria.live.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.gartaria.live.databinding.ActivityWebviewLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

/**
 * Shows a web page (agreements, doctor details, equity and qualification pages) under the page
 * header, with the title given by the caller.
 */
class WebViewActivity : BaseActivity<ActivityWebviewLayoutBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_webview_layout

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a title extra the header keeps its default title.
        intent.getStringExtra(INTENT_TITLE)?.let { setTitleText(it) }
        // JavaScript and DOM storage are set before loadUrl, so the first page load already uses
        // them.
        dataBinding.webview.settings.javaScriptEnabled = true
        dataBinding.webview.settings.domStorageEnabled = true
        // Links open inside this page instead of handing off to a browser.
        dataBinding.webview.webViewClient = WebViewClient()
        // Without a URL extra the WebView stays blank.
        intent.getStringExtra(INTENT_URL)?.let { dataBinding.webview.loadUrl(it) }
    }

    companion object {
        private const val INTENT_URL = "INTENT_URL"
        private const val INTENT_TITLE = "INTENT_TITLE"

        @JvmStatic
        fun start(context: Context?, url: String?, title: String? = null) {
            // A null context makes the call a no-op.
            context ?: return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(INTENT_URL, url)
                .putExtra(INTENT_TITLE, title)
            // Starting an activity from a context that isn't an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun instance(context: Context?, url: String?, title: String? = null) = start(context, url, title)
    }
}
