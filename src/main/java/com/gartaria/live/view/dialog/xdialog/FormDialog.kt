/*
 * Builds a bottom form of up to four numeric rows from label/value pairs and returns the typed
 * values on confirm. The bind step in show calls fillRows, which records the item, clears inputs
 * and calls addRow once per pair. addRow skips null values and adds each EditText it creates to
 * inputs in row order, so the list passed to onOk lines up with the non-null values only. An
 * optional pattern in label4Filter caps the digits before and after the decimal point, and it
 * applies to every row.
 */
package com.gartaria.live.view.dialog.xdialog

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.gartaria.live.utils.DensityUtils
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class FormDialog(private val layoutId: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    /**
     * Holds the item built by the most recent fillRows.
     */
    private var currentItem: FormItem? = null

    /** 用于保存所有 EditText */
    val inputs = ArrayList<EditText>()

    class FormItem(
        val label1: String?, val value1: String?,
        val label2: String?, val value2: String?,
        val label3: String?, val value3: String?,
        val label4: String?, val value4: String?,
        val valueUnit: String?
    )

    object ValueFormatter {
        // A null flag counts as visible, so only true hides the value.
        fun valueIfVisible(value1: String?, value1EditHide: Boolean?): String? =
            if (value1EditHide == true) null else value1
    }


    /** 动态新增一行表单 */
    private fun addRow(
        formLayout: LinearLayout,
        label4Filter: String?,
        labelUnit: String?,
        owner: FormDialog,
        label: String?,
        value: String?,
        rightTip: String?
    ) {
        // A null value means no row, and so no entry in inputs or in the list given to onOk.
        if (value == null) return

        val context = formLayout.context

        // 横向布局
        val row = LinearLayout(context)

        // 左侧标题
        val tvLabel = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

        // 输入框
        val etInput = EditText(context)

        // label4Filter takes the form "<integer digits>v<decimal digits>". With "3v2", "125" takes
        // no fourth integer digit and "12.34" takes no third decimal.
        if (label4Filter != null) {
            val filter = object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // The pattern is split again on every call, that is, on every keystroke.
                    val filtersArray = label4Filter.split("v")
                    // Without a second part, such as "5", limitAll is 0 and the decimal point is
                    // refused below.
                    val limitAll = if (filtersArray.size == 2) filtersArray[1].toInt() else 0

                    if (source == ".") {
                        return if (limitAll == 0) {
                            // Cutting the whole length of source off its end leaves nothing, which
                            // drops the typed text.
                            source.subSequence(start, end - source.length)
                        } else null
                    }
                    // dest is the text before the edit, so a single part means it has no point
                    // yet.
                    val filters = dest?.split(".")
                    // 判断是否整数
                    if (filters != null && filters.size == 1) {
                        // Characters being replaced are subtracted. With "3v2", dest "123" and all
                        // three digits selected, 3 - 3 = 0 is below 3, so the replacement is
                        // allowed.
                        if (filters[0].length - (dend - dstart) >= filtersArray[0].toInt()) {
                            return source?.subSequence(start, end - source.length)
                        }
                    } else {
                        try {
                            // After the point, digits are refused once the decimal part reaches
                            // the limit. A pattern without a second part throws here, and the
                            // catch lets the input through.
                            // Typing before the point counts against the integer limit.
                            val part = if (dstart <= (dest?.indexOf('.') ?: -1)) 0 else 1
                            val afterPoint = filters?.get(part)?.length ?: 0
                            // Example: with "12.34" and the cursor after the 4, dstart 5 is past
                            // the point at index 2. Part 1 then has 2 digits, and the limit of 2
                            // refuses the key.
                            if (afterPoint >= filtersArray[part].toInt()) {
                                return source?.subSequence(start, end - source.length)
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    // null keeps the edit as typed.
                    return null
                }
            }
            etInput.filters = arrayOf(filter)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        etInput.setBackgroundResource(R.drawable.bg_edit_card)
        etInput.setPadding(DensityUtils.dp2px(10F),0,0,0)
        // Raw pixels, unlike the dp-converted padding and margin around it.
        params.bottomMargin = 10
        etInput.layoutParams = params
        // The caller's unit goes inside the label, and the value unit is shown in tvRight through
        // rightTip.
        tvLabel.text = "$label($labelUnit):"
        etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        etInput.setText(value)

        val tvRight = TextView(context).apply {
            text = rightTip
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = DensityUtils.dp2px(context, 10)
            }
        }

        // Children are ordered label, tip, then field. The label and the field share the spare
        // width by weight 1 each.
        row.addView(tvLabel)
        row.addView(tvRight)
        row.addView(etInput)
        // Stored on the owner so the confirm handler can read the values in creation order.
        owner.inputs.add(etInput)
        formLayout.addView(row)
    }

    /** 根据给入的值填充表单 */
    fun fillRows(
        rootView: LinearLayout,
        label1: String?, value1: String?,
        label2: String?, value2: String?,
        label3: String?, value3: String?,
        label4: String?, value4: String?,
        labelUnit: String?,
        valueUnit: String?,
        label4Filter: String?
    ) {
        val item =
            FormItem(label1, value1, label2, value2, label3, value3, label4, value4, valueUnit)
        currentItem = item
        // Emptied so values from an earlier bind are not returned again.
        inputs.clear()

        addRow(rootView, label4Filter, labelUnit, this, item.label1, item.value1, item.valueUnit)
        addRow(rootView, label4Filter, labelUnit, this, item.label2, item.value2, item.valueUnit)
        addRow(rootView, label4Filter, labelUnit, this, item.label3, item.value3, item.valueUnit)
        addRow(rootView, label4Filter, labelUnit, this, item.label4, item.value4, item.valueUnit)
    }

    /** 显示对话框 */
    fun show(
        label1: String?, value1: String?,
        label2: String?, value2: String?,
        label3: String?, value3: String?,
        label4: String?, value4: String?,
        labelUnit: String?,
        valueUnit: String?,
        label4Filter: String?,
        onOk: (List<String>) -> Unit,
        onCancle: () -> Unit
    ) {
        dialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layoutId) {

                override fun onBind(baseDialog: BottomDialog?, view: View) {
                    val tvSubmit = view.findViewById<TextView>(R.id.tv_submit)
                    val tvDismiss = view.findViewById<TextView>(R.id.tv_dismiss)
                    val llRoot = view.findViewById<LinearLayout>(R.id.ll_root)

                    // 填充行
                    fillRows(
                        llRoot,
                        label1, value1,
                        label2, value2,
                        label3, value3,
                        label4, value4,
                        labelUnit, valueUnit, label4Filter
                    )


                    // 确认按钮
                    tvSubmit.setOnClickListener { submitView ->
                        val values = inputs.map { it.text.toString() }
                        // If every value is null, no rows exist and onOk is skipped, but the
                        // dialog still closes.
                        if (values.isNotEmpty()) {
                            onOk(values)
                        }
                        dialog.dismiss()

                    }
                    tvDismiss.setOnClickListener { dismissView ->
                        onCancle()
                        dialog.dismiss()
                    }
                }
            })
            .setAllowInterceptTouch(false)
            .setCancelable(true)
    }
}
