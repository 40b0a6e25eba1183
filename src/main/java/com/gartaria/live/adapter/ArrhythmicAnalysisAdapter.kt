/*
 * Shows arrhythmia analysis items as label/status rows whose text, colors and icon depend on three
 * adapter-wide flags. Placeholder mode overrides everything with "--" and gray. Otherwise status 1
 * shows the suspected text, and any other status shows the translated value, with the high flag
 * graying both texts. getItemCount caps the rows at maxDisplayCount while the limit is on, and
 * init turns it on with 6. setPlaceholder and setHighlighted do not notify, so a refresh must
 * follow them. applyLimit refreshes itself.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.databinding.ViewHealthWarningAnalysisItemBinding
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class ArrhythmicAnalysisAdapter :
    BaseQuickAdapter<ArrhythmicAnalysis, BaseDataBindingHolder<ViewHealthWarningAnalysisItemBinding>>(
        R.layout.view_health_warning_analysis_item
    ) {

    /**
     * Only getItemCount reads shouldLimitDisplay and maxDisplayCount. convert reads isHigh and
     * isPlaceholder on every bind.
     */
    private var shouldLimitDisplay: Boolean = false
    private var isHigh: Boolean = false
    private var isPlaceholder: Boolean = false
    private val colorGray: Int = Color.parseColor("#9E9E9E")
    private val colorRed: Int = Color.parseColor("#FF7166")
    private val colorBlack: Int = Color.parseColor("#000000")
    private val colorGreen: Int = Color.parseColor("#19CBAE")
    private var maxDisplayCount: Int = 6

    /**
     * A new adapter therefore shows at most 6 rows until the limit is changed.
     */
    init {
        setLimitEnabled(true)
    }

    /**
     * 设置文字颜色
     */
    private fun applyTextColors(binding: ViewHealthWarningAnalysisItemBinding, labelColor: Int, statusColor: Int) {
        binding.tvLabel.setTextColor(labelColor)
        binding.tvStatus.setTextColor(statusColor)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewHealthWarningAnalysisItemBinding>,
        item: ArrhythmicAnalysis
    ) {
        // name is force-unwrapped, so an item with a null name throws during binding.
        val itemBinding = holder.dataBinding ?: return
        // 对标签进行翻译
        itemBinding.tvLabel.text = MedicalTermResolver.translate(context, item.name!!)
        
        // 占位模式：状态显示 -- 并使用灰色
        if (isPlaceholder) {
            itemBinding.tvStatus.text = "--"
            applyTextColors(itemBinding, colorGray, colorGray)
            itemBinding.ivOnclickStatus.setImageResource(R.mipmap.icon_onclick_toast)
            return
        }
        
        // 根据status的值来显示不同的文本和颜色
        // 1是不正常，其他都是正常
        when (item.status) {
            // With isHigh set, both texts are gray and the normal toast icon is shown. Otherwise
            // both are red and the "no" icon variant is used.
            1 -> {
                // 可疑
                itemBinding.tvStatus.text = context.getString(R.string.suspected)
                // 使用辅助函数设置颜色
                applyTextColors(
                    itemBinding,
                    if (isHigh) colorGray else colorRed,
                    if (isHigh) colorGray else colorRed
                )
                itemBinding.ivOnclickStatus.setImageResource(
                    if (isHigh) R.mipmap.icon_onclick_toast
                    else R.mipmap.icon_onclick_toast_no
                )
            }
            else -> {
                // 正常
                itemBinding.tvStatus.text = MedicalTermResolver.translate(context, item.value!!)
                // 使用辅助函数设置颜色
                applyTextColors(
                    itemBinding,
                    if (isHigh) colorGray else colorBlack,
                    if (isHigh) colorGray else colorGreen
                )
                itemBinding.ivOnclickStatus.setImageResource(R.mipmap.icon_onclick_toast)
            }
        }
    }

    /**
     * Adds nothing beyond the base payload handling; the binding it reads is unused.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ViewHealthWarningAnalysisItemBinding>,
        item: ArrhythmicAnalysis,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val itemBinding = holder.dataBinding ?: return
    }

    /**
     * 设置是否为占位模式
     */
    fun setPlaceholder(placeholder: Boolean) {
        isPlaceholder = placeholder
    }
    
    /**
     * The full notify is needed because a changed limit alters getItemCount, not just row
     * contents.
     */
    fun applyLimit(limit: Boolean, max: Int) {
        shouldLimitDisplay = limit
        maxDisplayCount = max
        // 触发重新绑定
        notifyDataSetChanged()
    }

    /**
     * Always passes 6, so turning the limit off also resets any custom maximum to 6.
     */
    fun setLimitEnabled(enabled: Boolean) {
        applyLimit(enabled, 6)
    }

    /**
     * 设置是否高风险
     * @param isHighRisk 是否高风险
     */
    fun setHighlighted(isHighRisk: Boolean) {
        isHigh = isHighRisk
    }

    /**
     * Example: with 10 items, the limit on and max 6, the count is 6. With 4 items it is 4, and
     * with the limit off it is 10. Items past the cap stay in data but are never bound.
     */
    override fun getItemCount(): Int {
        return if (shouldLimitDisplay && super.getItemCount() > maxDisplayCount) {
            maxDisplayCount
        } else {
            super.getItemCount()
        }
    }
}
