/*
 * Supplies the rows of a list of MessageNotifyEntity items through a data-binding base adapter:
 * one method inflates a row binding, and the other hands each row's entity to its layout.
 */
package com.gartaria.live.ui.view.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.AdapterMessageNotifyItemBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding

class MessageNotifyAdapter : BaseAdapterDataBinding<AdapterMessageNotifyItemBinding, MessageNotifyEntity>() {

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMessageNotifyItemBinding {
        // Passing false leaves attaching the row to the list; parent only supplies the layout
        // params.
        return AdapterMessageNotifyItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterMessageNotifyItemBinding,
        item: MessageNotifyEntity,
        position: Int
    ) {
        // What the row shows comes from layout expressions that read this variable.
        viewBinding.item = item
    }

}
