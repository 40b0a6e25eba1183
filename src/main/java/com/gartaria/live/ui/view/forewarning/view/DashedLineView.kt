/*
 * Draws one vertical dashed line down the left edge of the view, from the top to its full current
 * height. The paint is set up once at construction and reused on every draw.
 */
package com.gartaria.live.ui.view.forewarning.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DashedLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint()
    init {
        linePaint.color = Color.BLACK
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        // The dash pattern is 5 px drawn and then 5 px skipped, starting with no phase offset.
        linePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)

    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line sits at x = 0, so the view's width never changes what is drawn.
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), linePaint)
    }
}
