/*
 * Edits one medication reminder: the weekdays it repeats on, and a list of rows, each with a time
 * and a dose. The entity from the intent is stored in viewModel.notifyDetail. Each emission of
 * notifyDetail rebuilds the weekday selection and the rows. Most edits change that entity in
 * place. Removing a row posts the same object again so the rows are rebuilt. Adding a row runs a
 * time picker and then a dose picker. save checks the entity and then calls update or add, based
 * on the intent flag.
 */
package com.gartaria.live.ui.view.home.medication

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.medication.MedicationViewModel
import navigation.ActivityNavigator
import picker.OptionPickerDialog
import com.github.gzuliyujiang.wheelpicker.TimePicker
import pickercontract.PickerOptions
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationTakeEntity
import com.gartaria.live.databinding.ActivityMedicationManagerNotifySettingBinding
import com.gartaria.live.databinding.ItemMedicationNotifyTimeQuantityBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R

/**
 * 用药信息
 */
class MedicationManagerNotifySettingActivity :
    BaseActivity<ActivityMedicationManagerNotifySettingBinding, MedicationViewModel>() {

    companion object {
        /**
         * Puts the entity and update flag into the intent under the keys that onCreate and save
         * read back. If the flag is absent, save treats the entity as a new reminder.
         */
        fun start(
            activity: BaseActivity<*, *>,
            medicationEntity: MedicationNotifyEntity,
            isUpdate: Boolean?
        ) {
            val intent = Intent(activity, MedicationManagerNotifySettingActivity::class.java)
            intent.putExtra("INTENT_MEDICATION", medicationEntity)
            intent.putExtra("INTENT_IS_UPDATE", isUpdate)
            ActivityNavigator.start(activity, intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medication_manager_notify_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("设置用药提醒")
        val entity: MedicationNotifyEntity? = intent.getParcelableExtra("INTENT_MEDICATION")
        // The passed entity goes into notifyDetail before the detail load starts, so edits have an
        // object to change at once. The observer registered below receives this value when it
        // starts observing.
        viewModel.notifyDetail.setValue(entity)

        dataBinding.setHandler(this)
        dataBinding.viewModel = viewModel

        viewModel.loadNotifyDetail(entity?.remindId)

        val weeks = resources.getStringArray(R.array.weeks)
        // Label positions are 0-based, but medicationCycle stores position + 1. Selecting the
        // first and third labels stores [1, 3].
        dataBinding.lvCycle.setLabels(weeks.toList())
        dataBinding.lvCycle.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            onLabelSelectChange(label, data, isSelect, position)
        }
        viewModel.notifyDetail.observe(this) {
            bindEntity(it)
        }
        viewModel.updateCanSave()
    }

    /**
     * Rebuilds the whole cycle from every selected label, not just the one that changed. It writes
     * into the entity without posting it again, so the rows are not rebuilt.
     */
    private fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
        val cycleList =
            dataBinding.lvCycle.selectLabels.map { it + 1 }
        viewModel.notifyDetail.getValue()?.medicationCycle = cycleList
        viewModel.updateCanSave()
    }

    private fun bindEntity(entity: MedicationNotifyEntity) {
        viewModel.updateCanSave()
        // Turns the stored 1-based days back into label positions: [1, 3] becomes [0, 2].
        val labelIndex = entity.medicationCycle.toList().map { it - 1 }
        dataBinding.lvCycle.setSelects(labelIndex)

        // Every emission clears and re-inflates all rows. Each remove listener keeps the index it
        // had when its row was inflated, so the rows must be rebuilt after any removal.
        dataBinding.llTimeQuantity.removeAllViews()
        entity.dosageList?.forEachIndexed { index, dosage ->
            val binding = DataBindingUtil.inflate<ItemMedicationNotifyTimeQuantityBinding>(
                layoutInflater,
                R.layout.item_medication_notify_time_quantity,
                dataBinding.llTimeQuantity, true
            )
            binding.item = dosage
            binding.tvRemove.setOnClickListener { onRemoveDosage(entity, index, it) }
            binding.tvTime.setOnClickListener { onTimeClick(dosage, binding, it) }
            binding.tvQuantity.setOnClickListener { onQuantityClick(dosage, binding, it) }
        }
    }

    /**
     * Posting the same instance again still notifies the observer. bindEntity then rebuilds the
     * rows with fresh indices. Without this step, the remaining rows would keep out-of-date
     * indices.
     */
    private fun onRemoveDosage(entity: MedicationNotifyEntity, index: Int, v: View?) {
        entity.dosageList?.removeAt(index)
        viewModel.notifyDetail.setValue(viewModel.notifyDetail.getValue())
        viewModel.updateCanSave()
    }

    private fun onTimeClick(
        dosage: MedicationTakeEntity,
        binding: ItemMedicationNotifyTimeQuantityBinding,
        v: View?
    ) {
        // takeTime is read as "HH:mm": "08:30" gives hour 8 and minute 30, used as the picker's
        // start value. A null takeTime leaves the picker at its own default.
        val time = dosage.takeTime?.let {
            val split = it.split(":")
            TimeEntity.target(
                split[0].toInt(),
                split[1].toInt(),
                0
            )
        }
        // This runs only if onTimePicked finds no row with the chosen time. It updates the entity
        // and the row text directly, with no rebuild.
        showTimePicker(time) {
            dosage.takeTime = it
            binding.tvTime.text = it
        }
    }

    private fun onQuantityClick(
        dosage: MedicationTakeEntity,
        binding: ItemMedicationNotifyTimeQuantityBinding,
        v: View?
    ) {
        // The dialog opens on the first quantity and the first unit, because the index lookups in
        // DosagePickerOptions return 0.
        val quantityDialog = OptionPickerDialog(this)

        quantityDialog.setTitle(getString(R.string.dosage))
        quantityDialog.setOptions(DosagePickerOptions())
        quantityDialog.setOnSelectListener { quantity, unit, third ->
            onDosagePicked(dosage, binding, quantity, unit, third)
        }
        quantityDialog.show()
    }

    private fun onDosagePicked(
        dosage: MedicationTakeEntity,
        binding: ItemMedicationNotifyTimeQuantityBinding,
        quantity: Any?,
        unit: Any?,
        third: Any?
    ) {
        // For quantity 1.5 and unit U, the text is "1.5U". The quantity is parsed from its string
        // form, so the whole number 2 is stored as 2.0f. The third value is ignored.
        val value = "$quantity$unit"
        dosage.takeQuantity = quantity.toString().toFloat()
        dosage.unit = unit as String?
        binding.tvQuantity.text = value

    }


    /**
     * Seconds are dropped and the time is formatted as "HH:mm". It is compared with every row,
     * including the one being edited. With rows 08:00 and 12:00, picking 12:00 shows a toast and
     * the callback is not run.
     */
    private fun onTimePicked(timeCallback: (time: String) -> Unit, hour: Int, min: Int, sec: Int) {
        val localTime = TimeEntity.target(hour, min, 0)
        val time = DateUtils.formatTime(localTime.toTimeInMillis(), "HH:mm")
        val exist = viewModel.notifyDetail.getValue()?.dosageList?.firstOrNull { it.takeTime == time }
        if (exist != null) {
            ToastUtils.showMessage("该时间已存在")
        } else {
            timeCallback.invoke(time)
        }
    }

    fun save() {
        // Returns silently when there is no entity. A reminder needs at least one row and one
        // weekday.
        val entity = viewModel.notifyDetail.getValue() ?: return
        if (entity.dosageList.isNullOrEmpty() || entity.medicationCycle.isEmpty()) {
            ToastUtils.showMessage("服药周期和服药时间必须设置")
            return
        }
        // The update flag from start chooses between updateNotify and addNotify. Without the flag
        // it defaults to false, which means add.
        if (intent.getBooleanExtra("INTENT_IS_UPDATE", false)) {
            viewModel.updateNotify(entity)
        } else {
            viewModel.addNotify(entity)
        }
    }

    /**
     * With a null default, the picker opens on its own default time.
     */
    fun showTimePicker(defaultValue: TimeEntity?, timeCallback: (time: String) -> Unit) {
        val timePicker = TimePicker(this)
        if (defaultValue != null) {
            timePicker.wheelLayout.setDefaultValue(defaultValue)
        }
        timePicker.setTitle(getString(R.string.medication_time))
        timePicker.setOnTimePickedListener { hour, min, sec ->
            onTimePicked(timeCallback, hour, min, sec)
        }
        timePicker.show()
    }

    fun onAddDosageClick() {
        // The duplicate-time check runs before the dose dialog opens. The row is built from the
        // picked time, the quantity parsed as a float, and the unit as text.
        showTimePicker(null) { time ->
            val dosage = OptionPickerDialog(this)
            dosage.setTitle(getString(R.string.dosage))
            dosage.setOptions(DosagePickerOptions())
            dosage.setOnSelectListener { quantity, unit, third ->
                viewModel.addDosage(time, quantity.toString().toFloat(), unit.toString())
                viewModel.updateCanSave()
            }
            dosage.show()
        }
    }

    /**
     * The first column has 26 quantities, a mix of Double and Int values. The second column has
     * six unit strings and does not depend on the chosen quantity. The third column is empty. Both
     * dose dialogs use these options.
     */
    class DosagePickerOptions : PickerOptions {

        override fun firstValues(): List<*> {
            return arrayListOf(
                0.25, 0.5, 0.75, 1, 1.25, 1.5, 1.75, 2,
                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
                16, 17, 18, 19, 20
            )
        }

        override fun secondValues(firstIndex: Int): List<*> {
            // The unit names are read from the application's string resources on every call.
            val app = BaseApplication.getApplication()
            return arrayListOf(
                app.getString(R.string.unit_gram),
                app.getString(R.string.unit_granule),
                app.getString(R.string.unit_spoonful),
                app.getString(R.string.unit_milliliter),
                app.getString(R.string.unit_pill),
                app.getString(R.string.unit_bag)
            )
        }

        override fun thirdValues(firstIndex: Int, secondIndex: Int): List<*> {
            return ArrayList<Any>()
        }

        override fun findFirstIndex(firstValue: Any?): Int {
            return 0
        }

        override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
            return 0
        }

        override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
            return 0
        }

        override fun isCyclic(): Boolean {
            return false
        }

        override fun showsUnit(): Boolean {
            return true
        }
    }

}
