/*
 * Lists message notifications with load-more support. Each row's binding receives the entity and
 * this adapter. A tap first marks the message through the optional viewModel and then opens the
 * health warning screen for it.
 */
package com.gartaria.live.ui.view.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.AdapterMessageCategoryItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter
import com.gartaria.live.ui.view.health.HealthWarningActivity
import com.gartaria.live.viewmodel.message.MessageViewModel

class CategoryMessageAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<MessageNotifyEntity>?) :
    LoadMoreWrapperAdapter<AdapterMessageCategoryItemBinding, MessageNotifyEntity>(loadMoreInterface) {

    /**
     * Set by the owner after construction; while it is null, taps still navigate but no status
     * update is sent.
     */
    var viewModel: MessageViewModel? = null

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMessageCategoryItemBinding {
        return AdapterMessageCategoryItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterMessageCategoryItemBinding,
        item: MessageNotifyEntity,
        position: Int
    ) {
        super.bindData(itemView, viewBinding, item, position)

        viewBinding.item = item
        // Passing the adapter itself lets the row layout reach adapter members from its bindings.
        viewBinding.adapter = this@CategoryMessageAdapter
    }

    override fun onItemClick(
        viewBinding: AdapterMessageCategoryItemBinding,
        item: MessageNotifyEntity
    ) {
        super.onItemClick(viewBinding, item)

        // Runs before navigation and is keyed by messageId, so the status change is requested even
        // if the next screen is left at once.
        viewModel?.updateMessageStatusByMessageId(item.messageId)
        HealthWarningActivity.navigate(viewBinding.root.context, item)
    }
}
