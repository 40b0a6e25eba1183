/*
 * Renders one family message row. The layout's data binding receives the whole item, and the code
 * then sets the parts handled here by hand: the online dot, a subtitle chosen by app language, the
 * device level icons and the text colours picked by message type. Clicks on the avatar and on the
 * right-hand area go to the adapter's child click listener.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.family.FamilyMessageList
import com.gartaria.live.databinding.ItemFamilyMessageBinding
import com.gartaria.live.utils.ImageViewHelper
import com.whoyx.health.app.device.R
import app.language.LanguageUtils

class FamilyMessageAdapter :
    BaseQuickAdapter<FamilyMessageList, BaseDataBindingHolder<ItemFamilyMessageBinding>>(R.layout.item_family_message) {

    init {
        addChildClickViewIds(R.id.img_head, R.id.ll_right)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFamilyMessageBinding>,
        item: FamilyMessageList
    ) {
        val binding = holder.dataBinding ?: return
        binding.setItem(item)

        // A null onLine value counts as offline.
        if (item.onLine == true) {
            binding.viewOnline.visibility = View.VISIBLE
        } else {
            binding.viewOnline.visibility = View.GONE
        }

        // Only English gets mesSubTitleEng; every other language uses mesSubTitle.
        binding.tvSubtitile.text =
            if (LanguageUtils.isEnglish(context)) item.mesSubTitleEng else item.mesSubTitle

        // Level 0 shows the level icon and the update badge, level 1 shows only the level icon,
        // and any other level, or a missing deviceVo, hides both.
        when (item.deviceVo?.deviceLevel) {
            0 -> {
                ImageViewHelper.setLevelIcon(binding.imgLeave0, 0)
                binding.imgLeaveUpdate.visibility = View.VISIBLE
                binding.imgLeave0.visibility = View.VISIBLE
            }

            1 -> {
                ImageViewHelper.setLevelIcon(binding.imgLeave0, 1)
                binding.imgLeaveUpdate.visibility = View.GONE
                binding.imgLeave0.visibility = View.VISIBLE
            }

            else -> {
                binding.imgLeave0.visibility = View.GONE
                binding.imgLeaveUpdate.visibility = View.GONE
            }
        }

        // Types 0 to 3 share one nickname colour and differ only in subtitle colour, while type 4
        // gives both texts one colour. Any other value, null included, sets no colour, so a reused
        // row keeps the colours of the item it showed before.
        when (item.mesType) {
            0 -> {
                binding.tvNickname.setTextColor(Color.parseColor("#333333"))
                binding.tvSubtitile.setTextColor(Color.parseColor("#F28911"))
            }

            1 -> {
                binding.tvNickname.setTextColor(Color.parseColor("#333333"))
                binding.tvSubtitile.setTextColor(Color.parseColor("#EB5843"))
            }

            2 -> {
                binding.tvNickname.setTextColor(Color.parseColor("#333333"))
                binding.tvSubtitile.setTextColor(Color.parseColor("#23C6AB"))
            }

            4 -> {
                binding.tvNickname.setTextColor(Color.parseColor("#dedede"))
                binding.tvSubtitile.setTextColor(Color.parseColor("#dedede"))
            }

            3 -> {
                binding.tvNickname.setTextColor(Color.parseColor("#333333"))
                binding.tvSubtitile.setTextColor(Color.parseColor("#98A0B3"))
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFamilyMessageBinding>,
        item: FamilyMessageList,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return

    }
}
