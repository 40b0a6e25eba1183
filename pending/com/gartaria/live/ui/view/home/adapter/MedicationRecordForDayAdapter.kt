/*
 * Lists one day's medication records in a load-more list, and each row holds one child view for
 * every drug in that record. The inflater kept from onCreateViewBinding is reused in bindData to
 * build those child rows. Each child binding gets this adapter, its index and its drug entry.
 * onItemClick passes the clicked view and drug entry on to the editItemUsed callback.
 */
package com.gartaria.live.ui.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gartaria.live.R
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.databinding.AdapterMedicationRecrodBinding
import com.gartaria.live.databinding.ItemMedicationRecordBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter

class MedicationRecordForDayAdapter(val editItemUsed: (View, MedicationRecordItemEntity) -> Unit, loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<MedicationRecordEntity>?): LoadMoreWrapperAdapter<AdapterMedicationRecrodBinding, MedicationRecordEntity>(loadMoreInterface) {

    /**
     * Set only in onCreateViewBinding, so it must be called before the first bindData, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int): AdapterMedicationRecrodBinding {
        layoutInflater = from
        return AdapterMedicationRecrodBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterMedicationRecrodBinding,
        item: MedicationRecordEntity,
        position: Int) {
        viewBinding.item = item
        // Row views are recycled, so without this clear the drug rows of an earlier record would
        // stay above the new ones.
        viewBinding.llRecord.removeAllViews()
        item.drugList.forEachIndexed { i, t ->
            val child = DataBindingUtil.inflate<ItemMedicationRecordBinding>(layoutInflater, R.layout.item_medication_record, viewBinding.llRecord, true)
            child.adapter = this
            child.position = i
            child.item = t
            // Only takeStatus 1 selects the status view; 0 or 2 leave it unselected.
            child.tvStatus.isSelected = t.takeStatus == 1
        }
    }

    fun onItemClick(view: View, item: MedicationRecordItemEntity, position: Int) {
        editItemUsed(view, item)
    }

    fun getStringByStatus(status: Int): String {
        // Only status 0 gets the first label; any other value, 2 included, gets the second.
        if (status == 0) return "未服用"
        return "已服用"
    }
}
