/*
 * Holds the string keys under which app settings and state are stored in the Hawk key-value store,
 * plus one default timeout value. Readers and writers must use the same constant for a value to be
 * found, and changing a key's string leaves data saved under the old string unreachable.
 */
package com.gartaria.live.utils.hawk

object HawkConstant {
    const val SYSTEMDIALOG = "systemdialog"
    const val WINDOW_PLAY = "windowplay"
    const val SHOWSTABIDIALOG = "showstabidialog" //判断是否显示防摔倒提示
    const val STABILITYTIME = "stabilitytime"   //防止频繁点击
    const val KEY_FONT_SCALE_LEVEL = "font_scale_level"
    const val KEY_FONT_SCALE = "font_scale"
    const val HEART_RATEANALYSIS_PUSH = "HeartRateAnalysisID" //ID
    const val PDF_URLS_KEY = "pdf_urls_key"  //pdf结果URL列表的key
    const val PDF_URL_TIMESTAMP_KEY = "pdf_url_timestamp_key"
    const val V4_DISCONNECT = "v4_disconnect"
    const val SCREENON = "screenon"
    const val VIBRATE = "vibrate"
    const val FOREWARNING_NOTIFICATION_SWITCH = "forewarningNotificationSwitch"
    const val HAS_SHOW_NOTIFY_DIALOG = "hasShownNotificationDialog"
    const val LAST_TIME = "LAST_TIME"
    const val LAST_SN = "LAST_SN"
    const val LAST_SEQ = "LAST_SEQ"
    const val LAST_START_TIME = "last_start_time"
    //上次保存数据日期
    const val KEY_LAST_SAVED_DATE = "lastSavedDate"

    //上次步数
    const val KEY_INITIAL_STEPS = "initialSteps"

    //停留时间
    const val STOP_TIME_MILLIS = "stopTimeMillis"

    // 默认的暂停后能够继续计时的时间限制（以毫秒为单位），这里假设为1分钟
    const val DEFAULT_RESUME_TIMEOUT = (1 * 60 * 1000).toLong()

    //上次心率隐藏时间
    const val KEY_LAST_HIDDEN_DATE = "last_hidden_date"

    /**
     * Key name for a resume timeout in milliseconds, unlike DEFAULT_RESUME_TIMEOUT above, which is
     * itself the value 1 × 60 × 1000 = 60000 ms as a Long rather than a key.
     */
    const val RESUME_TIMEOUT_MILLIS = "resume_timeout_millis"
    const val LOCALHEART = "localheart"
    const val LOGCAT = "logcat"
    const val ECG_OR_RESP="ecg_resp"
    const val BLE_CONNECT_STATUS="ble_connect_status"
    /**
     * Key strings mix naming styles and letter case, so code that reads stored data must match
     * each string exactly.
     */
    const val NO_PUSH_YC_DIALOG="NO_PUSH_YC_DIALOG"
    const val HEAD_URL_KEY="HEAD_URL_KEY"
    const val FAMILY_PUSH_SETTING="family_push_setting"
    const val KEY_API_ENV="api_environment"
    const val PREVIOUS_ELAPSED_TIME="previousElapsedTime"
    const val NOUN_INTERPRETATION_ACTIVITY_HAWK="noun_interpretation"
    const val VIDEO_DOCTOR_PERMISSIONS="videoDoctorPermissions"
}
