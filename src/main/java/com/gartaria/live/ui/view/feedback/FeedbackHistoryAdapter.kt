/*
 * Binds each history row: its time, its feedback text and a horizontal strip of its images. Rows
 * with images get a nested list with its own FeedbackImageAdapter. Tapping an image opens
 * PicTureDetailActivity for that image.
 */
package com.gartaria.live.ui.view.feedback

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.FeedBackItem
import com.gartaria.live.databinding.ItemFeedbackHistoryBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.PicTureDetailActivity
import com.whoyx.health.app.device.R

class FeedbackHistoryAdapter(
    private val mContext: Context
) : BaseQuickAdapter<FeedBackItem, BaseDataBindingHolder<ItemFeedbackHistoryBinding>>(
    R.layout.item_feedback_history
) {

    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackHistoryBinding>, item: FeedBackItem) {
        // A row without a data binding is left unbound.
        val b = holder.dataBinding ?: return
        b.tvTime.text = item.createTime
        b.tvContent.text = item.feedback

        // Visibility is set in both branches because rows are recycled. Without this, a reused row
        // could still show the image strip from an earlier item.
        if (item.imgList.isEmpty()) {
            b.rvFeedbackHistory.visibility = View.GONE
        } else {
            b.rvFeedbackHistory.visibility = View.VISIBLE
            // 创建内部适配器
            val imageAdapter by lazy {
                FeedbackImageAdapter(mContext).apply {
                    setOnItemClickListener { adapter, view, position ->
                    }

                    setOnItemChildClickListener { adapter, view, position ->
                    }
                    // The cast requires mContext to be a BaseActivity. FeedbackHistoryActivity
                    // passes itself, and any other context would fail with ClassCastException on
                    // the first image tap.
                    setOnImageClickListener { position, imageUrl, imageView ->
                        PicTureDetailActivity.launch(mContext as BaseActivity<*, *>, imageView, imageUrl)
                    }
                }
            }

            b.rvFeedbackHistory.adapter = imageAdapter
            // The horizontal layout manager lays the item's images out in a single row.
            b.rvFeedbackHistory.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // 更新内部图片数据
            imageAdapter.setList(item.imgList)
        }
    }
}
