/*
 * Permission-denied handler for startScan: ignores its string argument and tracks
 * scan_permission_denied under the scan category.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.manager.TrackManager
import app.diet.EventPayloads.buildPayload

internal val ScanDeniedLogger = { _: String ->
    TrackManager.track(
        eventName = "scan_permission_denied",
        payload = buildPayload(
            "scan",
            "permission",
            "permission_denied",
            mapOf("s0" to true, "s1" to "获取权限失败")
        )
    )
}
