/*
 * Holds the fixed set of action ids shown to the LLM as tools, resolves them to catalog mappings,
 * and renders one manifest line per resolved action. toolManifestLines writes the id, the Chinese
 * title and, only when required params exist, their keys. For example, keys weight and date give
 * "api_weight_add: <title> params=[weight, date]", while an action with no params gets no suffix.
 */
package com.gartaria.live.agent.registry

/**
 * LLM 实际可见的 tool 白名单。
 */
object AgentExposedToolRegistry {

    /**
     * An id that findById cannot resolve is left out of exposedMappings and the manifest, and
     * isAgentAllowed also needs the id in the catalog's invokable set.
     */
    val exposedActionIds: Set<String> = setOf(
        // BLE
        "ble_auto_connect",
        "ble_status_query",
        "ble_disconnect",
        "ble_read_battery",
        "ble_scan_devices",
        // API 写
        "api_weight_add",
        "api_bp_add",
        "api_bg_add",
        // API 读
        "api_weight_fetch_daily",
        "api_bp_fetch_daily",
        "api_bg_fetch_daily",
        "api_hr_fetch_daily",
        "api_step_fetch_daily",
        "api_user_fetch_basic",
        "api_message_unread_count",
        // Settings
        "settings_font_scale_up",
        "settings_font_scale_down",
        "settings_font_scale_set",
        "settings_font_scale_query",
        // Local memory
        "local_memory_recall",
        "local_memory_clear",
        // 导航
        "nav_tab_home",
        "nav_tab_family",
        "nav_tab_device",
        "nav_tab_mine",
        // ── 常用页面导航 ──
        "nav_open_weight",
        "nav_open_blood_pressure",
        "nav_open_blood_glucose",
        "nav_open_heart_rate",
        "nav_open_sao2",
        "nav_open_sleep",
        "nav_open_step",
        "nav_open_messages",
        "nav_open_settings",
        "nav_open_change_size",
        "nav_open_ecg_analysis",
        "nav_open_device_add",
        // ── ECG 报告 ──
        "ecg_open_history_report",
    )

    /**
     * setOf keeps insertion order, so mappings and manifest lines follow the order written above.
     */
    fun exposedMappings(): List<AgentActionMapping> =
        exposedActionIds.mapNotNull { AgentActionCatalog.findById(it) }

    /**
     * Checks this list only, without consulting the catalog.
     */
    fun isExposed(actionId: String): Boolean = actionId in exposedActionIds

    /**
     * tool 清单（actionId + 中文 title + params 摘要）。
     */
    fun toolManifestLines(): List<String> =
        exposedMappings().map { m ->
            val paramsSummary = m.requiredParams.joinToString { it.key }
                .let { if (it.isEmpty()) "" else " params=[$it]" }
            "${m.id}: ${m.titleZh}$paramsSummary"
        }
}
