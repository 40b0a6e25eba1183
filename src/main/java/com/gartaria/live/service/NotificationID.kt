/*
 * Holds shared constant keys and an ID for notifications.
 */
package com.gartaria.live.service

class NotificationID {
    companion object {
        val CHANNEL_ID = "CHANNEL_ID"
        val NOTIFICATION_ID = 1000
        val NOTIFICATION_FLAGE: String = "NOTIFICATION_FLAGE"
    }
}
