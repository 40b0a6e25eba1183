/*
 * Wraps the WeChat open SDK for login, mini-program launch, payment and sharing, keeping one
 * IWXAPI per process. Every public action first calls isWxInstalled, which registers the app
 * through getApi and shows a toast and stops when WeChat is absent. Only after that check do they
 * build an SDK request and pass it to sendReq. The share methods also attach a JPEG thumbnail,
 * shrunk by compressThumb until it fits in 128 KiB.
 */
package wechat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.gartaria.live.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * 分享工具类
 */
object WeChatHelper {

    /**
     * Created lazily by getApi and reused afterwards. Calls that use api!! rely on isWxInstalled
     * having filled it first.
     */
    private var api: IWXAPI? = null
    private var defaultScene: Int = 1
    /**
     * Public read, private write; nothing in this object assigns it.
     */
    var errorCode = 0
        private set

    /**
     * The lock is the IWXAPI class object, so concurrent first calls create only one instance. On
     * later calls the context argument is ignored.
     */
    fun getApi(context: Context?): IWXAPI? {
        synchronized(IWXAPI::class.java) {
            if (api == null) {
                api = WXAPIFactory.createWXAPI(context, WECHAT_APPID, true)
            }
            return api
        }
    }


    fun isWxInstalled(context: Context): Boolean {
        // Registration goes through getApi, which is what sets api before the non-null assertion
        // below.
        registerApp(context)
        if (!api!!.isWXAppInstalled()) {
            ToastUtils.showMessage("请先安装微信应用")
            return false
        }
        return true
    }




    /**
     * 创建带图标的缩略图字节码
     */
    private fun compressThumb(context: Context, imgId: Int): ByteArray {
        // The JPEG quality starts at 100 and drops by 5 after each pass. The loop stops once the
        // output is at most 131072 bytes or the quality falls to 10. The last quality tried is
        // therefore 15, and the result can still be larger than the limit.
        var options = 100
        val bitmap = BitmapFactory.decodeResource(context.getResources(), imgId)
        val output = ByteArrayOutputStream()
        do {
            // Clearing the stream keeps only the current pass's JPEG, so the size check measures
            // one image rather than a running total.
            output.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output)
            options -= 5
        } while (output.toByteArray().size > 128 * 1024 && options > 10)
        return output.toByteArray()
    }

    /**
     * 微信第三方登录
     */
    fun sendAuthRequest(context: Context) {
        if(!isWxInstalled(context))
        {
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The SDK returns this value with the auth response.
        req.state = "wechat_sdk"

            api!!.sendReq(req)
    }

    /**
     * 启动微信小程序
     * userName 小程序的id
     * path 小程序传入参数
     */
    fun launchMiniProgram(context: Context, userName: String, path: String) {

        if(!isWxInstalled(context))
        {
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path                  //拉起小程序页面的可带参路径
        // 0 selects the release build of the mini program, as in the share method below.
        req.miniprogramType = 0 // 正式版

            api?.sendReq(req)
    }

    fun sendPayRequest(
        context: Context, appId: String,
        partnerId: String, prepayId: String, nonceStr: String,
        timeStamp: String, packageValue: String, sign: String, ): Boolean {
        if(!isWxInstalled(context))
        {
            return false
        }

        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId           // 商家id partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // Returns false when api is null; otherwise returns what sendReq reports.
        val flag = api?.sendReq(req) ?: false
        Log.e("iWXApi", "pay: $flag")
        return flag
    }

    /**
     * 分享网页
     */
    fun shareWebpage(context: Context, webpageUrl: String?, title: String?, description: String?, imgId: Int, scene: Int) {
        if(!isWxInstalled(context))
        {
            return
        }

    try {
        val webpage = WXWebpageObject()                       //创建网页对象
        webpage.webpageUrl = webpageUrl                                  // 网页地址
        val msg = WXMediaMessage(webpage)                   //构造一个多媒体消息对象。
        msg.title = title                                     // 标题
        msg.description = description                               // 描述


            // This runs inside the try, so a failure in decoding or compressing the resource ends
            // in the failure toast.
            msg.thumbData = compressThumb(context, imgId)                           // 缩略图
            val req = SendMessageToWX.Req().apply {
                // The current time in milliseconds serves as the transaction id, so two requests
                // within the same millisecond get the same id.
                transaction = System.currentTimeMillis().toString()  // 请求标识
                message = msg                              // 请求的多媒体消息的内容实例
                this.scene = scene
            }
            api!!.sendReq(req)
        } catch (e: Exception) {
            ToastUtils.showMessage("分享失败")
            e.printStackTrace()


    }
    }

    /**
     * 分享小程序
     */
    fun shareMiniProgram(context: Context, imgId: Int, fWebpageURL: String, fUserName: String, fPath: String,
                         fTitle: String, fDescription: String) {
        // Unlike shareWebpage, this method has no try/catch, so exceptions from compressThumb or
        // sendReq reach the caller.
        if(!isWxInstalled(context))
        {
            return
        }

        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = fWebpageURL; // 网页链接
        miniProgramObj.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = fUserName;     // 小程序的原始ID
        miniProgramObj.path = fPath;            //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)      // 小程序消息对象
        msg.title = fTitle;                    // 小程序消息title
        msg.description = fDescription;            // 小程序消息desc
            msg.thumbData = compressThumb(context, imgId)                          // 小程序消息封面图片，小于128k

            val req = SendMessageToWX.Req().apply {
                transaction =System.currentTimeMillis().toString()  // 请求标识
                message = msg
                scene = SendMessageToWX.Req.WXSceneSession  // 分享到会话
            }

            api!!.sendReq(req)

    }

      fun registerApp(context: Context) {
        // Also creates the API on first use, through getApi.
        getApi(context)?.registerApp(WECHAT_APPID)
    }

    /**
     * Used both when creating the API and when registering it.
     */
    private const val WECHAT_APPID= "YOUR_WECHAT_APP_ID"
}
