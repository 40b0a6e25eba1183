package com.gartaria.live.permission

import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.kongzue.dialogx.dialogs.PopTip

/**
 * Shows what the permission is for while the system asks for it, and takes the note away once the
 * answer is in.
 */
class PermissionDescriptionInterceptor(private val description: String) : IPermissionInterceptor {
    private var tip: PopTip? = null

    override fun launchPermissionRequest(activity: Activity, permissions: List<String>, request: Runnable) {
        tip = PopTip.show(description).showAlways()
        request.run()
    }

    override fun finishPermissionRequest(activity: Activity, permissions: List<String>) {
        tip?.dismiss()
        tip = null
    }
}
