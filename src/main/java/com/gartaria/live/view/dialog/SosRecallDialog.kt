/*
 * Shows a list dialog with a recall entry and a cancel entry, and runs the caller's onRecall only
 * when the first entry is picked.
 */
package com.gartaria.live.view.dialog

import android.content.Context
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R

/**
 * SOS撤回确认弹窗
 */
object SosRecallDialog {

    /**
     * 显示撤回确认弹窗
     * @param context 上下文
     * @param onRecall 撤回回调
     */
    fun showRecallDialog(
        context: Context,
        onRecall: () -> Unit
    ) {
        // The title is empty, and the dismiss handler does nothing, so cancelling leaves no side
        // effect.
        DialogUtil.showListDialog(
            "",
            listOf(
                context.getString(R.string.sos_recall),
                context.getString(R.string.cancel)
            ),
            { selectedIndex ->
                when (selectedIndex) {
                    0 -> onRecall()      // 撤回
                    1 -> {}              // 取消
                }
            },
            {
                // 无响应
            }
        )
    }
}
