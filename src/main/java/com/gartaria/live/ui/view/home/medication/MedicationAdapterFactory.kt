/*
 * Acts as the initializer given to lazy(): each invoke creates a new MedicationRecordMonthAdapter
 * and connects its item and child click callbacks to private handlers that have empty bodies. A
 * host using lazy(MedicationAdapterFactory) invokes it once and reuses the adapter it returns.
 */
package com.gartaria.live.ui.view.home.medication

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartaria.live.adapter.MedicationRecordMonthAdapter
import kotlin.jvm.internal.Lambda

internal object MedicationAdapterFactory : Lambda<MedicationRecordMonthAdapter>(0), () -> MedicationRecordMonthAdapter {
    override fun invoke(): MedicationRecordMonthAdapter =
        MedicationRecordMonthAdapter().apply {
            // Listeners are attached inside apply, so the adapter is fully wired when it leaves
            // the factory.
            setOnItemChildClickListener { adapter, view, position -> onItemChildClicked(adapter, view, position) }
            setOnItemClickListener { adapter, view, position -> onItemClicked(adapter, view, position) }
        }

    // Child clicks are not handled.
    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    // Item clicks are not handled.
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
