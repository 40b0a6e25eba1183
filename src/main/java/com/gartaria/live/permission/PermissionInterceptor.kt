package com.gartaria.live.permission

import android.app.Activity
import com.gartaria.live.R
import com.hjq.permissions.IPermissionInterceptor
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * Explains why the permissions are needed before the system asks for them: the request goes on
 * only when the user agrees; cancelling leaves the permissions unasked.
 */
class PermissionInterceptor(private val reason: String) : IPermissionInterceptor {

    override fun launchPermissionRequest(activity: Activity, permissions: List<String>, request: Runnable) {
        MessageDialog.show("", reason, activity.getString(R.string.agree), activity.getString(R.string.cancel))
            .setCancelable(false)
            .setOkButtonClickListener { _, _ ->
                request.run()
                false
            }
    }
}
