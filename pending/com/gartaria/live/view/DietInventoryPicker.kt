/*
 * A modal dialog that lists diet sub-category entries in a fixed-height list, where tapping an
 * entry removes it. setData passes a list to the adapter. Each tap notifies the ItemChanged
 * listener and then drops the entry from the adapter's data. Item bindings get the dialog itself
 * as handler, so the item layout can call getDescription. Cancel and OK do nothing.
 */
package com.gartaria.live.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.bean.entity.diet.DietSubCategoryEntity
import com.gartaria.live.databinding.AdapterDietInventoryItemBinding
import com.gartaria.live.databinding.ViewRecyclerLayoutBinding
import com.gartaria.live.ui.frame.recyclerView.SimpleAdapter
import com.gartaria.live.utils.ViewUtil

class DietInventoryPicker : ModalDialog {

    /**
     * Listener told about each tapped entry; when null, entries are removed without notice.
     */
    var itemChanged: ItemChanged? = null

    /**
     * Holds the list last passed to setData; nothing else in this class reads it.
     */
    private var inventoryList: List<DietSubCategoryEntity>? = null

    var adapter: SimpleAdapter<AdapterDietInventoryItemBinding, DietSubCategoryEntity>? = null

    private var viewBinding: ViewRecyclerLayoutBinding?=null

    constructor(activity: Activity) : super(activity) {
        adapter = object : SimpleAdapter<AdapterDietInventoryItemBinding, DietSubCategoryEntity>({ layoutInflater: LayoutInflater, parent: ViewGroup ->
            AdapterDietInventoryItemBinding.inflate(layoutInflater, parent, false)
        }, { binding: AdapterDietInventoryItemBinding, item: DietSubCategoryEntity, _ ->
            binding.item = item
            binding.handler = this@DietInventoryPicker
        }) {
            // Clicking an item removes it from the list
            override fun onItemClick(viewBinding: AdapterDietInventoryItemBinding, item: DietSubCategoryEntity) {
                super.onItemClick(viewBinding, item)
                // The listener runs before removal, so it gets the item while the list still holds
                // it.
                itemChanged?.onItemDelete(item)
                mData.remove(item)
                // A full refresh rebinds every row after the removal.
                notifyDataSetChanged()
            }
        }
        viewBinding?.rvMain?.adapter = adapter

    }

    /**
     * Same adapter setup as the one-argument constructor, with a theme passed to the parent
     * dialog.
     */
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        adapter = object : SimpleAdapter<AdapterDietInventoryItemBinding, DietSubCategoryEntity>({ layoutInflater: LayoutInflater, parent: ViewGroup ->
            AdapterDietInventoryItemBinding.inflate(layoutInflater, parent, false)
        }, { binding: AdapterDietInventoryItemBinding, item: DietSubCategoryEntity, _ ->
            binding.item = item
            binding.handler = this@DietInventoryPicker
        }) {
            // Clicking an item removes it from the list
            override fun onItemClick(viewBinding: AdapterDietInventoryItemBinding, item: DietSubCategoryEntity) {
                super.onItemClick(viewBinding, item)
                itemChanged?.onItemDelete(item)
                mData.remove(item)
                notifyDataSetChanged()
            }
        }
        viewBinding?.rvMain?.adapter = adapter
    }

    override fun createBodyView(): View {
        // The library's header is hidden because the inflated layout has its own title.
        headerView.visibility = View.GONE
        viewBinding = ViewRecyclerLayoutBinding.inflate(layoutInflater, null)
        viewBinding?.title = "速记清单"
        // Fixed 600dp height in pixels for the current density, e.g. 1200 px at density 2.0.
        var height = ViewUtil.dp2px(context, 600);
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        viewBinding?.rvMain?.layoutParams = params
        // The !! holds because viewBinding was assigned just above.
        return viewBinding!!.root
    }

    /**
     * Replaces the adapter's rows with the given list.
     */
    fun setData(list: ArrayList<DietSubCategoryEntity>) {
        inventoryList = list
        adapter?.updateData(list)
    }


    fun getDescription(item: DietSubCategoryEntity): String {
        // For quantity 100 and unit g this yields 大卡/100g.
        return "大卡/${item.quantity}${item.unit}"
    }

    override fun onCancel() {

    }

    override fun onOk() {

    }

    /**
     * Callback for entries the user removes by tapping.
     */
    interface ItemChanged {
        fun onItemDelete(item: DietSubCategoryEntity)
    }
}
