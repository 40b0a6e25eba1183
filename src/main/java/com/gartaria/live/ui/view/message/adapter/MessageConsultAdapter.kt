/*
 * Shows consultation entries in a list. Each row binds the entity to the layout, picks an avatar
 * drawable by user type and hides the divider on the last row. A tap opens a chat through ImUtils
 * with the entry's mid and nickName.
 */
package com.gartaria.live.ui.view.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.R
import com.gartaria.live.bean.entity.message.MessageConsultEntity
import com.gartaria.live.databinding.AdapterMessageConsultBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding
import com.gartaria.live.utils.ImUtils

/**
 * 咨询适配器
 */
class MessageConsultAdapter : BaseAdapterDataBinding<AdapterMessageConsultBinding, MessageConsultEntity>() {
    override fun onCreateViewBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int) =
            AdapterMessageConsultBinding.inflate(from, parent, false)

    override fun bindData(itemView: View, viewBinding: AdapterMessageConsultBinding, item: MessageConsultEntity, position: Int) {
        viewBinding.item = item
        //设置头像
        if (item.userType == 2) {
            viewBinding.ivAvatar.setImageResource(R.mipmap.ic_health_helper)
        } else {
            viewBinding.ivAvatar.setImageResource(R.mipmap.ic_question_left_icon)
        }
        //设置分隔线  最后一条不显示
        if (position == itemCount - 1) {
            viewBinding.line.visibility = View.GONE
        } else {
            viewBinding.line.visibility = View.VISIBLE
        }

    }

    override fun onItemClick(viewBinding: AdapterMessageConsultBinding, item: MessageConsultEntity) {
        super.onItemClick(viewBinding, item)
        ImUtils.chart(item.mid.orEmpty(), item.nickName.orEmpty())
    }
}
