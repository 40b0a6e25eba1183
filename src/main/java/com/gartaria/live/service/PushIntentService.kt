/*
 * Receives the Getui push SDK callbacks and turns them into app actions. A clicked notification is
 * first checked by PushMessageFilter. If it is not suppressed, a click burial point is sent and
 * NotificationNavHelper routes the payload, and any exception falls back to launching
 * MainActivity. Transmitted data messages are decoded and handed to SymptomCheckCoordinator, which
 * decides whether a pending dialog is shown. The client ID is stored in UserSession, and the
 * remaining callbacks only log.
 */
package com.gartaria.live.service

import android.content.Context
import android.util.Log
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ForewarningApiService
import com.gartaria.live.symptom.SymptomCheckCoordinator
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.utils.HealthTypes
import com.gartaria.live.utils.UserSession

/**
 * 个推消息接收服务
 *
 * 处理个推推送消息的接收和通知点击事件
 */
class PushIntentService : GTIntentService() {

    companion object {

        private const val TAG = "PushIntentService"
    }

    /**
     * 上报埋点
     */
    private fun reportBurialPoint(type: HealthTypes.MessageType) {
        // The body has one field, "clickLabel", holding the label HealthTypes.mapper gives for the
        // type. enqueue sends it asynchronously, so click handling does not wait for the result,
        // which BurialPointCallback only logs.
        val map = mapOf("clickLabel" to HealthTypes.mapper.getLabel(type))
        API.createService(ForewarningApiService::class.java)
            .burialPoint(map.toRequestBody())
            .enqueue(BurialPointCallback())
    }

    /**
     * 通知消息到达回调
     * 当收到推送通知消息时触发
     *
     * @param context 上下文
     * @param message 通知消息对象
     */
    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {
        Log.i(TAG, "通知消息到达: ${message?.messageId}, payload: ${message?.payload}")
    }

    /**
     * 通知消息点击回调
     * 当用户点击推送通知时触发
     *
     * @param context 上下文
     * @param msg 通知消息对象
     */
    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage) {
        // A null context or a null or empty payload ends the click here, so no burial point is
        // sent and nothing is opened.
        if (context == null || msg.payload.isNullOrEmpty()) {
            Log.w(TAG, "通知点击事件参数无效")
            return
        }

        Log.i(TAG, "处理通知点击: ${msg.messageId}")

        try {
            val payload = msg.payload
            // A missing title or content becomes an empty string, so the filter's text fallback
            // and the navigation helper get non-null text.
            val title = msg.title ?: ""
            val content = msg.content ?: ""

            // Suppression is checked before the burial point, so clicks on notify-only pushes are
            // neither reported nor navigated.
            if (PushMessageFilter.shouldSuppressPush(payload, title, content)) {
                Log.i(TAG, "仅提醒推送，点击不跳转")
                return
            }

            // 记录推送埋点
            reportBurialPoint(HealthTypes.MessageType.PUSH)

            NotificationNavHelper.handlePushPayload(
                context = context,
                payloadJson = payload,
                title = title,
                content = content,
                mainActivityClass = MainActivity::class.java
            )
        } catch (e: Exception) {
            // An exception from the filter, the burial-point call or the navigation helper lands
            // here, and MainActivity is launched with clearTop set.
            Log.e(TAG, "处理通知点击异常", e)
            // 处理失败时，默认启动主页
            NotificationNavHelper.launchMain(
                context,
                MainActivity::class.java,
                MainActivity::class.java,
                clearTop = true
            )
        }
    }

    /**
     * 客户端ID接收回调
     * 当个推SDK获取到客户端ID时触发
     *
     * @param context 上下文
     * @param clientId 客户端ID
     */
    override fun onReceiveClientId(context: Context?, clientId: String) {
        // Each new client ID overwrites UserSession.extraToken.
        Log.i(TAG, "接收到客户端ID: $clientId")
        // 保存 clientId
        UserSession.extraToken = clientId
    }

    /**
     * 透传消息接收回调
     * 当收到推送的透传消息时触发
     * 解析消息内容，需要时显示相应弹窗
     *
     * @param context 上下文
     * @param msg 透传消息对象
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // The payload bytes are decoded as UTF-8. A null message or null payload yields an empty
        // string, which the next check rejects.
        val payloadText = msg?.payload?.let { String(it, Charsets.UTF_8) }.orEmpty()
        Log.d(TAG, "收到透传消息: $payloadText")

        if (payloadText.isEmpty()) return

        val coordinator = SymptomCheckCoordinator
        // onRawPush gets the payload even when context is null. showPending runs only when it
        // returns true and a context exists.
        val shouldShow = coordinator.onRawPush(payloadText)
        if (shouldShow && context != null) {
            coordinator.showPending(context)
        }
    }

    /**
     * SDK服务状态回调
     *
     * @param context 上下文
     * @param isOnline 是否在线
     */
    override fun onReceiveOnlineState(context: Context?, isOnline: Boolean) {
        Log.d(TAG, "客户端${if (isOnline) "上线" else "下线"}")
    }

    /**
     * 命令执行结果回调
     *
     * @param context 上下文
     * @param msg 命令消息对象
     */
    override fun onReceiveCommandResult(context: Context?, msg: GTCmdMessage?) {
        Log.d(TAG, "命令执行结果: ${msg?.action}")
    }

    /**
     * 服务PID回调
     *
     * @param context 上下文
     * @param pid 进程ID
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    /**
     * 埋点上报回调
     * 处理埋点上报的响应
     */
    class BurialPointCallback : API.BaseResponseCallback<String>() {

        override fun onSuccess(data: String) {
            Log.d(TAG, "埋点上报成功: $data")
        }

        override fun onFailed(code: Int, message: String) {
            Log.w(TAG, "埋点上报失败: $code - $message")
        }
    }

}
