/*
 * Shows a bottom sheet describing a device entitlement, with its validity in days, its start~end
 * period and an animated gift image. It also has a button that opens an explanation web page and
 * closes the sheet. show binds an EquityDialogView to the single BottomDialog held here, with a
 * transparent background and a dark translucent mask.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.utils.endTime
import com.gartaria.live.utils.startTime
import com.gartaria.live.utils.validDaysText
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class EquityDialog(private val layout: Int) {
    private var dialog = BottomDialog("","")
    /**
     * As a nested rather than inner class, it is given the owning EquityDialog so that it can
     * reach and dismiss that dialog.
     */
    class EquityDialogView(private val pushEntity: DeviceListEntity, private val context: Context, private val owner: EquityDialog, layout:Int): OnBindView<BottomDialog>(layout) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val gif =  v.findViewById<ImageView>(R.id.img_gif)
            val right = v.findViewById<ImageView>(R.id.btn_see_interest)
            val rightTop = v.findViewById<TextView>(R.id.tv_interests_info_right_top)
            val rightBottom = v.findViewById<TextView>(R.id.tv_interests_info_right_bottom)
            // A validDaysText of 30 gives 有效期30天. The period line joins startTime and endTime with
            // a tilde.
            rightTop.text = "有效期" + pushEntity.validDaysText + "天"
            rightBottom.text = pushEntity.startTime + "~" + pushEntity.endTime
            //把gif加载到imageview中,这里使用的是glide
            Glide.with(context)
                .asGif()
                .load(R.mipmap.icon_gift)
                .into(gif)
            right.setOnClickListener {
                WebViewActivity.start(
                    context,
                    "https://h5.example/share/ecg/h5/#/equityDescription",
                    "权益说明"
                )
                // The web page is started first, then the sheet is closed.
                owner.dialog.dismiss()
        }
    }

    }

    fun show(context: Context, pushEntity: DeviceListEntity, onOk: ()->Unit, onCancel: ()->Unit){
        dialog.show().setCustomView(EquityDialogView(pushEntity, context, this, layout)).setCancelable(false).setBackgroundColor(0).
        setMaskColor(Color.parseColor("#6f000000")).setAllowInterceptTouch(true)

    }
}
