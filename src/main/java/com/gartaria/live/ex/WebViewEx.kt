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
            // leaves the page unchanged.
            webView.loadData(data, "text/html; charset=UTF-8", null)
        }
    }

    @JvmStatic
    @BindingAdapter("data")
    fun setWebViewData(webView: android.webkit.WebView, data: String?) {
        data?.let {
            webView.loadData(data, "text/html; charset=UTF-8", null)
        }
    }
}
