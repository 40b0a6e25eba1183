/*
 * Works with Huawei Health Kit. init builds a SettingController for an activity, and requestAuth
 * uses it to open the authorization screen with step, height/weight and heart-rate scopes.
 * onActivityResult parses the result for REQUEST_AUTH and calls its callback on every path, even
 * without a controller. onResume reads today's summed value for a data type and passes each
 * "steps" field value to its callback as a string. getAppScopes queries consents and only logs the
 * outcome.
 */
package com.gartaria.live.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.huawei.hms.hihealth.HiHealthOptions
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import com.huawei.hms.hihealth.data.DataType
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.gartaria.live.ui.BaseApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object HMSUtil {
    /**
     * Both constants hold the same string, so it names both the preferences file and the flag key
     * inside it.
     */
    private const val AUTH_STATUS = "auth_status_step"
    private const val AUTH_STATUS_STEP = "auth_status_step"
    /**
     * Request code given to startActivityForResult and matched again in onActivityResult.
     */
    private const val REQUEST_AUTH = 1002

    fun requestAuth(activity: Activity, mSettingController: SettingController?, force: Boolean) {
        if (mSettingController == null) {
            // 调用init()接口，init失败，结束逻辑
            return
        }

        val sp = activity.getSharedPreferences(AUTH_STATUS, Context.MODE_PRIVATE)
        val authStatus = sp.getBoolean(AUTH_STATUS_STEP, false)
        // Without force, the screen is tried only while the flag is unset. The flag is written
        // before the authorization query runs, so a failed or cancelled attempt still counts.
        if (!force && authStatus) {
            return
        }
        sp.edit().putBoolean(AUTH_STATUS_STEP, true).apply()

        // Read and write scopes for steps, height/weight and heart rate, passed to
        // requestAuthorizationIntent.
        val read = arrayOf(
            "https://www.huawei.com/healthkit/step.read",
            "https://www.huawei.com/healthkit/step.write",
            "https://www.huawei.com/healthkit/heightweight.read",
            "https://www.huawei.com/healthkit/heightweight.write",
            "https://www.huawei.com/healthkit/heartrate.read",
            "https://www.huawei.com/healthkit/heartrate.write"
        )

        val task = mSettingController.healthAppAuthorization
        // The consent screen opens when the health app is not authorized or the query fails.
        task.addOnSuccessListener { status ->
            if (!status) {
                val intent: Intent = mSettingController.requestAuthorizationIntent(read, true)
                activity.startActivityForResult(intent, REQUEST_AUTH)
            }
        }
            .addOnFailureListener { e ->
                Log.i("lyh", "getHealthAppAuthorization failed")

                val intent: Intent = mSettingController.requestAuthorizationIntent(read, true)
                activity.startActivityForResult(intent, REQUEST_AUTH)
            }
    }

    fun getAppScopes(activity: Activity) {
        val hiHealthOptions: HiHealthOptions = HiHealthOptions.builder().build()
        val result = HuaweiIdAuthManager.getExtendedAuthResult(hiHealthOptions)
        // The result is only logged; nothing reaches the caller.
        HuaweiHiHealth.getConsentsController(activity, result)
            .get("en-us", "<APP_ID>")
            .addOnSuccessListener {
                Log.i("lyh", "getAppScopes success : $it")
            }
            .addOnFailureListener {
                Log.e("lyh", "getAppScopes exception")
            }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, settingController: SettingController?,callback:() -> Unit) {
        // With no controller nothing can be parsed, so the callback runs at once.
        if(settingController == null) {
            callback()
            return
        }
        // Other request codes and a null data intent skip parsing, but the callback below still
        // runs.
        if (requestCode == REQUEST_AUTH && data != null) {
            val result = settingController.parseHealthKitAuthResultFromIntent(data)
            if (result.isSuccess) {
                // 授权成功
                Log.i("lyh", "authorization success")
            } else {
                // 授权失败
                Log.w("lyh", "authorization fail, errorCode:" + result.errorCode)
            }
        }
        callback()
    }

    fun onResume(type: DataType, callback:(String)->Unit) {
        // Asks for both read and write access to the same type. The read itself runs against
        // BaseApplication.instance rather than an activity.
        val hiHealthOptions = HiHealthOptions
            .builder()
            .addDataType(type, HiHealthOptions.ACCESS_READ)
            .addDataType(type, HiHealthOptions.ACCESS_WRITE)
            .build()
        val result =
            HuaweiIdAuthManager.getExtendedAuthResult(hiHealthOptions)
        val task = HuaweiHiHealth.getDataController(
            BaseApplication.instance,
            result
        ).readTodaySummation(type)
        task.addOnSuccessListener { sampleSet ->
            Log.e("lyh", "onResume: addOnSuccessListener" + sampleSet.samplePoints + " ")

            // Used only to log start and end times, in the default time zone.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            for (dot in sampleSet.samplePoints) {
                val samplePointType = dot.dataType.name
                Log.e("lyh", "Sample point type: $samplePointType")

                Log.e("lyh", "Start: " + df.format(Date(dot.getStartTime(TimeUnit.MILLISECONDS))))
                Log.e("lyh", "End: " + df.format(Date(dot.getEndTime(TimeUnit.MILLISECONDS))))
                for (field in dot.dataType.fields) {
                   // Only fields named "steps" reach the callback. For another data type the
                   // callback never fires, and each sample point with a steps field calls it once.
                   if(field.name.equals("steps")){
                       val value = dot.getFieldValue(field)
                       Log.e("lyh", "onResume: $value" )
                       callback(value.toString())
                   }
                }
            }

        }.addOnFailureListener { e ->
            Log.e("lyh", "onResume:addOnFailureListener:" + e.message + " ")
        }
    }

    /**
     * Built with empty options; requestAuth and onActivityResult take the controller this returns.
     */
    fun init(activity: Activity): SettingController {
        val hiHealthOptions = HiHealthOptions.builder().build()
        val result =
            HuaweiIdAuthManager.getExtendedAuthResult(hiHealthOptions)
        return HuaweiHiHealth.getSettingController(activity, result)
    }
}
