/*
 * Shows short messages either as DialogX PopTips or as system Toasts. The Toast methods share
 * currentToast and cancel the previous toast before creating a new one, so rapid calls replace the
 * shown toast rather than queue behind it. All Toasts use the application instance as their
 * context and a long duration.
 */
package com.gartaria.live.utils

import android.view.Gravity
import android.widget.Toast
import com.gartaria.live.ui.BaseApplication
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.PopTip

object ToastUtils {

    init {
        // This runs on the first access to the object, before any PopTip from here is shown.
        DialogX.onlyOnePopTip = false
    }

    private var currentToast: Toast? = null

    /**
     * 显示使用 PopTip 的消息提示
     */
    fun showMessage(string: String) {
        PopTip.show(string)
    }

    fun showCenteredToast(string: String) {
        if(currentToast!=null){
            currentToast?.cancel()
        }
        // The gravity call centers the toast. showToast skips it and keeps the default position.
        currentToast = Toast.makeText(BaseApplication.instance, string, Toast.LENGTH_LONG)?.apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        currentToast?.show()
    }

    fun showToast(string: String) {
        if(currentToast!=null){
            currentToast?.cancel()
        }

        currentToast = Toast.makeText(BaseApplication.instance, string, Toast.LENGTH_LONG)

        currentToast?.show()
    }

    fun showBackgroundToast(string: String,bg:Int) {
        if(currentToast!=null){
            currentToast?.cancel()
        }

        currentToast = Toast.makeText(BaseApplication.instance, string, Toast.LENGTH_LONG)?.apply {
            setGravity(Gravity.CENTER, 0, 0)
        }

        // bg must be a drawable resource id. A text toast has no view from API 30 on, and then
        // shows without it.
        currentToast?.view?.background= BaseApplication.instance.resources.getDrawable(bg)

        currentToast?.show()
    }

    fun cancelToast(){
        // Only the toast this object created last can be cancelled here.
        currentToast?.cancel()
    }
}
