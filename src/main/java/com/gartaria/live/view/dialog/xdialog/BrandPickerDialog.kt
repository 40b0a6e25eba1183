/*
 * Shows a bottom wheel picker of phone brands, with the wheel preset to the brand of the running
 * device. detectBrand matches Build.MANUFACTURER against the Manufacturer enum, and BindView fills
 * the wheel, picks the default row from that match and wires the submit and dismiss labels. Either
 * label invokes its callback and then dismisses the BottomDialog held by the outer instance. The
 * dialog is not cancelable, so those two labels are the way to close it.
 */
package com.gartaria.live.view.dialog.xdialog

import android.os.Build
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.utils.Manufacturer
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class BrandPickerDialog(private val layoutId: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    /**
     * Returns the first constant whose manufacturerName equals Build.MANUFACTURER, ignoring case,
     * and returns OTHER when none does.
     */
    fun detectBrand(): Manufacturer {
        val manufacturer = Build.MANUFACTURER
        return Manufacturer.values().find {
            it.manufacturerName.equals(manufacturer, ignoreCase = true)
        } ?: Manufacturer.OTHER
    }

    fun show(title: String, onOk: (position: Int, value: String?) -> Unit, onCancle: () -> Unit) {
        dialog.show().setCustomView(
            BindView(
                title,
                this,
                onOk,
                onCancle,
                layoutId
            )
        ).setCancelable(false).setAllowInterceptTouch(true)
    }

    private class BindView(
        private val title: String,
        private val brandPicker: BrandPickerDialog,
        private val onOk: (position: Int, value: String?) -> Unit,
        private val onCancle: () -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {

        override fun onBind(dialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val wheelLayout = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            // The order of this list fixes the positions reported to onOk: 0 for 华为 through 4 for
            // 其它.
            val genderOptions = listOf("华为", "小米", "oppo", "vivo", "其它")
            wheelLayout.setData(genderOptions)
            // Maps the detected brand to its row; for example, XIAOMI gives index 1, and any other
            // constant falls back to row 0.
            val position = when (brandPicker.detectBrand()) {
                Manufacturer.HUAWEI -> genderOptions.indexOf("华为")
                Manufacturer.XIAOMI -> genderOptions.indexOf("小米")
                Manufacturer.OPPO -> genderOptions.indexOf("oppo")
                Manufacturer.VIVO -> genderOptions.indexOf("vivo")
                Manufacturer.OTHER -> genderOptions.indexOf("其它")
                else -> 0
            }
            wheelLayout.setDefaultPosition(position)

            tvSubmit.setOnClickListener { this.onOkClick(wheelLayout, genderOptions, onOk, brandPicker,it) }
            tvDismiss.setOnClickListener { this.onCancelClick(onCancle, brandPicker,it) }
        }

        private fun onOkClick(
            wheelLayout: OptionWheelLayout,
            genderOptions: List<String>,
            onOk: (position: Int, value: String?) -> Unit,
            brandPicker: BrandPickerDialog,
            view: View
        ) {
            // The wheel holds exactly genderOptions, so its current position indexes that list
            // directly.
            val currentPosition = wheelLayout.wheelView.currentPosition
            val selectedGender = genderOptions[currentPosition]
            onOk.invoke(currentPosition, selectedGender)
            brandPicker.dialog.dismiss()
        }

        private fun onCancelClick(onCancle: () -> Unit, brandPicker: BrandPickerDialog, view: View) {
            onCancle.invoke()
            brandPicker.dialog.dismiss()
        }
    }
}
