/*
 * Broadcast receiver that reads the "name" extra of each incoming intent. For two fixed values it
 * writes a matching line both to the debug log and through FileLogger; any other value, or a
 * missing extra, does nothing.
 */
package com.gartaria.live.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gartaria.live.utils.FileLogger;
import com.gartaria.live.utils.LogUtils;

/**
 * 自定义的广播
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An exception raised while reading the extra or logging is swallowed here, so it does not
        // escape onReceive.
        try {
            String name = intent.getStringExtra("name");
            if (TextUtils.equals("常驻通知栏",name)){
                LogUtils.INSTANCE.logDebug("常驻通知栏创建成功");
                FileLogger.logInfo("BleUtils=========广播收到消息==","常驻通知栏创建成功");
            }else if (TextUtils.equals("app被杀死",name)){
                FileLogger.logInfo("BleUtils=========广播收到消息==","收到app被杀死");
                LogUtils.INSTANCE.logDebug("收到app被杀死");
            }
        } catch (Exception e) {

        }
    }
}
