/*
 * Binds each report entity to one list row showing creation time, average heart rate with a
 * per-minute unit, monitoring duration and abnormal events. The plain convert fills every field.
 * The payload overload rebinds only when its payload list is empty, so a non-empty payload leaves
 * the row unchanged.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemAllDayReportBinding
import com.gartaria.live.ui.view.pdf.entity.ReportFileDataEntity
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class AllDayReportAdapter :
	BaseQuickAdapter<ReportFileDataEntity, BaseDataBindingHolder<ItemAllDayReportBinding>>(R.layout.item_all_day_report) {
	override fun convert(holder: BaseDataBindingHolder<ItemAllDayReportBinding>, item: ReportFileDataEntity) {
		val itemBinding = holder.dataBinding ?: return
		itemBinding.tvDate.text = "生成时间:${item.createTime}"
		// A null avgHeartRate would print as text here, but the visibility check below hides that
		// view. A value of "72" shows as "72" followed by the unit string.
		itemBinding.avgHeartRate.text = "${item.avgHeartRate}${context.getString(R.string.times_per_minute)}"
		itemBinding.monitoringDuration.text = item.monitorDuration
		
		// 显示异常事件 - 使用医学术语翻译
		itemBinding.abnormalEvents.text = if (item.abnormalEvent.isNullOrEmpty()) {
			"无"
		} else {
			// 将异常事件文本按"、"分割并翻译每一项
			(item.abnormalEvent?.split("、") ?: emptyList()).joinToString("、") { event ->
				MedicalTermResolver.translate(context, event.trim())
			}
		}
		
		// Visibility is set in both branches because a recycled row keeps whatever state it had
		// from the item bound before.
		if (item.avgHeartRate.isNullOrEmpty()) {
			itemBinding.avgHeartRate.visibility = View.GONE
		} else {
			itemBinding.avgHeartRate.visibility = View.VISIBLE
		}
	}
	
	override fun convert(
		holder: BaseDataBindingHolder<ItemAllDayReportBinding>,
		item: ReportFileDataEntity,
		payloads: List<Any>
	) {
		if (payloads.isEmpty()) {
			super.convert(holder, item, payloads)
		}
	}
}
