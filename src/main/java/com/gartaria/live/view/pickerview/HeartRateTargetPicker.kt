/*
 * Collects a low and a high heart-rate target in a modal dialog and reports both as text through
 * onRateChanged when OK is pressed.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.databinding.ViewHeartRateTargetPickerBinding
import com.gartaria.live.utils.ToastUtil

/**
 * 心率目标值选择器
 */
class HeartRateTargetPicker : ModalDialog {

    lateinit var dataBinding: ViewHeartRateTargetPickerBinding
    /**
     * Needs dataBinding, so it can only be called after createBodyView has run; a null bound shows
     * as an empty field.
     */
    fun setRate(low: Int?, high: Int?) {
        dataBinding.etLow.setText("${low ?: ""}")
        dataBinding.etHigh.setText("${high ?: ""}")
    }

    constructor(activity: Activity) : super(activity)
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId)

    var onRateChanged: ((low: String, high: String) -> Unit)? = null
    override fun createBodyView(): View {
        dataBinding = ViewHeartRateTargetPickerBinding.inflate(layoutInflater)
        return dataBinding.root
    }

    override fun onOk() {
        // An empty field yields an empty string, so null and empty values are both rejected
        // before reaching onRateChanged.
        if (dataBinding.etLow.text?.toString().isNullOrEmpty() || dataBinding.etHigh.text?.toString().isNullOrEmpty()) {
            ToastUtil.toast("请输入完整")
            return
        }
        // Both values go out as the raw field text; no numeric parsing or low-versus-high check
        // happens here.
        onRateChanged?.invoke("${dataBinding.etLow.text}", "${dataBinding.etHigh.text}")
    }

    override fun onCancel() {
    }
}
