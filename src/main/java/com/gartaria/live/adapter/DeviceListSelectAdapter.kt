/*
 * Binds rows in a device picker: each row shows the serial number after a fixed prefix, a check
 * state copied from the entity, and a badge chosen by device level.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.databinding.AdapterSelectDevicesBinding

class DeviceListSelectAdapter : BaseQuickAdapter<DeviceEntity, BaseDataBindingHolder<AdapterSelectDevicesBinding>>(R.layout.adapter_select_devices) {


    override fun convert(holder: BaseDataBindingHolder<AdapterSelectDevicesBinding>, item: DeviceEntity) {
       val binding = holder.dataBinding
        if (binding == null){
            return
        }

        binding.apply {
            tvDeviceName.text = "WH_ECG:${item.snNo}"
            cbState.isChecked = item.isSelected
            // The checkbox only reflects isSelected; with clicks disabled on it, toggling is left
            // to whatever updates the entity and refreshes the row.
            cbState.isClickable = false

            // Only levels 0 and 1 set a badge image; any other level leaves the image view as it
            // was.
            when (item.deviceLevel){
                0 -> {
                    imgLeave.setImageResource(R.mipmap.icon_basic)
                }
                1 -> {
                    imgLeave.setImageResource(R.mipmap.icon_vip_tb)
                }
            }
        }


    }


    //region 增量刷新
    override fun convert(holder: BaseDataBindingHolder<AdapterSelectDevicesBinding>, item: DeviceEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding

    }
//endregion

}
