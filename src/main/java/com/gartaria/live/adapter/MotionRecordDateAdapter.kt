/*
 * Shows motion records in groups: each MotionRecordEntity row inflates one record view per
 * exerciseList entry into llGroup. Within a group, an entry's date label is hidden when its
 * formatted day matches the entry before it. Tapping an entry opens MotionDetailActivity for that
 * entry. Payload updates do nothing beyond the base call.
 */
package com.gartaria.live.adapter

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.motion.MotionRecordEntity
import com.gartaria.live.databinding.AdapterMotionRecordDateItemBinding
import com.gartaria.live.databinding.AdapterMotionRecordItemBinding
import com.gartaria.live.ui.view.home.motion.MotionDetailActivity
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R

class MotionRecordDateAdapter :
    BaseQuickAdapter<MotionRecordEntity, BaseDataBindingHolder<AdapterMotionRecordDateItemBinding>>(
        R.layout.adapter_motion_record_date_item
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionRecordDateItemBinding>,
        item: MotionRecordEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.item = item
        // Holders are recycled, so old record views are removed first; otherwise each rebind would
        // append another full copy.
        binding.llGroup.removeAllViews()
        // A null exerciseList leaves the group empty.
        item.exerciseList?.forEachIndexed { index, motionEntity ->
            AdapterMotionRecordItemBinding.inflate(
                LayoutInflater.from(context),
                binding.llGroup,
                true
            ).run {
                this.item = motionEntity
                timeFormat = "MM.dd  EEE"
                // isHeader marks the first entry of each group, regardless of adapter position.
                isHeader = index == 0
                linearLayout2.setOnClickListener {
                    // index is captured per inflated view, so each click opens that view's own
                    // entry.
                    MotionDetailActivity.launch(this@MotionRecordDateAdapter.context, item.exerciseList[index])
                }
                // 与上一条记录同一天时隐藏日期
                if (index != 0) {
                    // Both times go through the same conversion call, so entries at 08:00 and
                    // 19:00 on one day yield equal strings and the later one hides its label. The
                    // first entry never changes its label, so it keeps the layout's default
                    // visibility.
                    if (DateUtils.convertDateFormat(
                            item.exerciseList[index - 1].recordTime,
                            "MM.dd  EEE",
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        == DateUtils.convertDateFormat(
                            motionEntity.recordTime,
                            "MM.dd  EEE",
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ) {
                        this.textView17.visibility = View.GONE;
                    } else {
                        this.textView17.visibility = View.VISIBLE;
                    }
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionRecordDateItemBinding>,
        item: MotionRecordEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }

}
