/*
 * Renders each device log entry as one multi-line block of text: its time, three flag lines and
 * the list of acceleration samples, all built in a StringBuilder and set on a single text view.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.model.DeviceLogcatModel
import com.gartaria.live.databinding.ItemDeivceLogBinding

class MockerLogcatAdapter :BaseQuickAdapter<DeviceLogcatModel,BaseDataBindingHolder<ItemDeivceLogBinding>>(
    R.layout.item_deivce_log){

    override fun convert(holder: BaseDataBindingHolder<ItemDeivceLogBinding>, item: DeviceLogcatModel) {
        val dataBinding = holder.dataBinding?:return
        val builder = StringBuilder()
        builder.append(item.time + "\n")
        builder.append("状态: ${if(item.isEmergency) "紧急" else "非紧急"}" + "\n")
        builder.append("活动标识: ${if(item.isActive) "活动" else "非活动"}" + "\n")
        // This line reads isInactive, so true prints the inactive label and false the active one,
        // the reverse order of the line above.
        builder.append("传感器活动标识: ${if(item.isInactive) "非活动" else "活动"}" + "\n")
        if(item.gravityList.isNotEmpty()){
            builder.append("加速度数据:"+"\n")
            // Samples are numbered from 1, so the entry at index 0 prints as "1." followed by its
            // X, Y and Z.
            item.gravityList.forEachIndexed { index, gravityData ->
                builder.append("   ${index + 1}. X:${gravityData.x} Y:${gravityData.y} Z:${gravityData.z}" +"\n")
            }
        }else{
            builder.append("无加速度数据" + "\n")
        }
        dataBinding.rlHeart.text = builder.toString()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeivceLogBinding>,
        item: DeviceLogcatModel,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding?:return

    }
}
