/*
 * Binds each ArrhythmicAnalysis row to a labelled circular progress view. The item's status picks
 * a level label and one of three colors, and its value becomes the progress. Two adapter-wide
 * flags, set through setEmpty and setGrayed, are read on every bind, so changing them only affects
 * rows bound afterwards. Empty takes precedence over grayed: it blanks the progress and hides the
 * label. Grayed keeps the data but paints everything in one fixed color.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.databinding.ViewDeviceAnalysisHealthAnalysisItemBinding
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class ArrhythmicAnalysisAdapter2 :
    BaseQuickAdapter<ArrhythmicAnalysis, BaseDataBindingHolder<ViewDeviceAnalysisHealthAnalysisItemBinding>>(R.layout.view_device_analysis_health_analysis_item) {


    /**
     * When true and empty is false, the value and label still show, but every text and progress
     * color is replaced by one fixed color.
     */
    private var grayed = false
    /**
     * When true, convert returns before writing the label text or the real progress, so the row
     * shows zero progress with its label hidden.
     */
    private var empty = false

    override fun convert(
        holder: BaseDataBindingHolder<ViewDeviceAnalysisHealthAnalysisItemBinding>,
        item: ArrhythmicAnalysis
    ) {
        val binding = holder.dataBinding ?: return

        // 设置等级文字
        val level = item.status
        // Indexed by colorLevel below, which is always 0, 1 or 2, so every status resolves to a
        // valid entry.
        val levels = arrayOf<String?>("#26C6AC", "#F6C36C", "#F66C6C")
        // For each of the four name keywords, status 1 maps to the low label, 2 to medium, and any
        // other status to high. A name with none of the keywords gets an empty label. item.name
        // must be non-null here, since !! throws otherwise.
        val progressLevels =
            if (item.name!!.contains("压力")) {
                when (level) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else -> context.getString(R.string.level_high)
                }
            } else if (item.name!!.contains("情绪")) {
                when (level) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else -> context.getString(R.string.level_high)
                }
            } else if (item.name!!.contains("疲劳")) {
                when (level) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else -> context.getString(R.string.level_high)
                }
            } else if (item.name!!.contains("活力")) {
                when (level) {
                    1 -> context.getString(R.string.level_low)
                    2 -> context.getString(R.string.level_medium)
                    else -> context.getString(R.string.level_high)
                }
            } else {
                ""
            }

        // 设置颜色等级
        val colorLevel =
            if (item.name!!.contains("压力")) {
                // Mirrors the label mapping as an index into levels: for example, a keyword name
                // with status 2 gives index 1, the second color.
                when (level) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            } else if (item.name!!.contains("情绪")) {
                when (level) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            } else if (item.name!!.contains("疲劳")) {
                when (level) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            } else if (item.name!!.contains("活力")) {
                when (level) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
            } else {
                // Names without a keyword still get the first color, even though their label text
                // stays empty.
                0
            }

        // 赋值给TextView
        binding.tvLabel.text = MedicalTermResolver.translate(context, item.name!!)

        // Empty is checked before grayed, and the early return skips setLabelText, so the label is
        // hidden rather than rewritten.
        if (empty) {
            binding.cpvMain.progress = 0
            binding.cpvMain.setShowLabel(false)
            binding.tvLabel.setTextColor(Color.parseColor("#D9D9D9"))
            binding.cpvMain.setProgressColor(Color.parseColor("#D9D9D9"))
            binding.cpvMain.setLabelTextColor(Color.parseColor("#D9D9D9"))


            return
        }
        // The label is re-enabled explicitly because a recycled holder may last have been bound in
        // the empty state.
        binding.cpvMain.setShowLabel(true)
        // A null value falls back to 0 progress.
        binding.cpvMain.progress = item.value?.toInt() ?: 0
        binding.cpvMain.setLabelText(progressLevels)

        // 根据等级设置颜色
        if (grayed) {
            binding.tvLabel.setTextColor(Color.parseColor("#D9D9D9"))
            binding.cpvMain.setProgressColor(Color.parseColor("#D9D9D9"))
            binding.cpvMain.setLabelTextColor(Color.parseColor("#D9D9D9"))
        } else {
            // In the normal state the name text uses a fixed color, while the progress and its
            // label take levels[colorLevel]; for example, status 3 on a keyword name uses the
            // third entry.
            binding.tvLabel.setTextColor(Color.parseColor("#ff333333"))
            binding.cpvMain.setProgressColor(Color.parseColor(levels[colorLevel]))
            binding.cpvMain.setLabelTextColor(Color.parseColor(levels[colorLevel]))
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDeviceAnalysisHealthAnalysisItemBinding>,
        item: ArrhythmicAnalysis,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding
    }


    /**
     * Only stores the flag; rows already on screen keep their current look until they are rebound.
     */
    fun setEmpty(a: Boolean) {
        empty = a
    }

    /**
     * Only stores the flag; it takes effect on the next bind of each row.
     */
    fun setGrayed(a: Boolean) {
        grayed = a
    }

}
