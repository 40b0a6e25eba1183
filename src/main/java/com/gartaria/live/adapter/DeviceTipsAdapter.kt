/*
 * Binds device tip rows whose check icon fades and grows into place one row after another. Each
 * bind resets the icon, colors the title and picks the icon from the item's leave value. It then
 * either shows the icon at full size, when the item's hasAnimated flag is set, or posts a delayed
 * animation. The flag lives on the item, so once it has animated, later rebinds of that item skip
 * the animation.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.DeviceTipsEntity
import com.gartaria.live.databinding.AdapterDeviceTisItemBinding
import com.whoyx.health.app.device.R

class DeviceTipsAdapter : BaseQuickAdapter<DeviceTipsEntity, BaseDataBindingHolder<AdapterDeviceTisItemBinding>>(R.layout.adapter_device_tis_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterDeviceTisItemBinding>, item: DeviceTipsEntity) {
        val viewBinding = holder.dataBinding ?: return
        viewBinding.model = item
        viewBinding.handler = this
        viewBinding.tvTip1.text = item.title
        // Recycled views may still show a finished icon, so the hidden, half-size start state is
        // restored before deciding whether to animate.
        viewBinding.ivTip1Check.alpha = 0f
        viewBinding.ivTip1Check.scaleX = 0.5f
        viewBinding.ivTip1Check.scaleY = 0.5f
        when (item.leave) {
            "0" -> {
                viewBinding.tvTip1.setTextColor(Color.parseColor("#343C53"))
                viewBinding.ivTip1Check.setImageResource(R.mipmap.icon_duigou)
            }

            "1" -> {
                viewBinding.tvTip1.setTextColor(Color.parseColor("#C1743D"))
                viewBinding.ivTip1Check.setImageResource(R.mipmap.icon_duigou_yellow)
            }
        }
        if (item.hasAnimated) {
            viewBinding.ivTip1Check.alpha = 1f
            viewBinding.ivTip1Check.scaleX = 1f
            viewBinding.ivTip1Check.scaleY = 1f
        } else {
            // The delay grows by 350 ms per position, so the row at position 2 starts after 700
            // ms.
            val delay = (holder.layoutPosition * 350L)
            viewBinding.root.postDelayed({
                animateCheckIn(item, viewBinding)
            }, delay)
        }
    }


    private fun animateCheckIn(item: DeviceTipsEntity, viewBinding: AdapterDeviceTisItemBinding) {
        // The flag is set as the 400 ms animation starts, so a rebind during it shows the icon at
        // full size.
        item.hasAnimated = true
        // 图标只动一次
        val duration = 400L
        viewBinding.ivTip1Check.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}
