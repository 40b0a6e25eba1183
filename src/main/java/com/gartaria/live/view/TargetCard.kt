/*
 * Shows a card with a title and up to four label/value rows, filled from layout attributes by
 * bindTargetCard. A click on the card goes one of two ways. If an OnLabelClickListener is set, it
 * receives the raw bound values; if not, a multi-input dialog opens through DialogUtil and the
 * entered strings go to an OnCardChangedListener, but only when none is empty. Every constructor
 * calls initView, so dataBinding is set before any setter can run.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.gartaria.live.databinding.ViewTargetCardBinding
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.dialog.xdialog.FormDialog
import com.whoyx.health.app.device.R

class TargetCard : LinearLayout {
    lateinit var dataBinding: ViewTargetCardBinding
    /**
     * This is read when the card is clicked, not when values are bound, so setting it after
     * binding still sends clicks here instead of to the dialog.
     */
    var labelClickListener: OnLabelClickListener? = null


    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }


    private fun initView(attrs: AttributeSet?) {
        dataBinding =
            ViewTargetCardBinding.inflate(LayoutInflater.from(context), this, true)
        // This exposes the card to the layout's expressions as the handler variable.
        dataBinding.handler = this
    }

    /**
     * This always writes the text, so null clears it. It does not change any row visibility,
     * unlike setLabel2 to setLabel4.
     */
    fun setLabel1(string: String?) {
        dataBinding.tvLabel1.text = string
    }

    fun setLabel2(string: String?) {
        // Null or empty input returns without touching ll2, so the row keeps its earlier
        // visibility and text. Nothing in this class sets ll2 back to GONE.
        if (string == null || string.isEmpty()) {
            return
        }
        dataBinding.ll2.visibility = VISIBLE
        dataBinding.tvLabel2.text = string
    }

    fun setLabel3(string: String?) {
        if (string == null || string.isEmpty()) {
            return
        }
        dataBinding.ll3.visibility = VISIBLE
        dataBinding.tvLabel3.text = string
    }

    fun setLabel4(string: String?) {
        if (string == null || string.isEmpty()) {
            return
        }
        dataBinding.ll4.visibility = VISIBLE
        dataBinding.tvLabel4.text = string
    }

    fun setLabelClick(listener: OnLabelClickListener) {
        this.labelClickListener = listener
    }

    var label1ClickListener: ((String) -> Unit)? = null
    var label2ClickListener: ((String) -> Unit)? = null
    var label3ClickListener: ((String) -> Unit)? = null
    var label4ClickListener: ((String) -> Unit)? = null

    /**
     * This receives every bound label and value when the card is clicked, in place of the dialog.
     */
    interface OnLabelClickListener {
        fun onLabelClick(labelValues: LabelValues)
    }

    /**
     * This receives the dialog's entered strings, and only when every one is non-empty.
     */
    interface OnCardChangedListener {
        fun onChanged(list: List<String>)
    }

    /**
     * Like the labels, the title row ll1 is only made visible here, and only for non-empty text.
     */
    fun setTitle(string: String?) {
        if (string == null || string.isEmpty()) {
            return
        }
        dataBinding.ll1.visibility = VISIBLE
        dataBinding.tvTitle.text = string
    }

    fun setValue1(string: String?) {
        dataBinding.tvValue1.text = string
    }

    fun setValue2(string: String?) {
        dataBinding.tvValue2.text = string
    }

    fun setValue3(string: String?) {
        dataBinding.tvValue3.text = string
    }

    fun setValue4(string: String?) {
        dataBinding.tvValue4.text = string
    }

    companion object TargetCardBinder {
        @JvmStatic
        @BindingAdapter(
            value = [
                "title",
                "label1",
                "label2",
                "label3",
                "label4",
                "value1",
                "value2",
                "value3",
                "value4",
                "valueBegin",
                "valueEnd",
                "value1EditHide",
                "inputFilter",
                "cartChanged"
            ],
            requireAll = false
        )
        fun bindTargetCard(
            targetCard: TargetCard,
            title: String?,
            label1: String?,
            label2: String?,
            label3: String?,
            label4: String?,
            value1: String?,
            value2: String?,
            value3: String?,
            value4: String?,
            valueBegin: String?,
            valueEnd: String?,
            value1EditHide: Boolean?,
            inputFilter: String?,
            cardChanged: OnCardChangedListener?,
        ) {
            // Labels and the title are applied before the values, and each setter works on its own
            // row.
            targetCard.setTitle(title)
            targetCard.setLabel1(label1)
            targetCard.setLabel2(label2)
            targetCard.setLabel3(label3)
            targetCard.setLabel4(label4)
            // Kotlin string concatenation turns a null value into the text "null", while a null
            // valueBegin or valueEnd becomes an empty string. For example, valueBegin null, value1
            // "60" and valueEnd "kg" show "60kg".
            targetCard.setValue1(
                (valueBegin ?: "") + value1 + (valueEnd ?: "")
            )
            targetCard.setValue2((valueBegin ?: "") + value2 + (valueEnd ?: ""))
            targetCard.setValue3((valueBegin ?: "") + value3 + (valueEnd ?: ""))
            targetCard.setValue4((valueBegin ?: "") + value4 + (valueEnd ?: ""))
            // The click listener is replaced on each binding pass. The lambda captures that pass's
            // raw values, without the prefix and suffix, so a click always uses the latest bound
            // data.
            targetCard.setOnClickListener {
                setTargetValueImpl(
                    targetCard,
                    label1,
                    value1,
                    value1EditHide,
                    label2,
                    value2,
                    label3,
                    value3,
                    label4,
                    value4,
                    valueEnd,
                    valueBegin,
                    inputFilter,
                    cardChanged,
                    it
                )
            }
        }

        private fun setTargetValueImpl(
            targetCard: TargetCard,
            label1: String?,
            value1: String?,
            value1EditHide: Boolean?,
            label2: String?,
            value2: String?,
            label3: String?,
            value3: String?,
            label4: String?,
            value4: String?,
            valueEnd: String?,
            valueBegin: String?,
            inputFilter: String?,
            cardChanged: OnCardChangedListener?,
            view: View
        ) {
            // The listener is chosen at click time. When one is set, the dialog is never opened.
            if (targetCard.labelClickListener != null) {
                Log.d("setTargetValue", "setTargetValue: ")
                // The values are passed in LabelValues' constructor order, which puts valueEnd
                // before valueBegin.
                targetCard.labelClickListener?.onLabelClick(
                    LabelValues(
                        label1,
                        value1,
                        label2,
                        value2,
                        label3,
                        value3,
                        label4,
                        value4,
                        valueEnd,
                        valueBegin,
                        inputFilter,
                    )
                )
            } else {
                Log.d("setTargetValue", "setTargetValue: 1")
                // A fresh flag is created for each click. The callback below can only ever set it
                // to true.
                var isEmpty = false
                DialogUtil.showMultiInputDialog(
                    label1,
                    FormDialog.ValueFormatter.valueIfVisible(value1, value1EditHide),
                    label2,
                    value2,
                    label3,
                    value3,
                    label4,
                    value4,
                    valueEnd,
                    valueBegin,
                    inputFilter,
                    R.layout.view_target_card_dialog,
                    { list: List<String> ->
                        list.forEach {
                            // Every empty field shows its own toast. For example, ["60", "", ""]
                            // shows the message twice, and onChanged is not called.
                            if (it == "") {
                                ToastUtils.showMessage("请输入内容")
                                isEmpty = true
                            }
                        }
                        if (!isEmpty) {
                            // The list is forwarded as received, only when no field is empty.
                            cardChanged?.onChanged(list)
                        }
                    },
                    {
                    })
            }
        }
    }

    /**
     * Only value1 is public. The other fields are private and have no accessors here, so a
     * listener can read only value1.
     */
    class LabelValues(
        private val label1: String?,
        val value1: String?,
        private val label2: String?,
        private val value2: String?,
        private val label3: String?,
        private val value3: String?,
        private val label4: String?,
        private val value4: String?,
        private val valueEnd: String?,
        private val valueBegin: String?,
        private val inputFilter: String?
    )
}
