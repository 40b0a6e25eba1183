package com.gartaria.live.ex

import androidx.databinding.BindingAdapter

import com.tencent.smtt.sdk.WebView

import kotlin.jvm.JvmStatic

object WebViewEx {

    @JvmStatic
    @BindingAdapter("data")
    fun setWebViewData(webView: WebView, data: String?) {
        data?.let {
            // Both overloads bind the same attribute and are chosen by view type, and null data
            // leaves the page unchanged. The HTML is passed as-is in UTF-8 (loadData would need it
            // percent-encoded: a '%' or '#' cut it short).
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
    }

    @JvmStatic
    @BindingAdapter("data")
    fun setWebViewData(webView: android.webkit.WebView, data: String?) {
        data?.let {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
    }
}
