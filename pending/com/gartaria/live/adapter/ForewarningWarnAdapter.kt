/*
 * Binds warning-list rows, each showing a warning time, a heart-rate line and a wrapping row of
 * condition tags. When a row carries a doctor diagnosis, the diagnosis text, its average heart
 * rate and its per-finding tags replace the device heart rate and the disease list. Otherwise the
 * doctor block is hidden and the tags come from the item's disease list. Tag colors are looked up
 * in a map built on each bind from a color key to a background drawable and text color. A new
 * TagAdapter is assigned on every bind so the flow layout rebuilds its tags, and each branch sets
 * the heart-rate color and strikethrough, since row views are reused.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.ErrorEx
import com.gartaria.live.bean.entity.forewarning.DiseaseCount
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.databinding.AdapterForewarningWarnItemBinding
import com.gartaria.live.utils.MedicalTermMapper
import com.gartaria.live.utils.PublicEnum.Companion.getColorParam
import com.gartaria.live.utils.PublicEnum.ForewarningColorParamEnum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Passing null as the initial data starts the adapter with no rows until data is supplied.
 */
class ForewarningWarnAdapter() : BaseQuickAdapter<ForewarningListEntity, BaseDataBindingHolder<AdapterForewarningWarnItemBinding>>(
    R.layout.adapter_forewarning_warn_item,
    null
){


    init {
        // Registers the head image so taps on it reach the adapter's child-click listener rather
        // than only the row click.
        addChildClickViewIds(R.id.img_head)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterForewarningWarnItemBinding>,
        item: ForewarningListEntity,
    ) {
        // Without a binding on the holder there is nothing to fill, so the row is left untouched.
        val viewBinding = holder.dataBinding ?: return

        // The first row hides dl1 with INVISIBLE rather than GONE, so its space is kept; every
        // other row sets it visible again because views are reused.
        if (holder.layoutPosition == 0){
            viewBinding.dl1.visibility = View.INVISIBLE
        }else{
            viewBinding.dl1.visibility = View.VISIBLE
        }

        var heartState  = ""
        // Status codes 1, 2 and 3 pick a label from resources; any other value leaves the
        // parentheses empty.
        when(item.heartRateStatus){
            1 -> heartState = context.getString(R.string.normal)
            2 -> heartState = context.getString(R.string.below_normal)
            3 -> heartState = context.getString(R.string.above_normal)
        }
        viewBinding.tvHeartRateValue.text = context.getString(R.string.heart_rate) +":" +item.heartRate + context.getString(R.string.times_per_minute) + "（${heartState}）"

        viewBinding.tvTime.text = item.warningTime
        // color key -> (tag background drawable, tag text color)
        val colorMap = mapOf(
            getColorParam(ForewarningColorParamEnum.RED) to  Pair(R.drawable.bg_roundedcorner_red_3, Color.parseColor("#EB5843")),
            getColorParam(ForewarningColorParamEnum.ORANGE) to Pair(R.drawable.bg_roundedcorner_orange_3, Color.parseColor("#F28911")),
            getColorParam(ForewarningColorParamEnum.YELLOW) to Pair(R.drawable.bg_roundedcorner_yellow_3, Color.parseColor("#F0C041")),
            getColorParam(ForewarningColorParamEnum.BLUE) to Pair(R.drawable.bg_roundedcorner_blue_3, Color.parseColor("#87A9E8"))
        )

        // A doctor diagnosis takes over the description, the heart-rate line and the tag source
        // for this row.
        if (item.ecgDoctorDiagnoseVo !=null){
            viewBinding.rlDoctor.visibility = View.VISIBLE

            val ecgDoctorDiagnoseVo = item.ecgDoctorDiagnoseVo!!
            // Only a null average becomes "-" in the template; an empty one is passed through as
            // is, while the check below treats null and empty alike and shows just "-".
            viewBinding.tvDoctorDes.text = ecgDoctorDiagnoseVo.resultText+","+context.getString(R.string.result_template,ecgDoctorDiagnoseVo.avgHeartRate ?: "-")
            if (ecgDoctorDiagnoseVo.avgHeartRate.isNullOrEmpty()){
                viewBinding.tvHeartRateValue.text = "-"
            }else{
                viewBinding.tvHeartRateValue.text = context.getString(R.string.heart_rate) +":" +item.ecgDoctorDiagnoseVo!!.avgHeartRate + context.getString(R.string.times_per_minute)
            }

            // A gray-flagged average is drawn in light gray with a strikethrough; the other branch
            // clears that bit by AND with its inverse, so a reused view does not keep the line
            // from an earlier row.
            if (ecgDoctorDiagnoseVo.avgHeartRateGrayFlag){
                viewBinding.tvHeartRateValue.setTextColor(Color.parseColor("#D8D8D8"))
                viewBinding.tvHeartRateValue.paintFlags=viewBinding.tvHeartRateValue.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            }else{
                viewBinding.tvHeartRateValue.setTextColor(Color.parseColor("#383635"))
                viewBinding.tvHeartRateValue.paintFlags=viewBinding.tvHeartRateValue.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            // Tags come from the diagnosis's finding list; each tag view is inflated fresh with
            // the flow layout as parent but not attached, and is returned for the flow layout to
            // add.
            viewBinding.tagView.adapter = object : TagAdapter<ErrorEx>(item.ecgDoctorDiagnoseVo!!.errorArrayEx) {
                override fun getView(parent: FlowLayout?, position: Int, ex: ErrorEx): View {
                    val textView = LayoutInflater.from(context).inflate(
                        R.layout.item_tag_layout,
                        viewBinding.tagView, false
                    ) as TextView
                    textView.text = MedicalTermMapper.getLocalizedName(context, ex.doctorResultText)
                    // A gray-flagged finding gets a light gray background, pale text and a
                    // strikethrough instead of its color.
                    if (ex.grayFlag){
                        textView.setBackgroundColor(Color.parseColor("#F0F0F0"))
                        textView.setTextColor(Color.parseColor("#D6D6D6"))
                        textView.paintFlags=textView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        // A color key missing from the map leaves the tag in the layout's default
                        // style.
                        colorMap[ex.color]?.let{ (bgRes, textColor) ->
                            textView.setBackgroundResource(bgRes)
                            textView.setTextColor(textColor)
                            textView.paintFlags=textView.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                    return textView
                }
            }

        }else{
            // With no diagnosis the doctor block is hidden and the heart-rate line shows the
            // device rate without a status suffix, in the normal color and without strikethrough.
            viewBinding.rlDoctor.visibility = View.GONE
            viewBinding.tvHeartRateValue.text =  context.getString(R.string.heart_rate) +":" +item.heartRate + context.getString(R.string.times_per_minute)
            viewBinding.tvHeartRateValue.setTextColor(Color.parseColor("#383635"))
            viewBinding.tvHeartRateValue.paintFlags=viewBinding.tvHeartRateValue.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            // A null disease list becomes an empty one, so the flow layout shows no tags.
            viewBinding.tagView.adapter = object : TagAdapter<DiseaseCount>(item.diseaseList?: emptyList()) {
                override fun getView(parent: FlowLayout?, position: Int, count: DiseaseCount): View {
                    val textView = LayoutInflater.from(context).inflate(
                        R.layout.item_tag_layout,
                        viewBinding.tagView, false
                    ) as TextView
                    // diseaseName must be non-null; a null name throws when this tag is built.
                    textView.text = MedicalTermMapper.getLocalizedName(context, count.diseaseName!!)
                    colorMap[count.color]?.let { (bgRes, textColor) ->
                        textView.setBackgroundResource(bgRes)
                        textView.setTextColor(textColor)
                    }
                    return textView
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterForewarningWarnItemBinding>,
        item: ForewarningListEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val viewBinding = holder.dataBinding ?: return
    }
}
