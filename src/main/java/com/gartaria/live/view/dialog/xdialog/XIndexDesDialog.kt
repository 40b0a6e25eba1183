/*
 * Shows a bottom sheet that explains one arrhythmia analysis item: its name and value, two
 * optional explanation sections, and a circular progress gauge coloured by severity. Text comes
 * from the English fields when LanguageUtils reports an English context, and from the default
 * fields otherwise. show() binds the given layout into the sheet kept in mdialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import app.language.LanguageUtils
import com.king.view.circleprogressview.CircleProgressView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XIndexDesDialog constructor(internal val context: Context, private val layout:Int) {
    private var mdialog: BottomDialog = BottomDialog("","")
    /**
     * Gauge colours for the three severity levels, parsed with Color.parseColor and picked by the
     * index worked out from status.
     */
    val progressColors = arrayOf("#26C6AC", "#F6C36C", "#F66C6C")

    fun show(
        type: ArrhythmicAnalysis,
        onOk: () -> Unit,
        onCancle: () -> Unit,
    ) {
        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog, v: View) {

                    //初始化变量
                    val tvIndexTitle: TextView = v.findViewById(R.id.tv_index_title)
                    val tvLabel: TextView = v.findViewById(R.id.tv_label)
                    val tvJsDes: TextView = v.findViewById(R.id.tv_js_des)
                    val tvJsTitle: TextView = v.findViewById(R.id.tv_js_title)
                    val tvSfDes: TextView = v.findViewById(R.id.tv_sf_des)
                    val tvSfTitle: TextView = v.findViewById(R.id.tv_sf_title)
                    val cpvIndex: CircleProgressView = v.findViewById(R.id.cpv_main)

                  // Whether this section shows depends only on nounExplain, though in English mode
                  // the displayed text comes from nounExplainEng instead. A null or empty
                  // nounExplain hides both the title and the text.
                  type.nounExplain?.let {
                      if(it.isNullOrEmpty()){
                          tvJsTitle.visibility=View.GONE
                          tvJsDes.visibility=View.GONE
                      }else{
                          tvJsDes.text=if(LanguageUtils.isEnglish(context))type.nounExplainEng else type.nounExplain
                          tvJsTitle.visibility=View.VISIBLE
                          tvJsDes.visibility=View.VISIBLE
                      }
                    } ?: kotlin.run {
                        tvJsTitle.visibility=View.GONE
                        tvJsDes.visibility=View.GONE
                    }

                    // The same rule applies to the second section, keyed on aiExplain and showing
                    // aiExplainEng in English mode.
                    type.aiExplain?.let {
                        if(it.isNullOrEmpty()){
                            tvSfTitle.visibility=View.GONE
                            tvSfDes.visibility=View.GONE
                        }else{
                            tvSfDes.text=if(LanguageUtils.isEnglish(context))type.aiExplainEng else type.aiExplain
                            tvSfTitle.visibility=View.VISIBLE
                            tvSfDes.visibility=View.VISIBLE
                        }
                    } ?: kotlin.run {
                        tvSfTitle.visibility=View.GONE
                        tvSfDes.visibility=View.GONE
                    }
                    //初始化数据
                    tvIndexTitle.text=if(LanguageUtils.isEnglish(context))type.nameEn.toString() else type.name.toString()
                    tvLabel.text=if(LanguageUtils.isEnglish(context))"${type.nameEn} ${type.value}" else "${type.name} ${type.value}"

                    // The gauge progress is the value parsed as an integer. Null or non-numeric
                    // text such as "12.5" shows 0.
                    val value = type.value?.toIntOrNull() ?: 0
                    cpvIndex.progress = value

                    val status=type.status
                    // Status 1, 2 and 3 map to the low, medium and high strings, and any other
                    // status leaves the gauge label empty.
                    val levelText=when(status){
                        1-> {
                            context.getString(R.string.level_low)
                        }
                        2-> {
                            context.getString(R.string.level_medium)
                        }
                        3-> {
                            context.getString(R.string.level_high)
                        }
                        else->{
                            ""
                        }
                    }

                    // Status 1 takes the first colour and 2 the second, while 3 and every other
                    // value fall to the third.
                    var color = when (status) {
                        1 -> 0
                        2 -> 1
                        else -> 2
                    }

                    cpvIndex.setLabelText("${levelText}")
                    cpvIndex.setProgressColor(Color.parseColor(progressColors[color]))
                    cpvIndex.setLabelTextColor(Color.parseColor(progressColors[color]))
                }

            })
            .setAllowInterceptTouch(true)
            .setCancelable(true)
    }

}
