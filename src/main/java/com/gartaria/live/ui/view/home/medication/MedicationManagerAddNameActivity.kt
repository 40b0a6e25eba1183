/*
 * Takes a new medication name and, unless a reminder with that drug name already exists, builds a
 * reminder with three default doses and hands it to the setting screen. The existing reminders
 * arrive as an intent extra from launch and are checked only when createMedication runs.
 */
package com.gartaria.live.ui.view.home.medication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.medication.MedicationViewModel
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationTakeEntity
import com.gartaria.live.databinding.ActivityMedicationManagerAddBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R

class MedicationManagerAddNameActivity :
    BaseActivity<ActivityMedicationManagerAddBinding, MedicationViewModel>() {

    companion object launcher {
        fun launch(context: Context, list: ArrayList<MedicationNotifyEntity>?) {
            val intent = Intent(context, MedicationManagerAddNameActivity::class.java)
            intent.putExtra("INTENT_MEDICATION_DATA", list)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_medication_manager_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("添加用药")
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
    }

    fun createMedication() {
        val list = intent.getParcelableArrayListExtra<MedicationNotifyEntity>("INTENT_MEDICATION_DATA")
        // Exact match against the title LiveData. A null or missing list skips the check, and a
        // null title matches a reminder whose drugName is null.
        val exists = list?.firstOrNull { it.drugName == viewModel.title.value }
        if (exists != null) {
            ToastUtils.showMessage("数据已存在")
        } else {
            // Defaults to one unit at each of 09:00, 13:00 and 19:00.
            val takeList = arrayListOf(
                MedicationTakeEntity(takeTime = "09:00", takeQuantity = 1.0f, unit = "粒"),
                MedicationTakeEntity(takeTime = "13:00", takeQuantity = 1.0f, unit = "粒"),
                MedicationTakeEntity(takeTime = "19:00", takeQuantity = 1.0f, unit = "粒")
            )
            val entity = MedicationNotifyEntity(
                viewModel.title.value,
                null,
                takeList
            )
            MedicationManagerNotifySettingActivity.start(this, entity, false)
            // Closing this screen means that going back from the setting screen returns to the
            // manager, whose onResume then reloads the lists.
            finish()
        }
    }
}
