package com.gartaria.live.utils.keepUtils.config;

import android.content.Context;

/**
 * Callbacks passed to KeepLive.startWork and kept in KeepLive.keepLiveService.
 */
public interface KeepLiveService {
    /**
     * 开启时执行
     * @param context
     */
    void onWorking(Context context);

    /**
     * 停止时执行
     * @param context
     */
    void onStop(Context context);
}
