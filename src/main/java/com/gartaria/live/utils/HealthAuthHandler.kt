/*
 * Logs the outcome of a health-data authorization result and always runs the callback once,
 * whichever path is taken.
 */
package com.gartaria.live.utils

import android.content.Intent
import android.util.Log
import com.huawei.hms.hihealth.SettingController
import com.huawei.hms.hihealth.result.HealthKitAuthResult

object HealthAuthHandler {
    fun handleAuthResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        settingController: SettingController?,
        callback: () -> Unit
    ) {
        // 检查健康控制器是否存在
        settingController ?: run {
            callback()
            return
        }

        // 处理健康授权结果
        if (requestCode == 1002 && data != null) {
            val result: HealthKitAuthResult =
                settingController.parseHealthKitAuthResultFromIntent(data)
            if (result.isSuccess) {
                Log.i("lyh", "authorization success")
            } else {
                Log.w("lyh", "authorization fail, errorCode:" + result.getErrorCode())
            }
        }

        // 授权完成后执行后续操作

        callback()
    }
}
