/*
 * Share dialog for a course entry: the header is hidden and the body binding gets this instance as
 * handler, so the layout can call shareWx or saveClipBoard. shareWx builds a WeChat webpage
 * message from data's url, title and intro, attaches a thumbnail, sends it and dismisses.
 * saveClipBoard copies the url and dismisses. data should be set before either runs, or null
 * fields go into the message.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.HomePageCourseEntity
import com.gartaria.live.databinding.ViewSharePickerBinding
import com.gartaria.live.ui.view.ShareView
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.ImageUtil
import com.gartaria.live.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.IOException
import java.net.URL

class SharePicker : ModalDialog {
    var data: HomePageCourseEntity? = null

    lateinit var dataBinding: ViewSharePickerBinding


    constructor(activity: Activity) : super(activity) {
        dataBinding.handler = this
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        dataBinding.handler = this
    }

    override fun createBodyView(): View {
        dataBinding = ViewSharePickerBinding.inflate(layoutInflater, null, false)
        headerView.visibility = View.GONE
        return dataBinding.root
    }

    override fun onCancel() {
    }

    override fun onOk() {
    }


    /**
     * Starts a new thread on each call and returns at once; the message is built and sent on that
     * thread, so callers get no result or error back.
     */
    fun shareWx(scene: Int) = Thread {
        ShareView.api.registerApp("YOUR_WECHAT_APP_ID")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = data?.url
        val msg = WXMediaMessage(webpage)
        msg.title = data?.title
        msg.description = data?.intro
        val iconUrl = data?.iconUrl
        // With no icon url, or when the download or decoding fails, the launcher icon becomes the
        // thumbnail.
        if (iconUrl.isNullOrEmpty()) {
            val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            msg.setThumbImage(thumb)
        } else {
            try {
                // openStream does blocking network I/O, so this runs on its own thread.
                val bitmap = URL(iconUrl).openStream().use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("Thumbnail could not be decoded")
                // The download is scaled to a fixed 120 by 150 pixels, and the full-size bitmap is
                // recycled once the copy exists.
                val thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 150, true)
                bitmap.recycle()
                msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)
            } catch (e: IOException) {
                e.printStackTrace()
                val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
                msg.setThumbImage(thumb)
            }
        }
        val req = SendMessageToWX.Req()
        // The current time in milliseconds gives each request a distinct transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene
        ShareView.api.sendReq(req)
        // Dialog.dismiss may be called from any thread.
        dismiss()
    }.start()

    fun saveClipBoard() {
        // A null url copies an empty text.
        ClipboardHelper.copy(context, data?.url.orEmpty())
        ToastUtil.toast("链接已复制")
        dismiss()
    }
}
