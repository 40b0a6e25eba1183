/*
 * Shows health labels in a list inside a BaseDialog, with the stock OK button turned into a close
 * icon and the cancel button hidden. The init block restyles those buttons in getDialogLayout().
 * createView then builds the content binding, attaches a HealthInfoPickerAdapter and hands it six
 * items. The adapter never reads the item strings: each row's label comes from
 * HealthLabels.getLabels() at that row's position, so the item count only decides how many labels
 * are shown.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gartaria.live.databinding.AdapterHealthInfoPickerItemBinding
import com.gartaria.live.databinding.ViewHealthInfoPickerBinding
import com.gartaria.live.utils.DensityUtils
import dialogs.BaseDialog
import com.whoyx.health.app.device.R
import app.diet.HealthLabels
import recycler.BindingAdapter2

// 健康信息选择弹窗，列表标签取自 HealthLabels
class HealthInfoPickerDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Assigned in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var databinding : ViewHealthInfoPickerBinding

    init {
        getDialogLayout().findViewById<TextView>(R.id.dialog_modal_ok).run {
            text = ""
            width = DensityUtils.dp2px(this@HealthInfoPickerDialog.context, 26)
            height = DensityUtils.dp2px(this@HealthInfoPickerDialog.context, 26)
            // The cast needs the button's parent to be a FrameLayout, else it throws
            // ClassCastException; the margins are 20dp top and bottom and 10dp on the right.
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0, DensityUtils.dp2px(this@HealthInfoPickerDialog.context, 20), DensityUtils.dp2px(this@HealthInfoPickerDialog.context, 10), DensityUtils.dp2px(this@HealthInfoPickerDialog.context, 20))
            setBackgroundResource(R.drawable.ic_close)
        }
        getDialogLayout().findViewById<TextView>(R.id.dialog_modal_cancel).visibility = View.GONE
    }

    override fun createView(): View {
        databinding = ViewHealthInfoPickerBinding.inflate(layoutInflater, null, false)
        val adapter = HealthInfoPickerAdapter()
        databinding.rvMain.adapter = adapter
        val items = arrayListOf("", "", "", "", "","")
        adapter.setItems(items)
        return databinding.root
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun createFooterView(): View? {
        return null
    }

    class HealthInfoPickerAdapter : BindingAdapter2<AdapterHealthInfoPickerItemBinding, String>() {
        override fun inflateBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterHealthInfoPickerItemBinding {
            return AdapterHealthInfoPickerItemBinding.inflate(from, parent, false)
        }

        override fun bindItem(itemView: View, viewBinding: AdapterHealthInfoPickerItemBinding, item: String, position: Int) {
            val labels = HealthLabels.getLabels()
            // labels must hold at least as many entries as the adapter has items, because position
            // indexes it directly.
            viewBinding.setLabel(labels[position])
        }
    }
}
