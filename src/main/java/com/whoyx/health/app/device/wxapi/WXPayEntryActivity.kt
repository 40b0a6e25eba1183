package com.whoyx.health.app.device.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.gartaria.live.utils.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.WeChatHelper

/** WeChat Pay answers a pay request (WeChatHelper.sendPayRequest) by starting <applicationId>.wxapi.WXPayEntryActivity. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.getApi(this)?.handleIntent(intent, this)
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("wxpay", "resp.errCode:${resp?.errCode},resp.errStr:${resp?.errStr}")
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ToastUtils.showMessage(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "支付成功" else "支付未完成")
        }
    }

    override fun onReq(req: BaseReq?) {
    }
}
