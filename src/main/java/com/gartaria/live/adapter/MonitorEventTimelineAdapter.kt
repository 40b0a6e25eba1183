/*
 * Binds ForewarningListEntity rows as timeline entries, with a title from buildTitle and a
 * subtitle from buildSubtitle. Both builders trim nullable fields and fall back to empty strings,
 * so a null field shows as nothing. The subtitle view collapses when its string is empty.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.databinding.ItemMonitorEventTimelineBinding
import com.whoyx.health.app.device.R

/** 异常事件列表：主行为疾病名称（无则预警描述），副行为时间 + 心率。 */
class MonitorEventTimelineAdapter : BaseQuickAdapter<ForewarningListEntity, BaseDataBindingHolder<ItemMonitorEventTimelineBinding>>(
    R.layout.item_monitor_event_timeline,
) {

    /**
     * Uses the trimmed diseaseName first. If it is null or blank, it falls back to the trimmed
     * warningDesc, and it returns an empty title when both are missing.
     */
    private fun buildTitle(item: ForewarningListEntity): String {
        val disease = item.diseaseName?.trim().orEmpty()
        if (disease.isNotEmpty()) return disease
        return item.warningDesc?.trim().orEmpty()
    }

    private fun buildSubtitle(item: ForewarningListEntity): String {
        val time = item.warningTime?.trim().orEmpty()
        // The heart rate is appended only when its integer value is positive. For example, time
        // "08:30" with heartRate 72 gives "08:30 · 72 bpm", while 0 or null gives just "08:30".
        val hr =
            item.heartRate?.takeIf { it.toInt() > 0 }?.let { " · ${it.toInt()} bpm" }.orEmpty()
        return (time + hr).ifEmpty { "" }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMonitorEventTimelineBinding>,
        item: ForewarningListEntity,
    ) {
        val b = holder.dataBinding ?: return
        b.tvEventTitle.text = buildTitle(item)
        val sub = buildSubtitle(item)
        b.tvEventSubtitle.text = sub
        // The subtitle is hidden when both the time and a positive heart rate are missing.
        b.tvEventSubtitle.visibility = if (sub.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
