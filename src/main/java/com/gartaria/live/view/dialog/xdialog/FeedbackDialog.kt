/*
 * Builds a bottom-sheet feedback form. showInputDialog gives the BottomDialog a corner radius,
 * makes it cancelable and attaches a binder, and show displays it. When the layout is bound, the
 * binder finds the views and attaches a watcher that updates the character count and enables
 * submit only for non-blank text. It sends the upload view's permission requests to
 * permissionRequest, or to the host Activity when that is null. On submit it passes the raw text
 * to onOk.
 */
package com.gartaria.live.view.dialog.xdialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.view.UploadView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * Wraps a BottomDialog that shows a feedback form from layoutId, with a text box, a submit button, a
 * character count and an image upload view.
 */
class FeedbackDialog(
    private val context: Context,
    private val layoutId: Int,
) {
    /**
     * Created with an empty title and message, because all visible content comes from the custom
     * layout.
     */
    private var dialog = BottomDialog("", "")

    /**
     * Stays null until onBind runs, and onBind replaces it on each bind, so callers must read it
     * after the dialog is shown.
     */
    var uploadView: UploadView? = null
        private set
    /**
     * When set, every permission request from the upload view goes here, and the PermissionUtils2
     * fallback is skipped.
     */
    var permissionRequest: ((Boolean, () -> Unit) -> Unit)? = null


    fun show() {
        dialog.show()
    }

    /**
     * Only sets up the dialog and does not display it; call show afterwards.
     */
    fun showInputDialog(onOk: (String) -> Unit, onCancle: () -> Unit) {
        dialog.setRadius(14F)
            .setCustomView(DialogBinder(onOk, layoutId))
            .setCancelable(true)
    }

    private inner class DialogBinder(
        private val onOk: (String) -> Unit,
        layout: Int
    ) : OnBindView<BottomDialog?>(layout) {

        override fun onBind(baseDialog: BottomDialog?, v: View) {
            v.setBackgroundResource(R.mipmap.bg_wjj_top)
            uploadView = v.findViewById(R.id.uv_image)
            val button = v.findViewById<AppCompatButton>(R.id.btn_submit)
            val countView = v.findViewById<TextView>(R.id.tv_count)
            val editText = v.findViewById<AppCompatEditText>(R.id.appCompatEditText)

            uploadView?.backgroundType = 0
            // Submit starts disabled, and only the watcher can enable it once there is non-blank
            // text.
            button.isEnabled = false

            editText.addTextChangedListener(CountTextWatcher(countView, button))

            // 未设置外部权限处理时，由宿主 Activity 自行申请权限
            uploadView?.onPermissionRequest = { hasPermission, callback ->
                this@FeedbackDialog.permissionRequest?.invoke(hasPermission, callback)
                    ?: (context as? Activity)?.let { activity ->
                        PermissionUtils2.requestCameraOrPhotos(activity, hasPermission, callback)
                    }
            }

            // 点击事件
            button.setOnClickListener { onOk.invoke(editText.text.toString()) }
        }

        // 输入框监听
        private inner class CountTextWatcher(
            private val countView: TextView,
            private val button: AppCompatButton
        ) : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                // The count uses the untrimmed length, so "ab " shows 3/300; the "/300" is fixed
                // label text and this watcher does not enforce it.
                countView.text = len.toString() + "/300"
                // Whitespace-only input such as "   " trims to empty and keeps submit disabled; a
                // null Editable also yields false.
                button.isEnabled = s?.toString()?.trim()?.isNotEmpty() == true
            }
        }
    }
}
