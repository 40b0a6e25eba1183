/*
 * Renders arrhythmia analysis rows, each showing a localized name and a colored status, where
 * status 1 means suspected. setShowOnlyCount stores a flag and a limit, and getItemCount uses them
 * to cap how many rows are reported. The init block turns that cap on at 6 rows. A signal flag
 * read during binding turns the text gray.
 */
package com.gartaria.live.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.databinding.ViewHealthWarningAnalysisItemBinding
import com.gartaria.live.utils.MedicalTermMapper

/**
 * @description: 心律失常适配器
 */
class ArrhyThmiaAdapter :
    BaseQuickAdapter<ArrhythmicAnalysis, BaseDataBindingHolder<ViewHealthWarningAnalysisItemBinding>>(R.layout.view_health_warning_analysis_item) {
    private var mIsShowOnlyCount = false
    private var mSignalQuantity = false
val grayColor = Color.parseColor("#9E9E9E")
    val warningColor = Color.parseColor("#FF7166")
    val blackColor = Color.parseColor("#000000")
    val successColor = Color.parseColor("#19CBAE")
    private var mCount = 6
init{
    // Rows are capped from construction on, so showing every item needs an explicit call with the
    // flag set to false.
    setShowOnlyThree(true)
}
    /**
     * 是否仅呈现信号量不足的情况（此情况下，所有显示文字及检测按钮变为灰色）
     */
    fun setSignalQuantity(signalQuantity: Boolean) {
        // The flag is stored without notifying the adapter, so rows already bound keep their
        // colors until they are rebound.
        mSignalQuantity = signalQuantity
    }

    fun setShowOnlyThree(isShowOnlyThree: Boolean) {
        // The limit is fixed at 6 whatever the flag is.
        setShowOnlyCount(isShowOnlyThree, 6)
    }

    fun setShowOnlyCount(isShowOnlyThree: Boolean, count: Int) {
        mIsShowOnlyCount = isShowOnlyThree
        mCount = count
        // The whole list is refreshed because the reported item count may change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, with the cap on at 6, ten items report 6 and four items report 4.
        return if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            mCount
        } else {
            super.getItemCount()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ViewHealthWarningAnalysisItemBinding>, item: ArrhythmicAnalysis) {
        val bind = holder.dataBinding ?: return

        // Any status other than 1 shows the item's own localized value. Both value and name must
        // be non-null, or the !! throws.
        if (item.status != 1) {
            bind.tvStatus.text = MedicalTermMapper.getLocalizedName(context, item.value!!)
            setViewColors(bind, if (mSignalQuantity) grayColor else blackColor, if (mSignalQuantity) grayColor else successColor)
            bind.ivOnclickStatus.setImageResource(R.mipmap.icon_onclick_toast)
        } else {
            bind.tvStatus.text = context.getString(R.string.suspected)
            setViewColors(bind, if (mSignalQuantity) grayColor else warningColor, if (mSignalQuantity) grayColor else warningColor)
            // While the signal flag is set, suspected rows use the same icon as normal rows;
            // otherwise they get their own icon.
            bind.ivOnclickStatus.setImageResource(
                when (mSignalQuantity) {
                    false -> R.mipmap.icon_onclick_toast_no
                    else -> R.mipmap.icon_onclick_toast
                }
            )
        }

        bind.tvLabel.text = MedicalTermMapper.getLocalizedName(context, item.name!!)
    }

    private fun setViewColors(viewBinding: ViewHealthWarningAnalysisItemBinding, labelColor: Int, statusColor: Int) {
        viewBinding.tvLabel.setTextColor(labelColor)
        viewBinding.tvStatus.setTextColor(statusColor)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewHealthWarningAnalysisItemBinding>, item: ArrhythmicAnalysis, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val bind = holder.dataBinding ?: return
    }
}
