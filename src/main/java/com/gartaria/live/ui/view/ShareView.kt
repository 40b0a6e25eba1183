/*
 * Builds WeChat share requests for the course in data, and can launch a WeChat mini program. init
 * inflates the binding into this view and sets the view as the layout's handler. shareWx runs on a
 * background thread: it registers the app with the shared lazily created IWXAPI, wraps the course
 * link, title and intro in a web-page message with a thumbnail, and sends it for the given scene.
 * data is read only when that thread runs.
 */
package com.gartaria.live.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.HomePageCourseEntity
import com.gartaria.live.databinding.ViewShareViewBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.ImageUtil
import com.gartaria.live.view.BaseCustomView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import java.net.URL

class ShareView : BaseCustomView {

    lateinit var dataBinding: ViewShareViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init(attrs: AttributeSet?) {
        dataBinding =
            ViewShareViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
                handler = this@ShareView
            }
    }

    var data: HomePageCourseEntity? = null

    /**
     * A new Thread is used because the thumbnail may be fetched over the network, which Android
     * refuses on the main thread; the function returns the Unit from start(), not the thread.
     */
    fun shareWx(scene: Int) = Thread {
        api.registerApp("YOUR_WX_APP_ID")
        val webPage = WXWebpageObject().apply {
            webpageUrl = data?.url
        }
        val msg = WXMediaMessage(webPage).apply {
            title = data?.title
            description = data?.intro
            if (data?.iconUrl.isNullOrEmpty()) {
                setThumbImage(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            } else {
                // Only IOException falls back to the launcher icon; an image that decodes to null
                // is turned into an IOException so it takes the same fallback.
                try {
                    val bmp = URL(data?.iconUrl).openStream().use { BitmapFactory.decodeStream(it) }
                        ?: throw IOException("Thumbnail could not be decoded")
                    // The downloaded image is scaled to 120 by 150 pixels and its original bitmap
                    // is recycled; ImageUtil then turns the scaled copy into thumbData bytes.
                    val thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true).apply {
                        bmp.recycle()
                    }
                    thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                    setThumbImage(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                }
            }
        }
        val resp = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()//会话
            message = msg
            this.scene = scene//分享到会话、朋友圈等
        }
        api.sendReq(resp)
    }.start()

    companion object {
        // A single IWXAPI is created on first use, from BaseApplication.instance rather than this
        // view's context, and is shared by shareWx and openProgram.
        val api: IWXAPI by lazy {
            WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WX_APP_ID", true)
        }

        fun openProgram() {
            val req = WXLaunchMiniProgram.Req().also {
                //传递小程序的 原始id
                it.userName = "YOUR_MINI_PROGRAM_ID"
                it.miniprogramType = 0
            }
            api.sendReq(req)
        }
    }

}
