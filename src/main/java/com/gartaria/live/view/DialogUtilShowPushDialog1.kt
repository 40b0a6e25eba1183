/*
 * Fills a pop-up notification layout with a fixed title, a VIP icon and a two-line message built
 * from the push response's reminder data. When a reminder is present, its expiry day count is
 * coloured red. When it is absent, a fixed zero-day message is used instead.
 */
package com.gartaria.live.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.bean.entity.PushResponse
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.interfaces.OnBindView

class DialogUtilShowPushDialog1(resId: Int, private val pushConnect: PushResponse) :
    OnBindView<PopNotification>(resId) {
    override fun onBind(dialog: PopNotification?, v: View) {
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        val tvContent = v.findViewById<TextView>(R.id.tv_content)

        val iconImg = v.findViewById<ImageView>(R.id.iv_vip_icon)
        iconImg.setImageResource(R.mipmap.icon_hf_vip)
        tvTitle.text = "尊享版即将到期"
        val appRemind = pushConnect.appRemind
        val builder = appRemind?.let {
            SpannableStringBuilder().append(
                "您的尊享版已完成连续实时保护${it.guardDays}天\n",
            ).append("风险实时分析权益").apply {
                val colorRed = "#F94B30"
                // Taking the length before the append makes the span cover only the count and its
                // unit. For example, when expireDays is 7 it covers the two characters "7天".
                val start = length
                append("${it.expireDays}天")
                // Inclusive-exclusive excludes text appended at the span's end, so the "后到期"
                // suffix stays uncoloured.
                setSpan(
                    ForegroundColorSpan(Color.parseColor(colorRed)),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }.append("后到期")
        } ?: SpannableStringBuilder().append(
            "您的尊享版已完成连续实时保护${pushConnect.appRemind?.guardDays}天\n",
        ).append("风险实时分析权益0天后到期")
        // Wrapping the builder in a SpannedString hands the view an immutable copy of the styled
        // text.
        tvContent.text = SpannedString(builder)
    }
}
