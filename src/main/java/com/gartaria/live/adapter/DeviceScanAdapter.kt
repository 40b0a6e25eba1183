/*
 * Lists scan results, one row for each ScanDeviceResult, showing the device name.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.AdapterDeviceScanItemBinding
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.whoyx.health.app.device.R

class DeviceScanAdapter() :
    BaseQuickAdapter<ScanDeviceResult, BaseDataBindingHolder<AdapterDeviceScanItemBinding>>(R.layout.adapter_device_scan_item) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceScanItemBinding>,
        item: ScanDeviceResult
    ) {
        val binding = holder.dataBinding
        // The binding gets this adapter so the row layout can reach it; if there is no binding,
        // the safe calls skip every step.
        binding?.adapter = this@DeviceScanAdapter
        // A null device name shows empty text, so a recycled row never keeps the previous device's
        // name.
        binding?.tvBleName?.text = item.deviceName ?:""
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceScanItemBinding>,
        item: ScanDeviceResult,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

    }
}
