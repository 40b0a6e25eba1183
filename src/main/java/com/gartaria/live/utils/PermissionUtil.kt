package com.gartaria.live.utils

import android.app.Activity
import android.content.pm.PackageManager

/**
 * 权限工具类
 */
object PermissionUtil {
    /**
     * 检查权限结果
     */
     const val PERMISSION_RESULT_SUCCESS = 1
     const val PERMISSION_RESULT_FAILED = 1
     const val PERMISSION_RESULT_FAILED_CAN_REQUEST = 1
    /**
     * 检查权限
     * @param activity Activity
     * @param permissions Array<out String> 需检查的权限列表
     * @param requestCode Int 如果没有则会请求所有的权限
     * @param cantRequestPermission Function0<Unit>  如果已经拒绝则不会再次询问 调用此回调
     * @return Boolean 权限是否已全部授予
     */
    fun checkPermission(activity: Activity, permissions: Array<String>, requestCode: Int, cantRequestPermission: () -> Unit):Boolean {
        // Collects only the denied permissions, so the request asks for just those. An empty input
        // array returns true.
        val permissionIsDenied = mutableListOf<String>()
        //循环确认所有权限的授权情况
        permissions.forEach { permission ->
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                permissionIsDenied.add(permission)
            }
        }
        //请求权限
        if (permissionIsDenied.size > 0) {
            //如果需要显示权限解释  则不会再次询问
            if (needShowRequestPermission(activity, permissionIsDenied.toTypedArray())) {
                // If any denied permission warrants a rationale, nothing is requested, not even
                // the others.
                cantRequestPermission.invoke()
            } else {
                activity.requestPermissions(permissionIsDenied.toTypedArray(), requestCode)
            }
            // Returns false in both branches. The outcome of a request arrives later through the
            // Activity's permission result callback.
            return false
        }
        return true
    }

    /**
     * 检查权限
     * @param activity Activity
     * @param permissions Array<out String> 需检查的权限列表
     * @param cantRequestPermission Function0<Unit>  如果已经拒绝则不会再次询问 调用此回调
     * @return Boolean 权限是否已全部授予
     */
    fun checkPermission(activity: Activity, permissions: Array<String>, cantRequestPermission: () -> Unit):Boolean
            = checkPermission(activity, permissions, 100, cantRequestPermission)

    /**
     * 是否需要显示权限解释
     */
    private fun needShowRequestPermission(activity: Activity, permissions: Array<String>): Boolean {
        // True if at least one permission warrants a rationale. Every entry is checked, and an
        // empty array gives false.
        var needShow = false
        permissions.forEach { permission ->
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                needShow = true
            }
        }
        return needShow
    }
}
