package com.gartaria.live.view.inputedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.callback.StateListener

/**
 * 自定义支持粘贴功能的EditText
 */
open class ListenPasteEditText : AppCompatEditText {
    var lisenter: StateListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Paste calls onStop and, when a listener is set, leaves the paste to it; copy calls onStart
     * and cut onReset before super runs, so the listener sees the clipboard before the menu action is applied.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste -> lisenter?.let { it.onStop(); return true }
            android.R.id.copy -> lisenter?.onStart()
            android.R.id.cut -> lisenter?.onReset()
        }
        return super.onTextContextMenuItem(id)
    }
}
