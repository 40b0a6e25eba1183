/*
 * Hosts the bundled echarts.html page in a WebView and renders GsonOption charts into it.
 * renderChart records each option; until onPageFinished marks the page loaded, the option waits in
 * pendingOption. Every render goes through postDelayedRender, which waits 120 ms on the main
 * thread and cancels any queued render, so only the latest option in a burst is drawn. The option
 * is serialized to JSON and passed to the page's loadEcharts function.
 */
package com.gartaria.live.view.echarts.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.github.abel533.echarts.json.GsonOption

import org.json.JSONObject

open class EChartsView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    private val tag = EChartsView::class.java.simpleName
    /**
     * This handler carries only delayed renders. Both postDelayedRender and onDetachedFromWindow
     * clear it wholesale.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** WebView 是否已完成本页加载（可执行 ECharts 渲染） */
    private var htmlLoaded = false

    /**
     * 只保留最后一条待执行的 option，页面加载完成后再延迟渲染。
     */
    private var pendingOption: GsonOption? = null
    /**
     * The asset is loaded only on the first attach. Later attaches reuse the already loaded page.
     */
    private var assetRequested = false
    /**
     * Holds the latest option passed to renderChart, so it can be replayed after the page finishes
     * loading or after the view is re-attached.
     */
    var currentLoadOption: GsonOption? = null

    init {
        inits()
    }

    private fun postDelayedRender(option: GsonOption) {
        // Dropping every queued render collapses quick successive calls. For example, rendering A
        // and then B 50 ms later draws only B, 120 ms after B was posted.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            refreshEchartsWithOption(option)
        }, 120)
    }

    private fun refreshEchartsWithOption(option: GsonOption?) {
        val opt = option ?: return
        if (!htmlLoaded) return

        val jsonOption = opt.toString()
        // Quoting turns the JSON into one escaped JavaScript string literal, so quotes inside the
        // option cannot break the script.
        val escapedOption = JSONObject.quote(jsonOption)
        evaluateJavascript("loadEcharts($escapedOption)") { result ->
            if (result == null || result == "null") {
                Log.w(tag, "evaluateJavascript loadEcharts returned null")
            }
        }
        Log.d(tag, "refreshEchartsWithOption length=${jsonOption.length}")
    }

    fun inits() {
        val webSettings: WebSettings = this.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false

        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Callbacks with a blank URL do not mark the page as loaded. Otherwise, a pending
                // option is preferred and cleared, and the view falls back to currentLoadOption.
                if (url.isNullOrBlank()) return
                htmlLoaded = true
                val opt = pendingOption ?: currentLoadOption
                pendingOption = null
                opt?.let { postDelayedRender(it) }
            }
        }
        this.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Log.e("EChartsAlert", "onJsAlert: ")
                return super.onJsAlert(view, url, message, result)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!assetRequested) {
            // Loading state is reset before the request, so renderChart queues options until the
            // new load finishes.
            htmlLoaded = false
            pendingOption = null
            this.loadUrl("file:////android_asset/echarts.html")
            assetRequested = true
        } else if (htmlLoaded) {
            // A detach cleared all queued renders, so the current option is drawn again when the
            // view is re-attached.
            currentLoadOption?.let { postDelayedRender(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Queued renders are cancelled so that none runs while the view is detached.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun renderChart(option: GsonOption) {
        currentLoadOption = option
        // Before the page has loaded, the option is only stored. onPageFinished later renders it.
        if (htmlLoaded) {
            postDelayedRender(option)
        } else {
            pendingOption = option
        }
    }
}
