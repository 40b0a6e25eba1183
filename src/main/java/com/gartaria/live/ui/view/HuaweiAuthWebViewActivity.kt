/*
 * Runs an OAuth authorization page in a WebView. The incoming URL only carries values: its
 * redirect_uri, scope, client_id and state query parameters are copied into a new authorize
 * request to the Huawei account endpoint with touch display, which is then loaded. After every
 * page load, injected script passes document.body.innerHTML back to show() through the JavaScript
 * bridge named handler, and an empty body finishes the activity. Page titles either fill the
 * header or, when they are long URLs, are loaded in place.
 */
package com.gartaria.live.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gartaria.live.databinding.ActivityWebviewLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.LogUtils
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R
import java.net.URLEncoder

class HuaweiAuthWebViewActivity : BaseActivity<ActivityWebviewLayoutBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_webview_layout
    }

    /**
     * Returns an empty string when the key is absent; otherwise the value as getQueryParameter
     * decodes it.
     */
    fun getQueryParam(
        url: String,
        key: String
    ): String {
        val uri = Uri.parse(url)
        var value = uri.getQueryParameter(key) ?: ""
        if (TextUtils.isEmpty(value)) {
            value = ""
        }
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(INTENT_URL)

        // JavaScript must be on and the bridge registered under handler before any page loads,
        // because the injected script calls window.handler.show.
        dataBinding.webview.settings.javaScriptEnabled = true
        dataBinding.webview.addJavascriptInterface(
            this,
            "handler"
        )
        dataBinding.webview.setWebViewClient(OAuthWebViewClient())

        if (url != null) {
            // 把 + 号还原为空格
            val formatUrl = url.replace(
                "+",
                " "
            )
            LogUtils.logError(formatUrl)
            val redirect_uri = getQueryParam(
                formatUrl,
                "redirect_uri"
            )
            val scopes = getQueryParam(
                formatUrl,
                "scope"
            )
            val client_id = getQueryParam(
                formatUrl,
                "client_id"
            )
            val state = getQueryParam(
                formatUrl,
                "state"
            )
            // state and client_id are inserted exactly as read, while redirect_uri and scope are
            // form-encoded as UTF-8.
            val Auth_URL =
                ("https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?response_type=code&access_type=offline"
                        + "&state=" + state
                        + "&client_id=" + client_id
                        + "&redirect_uri=" + URLEncoder.encode(
                    redirect_uri,
                    "utf-8"
                )
                        + "&scope=" + URLEncoder.encode(
                    scopes,
                    "utf-8"
                ))

            val handlerUrl = "$Auth_URL&display=touch"
            LogUtils.logError(handlerUrl)
            // Without a URL extra nothing is loaded and the WebView stays blank.
            dataBinding.webview.loadUrl(handlerUrl)
        }


        dataBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(
                view: WebView?,
                title: String?
            ) {
                super.onReceivedTitle(
                    view,
                    title
                )
                // Titles shorter than 20 characters are shown in the header. A longer title that
                // parses as an http or https URL is loaded instead. A URL title under 20
                // characters is shown, not loaded. A title equal to the current page URL is not loaded.
                if (title != null && title.length < 20) {
                    setTitleText(title)
                }else if (title != null && isWebUrl(title) && title != view?.url) {
                    dataBinding.webview.loadUrl(title)
                }
            }
        }
    }

    /**
     * Trims first and compares the scheme case-insensitively; a value without a scheme yields
     * null, which matches neither.
     */
    private fun isWebUrl(value: String): Boolean {
        val scheme = Uri.parse(value.trim()).scheme
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    /**
     * Called from page script on a WebView bridge thread, not the main thread; only an empty
     * string finishes the activity, and a null or non-empty body is ignored.
     */
    @JavascriptInterface
    fun show(url: String?) {
        if (url != null && url.isEmpty()) {
            finish()
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity and reaches it only
     * through the script it loads.
     */
    class OAuthWebViewClient: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after each finished page, including every URL that shouldOverrideUrlLoading
            // loads.
            view?.loadUrl("javascript:window.handler.show(document.body.innerHTML);")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Each navigation is loaded into this same WebView and reported as handled; a null
            // view or URL goes to the default behaviour.
            if (url != null && view !=null) {
                view.loadUrl(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object {
        /** 跳转地址 */
        private const val INTENT_URL = "INTENT_URL"

        /**
         * 跳转
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, HuaweiAuthWebViewActivity::class.java)
            intent.putExtra(INTENT_URL, url)
            context.startActivity(intent)
        }
    }
}
