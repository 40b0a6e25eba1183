/*
 * Receives the notification-click broadcast, writes a debug log line for each one, and compares
 * the intent's action with the CLICK_NOTIFICATION constant.
 */
package com.gartaria.live.utils.keepUtils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * @Description : 前台通知点击广播
 */
public final class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Action string that marks a click on the notification.
     */
    public static  final  String CLICK_NOTIFICATION = "CLICK_NOTIFICATION";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("wthReceiver", "onReceive: 0");
        intent.getAction().equals(CLICK_NOTIFICATION);

    }
}
