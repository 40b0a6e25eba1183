/*
 * Shows a modal list of diet sub-category entries with the header hidden and the body at a fixed
 * 600 dp height. Each row is bound with its entry and with this dialog as handler. Tapping a row
 * tells the listener about the entry, removes it from the list given to setItems, and refreshes
 * the rows. setItems has to be called for any rows to exist.
 */
package com.gartaria.live.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gartaria.live.bean.entity.diet.DietSubCategoryEntity
import com.gartaria.live.databinding.AdapterDietInventoryItemBinding
import com.gartaria.live.databinding.ViewRecyclerLayoutBinding
import com.gartaria.live.utils.DensityUtils
import com.github.gzuliyujiang.dialog.ModalDialog
import recycler.SimpleBindingAdapter

class DietInventoryDialog(activity: Activity) : ModalDialog(activity) {

    private var adapter: SimpleBindingAdapter<AdapterDietInventoryItemBinding, DietSubCategoryEntity>? =
        null

    var listener: OnItemDeleteListener? = null

    private var items: MutableList<DietSubCategoryEntity>? = null
    private var binding: ViewRecyclerLayoutBinding? = null

    init {
        adapter = object : SimpleBindingAdapter<AdapterDietInventoryItemBinding, DietSubCategoryEntity>(
            { from, parent ->
                AdapterDietInventoryItemBinding.inflate(from, parent, false)
            },
            { binding, item, _ ->
                binding.item = item
                // Every row gets the same dialog instance as its handler, so all rows share
                // formatSummary and this dialog's state.
                binding.handler = this@DietInventoryDialog
            }) {
            override fun onItemClick(
                viewBinding: AdapterDietInventoryItemBinding,
                item: DietSubCategoryEntity
            ) {
                super.onItemClick(viewBinding, item)
                // The listener is told before the removal, so the entry is still in the list when
                // it hears about it. With no listener the row is still removed.
                listener?.onItemDeleted(item)
                // the adapter's own list
                items?.remove(item)
                // A full refresh is used because no position is known here. Every visible row is
                // rebound.
                notifyDataSetChanged()
            }
        }
        binding?.rvMain?.adapter = adapter
    }

    override fun createBodyView(): View {
        getHeaderView().visibility = View.GONE
        binding = ViewRecyclerLayoutBinding.inflate(layoutInflater, null)
        binding?.title = "速记清单"
        // The density conversion keeps the list at a fixed 600 dp on every screen, whatever the
        // number of entries.
        val height = DensityUtils.dp2px(context, 600)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        binding?.rvMain?.layoutParams = layoutParams
        // The binding was assigned two lines above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onOk() {
    }

    override fun onCancel() {
    }

    fun formatSummary(item: DietSubCategoryEntity): String {
        // For example, quantity 100 and unit "g" give "大卡/100g".
        return "大卡/" + item.quantity + item.unit
    }

    interface OnItemDeleteListener {
        fun onItemDeleted(item: DietSubCategoryEntity)
    }

    /**
     * The caller's own ArrayList is kept, not a copy, so each row deletion also shrinks the list
     * the caller holds.
     */
    fun setItems(items: java.util.ArrayList<DietSubCategoryEntity>) {
        this.items = items
        adapter?.setItems(items)
    }

}
