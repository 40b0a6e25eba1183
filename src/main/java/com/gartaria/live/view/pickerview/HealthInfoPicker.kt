/*
 * Dialog that lists health info categories in a RecyclerView, with its header reduced to a single
 * close icon. Both constructors restyle the header in the same way: the OK button loses its text
 * and becomes a 26 dp icon, and the cancel button is hidden. createBodyView fills the adapter with
 * six placeholder strings. The list therefore sets the row count, while each label comes from
 * HomePageStatus by position.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.constants.HomePageStatus
import com.gartaria.live.databinding.AdapterHealthInfoPickerItemBinding
import com.gartaria.live.databinding.ViewHealthInfoPickerBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding
import com.gartaria.live.utils.ViewUtil
import com.whoyx.health.app.device.R

class HealthInfoPicker : ModalDialog {

    lateinit var databinding: ViewHealthInfoPickerBinding

    /**
     * bindData ignores the item string and looks up the label by position. healthInfoCategoryName
     * therefore needs at least as many entries as the list holds, six here, or the lookup goes out
     * of range.
     */
    class HealthInfoPickerAdapter : BaseAdapterDataBinding<AdapterHealthInfoPickerItemBinding, String>() {
        override fun onCreateViewBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int
        ): AdapterHealthInfoPickerItemBinding {
            return AdapterHealthInfoPickerItemBinding.inflate(from, parent, false)
        }

        override fun bindData(itemView: View, viewBinding:
        AdapterHealthInfoPickerItemBinding, item: String, position: Int) {
            viewBinding.label = HomePageStatus.healthInfoCategoryName[position]
        }

    }
    constructor(activity: Activity) : super(activity) {
        // View ids come from the device module's R, while the icon drawable comes from the app's
        // R.
        headerView.findViewById<TextView>(R.id.dialog_modal_ok).run {
            this.text = ""
            this.width = ViewUtil.dp2px(this@HealthInfoPicker.context, 26)
            this.height = ViewUtil.dp2px(this@HealthInfoPicker.context, 26)
            // The cast needs the button's parent to be a FrameLayout. The margins are 0 dp left,
            // 20 dp top, 10 dp right and 20 dp bottom.
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0,
                ViewUtil.dp2px(this@HealthInfoPicker.context, 20),
                ViewUtil.dp2px(this@HealthInfoPicker.context, 10),
                ViewUtil.dp2px(this@HealthInfoPicker.context, 20))
            this.setBackgroundResource(com.gartaria.live.R.drawable.ic_close)
        }
        headerView.findViewById<TextView>(R.id.dialog_modal_cancel).run {
            this.visibility = View.GONE
        }
    }
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        headerView.findViewById<TextView>(R.id.dialog_modal_ok).run {
            this.text = ""
            this.width = ViewUtil.dp2px(this@HealthInfoPicker.context, 26)
            this.height = ViewUtil.dp2px(this@HealthInfoPicker.context, 26)
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0,
                ViewUtil.dp2px(this@HealthInfoPicker.context, 20),
                ViewUtil.dp2px(this@HealthInfoPicker.context, 10),
                ViewUtil.dp2px(this@HealthInfoPicker.context, 20))
            this.setBackgroundResource(com.gartaria.live.R.drawable.ic_close)
        }
        headerView.findViewById<TextView>(R.id.dialog_modal_cancel).run {
            this.visibility = View.GONE
        }
    }

    override fun onOk() {

    }

    override fun onCancel() {

    }

    override fun createTopLineView(): View? {
        return null
    }

    override fun createBodyView(): View {
        databinding = ViewHealthInfoPickerBinding.inflate(layoutInflater, null, false)
        val dataAdapter = HealthInfoPickerAdapter()
        databinding.rvMain.adapter = dataAdapter
        // The entries stay empty because the adapter uses only their count and positions.
        val list = ArrayList<String>().also {
            it.add("")
            it.add("")
            it.add("")
            it.add("")
            it.add("")
            it.add("")
        }
        dataAdapter.updateData(list)
        return databinding.root
    }
}
