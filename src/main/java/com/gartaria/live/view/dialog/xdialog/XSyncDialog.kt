/*
 * Shows a progress bottom sheet for a sync and updates it from outside through updateSyncProgress,
 * showComplete, showError and setCancelButtonText. Call show first: it builds a new BottomDialog,
 * stores the callbacks, and binds the view fields in onBind. Every update is posted to the main
 * looper, so callers may use any thread. The view fields stay null until binding, so an update
 * that runs before then changes nothing. Completion closes the sheet after two seconds and calls
 * onOk, and dismiss clears the dialog reference.
 */
package com.gartaria.live.view.dialog.xdialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XSyncDialog(private val layout: Int) {
    private var dialog: BottomDialog? = null
    private var progressBar: ProgressBar? = null
    private var tvProgress: TextView? = null
    private var tvCurrentSeq: TextView? = null
    private var tvTotalPackets: TextView? = null
    private var btnCancel: Button? = null
    private var tvTitle: TextView? = null
    private val handler = Handler(Looper.getMainLooper())

    private var onOkListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    fun show(
        onOk: (List<String>) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // onOk is wrapped so it always receives an empty list, and the showComplete timer is the
        // only caller.
        this.onOkListener = { onOk(emptyList()) }
        this.onCancelListener = onCancel

        dialog = BottomDialog("", "").apply {
            setCustomView(object : OnBindView<BottomDialog?>(layout) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    // 绑定View
                    progressBar = v.findViewById(R.id.progressBar)
                    tvProgress = v.findViewById(R.id.tvProgress)
                    tvCurrentSeq = v.findViewById(R.id.tvCurrentSeq)
                    tvTotalPackets = v.findViewById(R.id.tvTotalPackets)
                    btnCancel = v.findViewById(R.id.btnCancel)
                    tvTitle = v.findViewById(R.id.tvTitle)

                    // 设置按钮点击
                    btnCancel?.setOnClickListener {
                        // The same button still runs onCancel after showComplete or showError
                        // relabel it, and closing the sheet this way never calls onOk.
                        onCancelListener?.invoke()
                        this@XSyncDialog.dismiss()
                    }

                    // 初始化显示
                    progressBar?.max = 100
                    progressBar?.progress = 0
                    tvProgress?.text = "0%"
                    tvCurrentSeq?.text = "当前包: 0"
                    tvTotalPackets?.text = "总包数: 0"

                }
            }).setAllowInterceptTouch(true)
            show()
        }
    }

    /**
     * 更新同步进度
     * @param progress 当前进度
     * @param totalPackets 总包数
     * @param currentSeq 当前包序号
     */
    fun updateSyncProgress(progress: Float, totalPackets: Int, currentSeq: Int) {
        handler.post {
            // progress is a fraction: 0.456 becomes 45 because toInt truncates, 1.2 becomes 120
            // and is clamped to 100, and -0.1 becomes 0.
            val awaitingProgress = (progress * 100).toInt().coerceIn(0, 100)
            tvCurrentSeq?.text = "当前包: $currentSeq"
            progressBar?.progress = awaitingProgress
            tvProgress?.text = "$awaitingProgress%"
            tvTotalPackets?.text = "总包数: $totalPackets"
            tvTitle?.text = "ECG数据同步"
        }
    }

    /**
     * 显示同步完成
     */
    fun showComplete() {
        handler.post {
            tvProgress?.text = "100%"
            progressBar?.progress = 100
            tvTitle?.text = "ECG数据同步完成"
            tvCurrentSeq?.text = "同步完成"
            btnCancel?.text = "完成"

            // 2秒后自动关闭
            val shown = dialog
            handler.postDelayed({
                // Runs 2000 ms after showComplete, and only acts if the same dialog is still
                // open.
                if (shown == null || dialog !== shown) return@postDelayed
                onOkListener?.invoke()
                dismiss()
            }, 2000)
        }
    }

    /**
     * 显示错误
     */
    fun showError(errorMessage: String) {
        // This leaves the sheet open with no auto-close and shows the error message in the
        // total-packets view.
        handler.post {
            tvTitle?.text = "ECG数据同步失败"
            tvProgress?.text = "错误"
            btnCancel?.text = "关闭"
            tvTotalPackets?.text = errorMessage
        }
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        // Clearing dialog makes any pending auto-close from showComplete skip its onOk call.
        handler.post {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * 设置按钮文本
     */
    fun setCancelButtonText(text: String) {
        handler.post {
            btnCancel?.text = text
        }
    }
}
