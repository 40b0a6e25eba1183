/*
 * Fills a pop-notification layout for an expiring membership: a fixed icon and title, plus a
 * two-line message. The message shows the guard days and the expire days from response.appRemind,
 * and only the expire-days text is coloured. When appRemind is null, both numbers show as 0 and
 * nothing is coloured.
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
import com.kongzue.dialogx.interfaces.OnBindView
import com.gartaria.live.bean.entity.PushResponse
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.PopNotification

class VipExpireDialogBinder(
    layout: Int,
    private val response: PushResponse,
) : OnBindView<PopNotification>(layout) {
    override fun onBind(dialog: PopNotification?, v: View) {
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        val tvContent = v.findViewById<TextView>(R.id.tv_content)
        val ivIcon = v.findViewById<ImageView>(R.id.iv_vip_icon)

        ivIcon.setImageResource(R.mipmap.icon_hf_vip)
        tvTitle.text = "尊享会员即将到期"

        val builder = SpannableStringBuilder()
        // With guardDays = 30 and expireDays = 5, the first line ends in 30天 and the second ends
        // in 5天后到期, with only 5天 coloured.
        builder.append(
            "您的尊享会员已完成连续实时保护${response.appRemind?.guardDays ?: 0}天\n",
        )
        builder.append("风险实时分析权益")
        val appRemind = response.appRemind
        if (appRemind != null) {
            val expireDays = appRemind.expireDays
            val span = ForegroundColorSpan(Color.parseColor("#F94B30"))
            // The start index is taken before appending, so the span covers exactly the number
            // plus 天; at length 25 with expireDays 5, it runs from 25 to 27.
            val start = builder.length
            builder.append("${expireDays}天")
            // EXCLUSIVE_EXCLUSIVE stops the colour from spreading onto the 后到期 text appended next.
            builder.setSpan(
                span,
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        } else {
            // This branch adds no span, so 0天 keeps the default text colour.
            builder.append("0天")
        }
        builder.append("后到期")

        // SpannedString takes an immutable copy, so the view keeps the finished text and spans.
        tvContent.text = SpannedString(builder)
    }
}
