/*
 * Shows messages as DialogX PopTip tips or as platform Toasts. Every Toast method cancels the one
 * held in the shared toast field before creating and showing a new one, so only the latest stays
 * on screen.
 */
package com.gartaria.live.utils

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.gartaria.live.ui.BaseApplication
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.PopTip

object ToastUtil {
    init {
        // Runs on first access to the object and lets several PopTips show at once.
        DialogX.onlyOnePopTip = false
    }

    private var toast: Toast? = null

    fun toast(string: String) {
        PopTip.show(string).showShort()
    }

    fun toastString(string: String) {
        toast?.cancel()
        toast = Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_LONG)
        toast?.show()
    }

    /**
     * 屏幕中间显示
     */
    fun toastCenter(string: String) {
        toast?.cancel()
        toast = Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_LONG)
        toast?.setGravity(Gravity.CENTER, 0, 0) // 将 Toast 显示在屏幕中间
        toast?.show()
    }

    fun toast(string: String, colorId: Int) {
        toast?.cancel()
        toast = Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_LONG)
        toast?.setGravity(Gravity.CENTER, 0, 0) // 将 Toast 显示在屏幕中间
        // colorId is loaded as a drawable for the toast's background. When toast.view is null, the
        // background is skipped.
        toast?.view?.background = BaseApplication.getInstance().resources.getDrawable(colorId)
        toast?.show()
    }

    fun makeCustomToast(view: View, duration: Int) {
        toast?.cancel()
        toast = Toast(BaseApplication.getInstance())
        toast?.duration = duration
        toast?.setGravity(Gravity.TOP, 0, 0) // 将 Toast 显示在屏幕顶部
        toast?.setView(view)
        toast?.show()
    }

    fun closeToast() {
        toast?.cancel()
    }
}
