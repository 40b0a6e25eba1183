/*
 * Declares one no-argument callback for a click on the foreground notification.
 */
package com.gartaria.live.utils.keepUtils.config;

public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick();
}
