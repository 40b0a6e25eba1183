/*
 * Binds an inputFilter attribute that limits an EditText's integer and decimal digit counts, read
 * from a pattern split on "v" (integer limit before it, decimal limit after). The assigned filter
 * replaces all existing filters and re-parses the pattern on every edit.
 */
package com.gartaria.live.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.databinding.BindingAdapter

object InputFilterBindings {
    @JvmStatic
    @BindingAdapter("inputFilter")
    fun setInputFilter(valueEdit: EditText, pattern: String?) {
        pattern ?: return
        valueEdit.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val count = pattern.split("v").toTypedArray()
                val decimalLimit = if (count.size == 2) count[1].toInt() else 0
                val dot = source == "."
                return if (dot) {
                    // A dot is rejected when no decimals are allowed or when the text outside the
                    // replaced range already has one.
                    if (decimalLimit == 0 || dest?.removeRange(dstart, dend)?.contains(".") == true) {
                        // With start 0 and end equal to the source length, this returns an empty
                        // sequence, which drops the typed text; returning null keeps it.
                        source.subSequence(start, end - source.length)
                    } else null
                } else {
                    val dest = if (dest != null) dest.split(".") else null
                    if (dest?.size == 1) {
                        // Input is dropped once the integer part, minus the replaced characters,
                        // has reached the limit: with pattern "5v2", typing into "12345" is
                        // dropped.
                        if (dest[0].length - (dend - dstart) >= count[0].toInt()) {
                            source?.subSequence(start, end - source.length)
                        } else null

                    } else {
                        try {
                            if (dest != null && dstart <= dest[0].length) {
                                if (dest[0].length - (dend - dstart) >= count[0].toInt()) {
                                    source?.subSequence(start, end - source.length)
                                } else null
                            } else {
                                val decimal = if (dest != null) dest[1].length else 0
                                // With pattern "5v2" and text "123.45", typing after the dot is
                                // dropped because 2 decimals already fill the limit; any exception
                                // here, such as a missing decimal limit, lets the edit through.
                                if (decimal >= count[1].toInt()) {
                                    source?.subSequence(start, end - source.length)
                                } else null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        })

    }
}
