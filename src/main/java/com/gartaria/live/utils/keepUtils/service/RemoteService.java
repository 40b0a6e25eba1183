package com.gartaria.live.utils.keepUtils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keep-alive service of the ":remote" process: (re)starts LocalService in the main process each
 * time it runs.
 */
public final class RemoteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, LocalService.class));
        return START_STICKY;
    }
}
