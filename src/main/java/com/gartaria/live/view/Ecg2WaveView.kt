/*
 * Plots a trace of integer samples. addPoint appends each sample to a bounded queue and
 * invalidates the view. onDraw rebuilds a single path from the queue, scaled vertically to the min
 * and max of the samples shown.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The ECG trace of activity_test_layout: a line through the last points added, the newest at the
 * right edge, scaled to the smallest and largest value shown.
 */
class Ecg2WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val points = ArrayDeque<Int>()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }

    fun addPoint(value: Int) {
        points.addLast(value)
        // Once more than 200 samples are held, the oldest one is dropped, so the trace moves left.
        if (points.size > MAX_POINTS) points.removeFirst()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (points.size < 2) return
        val min = points.min()
        // The range is at least 1, so a flat signal does not divide by zero and is drawn along the
        // bottom edge.
        val range = (points.max() - min).coerceAtLeast(1)
        val step = width.toFloat() / (MAX_POINTS - 1)
        // With fewer than 200 points the line starts right of x=0. For example, 101 points start
        // at width − 100·width/199, about the middle.
        val startX = width - step * (points.size - 1)
        path.reset()
        points.forEachIndexed { i, v ->
            val x = startX + step * i
            val y = height - (v - min) * height.toFloat() / range
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val MAX_POINTS = 200
    }
}
