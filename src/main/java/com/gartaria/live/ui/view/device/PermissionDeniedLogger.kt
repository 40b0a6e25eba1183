/*
 * Permission-denied handler for connectToDevice: ignores its string argument and tracks
 * scan_permission_denied under the connect_manual category.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.manager.TrackManager
import app.diet.EventPayloads.buildPayload

internal val PermissionDeniedLogger = { _: String ->
    TrackManager.track(
        eventName = "scan_permission_denied",
        payload = buildPayload(
            "connect_manual",
            "permission",
            "permission_denied",
            mapOf("s0" to true, "s1" to "获取权限失败")
        )
    )
}
