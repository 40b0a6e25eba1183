/*
 * Lists permissions, each with a title, a description and one button whose text and colour show
 * whether the permission is granted or still needs granting. A full bind sets all three, while a
 * bind with a payload reruns only bindPermissionState, so a status change can be shown without
 * setting the texts again. Presses on the button go to the adapter's child click listener.
 */
package com.gartaria.live.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemPermissionBinding
import com.whoyx.health.app.device.R
import app.diagnostic.CheckPermissionItem
import app.diagnostic.PermissionType

class PermissionAdapter :
    BaseQuickAdapter<CheckPermissionItem, BaseDataBindingHolder<ItemPermissionBinding>>(R.layout.item_permission) {

    init {
        addChildClickViewIds(R.id.btnFix)
    }

    private val animators = mutableMapOf<Int, ObjectAnimator>()


    private fun bindPermissionState(
        holder: BaseDataBindingHolder<ItemPermissionBinding>,
        binding: ItemPermissionBinding,
        item: CheckPermissionItem,
    ) {
        // AUTHOR shows the granted label and OPEN the go-grant label, each in its own colour. Any
        // other status leaves the button as it was last bound, which on a reused row is the
        // previous item's state.
        when (item.status) {
            PermissionType.AUTHOR -> {
                binding.btnFix.text = context.getString(R.string.permission_granted)
                binding.btnFix.setTextColor(Color.parseColor("#333333"))
            }

            PermissionType.OPEN -> {
                binding.btnFix.text = context.getString(R.string.permission_go_grant)

                binding.btnFix.setTextColor(Color.parseColor("#27B37A"))

            }

            else -> Unit
        }
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemPermissionBinding>,
        item: CheckPermissionItem
    ) {
        val binding = holder.dataBinding ?: return
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.description
        bindPermissionState(holder, binding, item)

    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemPermissionBinding>,
        item: CheckPermissionItem,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val binding = holder.dataBinding ?: return
            bindPermissionState(holder, binding, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }


}
