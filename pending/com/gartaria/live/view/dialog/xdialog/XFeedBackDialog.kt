/*
 * Shows a bottom-sheet feedback form built from the layout the caller passes in. The form has a
 * text field, a character counter, a submit button and an UploadView for images. show() opens the
 * sheet, and its bind callback looks up the views, ties the counter and the submit button's
 * enabled state to the text, and passes UploadView permission requests to onPermissionRequest.
 * uploadView is only set once the layout is bound, so startPickPhoto does nothing before show().
 * Submitting does not close the sheet; the caller closes it with dialogDismiss.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.gartaria.live.R
import com.gartaria.live.view.UploadView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XFeedBackDialog(private val context: Context, private val layout: Int) {

    private var mdialog: BottomDialog
    /**
     * Called from the UploadView permission hook set up in show(); while null, those requests are
     * dropped.
     */
    var onPermissionRequest: (() -> Unit)? = null

    /**
     * Assigned inside onBind, so it stays null until show() has bound the layout; the private
     * setter stops outside code from replacing it.
     */
    var uploadView: UploadView? = null
        private set


    init {
        mdialog = BottomDialog("", "")
    }


    fun show(
        onOk: (feedbackContent: String) -> Unit,
        onCancle: () -> Unit
    ) {
        mdialog.show().setRadius(14f).setImageTab(R.mipmap.bg_wjj_top)
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    //要上传的图片
                    uploadView = v.findViewById<UploadView>(R.id.uv_image)
                    val btnSubmit = v.findViewById<AppCompatButton>(R.id.btn_submit)
                    val tvCount = v.findViewById<TextView>(R.id.tv_count)
                    val appCompatEditText =
                        v.findViewById<AppCompatEditText>(R.id.appCompatEditText)

                    uploadView?.setBackgroundType(0)
                    // Stays disabled until the watcher below sees text that is not blank.
                    btnSubmit.isEnabled = false
                    appCompatEditText.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            val length = s?.length ?: 0
                            // The counter uses the raw length and the button check trims, so "   "
                            // shows 3/300 with submit disabled, and " ab" shows 3/300 with submit
                            // enabled.
                            tvCount.text = "$length/300"
                            btnSubmit.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    })

                    uploadView?.setOnPermissionRequest {
                        onPermissionRequest?.invoke()
                    }

                    btnSubmit.setOnClickListener {
                        // Passes the untrimmed text, leading and trailing spaces included.
                        onOk(appCompatEditText.text.toString())
                    }

                }
            })
            .setAllowInterceptTouch(true)
            .setCancelable(true)
    }


    fun dialogDismiss() {
        mdialog.dismiss()
    }

    fun startPickPhoto() {
        // Does nothing while uploadView is null, that is, before show() has bound the layout.
        uploadView?.pickPhoto()
    }

}
