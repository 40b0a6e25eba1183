/*
 * Shows a bottom sheet, built from the caller's layout resource, that displays an entitlement's
 * validity in days, its start and end times, and an animated gift image. A button on the sheet
 * opens a web page. The BottomDialog is created once with an empty title and message, and every
 * call to show() reuses it. show() displays the dialog first and then attaches the custom view, so
 * onBind fills the view from the entity passed to that call.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gartaria.live.R
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.ui.view.WebViewActivity
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XInterestsDialog(private val layout: Int) {
    var mdialog: BottomDialog

    init {
        mdialog = BottomDialog("", "")
    }

    fun show(context: Context, pushEntity: DeviceListEntity, onOk: () -> Unit, onCancel: () -> Unit){
        // The settings chained after setCustomView apply to the same dialog: touch interception is
        // off, the background colour is 0 and the mask is a translucent dark colour. Being
        // cancelable, the sheet can also be closed without the button.
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val imgGif = v.findViewById<ImageView>(R.id.img_gif)
                val btnSeeIntrest = v.findViewById<ImageView>(R.id.btn_see_interest)
                val tvRightTop = v.findViewById<TextView>(R.id.tv_interests_info_right_top)
                val tvRightBot = v.findViewById<TextView>(R.id.tv_interests_info_right_bottom)
                tvRightTop.text = "有效期"+pushEntity.validDays+"天"
                // Start and end times are joined with a tilde exactly as the entity holds them,
                // with no date formatting.
                tvRightBot.text = pushEntity.startTime + "~" + pushEntity.endTime
                Glide.with(context).asGif().load(R.mipmap.icon_gift).into(imgGif)
                btnSeeIntrest.setOnClickListener {
                    WebViewActivity.instance(context,"https://h5.example/share/ecg/h5/#/equityDescription","权益说明")
                    // The sheet is dismissed right after launching the web page, so it is already
                    // closed when the user comes back.
                    mdialog.dismiss()
                }
            }
        })
            .setAllowInterceptTouch(false)
            .setBackgroundColor(0)
            .setMaskColor(Color.parseColor("#6f000000"))
            .setCancelable(true)
    }
}
