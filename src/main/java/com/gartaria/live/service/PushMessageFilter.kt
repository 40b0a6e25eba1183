/*
 * Decides whether clicking a push notification should open anything. A JSON payload is checked for
 * an explicit navigate or clickAction flag, known offline-sync event types and skip page keys. If
 * the payload is not JSON or does not suppress, the title and content are scanned for
 * offline-sync-finished wording.
 */
package com.gartaria.live.service

import org.json.JSONObject

/**
 * 推送消息过滤
 *
 * 通知点击时若 payload 或通知文案标记为无需跳转，则不启动 [com.gartaria.live.ui.view.MainActivity]。
 */
object PushMessageFilter {

    /** 离线同步完成等事件类型（抑制点击跳转） */
    private val offlineEventTypes = setOf(
        "ecgOfflineUploaded",
        "offlineUploaded",
        "offlineSyncComplete",
        "ecg_offline_uploaded",
        "offline_sync_complete",
        "ecgOfflineSync",
        "offlineSyncDone",
    )

    /** 不跳转的 page 标识 */
    private val skipPageKeys = setOf("none", "notifyOnly", "offlineSync", "offline_sync")

    /**
     * 根据 payload JSON 与通知标题/正文判断是否抑制点击跳转
     */
    fun shouldSuppressPush(payload: String, title: String = "", content: String = ""): Boolean {
        // A payload that parses but does not suppress still falls through to the text check. A
        // parse failure is swallowed and does the same.
        if (!payload.isBlank()) {
            try {
                val json = JSONObject(payload)
                val type = json.optString("type", "")
                val page = json.optString("page", "")
                if (isNavigationSuppressed(type, page, json)) {
                    return true
                }
            } catch (_: Exception) {
                // 非 JSON payload，走文案兜底
            }
        }
        return hasSuppressKeyword(title, content)
    }

    fun isNavigationSuppressed(type: String, pageKey: String, json: JSONObject): Boolean {
        // navigate defaults to true, so only an explicit false suppresses. For example,
        // {"navigate":false,"page":"home"} returns true here.
        if (!json.optBoolean("navigate", true)) return true

        val clickAction = json.optString("clickAction", "")
        // clickAction is lowercased, so "NotifyOnly" matches "notifyonly". type and page are only
        // trimmed, so their matches are case-sensitive.
        when (clickAction.lowercase()) {
            "notify_only", "notifyonly", "none", "dismiss" -> return true
        }

        if (type.trim() in offlineEventTypes) return true
        if (pageKey.trim() in skipPageKeys) return true

        return false
    }

    /**
     * 标题/正文兜底：同时出现「离线/脱机」、「同步/上传」与「完成/成功/完毕」时视为离线同步完成类提醒
     */
    private fun hasSuppressKeyword(title: String, content: String): Boolean {
        // Only ASCII spaces are removed, and all three keyword groups must appear. Title "离线数据"
        // with content "同步完成" suppresses, while "同步完成" alone does not.
        val text = "$title$content".replace(" ", "")
        if (text.isEmpty()) return false
        val hasOffline = text.contains("离线") || text.contains("脱机", ignoreCase = true)
        val hasSync = text.contains("同步") || text.contains("上传")
        val hasDone = text.contains("完成") || text.contains("成功") || text.contains("完毕")
        return hasOffline && hasSync && hasDone
    }
}
