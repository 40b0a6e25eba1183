/*
 * Lets the user choose one time point from the time_of_point string-array resource in a bottom
 * sheet. show() gives a Binder the title, a Context for reading resources, and the callbacks. The
 * Binder loads the array into the wheel. On submit it reports both the wheel position and the
 * matching string, then closes the held dialog. Dismiss runs onCancle and closes it. The sheet is
 * not cancelable.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class TimePointDialog(private val layout: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    fun show(
        context: Context,
        title: String,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        dialog.show().setCustomView(Binder(title, context, onOk, this, onCancle, layout)).setCancelable(false).setAllowInterceptTouch(true)
    }


    private class Binder(
        private val title: String,
        private val context: Context,
        private val onOk: (Int, String) -> Unit,
        private val owner: TimePointDialog,
        private val onCancle: () -> Unit,
        layout: Int
    ) : OnBindView<BottomDialog>(layout) {
        override fun onBind(appDialog: BottomDialog?, v: View) {
            v.apply {
                val tvSubmit: TextView = findViewById(R.id.tv_submit)
                val tvDismiss: TextView = findViewById(R.id.tv_dismiss)
                val dpBirth: OptionWheelLayout = findViewById(R.id.dp_birth)
                val tvTitle: TextView = findViewById(R.id.tv_title)

                tvTitle.text = title
                // The array is kept so the submit handler can map the wheel position back to the
                // string the wheel shows. No default position is set here.
                val data = context.resources.getStringArray(R.array.time_of_point)
                dpBirth.setData(data.toList())

                tvSubmit.setOnClickListener {
                    val idx: Int = dpBirth.wheelView.currentPosition
                    // This lookup depends on the wheel position staying within the array loaded
                    // above. onOk runs before dismiss, so an exception thrown there leaves the
                    // sheet open.
                    val selectVal: String = data[idx]
                    onOk.invoke(idx, selectVal)
                    owner.dialog.dismiss()
                }

                tvDismiss.setOnClickListener {
                    onCancle.invoke()
                    owner.dialog.dismiss()
                }
            }
        }
    }
}
