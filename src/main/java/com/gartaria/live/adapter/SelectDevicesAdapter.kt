/*
 * Binds DeviceEntity rows for a multi-select list. Each row shows a name chosen by
 * DeviceSnParser.pickSn from deviceName and snNo, a checkbox mirroring isSelected, and a level
 * icon. The checkbox changes only when isSelected changes and the row is rebound.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.databinding.AdapterSelectDevicesBinding
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.ImageViewHelper
import com.whoyx.health.app.device.R

/**
 * 多选设备列表
 */
class SelectDevicesAdapter : BaseQuickAdapter<DeviceEntity, BaseDataBindingHolder<AdapterSelectDevicesBinding>>(
    R.layout.adapter_select_devices
) {
    override fun convert(holder: BaseDataBindingHolder<AdapterSelectDevicesBinding>, item: DeviceEntity) {
        val b = holder.dataBinding ?: return
        b.tvDeviceName.text = DeviceSnParser.pickSn(item.deviceName, item.snNo)
        b.cbState.isChecked = item.isSelected
        // With clicks off, a tap cannot toggle the checkbox apart from isSelected.
        b.cbState.isClickable = false
        // Only levels 0 and 1 set an icon. Any other value leaves imgLeave as it was, which may be
        // an icon from an earlier item bound to this view.
        when(item.deviceLevel) {
            0 -> ImageViewHelper.setLevelIcon(b.imgLeave, 0)
            1 -> ImageViewHelper.setLevelIcon(b.imgLeave, 1)
            else -> {}
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterSelectDevicesBinding>,
        item: DeviceEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }
}
