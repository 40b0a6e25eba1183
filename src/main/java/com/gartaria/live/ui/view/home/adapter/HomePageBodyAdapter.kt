/*
 * Builds the home-page task cards from a list of HomePageToolEntity items. The item's type picks
 * which part of the shared taskData supplies the card's value text and its status badge. Values
 * are styled as a large black number followed by a unit, or replaced by a no-record message.
 * Replacing taskData redraws every card, and a click opens the activity that TypeMapper assigns to
 * the card's type, if any.
 */
package com.gartaria.live.ui.view.home.adapter

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.HomePageTaskEntity
import com.gartaria.live.bean.entity.homepage.HomePageToolEntity
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.databinding.AdapterHomepageTaskItemBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding
import com.gartaria.live.utils.ViewUtil

class HomePageBodyAdapter() : BaseAdapterDataBinding<AdapterHomepageTaskItemBinding, HomePageToolEntity>() {

    /**
     * Every row reads this one shared object, so the setter refreshes the whole list rather than
     * single positions.
     */
    var taskData: HomePageTaskEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterHomepageTaskItemBinding {
        return AdapterHomepageTaskItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterHomepageTaskItemBinding,
        item: HomePageToolEntity,
        position: Int
    ) {
        viewBinding.setItem(item)

        val tvDesc = viewBinding.tvDesc
        val desc = when (item.type) {
            //体重、血压、血糖、心率、血氧、睡眠时间、用药情况
            1 -> getDesc(itemView, taskData?.weight?.weight, BaseApplication.instance.getString(R.string.kilograms))
            2 -> {
                val dbp = taskData?.bloodPressure?.dbp
                val sbp = taskData?.bloodPressure?.sbp
                // The text is built only when at least one reading exists, and a missing side
                // prints "-". For example, sbp 120 with no dbp gives "120/-mmHg".
                val string = if (dbp == null && sbp == null) null else
                    StringBuilder()
                        .append(TypeMapper.getValueOrDefault(sbp, "-"))
                        .append('/')
                        .append(TypeMapper.getValueOrDefault(dbp, "-")).toString()

                getDesc(itemView, string, "mmHg")
            }
            3 -> getDesc(itemView, taskData?.bloodGlucose?.glucose, "mmol/L")
            4 -> getDesc(itemView, taskData?.heartRate?.heartRate, "次/分")
            5 -> getDesc(itemView, taskData?.bloodOxygen?.oxygen, "%")
            6 -> {
                // A null or zero sleep total falls through to the no-record text.
                val totalSleepTime = taskData?.sleeping?.totalSleepTime?.toLong() ?: 0L
                if (totalSleepTime == 0L) {
                    "今日无记录"
                } else {
                    // The total is treated as seconds and scaled to milliseconds. For example,
                    // 27000 becomes 27,000,000 ms, which yields 7 hours and 30 minutes, giving
                    // "7h30min" after the label.
                    val totalSleep = (taskData?.sleeping?.totalSleepTime ?: 0) * 1000L
                    // Taking the remainder modulo one day keeps only the hours within a day, so a
                    // total of 25 hours shows as 1h.
                    val hours: Long = totalSleep % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
                    val minutes: Long = totalSleep % (60 * 60 * 1000) / (60 * 1000)


                    val totalSleepLabel = BaseApplication.instance.getString(R.string.total_sleep)
                    val text = totalSleepLabel + "${hours}h" + "${minutes}min"
                    val spannableStringBuilder = SpannableStringBuilder(text)
                    // The hours digits start right after the label. For a 7-hour total the span
                    // covers one character at label.length.
                    spannableStringBuilder.setSpan(
                        AbsoluteSizeSpan(
                            ViewUtil.dp2px(
                                itemView.context,
                                18
                            )
                        ), totalSleepLabel.length,
                        totalSleepLabel.length + "$hours".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        totalSleepLabel.length,
                        totalSleepLabel.length + "$hours".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The minutes span starts one past the hours to skip the "h" character, and
                    // covers as many characters as the minutes digits.
                    spannableStringBuilder.setSpan(
                        AbsoluteSizeSpan(
                            ViewUtil.dp2px(
                                itemView.context,
                                18
                            )
                        ), totalSleepLabel.length + "$hours".length + 1,
                        totalSleepLabel.length + "$hours".length + 1 + "$minutes".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        totalSleepLabel.length + "$hours".length + 1,
                        totalSleepLabel.length + "$hours".length + 1 + "$minutes".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableStringBuilder
                }
            }
            // The value passed is an empty string, not null, so the no-record branch in getDesc is
            // skipped. The drug list's string form, or the no-record text, takes the unit slot
            // instead.
            7 -> getDesc(itemView, "", taskData?.medicationUsed?.drugList?.toString() ?: "今日无记录")
            else -> ""
        }
        tvDesc.text = desc

        val tvStatus = viewBinding.tvStatus
        // A null status hides the badge. Any non-null value other than 1 shows it as abnormal,
        // including the 0 returned for unknown types.
        val status = when (item.type) {
            //体重、血压、血糖、心率、血氧、睡眠时间、用药情况
            1 -> taskData?.weight?.status
            // The badge reads normal only when both the diastolic and systolic statuses are 1.
            // When both are null it is hidden. Any other mix, such as dbpStatus 1 with a null
            // sbpStatus, gives 2 and shows abnormal.
            2 -> {
                val bloodPressure = taskData?.bloodPressure
                if(bloodPressure == null){
                    null
                }else if(bloodPressure.dbpStatus == 1 && bloodPressure.sbpStatus == 1){
                    1
                }else if (bloodPressure.dbpStatus == null && bloodPressure.sbpStatus == null) {
                    null
                }else{
                    2
                }
            }
            3 -> taskData?.bloodGlucose?.status
            4 -> taskData?.heartRate?.status
            5 -> taskData?.bloodOxygen?.status
            6 -> taskData?.sleeping?.status
            7 -> taskData?.medicationUsed?.status
            else -> 0
        }
        // The text, colour and background are still set when status is null, but the row is then
        // hidden by the visibility line below.
        when(status){
            1 -> {
                tvStatus.text = "正常"
                tvStatus.setTextColor(Color.parseColor("#2CC64E"))
                tvStatus.setBackgroundResource(R.drawable.bg_homepage_task_status_normal)
            }
            else -> {
                tvStatus.text = "异常"
                tvStatus.setTextColor(Color.parseColor("#E15252"))
                tvStatus.setBackgroundResource(R.drawable.bg_homepage_task_status_error)
            }
        }

        tvStatus.visibility = if (status == null) View.GONE else View.VISIBLE

    }

    override fun onItemClick(viewBinding: AdapterHomepageTaskItemBinding, item: HomePageToolEntity) {
        super.onItemClick(viewBinding, item)
        // Only types whose mapper entry has an activity navigate; entries are
        // HomePageToolObj or null.
        val activity = TypeMapper.homepageMapper[item.type]?.activity

        if (activity != null) {
            val context = viewBinding.root.context
            val intent = Intent(
                context,
                TypeMapper.homepageMapper[item.type]?.activity
            )
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Returns the no-record text for a null value. Otherwise the value and unit are
         * concatenated, and only the value's characters get an 18 dp size and black colour. For
         * example, 65.5 with a kilograms unit styles just "65.5".
         */
        private fun getDesc(itemView: View, value: Any?, unit: String): CharSequence {
            if (value == null) {
                return "今日无记录"
            }
            val text = "$value${unit}"

            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(
                    ViewUtil.dp2px(
                        itemView.context,
                        18
                    )
                ), 0, "$value".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0, "$value".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannableStringBuilder
        }
    }
}
