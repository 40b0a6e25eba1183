/*
 * Dialog for editing up to four numeric targets. setLabelAndValue stores labels and values in a
 * TargetObj and adds one row per non-null value to the vertical layout from createBodyView. Each
 * row shows a label, a unit and an EditText, and each EditText is appended to valueEditArray. On
 * OK the texts are read back in row order and passed to onOkClick. Rows are only ever added, so
 * calling setLabelAndValue again appends a second set after the first.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.utils.ViewUtil

/**
 * 编辑目标控件
 */
class TargetPicker : ModalDialog {
    /**
     * Holds each value field in the order its row was added; onOk reads this list, so its order
     * matches the labels.
     */
    val valueEditArray = ArrayList<EditText>()

    var onOkClick: ((result: List<String>) -> Unit)? = null

    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId)

    override fun createBodyView(): View {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setPadding(40, 20, 40, 60)

        return linearLayout
    }

    override fun onCancel() {

    }

    override fun onOk() {
        val list = valueEditArray.map { editText -> editText.text.toString() }
        // With no rows there is nothing to report, so the callback is skipped.
        if (list.isNotEmpty()) {
            onOkClick?.invoke(list)
        }
    }

    class TargetObj(
        val label1: String?, val value1: String?, val label2: String?,
        val value2: String?, val label3: String?, val value3: String?,
        val label4: String?, val value4: String?, val valueUnit: String?
    )

    var targetObj: TargetObj? = null

    fun setLabelAndValue(
        label1: String?,
        value1: String?,
        label2: String?,
        value2: String?,
        label3: String?,
        value3: String?,
        label4: String?,
        value4: String?,
        valueEnd: String?,
        valueUnit: String?,
        inputFilter: String?
    ) {
        targetObj = TargetObj(
            label1,
            value1,
            label2,
            value2,
            label3,
            value3,
            label4,
            value4,
            valueUnit
        )

        // bodyView must be the LinearLayout that createBodyView returns. A pair whose value is
        // null gets no row, so with only value1 and value3 set, the result list has two entries.
        renderItem(inputFilter, valueEnd, this, bodyView as LinearLayout, targetObj?.label1, targetObj?.value1, targetObj?.valueUnit)
        renderItem(inputFilter, valueEnd, this, bodyView as LinearLayout, targetObj?.label2, targetObj?.value2, targetObj?.valueUnit)
        renderItem(inputFilter, valueEnd, this, bodyView as LinearLayout, targetObj?.label3, targetObj?.value3, targetObj?.valueUnit)
        renderItem(inputFilter, valueEnd, this, bodyView as LinearLayout, targetObj?.label4, targetObj?.value4, targetObj?.valueUnit)
    }


    private fun renderItem(
        inputFilter: String?,
        e: String?,
        targetPickerView: TargetPicker,
        linearLayout: LinearLayout,
        label: String?,
        value: String?,
        valueUnit: String?
    ) {
        // A null value skips the row even when its label is set; a null label with a value still
        // makes a row.
        value ?: return

        val context = linearLayout.context
        val rowLayout = LinearLayout(context)
        val tvLabel = TextView(context)
        tvLabel.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        val etValue = EditText(context)
        if (inputFilter != null) {
            etValue.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Format "<integer digits>v<decimal digits>"
                    val array = inputFilter.split("v")
                    // nb is the allowed number of decimal digits, 0 when the pattern has no part
                    // after "v". For "3v1" the integer limit is 3 and nb is 1.
                    val nb = if (array.size == 2) array[1].toInt() else 0
                    if (source == ".") {
                        return if (nb == 0) {
                            // Returning a shortened copy of the source drops the typed point when
                            // no decimals are allowed; returning null keeps the input as typed.
                            source.subSequence(start, end - source.length)
                        } else {
                            null
                        }
                    }
                    val split = dest?.split(".")
                    if (split != null && split.size == 1) {
                        // Without a point, the existing length minus the replaced span is checked
                        // against the integer limit: with "3v1" and "120", a fourth digit is
                        // dropped.
                        if (split[0].length - (dend - dstart) >= array[0].toInt()) {
                            return source?.subSequence(start, end - source.length)
                        }
                    } else {
                        try {
                            // Typing before the point counts against the integer limit.
                            val limitReached = if (dstart <= (dest?.indexOf('.') ?: -1)) {
                                (split?.get(0)?.length ?: 0) - (dend - dstart) >= array[0].toInt()
                            } else {
                                (split?.get(1)?.length ?: 0) >= array[1].toInt()
                            }
                            // With "3v1" and "12.5", a digit typed after the point meets the
                            // one-digit decimal limit and is dropped. A parse failure, such as a
                            // pattern with no "v", falls to the catch and lets the input through.
                            if (limitReached && source != null) {
                                return source.subSequence(start, end - source.length)
                            }
                        } catch (_: Exception) {
                        }
                    }
                    return null
                }
            })
        }

        etValue.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        // The label reads as label, then valueEnd in parentheses, then a colon.
        tvLabel.text = "$label($e):"
        etValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        etValue.setText(value)

        val tvUnit = TextView(context)
        tvUnit.text = valueUnit
        val unitLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        unitLayoutParams.rightMargin = ViewUtil.dp2px(context, 10)
        tvUnit.layoutParams = unitLayoutParams

        rowLayout.addView(tvLabel)
        rowLayout.addView(tvUnit)
        rowLayout.addView(etValue)
        // Adding the field here is what lets onOk collect its text later.
        targetPickerView.valueEditArray.add(etValue)

        linearLayout.addView(rowLayout)
    }
}
