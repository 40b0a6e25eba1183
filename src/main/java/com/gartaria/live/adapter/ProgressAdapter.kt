/*
 * Binds ArrhythmicAnalysis items into list rows that show the item's value as progress, its
 * localized name and a low, medium or high label. convert derives that label and an index into
 * progressColors from status, but only for names containing one of four fixed substrings.
 * setSignalQuantity replaces all of this with a uniform gray; it only stores a flag, so rows
 * already on screen change only when they are next bound.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.databinding.ViewDeviceAnalysisHealthAnalysisItemBinding
import com.gartaria.live.utils.MedicalTermMapper

class ProgressAdapter :
    BaseQuickAdapter<ArrhythmicAnalysis, BaseDataBindingHolder<ViewDeviceAnalysisHealthAnalysisItemBinding>>
        (R.layout.view_device_analysis_health_analysis_item) {


    /**
     * When true, convert paints the name, progress and label in gray and ignores the status color.
     */
    private var mSignalQuantity = false


    fun setSignalQuantity(signalQuantity: Boolean) {
        mSignalQuantity = signalQuantity
    }

    /**
     * Indexed by colorIndex: 0 for status 1, 1 for status 2, and 2 for any other status.
     */
    val progressColors = arrayOf("#26C6AC", "#F6C36C", "#F66C6C")

    override fun convert(
        holder: BaseDataBindingHolder<ViewDeviceAnalysisHealthAnalysisItemBinding>,
        item: ArrhythmicAnalysis
    ) {
        // Rows without a data binding are left unbound.
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
        val status = item.status
        // Status 1/2/other maps to low/medium/high label and to the matching color index
        var colorIndex = 0
        // A name matching none of the four substrings keeps this empty label and colorIndex 0.
        var label = ""
        // Branches are tested in order and the first substring found wins. All four apply the same
        // mapping: status 2 gives the medium label and colorIndex 1, while status 0 or 7 falls to
        // the high label and 2. item.name must be non-null here, because !! throws otherwise.
        when {
            item.name!!.contains("压力") -> {
                label = when (status) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else ->  context.getString(R.string.level_high)
                }
                colorIndex = when (status) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            }

            item.name!!.contains("情绪") -> {
                label = when (status) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else ->  context.getString(R.string.level_high)
                }
                colorIndex = when (status) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            }

            item.name!!.contains("疲劳") -> {
                label = when (status) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else ->  context.getString(R.string.level_high)
                }
                colorIndex = when (status) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            }

            item.name!!.contains("活力") -> {
                label = when (status) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else ->  context.getString(R.string.level_high)
                }
                colorIndex = when (status) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            }
        }

        // A null value shows as 0 progress.
        binding.cpvMain.setProgress(item.value?.toInt()?:0)
        binding.tvLabel.setText(MedicalTermMapper.getLocalizedName(context,item.name!!))
        binding.cpvMain.setLabelText(label)

        // All three views turn gray, so with the flag set a status-1 row and a status-3 row look
        // the same.
        if (mSignalQuantity) {
            binding.tvLabel.setTextColor(Color.parseColor("#D9D9D9"))
            binding.cpvMain.setProgressColor(Color.parseColor("#D9D9D9"))
            binding.cpvMain.setLabelTextColor(Color.parseColor("#D9D9D9"))
        } else {
            binding.tvLabel.setTextColor(Color.parseColor("#ff333333"))
            binding.cpvMain.setProgressColor(Color.parseColor(progressColors[colorIndex]))
            binding.cpvMain.setLabelTextColor(Color.parseColor(progressColors[colorIndex]))
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDeviceAnalysisHealthAnalysisItemBinding>,
        item: ArrhythmicAnalysis,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
    }

}
