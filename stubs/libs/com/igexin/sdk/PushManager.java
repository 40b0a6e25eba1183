package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for Getui's PushManager (Getui's repository is not reachable here). There is no push
 * server: initialising registers nothing, so there is no client id and no receipt is sent, as on
 * a phone whose push registration has not gone through.
 */
public class PushManager {
    public interface LoggerCallback {
        void log(String message);
    }

    private static final PushManager INSTANCE = new PushManager();
    private LoggerCallback logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (logger != null) logger.log("push stand-in: initialised, no push server to register with");
    }

    public void setDebugLogger(Context context, LoggerCallback logger) {
        this.logger = logger;
    }

    /** Null until a push server hands out a client id, which never happens here. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
