/*
 * Fills a bottom dialog's text view with the log text cached by LogcatUtils and scrolls it to the
 * bottom. It also offers a button that empties both the shown text and the cache. The text is read
 * once at bind time, so logs added later appear only when the dialog is bound again.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.utils.LogcatUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class LogcatDialogBind(i: Int // 资源id
) : OnBindView<com.kongzue.dialogx.dialogs.BottomDialog?>(i) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        val tvLogcat = v.findViewById<TextView>(R.id.tv_logcat)
        val scrollView = v.findViewById<android.widget.ScrollView>(R.id.logScrollView)
        val btnClearLogs = v.findViewById<Button>(R.id.btn_clear_logs)
        val logs = LogcatUtils.getCachedLogs(true)
        tvLogcat.text = logs
        btnClearLogs.setOnClickListener {
            tvLogcat.text = ""
            LogcatUtils.clearLogs()
        }
        // This is posted so that the scroll runs after the new text has been laid out. Scrolling
        // at once could use the view's old height.
        scrollView.post {
            scrollView.fullScroll(android.view.View.FOCUS_DOWN)
        }
    }
}
