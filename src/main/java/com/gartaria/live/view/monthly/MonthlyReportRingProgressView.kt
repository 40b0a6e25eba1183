/*
 * Draws a circular progress ring: a full light track circle, then a progress arc that starts at
 * the top and runs clockwise. The arc's colour fades from a start colour to an end colour because
 * it is drawn as many short arcs, each with its own blended colour. Setting progress clamps it to
 * 0..100 and requests a redraw. onDraw fits the ring to the shorter side of the view and centres
 * it.
 */
package com.gartaria.live.view.monthly

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

import kotlin.math.max
import kotlin.math.min

class MonthlyReportRingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * An 8dp stroke converted to pixels with the screen density.
     */
    private val strokeWidthPx = 8f * context.resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = TRACK_COLOR.toInt()
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    var progress: Int = 0
        set(value) {
            // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        if (size <= 0f) return
        // The radius is inset by half the stroke so the stroke stays inside the view: size 200
        // with stroke 16 gives radius 92, so the outer edge reaches 100.
        val radius = (size - strokeWidthPx) / 2f
        val cx = width / 2f
        val cy = height / 2f
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)
        drawProgressArc(canvas)
    }

    private fun drawProgressArc(canvas: Canvas) {
        // Zero progress draws only the track.
        if (progress <= 0) return
        // Progress 50 gives a 180° sweep, which gives max(24, 36) = 36 steps of 5° each.
        val sweep = progress / 100f * 360f
        // The gradient is drawn as many short arcs, each blended between the start and end colour
        val steps = max(24, (sweep / 5f).toInt())
        val stepSweep = sweep / steps
        for (i in 0 until steps) {
            // t runs from 0 at the first segment to 1 at the last, so the ends show the pure start
            // and end colours.
            val t = if (steps <= 1) 0f else i.toFloat() / (steps - 1)
            progressPaint.color = ColorUtils.blendARGB(PROGRESS_START_COLOR.toInt(), PROGRESS_END_COLOR.toInt(), t)
            // -90° is the top of the circle, and segments follow one another clockwise from there.
            val startAngle = -90f + i * stepSweep
            canvas.drawArc(arcBounds, startAngle, stepSweep, false, progressPaint)
        }
    }

    companion object {
        private const val STROKE_WIDTH_DP = 8f
        private const val TRACK_COLOR = 0xFFE8F0FF.toInt()
        private const val PROGRESS_START_COLOR = 0xFF23C6AB.toInt()
        private const val PROGRESS_END_COLOR = 0xFF3282FD.toInt()
    }
}
