/*
 * Shows health-warning messages in a load-more list, binding each MessageNotifyEntity to its row.
 * A tap opens HealthWarningActivity for that message and then asks the optional viewModel to
 * update the message's status by its id.
 */
package com.gartaria.live.ui.view.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.AdapterHealthWarningItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter
import com.gartaria.live.viewmodel.message.MessageViewModel

class HealthWarningAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<MessageNotifyEntity>?) :
    LoadMoreWrapperAdapter<AdapterHealthWarningItemBinding, MessageNotifyEntity>(loadMoreInterface) {

    /**
     * Set by the owner after construction; while it is null, taps still navigate but no status
     * update is sent.
     */
    var viewModel: MessageViewModel? = null
    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterHealthWarningItemBinding {
        return AdapterHealthWarningItemBinding.inflate(from, parent, false)
    }

    override fun bindData(
        itemView: View,
        viewBinding: AdapterHealthWarningItemBinding,
        item: MessageNotifyEntity,
        position: Int
    ) {
        viewBinding.setItem(item)
    }

    override fun onItemClick(viewBinding: AdapterHealthWarningItemBinding, item: MessageNotifyEntity) {
        super.onItemClick(viewBinding, item)
        HealthWarningActivity.navigate(viewBinding.root.context, item)
        // Runs after navigation is started and is keyed only by messageId.
        viewModel?.updateMessageStatusByMessageId(item.messageId)
    }
}
