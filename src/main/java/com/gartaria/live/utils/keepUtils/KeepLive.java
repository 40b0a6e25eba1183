/*
 * Starts the app's background keep-alive services, but only when called in the main process.
 * startWork checks the current process name against the package name, keeps the supplied callback
 * in a shared static field, and then picks the services by API level. It starts one job handler
 * service on newer devices, or a local and a remote service together on older ones.
 */
package com.gartaria.live.utils.keepUtils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gartaria.live.utils.keepUtils.config.KeepLiveService;
import com.gartaria.live.utils.keepUtils.service.JobHandlerService;
import com.gartaria.live.utils.keepUtils.service.LocalService;
import com.gartaria.live.utils.keepUtils.service.RemoteService;

/**
 * @Description : KeepLive 实现入口
 */
public final class KeepLive {


    /**
     * Assigned only by startWork, and only before any service is started; in any other process, or
     * before startWork runs, it stays null.
     */
    public static KeepLiveService keepLiveService;

    /**
     * 开启服务，仅在主进程中生效
     *
     * @param application        {@link Application}
     * @param liveForegroundConfig {@link KeepLiveService} 所有的实现均为接口回调
     */
    public static void startWork(Application application, KeepLiveService liveForegroundConfig ) {

        if (!isMain(application)) {
            return;
        }

        KeepLive.keepLiveService = liveForegroundConfig;

        // LOLLIPOP is API 21: from that level only the job handler service starts; below it the
        // two-service pair is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            application.startService(new Intent(application, JobHandlerService.class));

        } else {
            //开启双服务守护
            application.startService(new Intent(application, LocalService.class));
            application.startService(new Intent(application, RemoteService.class));
        }
    }

    // 当前进程名与包名相同即为主进程
    private static boolean isMain(Application application) {
        //获取当前进程
        int pid = android.os.Process.myPid();
        //获取进程管理
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = "";

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            // The loop stops at the first entry whose pid matches this process, and that entry's
            // name is compared with the package name.
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
                break;
            }
        }

        if (processName.equals(application.getPackageName())) {
            return true;

        } else {
            return false;
        }

    }


}
