/*
 * Turns Android permission strings into localized, readable group names and joins them into one
 * display string. getPermissionNames runs permissionsToNames and then hands the result to
 * listToString, so callers usually need only that entry point. permissionsToNames maps each known
 * permission to a string resource. It folds related permissions, such as the SMS or contacts
 * families, into one label and skips duplicate labels. Several cases depend on
 * Build.VERSION.SDK_INT or on what else is in the requested list. Unknown permissions add nothing,
 * and an empty result becomes the "unknown" resource text.
 */
package com.gartaria.live.permission;

import android.content.Context;
import android.os.Build;

import com.gartaria.live.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionNameConvert {    // 获取权限名称


    /**
     * Example: a list of READ_CONTACTS and WRITE_CONTACTS gives the single contacts label. A list
     * of only unrecognized permissions gives an empty name list, which listToString renders as the
     * unknown-permission text. The context is read for a resource even in that empty case, so it
     * has to be present.
     */
    public static String getPermissionNames(Context context, List<String> permissionsList) {
        return listToString(context, permissionsToNames(context, permissionsList));
    }


    /**
     * Joins names in list order and puts the "、" separator only between entries, so ["A","B","C"]
     * becomes "A、B、C" and a single entry comes back without a separator. A null or empty list
     * falls back to the common_permission_unknown string rather than an empty string.
     */
    public static String listToString(Context context, List<String> list) {
        if (list == null || list.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String permission : list) {
            // An empty builder marks the first element, which keeps a separator from being written
            // before it.
            if (builder.length() == 0) {
                builder.append(permission);
            } else {
                builder.append("、").append(permission);
            }
        }
        return builder.toString();
    }

    /**
     * Returns a new list ordered by the first occurrence of each label in the input. Every case
     * checks names.contains before adding, so permissions that share a label appear once. A null
     * context or null permission list gives an empty list rather than an exception.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        if (context == null) {
            return names;
        }
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            // Matching is exact, case-sensitive string equality on the whole permission string,
            // and the default branch drops anything not listed. Cases for permissions tied to
            // later Android releases add nothing when SDK_INT is below the threshold checked
            // inside that case.
            switch (permission) {
                // 修改系统设置权限
                case "android.permission.WRITE_SETTINGS": {
                    String value = context.getString(R.string.common_permission_modify_system_settings);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // 短信权限
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS": {
                    String value = context.getString(R.string.common_permission_sms);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR": {
                    String value = context.getString(R.string.common_permission_calendar);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // Below API 33 no label is added for this permission.
                case "android.permission.POST_NOTIFICATIONS": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String value = context.getString(R.string.common_permission_post_notifications);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }
                case "android.permission.CAMERA": {
                    String value = context.getString(R.string.common_permission_camera);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // 通知使用权（读取通知消息）
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE": {
                    String value = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // 系统通知开关（推送消息）
                case "android.permission.NOTIFICATION_SERVICE": {
                    String value = context.getString(R.string.common_permission_allow_notifications);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // Both sensor permissions share this branch. On API 33+ the background label is
                // chosen only when the whole request lacks BODY_SENSORS. For example,
                // [BODY_SENSORS_BACKGROUND] alone gives the background label, while [BODY_SENSORS,
                // BODY_SENSORS_BACKGROUND] gives one plain body-sensors label for both entries.
                // Below API 33 the plain label is used.
                case "android.permission.BODY_SENSORS_BACKGROUND":
                case "android.permission.BODY_SENSORS": {
                    // 如果没有前台传感器权限，但是有后台传感器权限
                    if (Build.VERSION.SDK_INT >= 33
                            && !permissions.contains("android.permission.BODY_SENSORS")) {
                        String value = context.getString(R.string.common_permission_body_sensors_background);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    } else {
                        String value = context.getString(R.string.common_permission_body_sensors);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }
                // On API 29+ the background label appears only if neither FINE nor COARSE is in
                // the request. So [ACCESS_BACKGROUND_LOCATION] gives the background label, but
                // [ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION] collapses to one location
                // label. The value depends only on the SDK level and the whole list, not on which
                // of the three entries is being handled, so one request never yields both location
                // labels.
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION": {
                    String value;
                    // 如果是安卓 10 及以上版本，没有前台位置权限，但是有后台位置权限时，返回后台位置权限的名称
                    if (Build.VERSION.SDK_INT >= 29
                            && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                            && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        value = context.getString(R.string.common_permission_location_background);
                    } else {
                        value = context.getString(R.string.common_permission_location);
                    }
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // All three media permissions share one image-and-video label, and it is added
                // only on API 33+.
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String value = context.getString(R.string.common_permission_image_and_video);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }
                case "android.permission.READ_MEDIA_AUDIO": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String value = context.getString(R.string.common_permission_music_and_audio);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    String value = context.getString(R.string.common_permission_storage);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // The all-file-access label is added only from API 30 on; older devices get
                // nothing for this entry.
                case "android.permission.MANAGE_EXTERNAL_STORAGE": {
                    if (Build.VERSION.SDK_INT >= 30) {
                        String value = context.getString(R.string.common_permission_all_file_access);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }
                // 应用安装权限
                case "android.permission.REQUEST_INSTALL_PACKAGES": {
                    String value = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // 手机电话权限
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.ANSWER_PHONE_CALLS":
                // The voicemail permission sits outside the android.permission prefix, so the full
                // string must match exactly for it to join the phone group.
                case "com.android.voicemail.permission.ADD_VOICEMAIL": {
                    String value = context.getString(R.string.common_permission_phone);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                // On API 29+ call-log permissions get their own label. Below that they reuse the
                // phone label, so together with CALL_PHONE or similar they merge into one phone
                // entry through the contains check.
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS": {
                    String value = null;
                    if (Build.VERSION.SDK_INT >= 29) {
                        value = context.getString(R.string.common_permission_call_logs);
                    } else {
                        value = context.getString(R.string.common_permission_phone);
                    }
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                case "android.permission.PICTURE_IN_PICTURE": {
                    String value = context.getString(R.string.common_permission_picture_in_picture);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS": {
                    String value = context.getString(R.string.common_permission_contacts);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                case "android.permission.ACCESS_MEDIA_LOCATION": {
                    if (Build.VERSION.SDK_INT >= 29) {
                        String value = context.getString(R.string.common_permission_access_media_location);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }
                case "android.permission.SYSTEM_ALERT_WINDOW": {
                    String value = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // 勿扰权限
                case "android.permission.ACCESS_NOTIFICATION_POLICY": {
                    String value = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // 精确闹钟权限
                case "android.permission.SCHEDULE_EXACT_ALARM": {
                    String value = context.getString(R.string.common_permission_alarms_reminders);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // 录音权限
                case "android.permission.RECORD_AUDIO": {
                    String value = context.getString(R.string.common_permission_microphone);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // 蓝牙权限
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_SCAN": {
                    if (Build.VERSION.SDK_INT >= 31) {
                        String value = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }

                // 使用查看使用情况统计
                case "android.permission.PACKAGE_USAGE_STATS": {
                    String value = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // Shares the nearby-devices label with the Bluetooth group but uses the higher API
                // 33 threshold.
                case "android.permission.NEARBY_WIFI_DEVICES": {
                    if (Build.VERSION.SDK_INT >= 33) {
                        String value = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(value)) {
                            names.add(value);
                        }
                    }
                    break;
                }

                // VPN权限
                case "android.permission.BIND_VPN_SERVICE": {
                    String value = context.getString(R.string.common_permission_vpn);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // The label depends on API level: the api30 resource from API 30 on, and the api29
                // resource below it.
                case "android.permission.ACTIVITY_RECOGNITION": {
                    String value;
                    if (Build.VERSION.SDK_INT >= 30) {
                        value = context.getString(R.string.common_permission_activity_recognition_api30);
                    } else {
                        value = context.getString(R.string.common_permission_activity_recognition_api29);
                    }
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // 获取已安装包权限
                case "com.android.permission.GET_INSTALLED_APPS": {
                    String value = context.getString(R.string.common_permission_get_installed_apps);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }

                // 忽略电池优化权限
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS": {
                    String value = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!names.contains(value)) {
                        names.add(value);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // May be empty but is never null.
        return names;
    }
}
