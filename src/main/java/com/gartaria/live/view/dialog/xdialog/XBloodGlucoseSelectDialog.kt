/*
 * Shows a bottom sheet whose wheel lists the time_of_point string array, and reports which entry
 * was picked. Each call to show binds the given layout onto the single BottomDialog held in
 * mdialog. That layout must contain tv_submit, tv_dismiss, tv_title and an OptionWheelLayout with
 * id dp_birth. Submit passes the wheel's index and the matching string to onOk, cancel calls
 * onCancle, and both then dismiss the dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/*选择血糖的时间段*/
class XBloodGlucoseSelectDialog(private val layout: Int) {
    /**
     * Created once per object and reused by every show call, so the click handlers dismiss
     * whichever display is current.
     */
    var mdialog: BottomDialog = BottomDialog("","")
    fun show(
        context: Context,
        title: String = "",
        onOk: (Int,String) -> Unit,
        onCancle: () -> Unit,
    ){
        mdialog.show().setCustomView(object : OnBindView<BottomDialog?>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val btnSubmit: TextView = v.findViewById(R.id.tv_submit)
                val btnDismiss: TextView = v.findViewById(R.id.tv_dismiss)
                val optionLayout: OptionWheelLayout = v.findViewById(R.id.dp_birth)
                val tvTitle: TextView = v.findViewById(R.id.tv_title)
                tvTitle.text = title
                val dataArrays = context.resources.getStringArray(R.array.time_of_point)
                optionLayout.setData(dataArrays.toList())
                btnSubmit.setOnClickListener {
                    // The wheel was filled from dataArrays in the same order, so its position
                    // indexes that array directly; position 2 gives the third string.
                    val index  = optionLayout.wheelView.currentPosition
                    val year = dataArrays[index]
                    onOk(index,year)
                    mdialog.dismiss()
                }
                btnDismiss.setOnClickListener {
                    onCancle()
                    mdialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)

    }


}
