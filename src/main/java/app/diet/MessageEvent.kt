package app.diet

/**
 * EventBus event with a type name and an optional value, e.g. MessageEvent("count_down", "00:29:59")
 * or MessageEvent("ble_event_lead_off", 1).
 */
class MessageEvent @JvmOverloads constructor(val type: String, val data: Any? = null)
