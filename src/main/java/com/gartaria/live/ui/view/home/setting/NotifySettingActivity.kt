/*
 * Base screen for editing one reminder setting stored in the view model's `setting` LiveData. It
 * shows a weekday multi-select list and a list of reminder-time rows. Subclasses supply
 * `loadSettings` and `checkAndUpdate`, and `saveSettings` logs the value and then delegates to
 * `checkAndUpdate`. Adding a time, removing a time and toggling the overall status change the
 * current `NotifySettingResponse` in place, then reassign it to `setting.value`, so the observer
 * reruns `refreshList`. Days are stored 1-based in `remindFrequency`, while the adapter works with
 * 0-based row positions.
 */
package com.gartaria.live.ui.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartaria.live.bean.entity.setting.NotifySettingEntity
import com.gartaria.live.bean.entity.setting.NotifySettingResponse
import com.gartaria.live.databinding.ActivityBloodGlucoseNotifySettingBinding
import com.gartaria.live.databinding.AdapterMultipleItemBinding
import com.gartaria.live.databinding.ItemBloodGlucoseNotifyTimeBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.LogUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.NotifySettingViewModel
import com.whoyx.health.app.device.R
import com.github.gzuliyujiang.wheelpicker.TimePicker
import recycler.BindingAdapter2
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

/**
 * Abstract: each concrete screen decides how settings are fetched and how they are validated or
 * saved.
 */
abstract class NotifySettingActivity :
    BaseActivity<ActivityBloodGlucoseNotifySettingBinding, NotifySettingViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_notify_setting
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.reminder_settings))
        dataBinding.hanlder = this
        dataBinding.viewModel = viewModel
        val weekArray = resources.getStringArray(R.array.time_of_week)
        val blAdapter = WeekdayAdapter()
        dataBinding.rvMain.itemAnimator = null
        dataBinding.rvMain.adapter = blAdapter
        blAdapter.setItems(weekArray.asList())
        // Converts 0-based positions to 1-based days, e.g. positions [0, 2] become [1, 3]; nothing
        // is stored while `setting` is null, and no reassignment happens here, so the rows are not
        // rebuilt.
        blAdapter.setOnSelectionChanged { selectedIndexes: ArrayList<Int> ->
            val plusRemindFrequency = ArrayList<Int>()
            selectedIndexes.forEach {
                plusRemindFrequency.add(it + 1)
            }
            viewModel.setting.value?.remindFrequency = plusRemindFrequency
            viewModel.updateConfigured()
        }
        // Runs on every reassignment of `setting`, rebuilding the time rows and reapplying the day
        // selection.
        viewModel.setting.observe(this) { response ->
            refreshList(blAdapter, response)
        }
        // Called after the observer is registered, so a value posted by the subclass is rendered.
        loadSettings()
    }

    fun toggleRemindStatus() {
        // Requires a loaded setting; 0 becomes 1 and any other value becomes 0. Reassigning the
        // same object is what notifies observers.
        viewModel.setting.value!!.remindStatus = if (viewModel.setting.value?.remindStatus == 0) 1 else 0
        viewModel.setting.value = viewModel.setting.value
    }

    private fun refreshList(blAdapter: WeekdayAdapter, response: NotifySettingResponse) {
        val timeTypes = resources.getStringArray(R.array.blood_glucose_notify_time_str)
        // Rows are rebuilt from scratch on each refresh, so the click listeners of the old rows
        // are discarded with them.
        dataBinding.llTimes.removeAllViews()
        response.remindTimeList?.let {
            for (info in it) {
                val itemView = DataBindingUtil.inflate<ItemBloodGlucoseNotifyTimeBinding>(
                    layoutInflater,
                    R.layout.item_blood_glucose_notify_time,
                    dataBinding.llTimes,
                    true
                )
                // The type label is shown only when `isTimeEditable` is true. `type` indexes the
                // string array 1-based, so type 1 takes its first entry.
                if (isTimeEditable()) {
                    itemView.textView13.visibility = View.VISIBLE
                } else {
                    itemView.textView13.visibility = View.GONE
                }
                //固定类型话显示
                info.type?.let { type ->
                    itemView.textView13.text = timeTypes[type - 1];
                }
                itemView.ivEdit.setOnClickListener { view: View ->
                    showEditTimePicker(info, itemView, view)
                }
                // Changes only the entity's `status`; with no reassignment, the screen is not
                // refreshed and `updateConfigured` is not called.
                itemView.checkBox.setOnClickListener { view: View ->
                    toggleStatus(info, view)
                }
                itemView.ivDelete.setOnClickListener { view: View ->
                    removeRemindTime(info, view)
                }
                itemView.deleteEnable = isDeleteEnable()
                itemView.item = info
            }
        }

        // Reverses the 1-based mapping, e.g. [1, 3] becomes [0, 2]; a null `remindFrequency`
        // passes null, which clears the selection.
        val plusRemindFrequency =
            response.remindFrequency?.map { day: Int -> day - 1 }
        blAdapter.setSelectedDays(plusRemindFrequency)
        viewModel.updateConfigured()
    }

    /**
     * Hook that subclasses override to hide the delete control on each row.
     */
    open fun isDeleteEnable(): Boolean {
        return true
    }


    private fun showEditTimePicker(
        info: NotifySettingEntity,
        itemView: ItemBloodGlucoseNotifyTimeBinding,
        it: View
    ) {
        val timePicker = TimePicker(this)
        timePicker.setOnTimePickedListener { hourOfDay: Int, minuteOfHour: Int, second: Int ->
            updateRemindTime(
                info,
                itemView,
                hourOfDay,
                minuteOfHour,
                second
            )
        }
        timePicker.show()
    }

    private fun updateRemindTime(
        info: NotifySettingEntity,
        itemView: ItemBloodGlucoseNotifyTimeBinding,
        hourOfDay: Int,
        minuteOfHour: Int,
        second: Int
    ) {
        // The picked second is formatted away by the "HH:mm" pattern, e.g. 7, 5, 30 yields
        // "07:05".
        val localTime = TimeEntity.target(hourOfDay, minuteOfHour, second)
        val hhmm = DateUtils.formatTime(localTime.toTimeInMillis(), "HH:mm")
        // Edits the entity and its row label in place, without the duplicate check that
        // `addRemindTime` performs and without refreshing the screen.
        info.remindTime = hhmm
        itemView.textView12.text = hhmm
    }

    private fun toggleStatus(info: NotifySettingEntity, it: View) {
        info.status = if (info.status == 0) 1 else 0;
    }

    private fun removeRemindTime(info: NotifySettingEntity, it: View) {
        // Removing from the shared list and then reassigning rebuilds the rows without the deleted
        // entry.
        viewModel.setting.value?.remindTimeList?.remove(info);
        viewModel.setting.value = viewModel.setting.value
        viewModel.updateConfigured()
    }


    /**
     * Hook that subclasses override to show each row's type label.
     */
    open fun isTimeEditable(): Boolean {
        return false
    }


    /**
     * Expected to fill `viewModel.setting`; the observer then renders it.
     */
    abstract fun loadSettings();

    fun saveSettings() {
        LogUtils.logDebug(viewModel.setting.value);
        checkAndUpdate()
    }

    abstract fun checkAndUpdate();

    fun showAddTimePicker() {
        val timePicker = TimePicker(this)
        timePicker.setOnTimePickedListener { hourOfDay: Int, minuteOfHour: Int, second: Int ->
            addRemindTime(
                hourOfDay,
                minuteOfHour,
                second
            )
        }
        timePicker.show()
    }

    /**
     * Times are compared by their "HH:mm" string, so a time differing only in seconds counts as
     * already present and shows a toast instead of being added.
     */
    private fun addRemindTime(hourOfDay: Int, minuteOfHour: Int, second: Int) {
        val localTime = TimeEntity.target(hourOfDay, minuteOfHour, second)
        val hhmm = DateUtils.formatTime(localTime.toTimeInMillis(), "HH:mm")
        var find = viewModel.setting.value?.remindTimeList?.find { it.remindTime == hhmm }
        if (find != null) {
            ToastUtils.showMessage("当前时间已存在")
        } else {
            val notifySettingEntity = NotifySettingEntity()
            notifySettingEntity.remindTime = hhmm;
            // New entries start enabled.
            notifySettingEntity.status = 1;
            // Creates the list lazily on first add. If `setting` itself is null, nothing is added,
            // but the reassignment still runs.
            if (viewModel.setting.value?.remindTimeList == null) {
                viewModel.setting.value?.remindTimeList = ArrayList<NotifySettingEntity>()
            }
            viewModel.setting.value?.remindTimeList?.add(notifySettingEntity);
            viewModel.setting.value = viewModel.setting.value
            viewModel.updateConfigured()
        }

    }



    /**
     * Holds the selected rows as 0-based positions in click order, e.g. clicking row 3 and then
     * row 0 gives [3, 0].
     */
    class WeekdayAdapter : BindingAdapter2<AdapterMultipleItemBinding, String>() {

        private val selectedDays: ArrayList<Int> = arrayListOf()
        private var onSelectionChanged: ((ArrayList<Int>) -> Unit)? = null

        fun setSelectedDays(selectedDays: List<Int>?) {
            this.selectedDays.clear()
            //非 ArrayList 时按空列表处理
            this.selectedDays.addAll((selectedDays as? ArrayList<Int>) ?: ArrayList())
            notifyDataSetChanged()
        }

        fun setOnSelectionChanged(c: (ArrayList<Int>) -> Unit) {
            onSelectionChanged = c;
        }

        private fun toggleSelection(position: Int, view: View) {
            // A click adds the position if it is absent and removes it if present.
            val day = selectedDays.find { it == position }
            if (day == null) {
                selectedDays.add(position)
            } else {
                selectedDays.remove(day)
            }
            // Only the clicked row is rebound to update its selected state.
            notifyItemRangeChanged(position, 1)
            // The callback receives the adapter's own list, so later clicks change the same
            // instance it was given.
            onSelectionChanged?.invoke(selectedDays)
        }

        override fun bindItem(
            itemView: View,
            viewBinding: AdapterMultipleItemBinding,
            item: String,
            position: Int
        ) {
            viewBinding.item = item
            // A row is selected when its position is in `selectedDays`.
            itemView.isSelected = selectedDays.find { it == position } != null
            // The listener captures the position at bind time, which stays correct because the day
            // list is set once and never reordered.
            viewBinding.root.setOnClickListener {
                toggleSelection(position, it)
            }
        }

        override fun inflateBinding(
            from: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AdapterMultipleItemBinding {
            // Not attached to the parent here; the RecyclerView adds the row itself.
            return AdapterMultipleItemBinding.inflate(from, parent, false)
        }
    }
}
