/*
 * Holds the shared keys, Bluetooth UUIDs and lookup tables used by device and ECG code: event name
 * strings, connection status codes, a device-name prefix mapping, and maps that turn an integer
 * analysis level into a label, an icon or a color. Every map here is keyed 0 to 3. A level outside
 * that range gives null from any of them. They are mutable HashMaps and ArrayLists on a singleton,
 * so a change made at runtime is seen by every reader.
 */
package com.gartaria.live.constants

import com.gartaria.live.R
import com.gartaria.live.bean.model.DeviceMapperModel

object DeviceConstant {
    const val DEVICEPRENAMEWH = "WH_ECG"
    const val EVENT_MODE_CHANGE: String = "mode_change"
    const val EVENT_CONNECT: String = "connect"
    const val EVENT_DISCONNECT: String = "dis_connect"
    const val EVENT_DEVICE_SN: String = "sn_code"
    const val EVENT_DEVICE_VERSION: String = "version"
    const val EVENT_DEVICE_LOGCAT: String = "sn_logcat"
    const val EVENT_MESSAGE_ECG_COUNT_DOWN: String = "count_down"
    const val EVENT_MESSAGE_ECG_COUNT_DOWN_2H: String = "count_down2"
    const val EVENT_MESSAGE_ECG_COUNT_DOWN_FINISH: String = "count_down_FINISH"
    const val EVENT_MESSAGE_ECG_COUNT_DOWN_FINISH_2H: String = "count_down_FINISH2"
    const val EVENT_NFC_CONNECT: String = "nfc_connect"
    const val EVENT_OTA_SUCCESS: String = "ota_success"


    //支持的蓝牙服务
    const val DataServiceUUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
    /**
     * DataServiceUUID2 and HeartECGUUID2 use the Bluetooth base UUID form
     * (0000xxxx-0000-1000-8000-00805f9b34fb), while the other data UUIDs share one custom 128-bit
     * base that differs only in the first group.
     */
    const val DataServiceUUID2 = "00002DEE-0000-1000-8000-00805f9b34fb"
    const val HeartRateUUID = "6e400006-b5a3-f393-e0a9-e50e24dcca9e"
    const val HeartECGUUID = "6e400004-b5a3-f393-e0a9-e50e24dcca9e"
    const val HeartECGUUID2 = "00002D37-0000-1000-8000-00805f9b34fb"

    //电量
    const val BatteryServiceUUID = "0000180f-0000-1000-8000-00805f9b34fb"

    /**
     * 0x2A19 is the standard Battery Level characteristic, read under the standard Battery Service
     * 0x180F declared above.
     */
    const val BatteryUUII = "00002a19-0000-1000-8000-00805f9b34fb"

    const val RESP_VALUE = "resp_value"
    const val STATUS_CONNECT: Int = 1
    const val STATUS_DISCONNECT: Int = 2
    const val BLE_EVENT_OPEN = "ble_event_open"
    const val BLE_EVENT_CLOSE = "ble_event_close"
    const val WIFI_EVENT_OPEN = "wifi_event_open"
    const val WIFI_EVENT_CLOSE = "wifi_event_close"
    const val BLE_EVENT_LEAD_OFF = "ble_event_lead_off"
    const val BLE_EVENT_GRAVITY = "ble_event_gravity"
    const val JUMPHISTORYHEADLT = "jump_history_headlt_key"
    const val JUMPHISTORYHEADLTUNIONID = "jump_history_headlt_key_unionid"

    const val ENTERBACKGROUND = "enterbackground"

    const val JUMP_MACTIVITY_TAB_2 = "jump_mactivity_tab_2"

    const val REFRESH_GHZ = 8L

    /**
     * lsb is exactly 1/4096 (2^-12), so a count of 4096 multiplied by it gives 1.0.
     */
    const val lsb = 0.000244140625

    /**
     * Holds one DeviceMapperModel made from a display label and the DEVICEPRENAMEWH prefix.
     */
    val deviceMapperData = arrayListOf(
        DeviceMapperModel("安远心电设备", DEVICEPRENAMEWH),
    )

    /**
     * Levels 0 to 3 run from no abnormality to high risk, and the same keys index the icon and
     * color maps below.
     */
    val deviceAnalysisStatus = hashMapOf(
        0 to "未见异常",
        1 to "低风险",
        2 to "中风险",
        3 to "高风险"
    )

    /**
     * Levels 0 and 1 share the ok icon, so only levels 2 and 3 show a warning or error icon.
     */
    val deviceAnalysisStatusIcon = hashMapOf(
        0 to R.mipmap.ic_device_analysis_ok,
        1 to R.mipmap.ic_device_analysis_ok,
        2 to R.mipmap.ic_device_analysis_warn,
        3 to R.mipmap.ic_device_analysis_error
    )
    /**
     * Only level 3 switches to the red color, and levels 0 to 2 all stay primary black.
     */
    val deviceAnalysisStatusColor = hashMapOf(
        0 to R.color.text_primary_black,
        1 to R.color.text_primary_black,
        2 to R.color.text_primary_black,
        3 to R.color.color_f66c6c
    )

    /**
     * Unlike the maps above, this pair is not ordered by severity: levels 1 and 3 get the error
     * icon and red, while 0 and 2 get the ok icon and black.
     */
    val deviceAnalysishythmiaStatusIcon = hashMapOf(
        0 to R.mipmap.ic_device_analysis_ok,
        1 to R.mipmap.ic_device_analysis_error,
        2 to R.mipmap.ic_device_analysis_ok,
        3 to R.mipmap.ic_device_analysis_error
    )
    val deviceAnalysishythmiaStatusColor = hashMapOf(
        0 to R.color.text_primary_black,
        1 to R.color.color_f66c6c,
        2 to R.color.text_primary_black,
        3 to R.color.color_f66c6c
    )
    /**
     * Keys 1, 2 and 3 mean low, normal and high, and key 0 yields an empty label.
     */
    val analysisStatus = hashMapOf(
        0 to "",
        1 to "偏低",
        2 to "正常",
        3 to "偏高"
    )
    /**
     * Values are hex color strings rather than resource ids: 1 and 3 share one red, 2 is green,
     * and 0 gives an empty string instead of a color.
     */
    val analysisStatusColor = hashMapOf(
        0 to "",
        1 to "#F66C6C",
        2 to "#26C6AC",
        3 to "#F66C6C"
    )
}
