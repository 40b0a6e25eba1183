/*
 * An edit text that fixes its input type to masked password text when it is constructed.
 */
package com.gartaria.live.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 密码输入框：输入的内容以密码形式隐藏显示。
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    init {
        // Runs after the superclass has applied attrs, so any inputType set in layout XML is
        // replaced by this one.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
