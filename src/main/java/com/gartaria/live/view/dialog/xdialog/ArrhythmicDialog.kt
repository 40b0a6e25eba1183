/*
 * Shows one arrhythmia analysis result in a bottom sheet. show() opens the held BottomDialog and
 * gives it a Binder, which fills the inflated layout when it is bound. For each text field, the
 * Binder uses LanguageUtils to choose the English or the default value. It hides explanation
 * sections that have no content. It also drives a circular progress view whose label and color
 * both come from the analysis status through the shared colors array. The sheet is cancelable, and
 * the Binder sets no click listeners.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.king.view.circleprogressview.CircleProgressView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import app.language.LanguageUtils

class ArrhythmicDialog(private val context: Context, private val layout: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    /**
     * The status mapping in Binder.onBind picks an index from 0 to 2. That one entry colors both
     * the progress arc and its label text, so reordering the array changes which status gets which
     * color.
     */
    val colors = arrayOf("#26C6AC", "#F6C36C", "#F66C6C")

    fun show(type: ArrhythmicAnalysis, onOk: () -> Unit, onCancle: () -> Unit) {
        dialog.show().setCustomView(Binder(type, this, layout)).setCancelable(true).setAllowInterceptTouch(true)
    }


    private class Binder(
        private val analysis: ArrhythmicAnalysis,
        private val owner: ArrhythmicDialog,
        layout: Int
    ) : OnBindView<BottomDialog>(layout) {
        override fun onBind(appDialog: BottomDialog?, v: View) {
            v.apply {
                val tv_index_title: TextView = findViewById(R.id.tv_index_title)
                val tv_label: TextView = findViewById(R.id.tv_label)
                val tv_js_des: TextView = findViewById(R.id.tv_js_des)
                val tv_js_title: TextView = findViewById(R.id.tv_js_title)
                val tv_sf_des: TextView = findViewById(R.id.tv_sf_des)
                val tv_sf_title: TextView = findViewById(R.id.tv_sf_title)
                val cpv_main: CircleProgressView = findViewById(R.id.cpv_main)

                // Only the default-language field decides visibility, even when the English field
                // is the one displayed. Null and empty both hide the title and the text.
                if (analysis.nounExplain?.isNotEmpty() == true) {
                    tv_js_des.text =
                        if (LanguageUtils.isEnglish(owner.context)) analysis.nounExplainEng else analysis.nounExplain
                    tv_js_title.visibility = View.VISIBLE
                    tv_js_des.visibility = View.VISIBLE
                } else {
                    tv_js_title.visibility = View.GONE
                    tv_js_des.visibility = View.GONE
                }

                if (analysis.aiExplain?.isNotEmpty() == true) {
                    tv_sf_des.text =
                        if (LanguageUtils.isEnglish(owner.context)) analysis.aiExplainEng else analysis.aiExplain
                    tv_sf_title.visibility = View.VISIBLE
                    tv_sf_des.visibility = View.VISIBLE
                } else {
                    tv_sf_title.visibility = View.GONE
                    tv_sf_des.visibility = View.GONE
                }

                // String templates turn a null name into the literal text "null" rather than an
                // empty label.
                tv_index_title.text =
                    if (LanguageUtils.isEnglish(owner.context)) "${analysis.nameEn}" else "${analysis.name}"
                tv_label.text =
                    if (LanguageUtils.isEnglish(owner.context)) "${analysis.nameEn} ${analysis.value}" else "${analysis.name} ${analysis.value}"

                // Non-numeric, decimal or null values fall back to 0. For example, "72" gives 72,
                // while "7.5" or null give 0.
                val value = analysis.value?.toIntOrNull() ?: 0
                cpv_main.progress = value

                // Any status outside 1 to 3, including null, gets an empty label.
                val str = when (analysis.status) {
                    1 -> {
                        owner.context.getString(R.string.level_low)
                    }

                    2 -> {
                        owner.context.getString(R.string.level_medium)
                    }

                    3 -> {
                        owner.context.getString(R.string.level_high)
                    }

                    else -> {
                        ""
                    }
                }
                // Unlike the label, any status other than 1 or 2 lands on index 2. Status 3 and an
                // unknown status therefore share the last color, and only the label tells them
                // apart.
                val colorIdx = when (analysis.status) {
                    1 -> {
                        0
                    }

                    2 -> {
                        1
                    }

                    else -> {
                        2
                    }
                }
                cpv_main.labelText = str.toString()
                cpv_main.setProgressColor(Color.parseColor(owner.colors[colorIdx]))
                cpv_main.labelTextColor = Color.parseColor(owner.colors[colorIdx])
            }
        }
    }
}
