/*
 * Lists notification categories and routes a tap by category. A category found in
 * TypeMapper.healthMapper opens the mapped activity and then, except for category 11, asks the
 * view model to mark that category read. Any other category opens CategoryMessageActivity. Binding
 * only sets the item and toggles the divider, which is hidden on the last row.
 */
package com.gartaria.live.ui.view.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.message.MessageCategory
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.databinding.AdapterMessageNotifyCategoryBinding
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding
import com.gartaria.live.ui.view.message.CategoryMessageActivity
import com.gartaria.live.viewmodel.message.MessageViewModel

/**
 * 通知消息分类适配器
 */
class MessageNotifyCategoryAdapter : BaseAdapterDataBinding<AdapterMessageNotifyCategoryBinding, MessageCategory>() {
    /**
     * Set by the owner; while it is null, taps on mapped categories still navigate but no read
     * status update is sent.
     */
    var viewModel: MessageViewModel? = null

    override fun onCreateViewBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterMessageNotifyCategoryBinding =
            AdapterMessageNotifyCategoryBinding.inflate(from, parent, false)

    override fun bindData(itemView: View, viewBinding: AdapterMessageNotifyCategoryBinding, item: MessageCategory, position: Int) {
        viewBinding.item = item
        //设置分隔线  最后一条不显示
        if (position == itemCount - 1) {
            viewBinding.line.visibility = View.GONE
        } else {
            viewBinding.line.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(viewBinding: AdapterMessageNotifyCategoryBinding, item: MessageCategory) {
        super.onItemClick(viewBinding, item)
        //获取category对应的跳转activity
        val mapper = TypeMapper.healthMapper[item.category]
        if (mapper != null) {
            //跳转健康相关activity
            (viewBinding.root.context as BaseActivity<*, *>).startActivityForClass(mapper)
            //跳转完成后如果分类不是11 更新消息状态
            if (item.category != 11) {
                viewModel?.updateMessageReadStatus(item.category)
            }
        } else {
            //跳转分类消息activity
            CategoryMessageActivity.start(viewBinding.root.context, "", item.category)
        }
    }
}
