/*
 * Binds family message rows by handing the item to the layout's binding and then setting in code
 * an online marker, a subtitle in the current language, a device-level badge and text colors
 * chosen by message type. Taps on the head image and on the right-hand area are registered as
 * child clicks, so a listener can tell them apart from a tap on the row.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.family.FamilyMessageList
import com.gartaria.live.databinding.ItemFamilyMessageBinding
import app.language.LanguageUtils

class FamilyMessageListAdapter() : BaseQuickAdapter<FamilyMessageList, BaseDataBindingHolder<ItemFamilyMessageBinding>>(
    R.layout.item_family_message,
    null) {
    
    init {
        addChildClickViewIds(R.id.img_head, R.id.ll_right)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFamilyMessageBinding>, item: FamilyMessageList) {
        val viewBinding = holder.dataBinding ?: return
        // Gives the whole item to the layout's binding variable; the views set below are assigned
        // directly.
        viewBinding.item = item

        val isOnline = item.onLine
        // Only an explicit true shows the online marker; null or false hides it.
        if (isOnline == true) {
            viewBinding.viewOnline.visibility = View.VISIBLE
        } else {
            viewBinding.viewOnline.visibility = View.GONE
        }

        // The English subtitle is used when LanguageUtils reports English; any other language gets
        // mesSubTitle.
        if (LanguageUtils.isEnglish(context)) {
            viewBinding.tvSubtitile.text = item.mesSubTitleEng
        } else {
            viewBinding.tvSubtitile.text = item.mesSubTitle
        }

        // Level 0 shows the basic badge together with imgLeaveUpdate, and level 1 shows the VIP
        // badge alone. A null deviceVo, a null level or any other value hides both, and every
        // branch sets both views so a reused row drops its old badge.
        when (item.deviceVo?.deviceLevel) {
            0 -> {
                viewBinding.imgLeave0.setImageResource(R.mipmap.icon_basic)
                viewBinding.imgLeave0.visibility = View.VISIBLE
                viewBinding.imgLeaveUpdate.visibility = View.VISIBLE
            }

            1 -> {
                viewBinding.imgLeave0.setImageResource(R.mipmap.icon_vip_tb)
                viewBinding.imgLeave0.visibility = View.VISIBLE
                viewBinding.imgLeaveUpdate.visibility = View.GONE

            }

            else -> {
                viewBinding.imgLeave0.visibility = View.GONE
                viewBinding.imgLeaveUpdate.visibility = View.GONE
            }

        }

        // Types 0 to 3 keep the nickname dark and vary only the subtitle color, while type 4 grays
        // out both. Any other value, null included, sets no color, so the row keeps the colors its
        // reused view last had.
        when (item.mesType) {
            0 -> {
                viewBinding.tvNickname.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvSubtitile.setTextColor(Color.parseColor("#F28911"))

            }

            1 -> {
                viewBinding.tvNickname.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvSubtitile.setTextColor(Color.parseColor("#EB5843"))
            }

            2 -> {
                viewBinding.tvNickname.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvSubtitile.setTextColor(Color.parseColor("#23C6AB"))
            }

            3 -> {
                viewBinding.tvNickname.setTextColor(Color.parseColor("#333333"))
                viewBinding.tvSubtitile.setTextColor(Color.parseColor("#98A0B3"))
            }

            4 -> {
                viewBinding.tvNickname.setTextColor(Color.parseColor("#dedede"))
                viewBinding.tvSubtitile.setTextColor(Color.parseColor("#dedede"))
            }

        }


    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFamilyMessageBinding>,
        item: FamilyMessageList,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        val viewBinding = holder.dataBinding ?: return



    }
}
