/*
 * Data-binding adapters for TextView. One builds the text from an optional prefix, the value and
 * an optional suffix, and styles only the value's range. The other maps a boolean onto the view's
 * selected state.
 */
package com.gartaria.live.ex

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.gartaria.live.utils.ViewUtil

import kotlin.jvm.JvmStatic

object TextViewEx {

    @JvmStatic
    @BindingAdapter(value = ["value", "start", "end", "valueColor", "valueSize"], requireAll = false)
    fun setValue(textView: TextView, value: Any?, start: String?, end: String?, valueColor: String?, valueSize: Int?) {
        // A null value leaves the current text untouched, while a null start or end adds nothing.
        value ?: return
        val sequence = "${start ?: ""}${value}${end ?: ""}"

        val builder = SpannableStringBuilder(sequence)
        val startLen = start?.length ?: 0
        // endLen is an end index, not a length. For example, start "¥" with value 12.5 styles the
        // range from 1 to 5.
        val endLen = startLen + value.toString().length
        valueColor?.let {
            // parseColor takes strings such as "#RRGGBB" and throws on a format it doesn't know.
            val color = Color.parseColor(it)
            val span = ForegroundColorSpan(color)
            builder.setSpan(span, startLen, endLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } ?: run {
            val size = ViewUtil.dp2px(textView.context, 18)
            val span = AbsoluteSizeSpan(size)
            builder.setSpan(span, startLen, endLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        
        // valueSize is in dp and adds its span whether or not a colour was set, so colour and size
        // can both apply.
        valueSize?.let {
            val size = ViewUtil.dp2px(textView.context, it)
            val span = AbsoluteSizeSpan(size)
            builder.setSpan(span, startLen, endLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
    }

    @JvmStatic
    @BindingAdapter(value = ["select"])
    fun setChecked(textView: TextView, select: Boolean) {
        textView.isSelected = select
    }
}
