/*
 * Receives the results that the WeChat SDK sends back to the app. onCreate hands the launching
 * intent to an IWXAPI, which dispatches it to onResp or onReq, and the activity then finishes at
 * once without showing anything. A successful login authorization is passed on as a code through
 * EventBus.
 */
package com.whoyx.health.app.device.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.diet.MessageEvent
import com.gartaria.live.ui.view.ShareView
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import wechat.WxLoginResponse

class WXEntryActivity : Activity(),IWXAPIEventHandler {

    private var api : IWXAPI? = ShareView.api
    override fun onCreate(savedInstanceState: Bundle?) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api?.handleIntent(intent, this)
        super.onCreate(savedInstanceState)
        finish()
    }
    override fun onResp(resp: BaseResp?) {
        // Every response is logged at error level, including successful ones.
        Log.e("wxentry","resp.errCode:${resp?.errCode},resp.errStr:${resp?.errStr}")
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // An authorisation code goes to the login and binding screens, which wait for it.
                if (resp is SendAuth.Resp) {
                    EventBus.getDefault().post(MessageEvent("WX_LOGIN_EVENT", WxLoginResponse(code = resp.code)))
                }
            }
            // A cancelled request and any other error code are dropped without notice.
            BaseResp.ErrCode.ERR_USER_CANCEL ->{

            }
        }
    }

    override fun onReq(req: BaseReq?) {

    }
}
