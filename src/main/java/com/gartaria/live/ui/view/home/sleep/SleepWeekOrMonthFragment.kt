package com.gartaria.live.ui.view.home.sleep

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.databinding.FragmentSleepWeekOrMonthBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.ViewUtil
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.viewmodel.sleep.SleepViewModel

class SleepWeekOrMonthFragment : BaseFragment<FragmentSleepWeekOrMonthBinding, SleepViewModel>() {
    override fun initFragmentDataBinding(): FragmentSleepWeekOrMonthBinding {
        return FragmentSleepWeekOrMonthBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.viewModel = viewModel
        viewModel.weekOrMonthResp.observe(viewLifecycleOwner) {
            dataBinding.tvSleepDeep.text = getSleepTime("日均深睡眠时长", it.deepSleepTime)
            dataBinding.tvSleepLight.text = getSleepTime("日均浅睡眠时长", it.lightSleepTime)
            dataBinding.tvSleepRem.text = getSleepTime("快速眼动时长", it.remSleepTime)
            // Division is done in Float and truncated, so 90 of 480 gives 18 (18.75%). A zero
            // total does not throw: 0/0 becomes NaN, and toInt turns NaN into 0.
            viewModel.sleepAvgDeep.value =
                ((it.deepSleepTime.toFloat() / it.totalSleepTime) * 100).toInt()
            viewModel.sleepAvgLight.value =
                ((it.lightSleepTime.toFloat() / it.totalSleepTime) * 100).toInt()
            dataBinding.tvSleepTotal.text = getSleepTime(
                "",
                it.totalSleepTime,
                Color.parseColor("#7098FF"),
                requireContext().getString(R.string.hour),
                requireContext().getString(R.string.minutes)
            )
            // Shows the last entry of dataList. Its three stages are summed, and totalSleepTime is
            // used only when that sum is 0. An empty list leaves 0, so the text reads as zero
            // hours and zero minutes.
            var sleepMinute = 0
            var deepAvg = it.dataList
            if (deepAvg.isNotEmpty()) {
                val sleepEntity = deepAvg.last()
                sleepMinute =
                    (sleepEntity.deepSleepTime ?: 0) + (sleepEntity.lightSleepTime ?: 0) + (sleepEntity.remSleepTime
                        ?: 0)
                if (sleepMinute == 0) {
                    sleepMinute = sleepEntity.totalSleepTime ?: 0
                }
            }
            dataBinding.tvSleepTime.text = getSleepTime(
                "",
                sleepMinute,
                Color.BLACK,
                requireContext().getString(R.string.hour),
                requireContext().getString(R.string.minutes)
            )
        }
        // Tapping a column looks up the first entry whose formatted date equals the column label.
        // dateType 1 uses weekday labels ("EEE"); any other value uses day-of-month labels
        // ("dd日"). If nothing matches, the text is left as it was.
        dataBinding.scvMain.setChartListener(object : BaseEChartView.ChartListener {
            override fun onChartColumnsClick(columns: String) {
                var sleepEntity: SleepEntity? = null
                val dateType = viewModel.dateType.value
                if (dateType == 1) {
                    sleepEntity =
                        viewModel.weekOrMonthResp.value?.dataList?.find {
                            return@find DateUtil.format(it.recordDate, "EEE") == columns
                        }
                } else {
                    sleepEntity =
                        viewModel.weekOrMonthResp.value?.dataList?.find {
                            return@find DateUtil.format(it.recordDate, "dd日") == columns
                        }
                }

                // This uses the same stage-sum and totalSleepTime fallback as the initial value,
                // so a tapped column and the default read the same way.
                sleepEntity?.let {
                    var sleepMinute =
                        (it.deepSleepTime ?: 0) + (it.lightSleepTime ?: 0) + (it.remSleepTime ?: 0)
                    if (sleepMinute == 0) {
                        sleepMinute = it.totalSleepTime ?: 0
                    }
                    dataBinding.tvSleepTime.text = getSleepTime(
                        "",
                        sleepMinute,
                        Color.BLACK,
                        requireContext().getString(R.string.hour),
                        requireContext().getString(R.string.minutes)
                    )
                }
            }
        })
    }

    /**
     * This overload always renders black digits with the literal units "h" and "min".
     */
    fun getSleepTime(start: String = "", time: Int?): SpannableStringBuilder {
        return getSleepTime(start, time, Color.BLACK, "h", "min")
    }

    /**
     * Renders `time` as hours and minutes, with the digits enlarged and coloured and the units
     * left plain.
     */
    fun getSleepTime(
        start: String = "", time: Int?,
        color: Int, hourUnit: String, minuteUnit: String
    ): SpannableStringBuilder {
        // A null time yields an empty text rather than "0h0min".
        if (time == null) {
            return SpannableStringBuilder()
        }
        // `time` is multiplied by 1000 to get milliseconds, so it is read as seconds. The hours
        // wrap at 24. For example, 5400 gives 1 hour and 30 minutes, which renders as "1h30min".
        val dateMin = time * 1000L
        val hours = (dateMin % (24 * 60 * 60 * 1000) / (60 * 60 * 1000))
        val minutes = (dateMin % (60 * 60 * 1000) / (60 * 1000))

        val endStr = "$start$hours$hourUnit$minutes$minuteUnit"
        val spannableString = SpannableStringBuilder(endStr)

        // Span offsets skip the `start` prefix. With an empty start, "1h30min" gets spans [0,1) on
        // the hours and [2,4) on the minutes.
        spannableString.setSpan(
            AbsoluteSizeSpan(ViewUtil.dp2px(requireContext(), 18)), 0 + start.length,
            0 + start.length + hours.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(color), 0 + start.length, 0 + start.length
                    + hours.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(ViewUtil.dp2px(requireContext(), 18)),
            (start.length + hours.toString().length + hourUnit.length),
            start.length + hours.toString().length + hourUnit.length + minutes.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(color),
            (start.length + hours.toString().length + hourUnit.length),
            start.length + hours.toString().length + hourUnit.length + minutes.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
