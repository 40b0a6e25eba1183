/*
 * Reads the device API level on the first call, logs it, and then returns the cached value on
 * every later call.
 */
package com.gartaria.live.utils;

import android.os.Build;
import android.util.Log;

/**
 * SDK版本工具类
 */
public final class SdkVersionUtil {
    private static int sdkVersion;


    /**
     * 获取SDK版本
     *
     * @return 版本号
     */
    public static int getSdkVersion(){
        // Zero marks "not yet read". The second check inside the lock makes racing first callers
        // assign and log only once.
        if(sdkVersion == 0){
            synchronized (SdkVersionUtil.class){
                if(sdkVersion == 0){
                    sdkVersion = Build.VERSION.SDK_INT;
                    Log.i("TUIBuild","get VERSION_INT by Build.VERSION.SDK_INT :" + sdkVersion);
                }
            }
        }
        return sdkVersion;
    }
}
