package com.gartaria.live.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One figure of the day's sleep page: a title, the value with its unit, and a status tag whose
 * background and text colour tell its level.
 */
class MenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val value = TextView(context)
    private val unit = TextView(context)
    private val status = TextView(context)

    init {
        orientation = VERTICAL
        listOf(title, value, unit, status).forEach { addView(it) }
    }

    fun setTitle(text: String?) { title.text = text }
    fun setSleepTime(text: String?) { value.text = text }
    fun setSleeptimeDe(text: String?) { unit.text = text }
    fun setStatusText(text: String?) { status.text = text }
    fun setStatusColor(background: Drawable?) { status.background = background }
    fun setStatusTextColor(color: Int) { status.setTextColor(color) }
}
