package com.gartaria.live.utils

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.igexin.sdk.PushManager

/**
 * 第三方SDK初始化工具类（推送 SDK、一键登录 SDK）
 */
object ThirdSdkUtil {
    /**
     * Push is initialised before one-click login. The push debug logger is attached afterwards and
     * sends SDK messages to LogUtil tagged PUSH_LOG.
     */
    fun init(context: Context) {
        // 初始化个推 SDK
        PushManager.getInstance().initialize(context)
        // 初始化一键登录 SDK
        JVerificationInterface.init(context)

        // 个推日志配置
        // 获取 PushManager 实例并设置日志输出目标
        PushManager.getInstance().setDebugLogger(context) { tag ->
            LogUtil.i("PUSH_LOG  个推: $tag")
        }
    }
}
