/*
 * Hosts the health-info result layout in a BaseDialog, with the same footer restyling as
 * HealthInfoPickerDialog: the OK button becomes a 26dp square close icon with no text, and the
 * cancel button is hidden. The content view is inflated in createView and kept in dataBinding so
 * callers can fill it.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gartaria.live.databinding.ViewHealthInfoResultBinding
import com.gartaria.live.utils.DensityUtils
import dialogs.BaseDialog
import com.whoyx.health.app.device.R

// 健康信息结果弹窗
class HealthInfoResultDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Set only in createView; accessing it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding : ViewHealthInfoResultBinding

    init {
        getDialogLayout().findViewById<TextView>(R.id.dialog_modal_ok).run {
            text = ""
            width = DensityUtils.dp2px(this@HealthInfoResultDialog.context, 26)
            height = DensityUtils.dp2px(this@HealthInfoResultDialog.context, 26)
            // The cast fails unless the button's parent is a FrameLayout.
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0, DensityUtils.dp2px(this@HealthInfoResultDialog.context, 20), DensityUtils.dp2px(this@HealthInfoResultDialog.context, 10), DensityUtils.dp2px(this@HealthInfoResultDialog.context, 20))
            setBackgroundResource(R.drawable.ic_close)
        }
        getDialogLayout().findViewById<TextView>(R.id.dialog_modal_cancel).visibility = View.GONE
    }

    override fun createView(): View {
        dataBinding = ViewHealthInfoResultBinding.inflate(layoutInflater, null, false)
        return dataBinding.root
    }

    override fun initView() {

    }

    override fun initListener() {

    }
}
