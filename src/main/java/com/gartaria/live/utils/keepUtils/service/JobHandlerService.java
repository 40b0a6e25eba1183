package com.gartaria.live.utils.keepUtils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keep-alive entry from Lollipop on: starts the local and remote service pair and is itself
 * restarted by the system (START_STICKY).
 */
public final class JobHandlerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, LocalService.class));
        startService(new Intent(this, RemoteService.class));
        return START_STICKY;
    }
}
