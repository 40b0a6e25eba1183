package com.gartaria.live.utils.keepUtils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gartaria.live.utils.keepUtils.KeepLive;

/**
 * Keep-alive service of the app's main process: reports working/stopped to the callbacks given to
 * KeepLive.startWork and asks to be restarted when the system kills it.
 */
public final class LocalService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onWorking(this);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onStop(this);
        }
        super.onDestroy();
    }
}
