/*
 * Permission callback: once every requested permission is granted, it puts writeData at the top of
 * a file named GlobalUtil.nickName plus fileName; a denial that is not permanent shows a failure
 * toast.
 */
package com.gartaria.live.utils

import com.hjq.permissions.OnPermissionCallback

internal class SDUtilsReadSDLogcatCallback(
    private val filePathName: String,
    private val fileName: String,
    private val writeData: String,
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (!all) {
            return
        }
        SDUtils.writeFileToSDCardInReverse(filePathName, GlobalUtil.nickName+fileName, writeData)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            return
        }
        ToastUtil.toast("获取权限失败")
    }
}
