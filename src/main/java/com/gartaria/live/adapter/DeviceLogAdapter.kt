/*
 * Renders each DeviceLogcatModel as one multi-line text block in a single TextView. The block
 * holds the time, the emergency flag, the activity flag and the sensor activity flag, then a
 * numbered list of acceleration samples. The whole string is rebuilt on every bind, so no text
 * from a recycled row carries over.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.model.DeviceLogcatModel
import com.gartaria.live.databinding.ItemDeivceLogBinding
import com.whoyx.health.app.device.R

class DeviceLogAdapter : BaseQuickAdapter<DeviceLogcatModel, BaseDataBindingHolder<ItemDeivceLogBinding>>(
    R.layout.item_deivce_log
) {
    override fun convert(holder: BaseDataBindingHolder<ItemDeivceLogBinding>, item: DeviceLogcatModel) {
        val binding = holder.dataBinding ?: return
        val sb = StringBuilder()

        sb.append("${item.time}\n")

        sb.append("状态: ${if(item.isEmergency) "紧急" else "非紧急"}\n")

        sb.append("活动标识: ${if(item.isActive) "活动" else "非活动"}\n")

        // The mapping is reversed from the line above: isInactive true prints the inactive label,
        // and false prints the active one.
        sb.append("传感器活动标识: ${if(item.isInactive) "非活动" else "活动"}\n")

        if(item.gravityList.isNotEmpty()) {
            sb.append("加速度数据:\n")
            // Numbering starts at 1, so two samples give lines "1." and "2.", each with its X, Y
            // and Z values.
            item.gravityList.forEachIndexed { index, it ->
                sb.append("   ${index + 1}. X:${it.x} Y:${it.y} Z:${it.z}\n")
            }
        } else {
            sb.append("无加速度数据\n")
        }

        binding.rlHeart.text = sb.toString()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeivceLogBinding>,
        item: DeviceLogcatModel,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }
}
