/*
 * Binds tip rows whose check icon starts hidden at half scale and is coloured by the item's leave
 * value, "0" or "1". On its first bind each row grows the icon to full size, with the start
 * delayed according to its position. The item's hasAnimated flag keeps later binds at the final
 * state.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.DeviceTipsEntity
import com.gartaria.live.databinding.AdapterDeviceTisItemBinding

class DevicesTipsAdapter : BaseQuickAdapter<DeviceTipsEntity, BaseDataBindingHolder<AdapterDeviceTisItemBinding>>(R.layout.adapter_device_tis_item){
    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceTisItemBinding>,
        item: DeviceTipsEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.model = item
        binding.handler = this
        binding.tvTip1.text = item.title

        // Reset before the branches because holders are recycled. A leave value other than "0" or
        // "1" keeps the layout's text colour and icon image.
        binding.ivTip1Check.alpha = 0f
        binding.ivTip1Check.scaleX = 0.5f
        binding.ivTip1Check.scaleY = 0.5f

        when(item.leave) {
            "0" -> {
                binding.tvTip1.setTextColor(Color.parseColor("#343C53"))
                binding.ivTip1Check.setImageResource(R.mipmap.icon_duigou)
            }

            "1" -> {
                binding.tvTip1.setTextColor(Color.parseColor("#C1743D"))
                binding.ivTip1Check.setImageResource(R.mipmap.icon_duigou_yellow)
            }
        }

        // 如果已经动画过，直接应用最终状态
        if (item.hasAnimated) {
            binding.ivTip1Check.alpha = 1f
            binding.ivTip1Check.scaleX = 1f
            binding.ivTip1Check.scaleY = 1f
        } else {
            // 需要执行动画
            val delay = holder.layoutPosition * 350L
            binding.root.postDelayed({
                item.hasAnimated = true
                binding.ivTip1Check.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }, delay)
        }
    }
}
