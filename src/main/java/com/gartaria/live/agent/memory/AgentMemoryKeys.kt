/*
 * Keys of the snapshot's fact map, written by AgentMemoryManager after turns and successful steps
 * and read back when it builds summaries.
 */
package com.gartaria.live.agent.memory

object AgentMemoryKeys {
    const val LAST_WEIGHT_KG = "last_weight_kg"
    const val LAST_WEIGHT_DATE = "last_weight_date"
    const val LAST_FONT_LEVEL = "last_font_level"
    const val LAST_BLE_DEVICE = "last_ble_device"
    const val LAST_USER_INPUT = "last_user_input"
    const val LAST_ACTION_DOMAIN = "last_action_domain"
    const val LAST_ACTION_ID = "last_action_id"
}
