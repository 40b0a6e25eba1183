/*
 * Binds feedback history rows, each with a time, the feedback text and, when there are images, a
 * horizontal nested list of them. That nested list gets its own FeedImageAdapter, and tapping an
 * image opens the picture detail screen with the tapped view and its URL.
 */
package com.gartaria.live.ui.view.feedback

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.FeedBackItem
import com.gartaria.live.databinding.ItemFeedbackHistoryBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.PicTureDetailActivity

/**
 * mContext is used to build the nested adapters and layout managers, and it must be a BaseActivity
 * for an image tap to work.
 */
class FeedHistoryAdapter(val mContext: Context) :
    BaseQuickAdapter<FeedBackItem, BaseDataBindingHolder<ItemFeedbackHistoryBinding>>(R.layout.item_feedback_history) {



    override fun convert(
        holder: BaseDataBindingHolder<ItemFeedbackHistoryBinding>,
        item: FeedBackItem
    ) {
        val bind = holder.dataBinding ?: return
        bind.tvTime.text = item.createTime
        bind.tvContent.text = item.feedback
        // A row with no images hides its nested list entirely, so no empty strip is left in the
        // layout.
        if (item.imgList.isEmpty()) {
            bind.rvFeedbackHistory.visibility = View.GONE
        } else {
            bind.rvFeedbackHistory.visibility = View.VISIBLE
            //图片列表
            val mAdapter by lazy {
                FeedImageAdapter(mContext).apply {
                    setOnItemClickListener(){ _, _, _ ->

                    }

                    setOnItemChildClickListener { _, view, position ->

                    }
                    // The image adapter passes the tapped position, the URL and the ImageView. The
                    // view and the URL go to PicTureDetailActivity.launch after mContext is cast
                    // to BaseActivity.
                    onImageClickListener = { position, url, view ->
                        PicTureDetailActivity.launch(mContext as BaseActivity<*, *>, view, url)
                    }
                }
            }
            bind.rvFeedbackHistory.adapter = mAdapter
            bind.rvFeedbackHistory.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            // setList replaces the nested adapter's data with this row's image URLs.
            mAdapter.setList(item.imgList)
        }
    }
}
