/*
 * Lists the user's medication reminders and today's intake records, and links to the add and
 * record-history screens. Two adapters are fed by observing notifyList and todayItems on
 * MedicationViewModel, while onResume reloads everything so that edits made on other screens show
 * up on return. The layout receives this activity as handler and the view model for its bindings.
 */
package com.gartaria.live.ui.view.home.medication

import android.os.Bundle
import app.medication.MedicationViewModel
import com.gartaria.live.ui.view.home.adapter.MedicationManagerAdapter
import navigation.ActivityNavigator
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.databinding.ActivityMedicationManagerBinding
import com.gartaria.live.databinding.ItemMedicationRecordBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.whoyx.health.app.device.R
import recycler.SimpleBindingAdapter

class MedicationManagerActivity : BaseActivity<ActivityMedicationManagerBinding, MedicationViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_medication_manager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("用药管理")
        dataBinding.handler = this
        dataBinding.viewmodel = viewModel
        dataBinding.rvMedicationNotify.isNestedScrollingEnabled = false
        dataBinding.rvMedicationRecord.isNestedScrollingEnabled = false

        // The first callback opens the setting screen for the tapped reminder with true, and the
        // second deletes it through the view model; list changes then arrive through the
        // notifyList observer.
        val notifyAdapter = MedicationManagerAdapter(
            { _, item ->
                MedicationManagerNotifySettingActivity.start(this, item, true)
            },
            { _, item ->
                viewModel.deleteNotify(item)
            }
        )
        dataBinding.rvMedicationNotify.adapter = notifyAdapter

        val recordAdapter = SimpleBindingAdapter<ItemMedicationRecordBinding, MedicationRecordItemEntity>(
            { layoutInflater, parent -> ItemMedicationRecordBinding.inflate(layoutInflater, parent, false) },
            { itemBinding, entity, _ ->
                itemBinding.showQuantity = true
                itemBinding.item = entity
            }
        )
        dataBinding.rvMedicationRecord.adapter = recordAdapter

        viewModel.notifyList.observe(this) { list ->
            submitNotifyList(notifyAdapter, list)
        }
        viewModel.todayItems.observe(this) { list ->
            submitRecordList(recordAdapter, list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, not only at creation, so both lists refresh after
        // the add or setting screens finish.
        viewModel.loadAll()
        viewModel.reset()
    }

    fun openAddMedication() {
        // Passes the current reminder list, which is null if it has not loaded yet, so the add
        // screen can check names for duplicates.
        MedicationManagerAddNameActivity.launcher.launch(this, viewModel.notifyList.value)
    }

    fun openRecords() {
        ActivityNavigator.navigate(this, MedicationRecordActivity::class.java)
    }

    private fun submitNotifyList(
        adapter: MedicationManagerAdapter,
        list: ArrayList<MedicationNotifyEntity>
    ) {
        adapter.updateData(list)
    }

    private fun submitRecordList(
        recordAdapter: SimpleBindingAdapter<ItemMedicationRecordBinding, MedicationRecordItemEntity>,
        list: List<MedicationRecordItemEntity>
    ) {
        recordAdapter.setItems(list)
    }

}
