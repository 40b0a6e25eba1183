/*
 * Draws a horizontal ruler whose ticks are 1/divisions of a unit and 8dp apart, with the current
 * value fixed under a centre line. setValues sets the range and value. onTouchEvent turns
 * horizontal drag distance into whole tick steps, which snap and clamp the value and notify the
 * listener. onDraw works out the visible ticks from the value on each invalidate.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * The scale ruler inside RulerView (view_ruler's dsrv_main; the first commit names the widget by
 * its binding field only): ticks of 1/divisionScale with a long, labelled tick at every whole
 * unit, the current value under the centre line. Dragging moves the scale, a tick at a time, within
 * [min, max]; each change is reported to the listener.
 */
class DecimalScaleRulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnValueChangeListener {
        fun onValueChange(value: Float)
    }

    private var value = 0f
    private var minValue = 0f
    private var maxValue = 100f
    private var divisions = 10
    private var listener: OnValueChangeListener? = null
    private var lastX = 0f
    private var dragged = 0f
    private val density = resources.displayMetrics.density
    private val tickSpacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = density
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#26C6AC")
        strokeWidth = 2 * density
    }

    /**
     * This is the value of one tick; with 10 divisions it is 0.1.
     */
    private val perValue get() = 1f / divisions

    fun setValues(value: Float, min: Float, max: Float, divisionScale: Int) {
        minValue = min
        maxValue = max
        // At least one division keeps perValue finite and the modulo in onDraw from dividing by
        // zero.
        divisions = divisionScale.coerceAtLeast(1)
        this.value = value.coerceIn(min, max)
        invalidate()
    }

    fun getValue(): Float = value

    fun setValueChangeListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, and height is 60dp unless the spec says otherwise.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((60 * density).toInt(), heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                dragged = 0f
                // This stops a parent such as a scroll container from taking over the horizontal
                // drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging left brings larger values under the centre line.
                dragged += lastX - event.x
                lastX = event.x
                // Only whole tick spacings move the value, and the remainder stays in dragged. At
                // density 2 the spacing is 16px, so a 40px drag gives 2 ticks and leaves 8px.
                val ticks = (dragged / tickSpacing).toInt()
                if (ticks != 0) {
                    dragged -= ticks * tickSpacing
                    // Rounding to a whole multiple of perValue removes float drift. With 10
                    // divisions, 36.5 plus 2 × 0.1 becomes 367 / 10 = 36.7, which is then clamped
                    // to [min, max].
                    val next = (Math.round((value + ticks * perValue) * divisions) / divisions.toFloat()).coerceIn(minValue, maxValue)
                    // The listener fires only on a real change, so dragging against a bound
                    // reports nothing.
                    if (next != value) {
                        value = next
                        listener?.onValueChange(value)
                        invalidate()
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val bottom = height.toFloat()
        // This is the index of the tick under the centre line; for example, 36.7 × 10 gives 367.
        val current = (value * divisions).roundToInt()
        // This is enough ticks on each side to cover half the width, plus one past the edge.
        val half = (width / tickSpacing / 2).toInt() + 1
        for (i in -half..half) {
            val tick = current + i
            val tickValue = tick / divisions.toFloat()
            if (tickValue < minValue || tickValue > maxValue) continue
            val x = centerX + i * tickSpacing
            // Every divisions-th tick is a whole unit. It is drawn twice as long and labelled with
            // tick / divisions, so tick 370 reads 37.
            val long = tick % divisions == 0
            val length = if (long) bottom * 0.5f else bottom * 0.25f
            canvas.drawLine(x, 0f, x, length, paint)
            if (long) canvas.drawText((tick / divisions).toString(), x, bottom - 4 * density, paint)
        }
        canvas.drawLine(centerX, 0f, centerX, bottom * 0.6f, centerPaint)
    }
}
