/*
 * Shows a bottom sheet where the user edits up to four numeric values, one row per value inside
 * the layout's ll_root container. show() binds the custom view, and its onBind calls
 * setLabelAndValue. That call stores the inputs in targetObj and passes each label/value pair to
 * renderItem. renderItem builds a row for each non-null value, optionally attaches a digit-count
 * filter, and appends the EditText to valueEditArray. On submit, the texts are read back from
 * valueEditArray in row order and passed to onOk.
 */
package com.gartaria.live.view.dialog.xdialog

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.ViewUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XTargetDialog(private val layout: Int) {
    internal val mdialog: BottomDialog = BottomDialog("", "")
    var targetObj: TargetObj? = null

    /**
     * renderItem fills this in the order rows are added, so index i of the list sent to onOk is
     * the i-th shown row, not value i: if value2 is null, value3's text sits at index 1.
     */
    val valueEditArray = ArrayList<EditText>()

    /**
     * The constructor's layout must contain tv_submit, tv_dismiss and a LinearLayout ll_root,
     * because onBind looks them up by id and uses them without null checks.
     */
    fun show(
        label1: String?, value1: String?,
        label2: String?, value2: String?,
        label3: String?, value3: String?,
        label4: String?, value4: String?,
        valueEnd: String?,
        valueUnit: String?,
        inputFilter: String?,
        onOk: (List<String>) -> Unit,
        onCancle: () -> Unit
    ) {
        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val submitBtn = v.findViewById<TextView>(R.id.tv_submit)
                    val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                    val llRoot = v.findViewById<LinearLayout>(R.id.ll_root)

                    setLabelAndValue(
                        llRoot,
                        label1,
                        value1,
                        label2,
                        value2,
                        label3,
                        value3,
                        label4,
                        value4,
                        valueEnd,
                        valueUnit,
                        inputFilter

                    )

                    submitBtn.setOnClickListener {
                        val result = valueEditArray.map {
                            it.text.toString()
                        }
                        // If no row was rendered because all four values were null, the list is
                        // empty and onOk is skipped, but the dialog still closes.
                        if (result.isNotEmpty()) {
                            onOk.invoke(result)
                        }
                        mdialog.dismiss()
                    }

                    tvDismiss.setOnClickListener {
                        onCancle()
                        mdialog.dismiss()
                    }
                }
            }).setAllowInterceptTouch(false).setCancelable(true)
    }

    object XTargetCardUtils {
        /**
         * Returns null when the hide flag is true and the value unchanged otherwise; a null value
         * given to setLabelAndValue makes renderItem skip that row.
         */
        fun getValue(value1: String?, value1EditHide: Boolean?): String? {
            if (value1EditHide == true) {
                return null
            }
            return value1
        }
    }

    /**
     * Holds the arguments of the latest setLabelAndValue call; valueEnd is not stored here and
     * goes straight to renderItem.
     */
    class TargetObj(
        val label1: String?,
        val value1: String?,
        val label2: String?,
        val value2: String?,
        val label3: String?,
        val value3: String?,
        val label4: String?,
        val value4: String?,
        val valueUnit: String?,
    )

    fun setLabelAndValue(
        rootView: LinearLayout,
        label1: String?, value1: String?,
        label2: String?, value2: String?,
        label3: String?, value3: String?,
        label4: String?, value4: String?,
        valueEnd: String?,
        valueUnit: String?,
        inputFilter: String?,
    ) {
        targetObj =
            TargetObj(label1, value1, label2, value2, label3, value3, label4, value4, valueUnit)
        /**
         * These four calls run in a fixed order, which sets both the row order on screen and the
         * order of valueEditArray.
         */
        renderItem(
            rootView, inputFilter, valueEnd, this@XTargetDialog,
            targetObj?.label1, targetObj?.value1, targetObj?.valueUnit
        )
        renderItem(
            rootView, inputFilter, valueEnd, this@XTargetDialog,
            targetObj?.label2, targetObj?.value2, targetObj?.valueUnit
        )
        renderItem(
            rootView, inputFilter, valueEnd, this@XTargetDialog,
            targetObj?.label3, targetObj?.value3, targetObj?.valueUnit
        )
        renderItem(
            rootView, inputFilter, valueEnd, this@XTargetDialog,
            targetObj?.label4, targetObj?.value4, targetObj?.valueUnit
        )
    }

    private fun renderItem(
        rootView: LinearLayout,
        inputFilter: String?,
        valueEnd: String?,
        XTargetDialog: XTargetDialog,
        label: String?,
        value: String?,
        valueUnit: String?
    ) {
        if (value == null) {
            return
        }
        val context = rootView.context

        val ll = LinearLayout(context)

        val labelText = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f, // weight 权重，可以根据需要设置不同的值
            )
        }

        val valueText = EditText(context)
        if (inputFilter != null) {
            // inputFilter 格式为 "整数位数v小数位数"
            valueText.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // The filter string is parsed on every keystroke: "3v2" means three integer
                    // digits and two decimals, while a single part such as "3", or a second part
                    // of 0, makes justNumber true.
                    val regList: List<String> = inputFilter.split("v")
                    val justNumber: Boolean =
                        (if (regList.size == 2) regList[1].toInt() else 0) == 0

                    // For a normally typed point, the slice from start to end minus the source
                    // length is empty, so the point is dropped in number-only mode; returning null
                    // accepts it.
                    if (source == ".") {
                        if (justNumber) {
                            return source.subSequence(start, end - source.length)
                        }
                        return null //保存输入的整个字符串，不进行截取
                    }

                    // Limits are checked against the text left in the field outside the selection,
                    // not the cursor position: with "3v2" and "123" entered, any further digit is
                    // refused, even one typed before the others.
                    val sourceList = dest?.removeRange(dstart, dend)?.split(".")
                    // With no point in the remaining text, a field that already holds as many
                    // digits as the integer limit refuses more input: with "3v2" and "123", a
                    // fourth digit is dropped, though a point still passes the check above.
                    if (sourceList?.size == 1) {
                        //没有小数点
                        if (sourceList[0].length >= regList[0].toInt()) {//整数的长度
                            return source?.subSequence(start, end - source.length) //输入无效靠左变成空
                        }
                    } else { //存在小数点
                        // Any exception raised inside this block is swallowed, and the input falls
                        // through to the final null, so it is accepted.
                        try {
                            // Typing before the point counts against the integer limit.
                            val part = if (dstart <= (dest?.indexOf('.') ?: -1)) 0 else 1
                            // With "3v2" and "12.5", typing at the end (dstart 4, point at index
                            // 2) checks part 1, whose length 1 is below 2, so the digit is
                            // accepted; once the field reads "12.55", another decimal is refused,
                            // while a digit at dstart 0 checks "12" against 3 and is accepted.
                            val subLength: Int? = sourceList?.get(part)?.length ?: 0
                            if (subLength!! >= regList[part].toInt() && source != null) {//小数的长度
                                return source.subSequence(
                                    start,
                                    end - source.length
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                    return null
                }
            })
        }
        val windowLp =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        valueText.setBackgroundResource(R.drawable.bg_edit_card)
        valueText.setPadding(DensityUtils.dp2px(10f), 0, 0, 0)
        windowLp.bottomMargin = 10
        valueText.layoutParams = windowLp

        // Kotlin string templates print a null label or valueEnd as the text null.
        labelText.text = "${label}(${valueEnd}):"
        // The keyboard offers digits and a decimal point; digit limits come only from the filter
        // above, so with no inputFilter any length is allowed.
        valueText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        valueText.setText(value)

        val unitText = TextView(context)
        unitText.text = valueUnit
        unitText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            rightMargin = ViewUtil.dp2px(context, 10)
        }

        // The row uses LinearLayout's default horizontal orientation: the label and the input both
        // carry weight 1, and the unit sits between them at its own width.
        ll.addView(labelText)
        ll.addView(unitText)
        ll.addView(valueText)

        // Registers the field on the dialog passed in, which setLabelAndValue always gives as this
        // instance, so the submit handler can read it back.
        XTargetDialog.valueEditArray.add(valueText)


        rootView.addView(ll)
    }

}
