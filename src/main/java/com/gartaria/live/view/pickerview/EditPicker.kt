/*
 * Builds a modal dialog whose body is a single number-only text field inside a LinearLayout with
 * fixed margins; its OK and cancel hooks take no action on the entered text.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.utils.ViewUtil

class EditPicker : ModalDialog {

    constructor(activity: Activity) : super(activity)
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
    }

    override fun createBodyView(): View {
        val layout = LinearLayout(context)
        val editText = EditText(context)
        // TYPE_CLASS_NUMBER brings up a numeric keyboard for this field.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are given in dp and converted with ViewUtil.dp2px, so the spacing scales with
        // screen density.
        layoutParams.topMargin = ViewUtil.dp2px(context, 40)
        layoutParams.bottomMargin = ViewUtil.dp2px(context, 100)
        layoutParams.leftMargin = ViewUtil.dp2px(context, 20)
        layoutParams.rightMargin = ViewUtil.dp2px(context, 20)
        editText.layoutParams = layoutParams
        layout.addView(editText)
        return layout
    }

    override fun onOk() {
    }

    override fun onCancel() {
    }
}
