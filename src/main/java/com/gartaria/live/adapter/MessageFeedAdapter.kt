/*
 * Renders a mixed message feed, mapping each item's itemType code to one of six row layouts and
 * one bind method. The codes registered in init must match the when in convert: 1 is the time
 * header, 2 the action button, 3 the link, 4 the simple left card, 5 the right-side plain text and
 * 6 the report with tags. Child-click ids send taps on the action button, the link text and the
 * card to the adapter's child-click listener.
 */
package com.gartaria.live.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartaria.live.bean.entity.messagefeed.MessageFeedItem
import com.whoyx.health.app.device.R

/**
 * 全部消息 Feed 流多类型 Adapter
 */
class MessageFeedAdapter : BaseMultiItemQuickAdapter<MessageFeedItem, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_message_feed_time)
        addItemType(5, R.layout.item_message_feed_right)
        addItemType(4, R.layout.item_message_feed_left_simple)
        addItemType(2, R.layout.item_message_feed_left_action)
        addItemType(3, R.layout.item_message_feed_left_link)
        addItemType(6, R.layout.item_message_feed_report)
        addChildClickViewIds(R.id.btn_action, R.id.tv_action_link, R.id.layout_card)
    }

    /**
     * An itemType outside 1 to 6 matches no branch, and the row is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: MessageFeedItem) {
        when (item.itemType) {
            1 -> bindTimeContent(holder, item)
            2 -> bindActionContent(holder, item)
            3 -> bindLinkContent(holder, item)
            4 -> bindCardContent(holder, item)
            5 -> bindPlainContent(holder, item)
            6 -> bindTagsContent(holder, item)
        }
    }

    private fun bindTimeContent(holder: BaseViewHolder, item: MessageFeedItem) {
        holder.setText(R.id.tv_time, item.time.orEmpty())
    }

    private fun bindPlainContent(holder: BaseViewHolder, item: MessageFeedItem) {
        holder.setText(R.id.tv_content, item.content.orEmpty())
    }

    private fun bindCardContent(holder: BaseViewHolder, item: MessageFeedItem) {
        holder.setText(R.id.tv_content, item.content.orEmpty())
        // setGone(true) hides the arrow, so the arrow shows only when showArrow is true.
        holder.setGone(R.id.iv_arrow, !item.showArrow)
    }

    private fun bindActionContent(holder: BaseViewHolder, item: MessageFeedItem) {
        holder.setText(R.id.tv_content, item.content.orEmpty())
        holder.setText(R.id.btn_action, item.actionText.orEmpty())
        // The button is hidden when the text is null, empty or only whitespace, such as " ",
        // although its text is still set to that value.
        holder.setGone(R.id.btn_action, item.actionText.isNullOrBlank())
    }

    private fun bindLinkContent(holder: BaseViewHolder, item: MessageFeedItem) {
        holder.setText(R.id.tv_content, item.content.orEmpty())
        holder.setText(R.id.tv_action_link, item.actionText.orEmpty())
        holder.setGone(R.id.tv_action_link, item.actionText.isNullOrBlank())
        // This is the same arrow rule as for the card rows: the arrow is hidden unless showArrow
        // is true.
        holder.setGone(R.id.iv_arrow, !item.showArrow)
    }

    private fun bindTagsContent(holder: BaseViewHolder, item: MessageFeedItem) {
        holder.setText(R.id.tv_heart_rate, item.heartRateText.orEmpty())
        holder.setGone(R.id.tv_heart_rate, item.heartRateText.isNullOrBlank())

        // The divider and the interpretation block share one flag, so they appear and disappear
        // together.
        val hasInterpretation = !item.interpretationText.isNullOrBlank()
        holder.setGone(R.id.divider_interpretation, !hasInterpretation)
        holder.setGone(R.id.layout_interpretation, !hasInterpretation)
        holder.setText(R.id.tv_interpretation, item.interpretationText.orEmpty())
        holder.setGone(R.id.iv_arrow, !item.showArrow)

        val llTags = holder.getView<android.widget.LinearLayout>(R.id.ll_tags)
        // Tag views are built on every bind, so the old children are removed first; otherwise a
        // recycled row would keep the previous item's tags and add more to them. Null tags leave
        // the row empty.
        llTags.removeAllViews()
        (item.tags ?: emptyList()).forEach { tag ->
            llTags.addView(createTagView(llTags, tag))
        }
    }

    /**
     * Builds one tag chip with 8dp horizontal and 3dp vertical padding, a 6dp end margin and 11sp
     * text. RED, YELLOW and GREEN each set a matching background and text colour; any other style
     * keeps the TextView defaults.
     */
    private fun createTagView(parent: android.widget.LinearLayout, tag: MessageFeedItem.MessageFeedTag): TextView {
        val hPad = dpToPx(parent, 8)
        val vPad = dpToPx(parent, 3)
        val margin = dpToPx(parent, 6)
        return TextView(parent.context).apply {
            text = tag.text
            textSize = 11f
            setPadding(hPad, vPad, hPad, vPad)
            layoutParams = android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = margin
            }
            when (tag.style) {
                MessageFeedItem.TagStyle.RED -> {
                    setBackgroundResource(R.drawable.bg_message_tag_red)
                    setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.message_tag_red_text))
                }
                MessageFeedItem.TagStyle.YELLOW -> {
                    setBackgroundResource(R.drawable.bg_message_tag_yellow)
                    setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.message_tag_yellow_text))
                }
                MessageFeedItem.TagStyle.GREEN -> {
                    setBackgroundResource(R.drawable.bg_message_tag_green)
                    setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.message_tag_green_text))
                }
                else -> {}
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 6dp gives 16.5
     * + 0.5 = 17 px, and 3dp gives 8.25 + 0.5 = 8.75, which truncates to 8.
     */
    private fun dpToPx(view: View, dp: Int): Int {
        val density = view.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
