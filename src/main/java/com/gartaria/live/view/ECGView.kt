/*
 * Draws a fixed grid and, over it, an ECG trace from numeric strings. setData stores the strings,
 * and parseSamples turns them into floats, caps their count at the view width in pixels, and
 * derives xStep and yScale from the current size. onLayout re-reads the size and parses again, so
 * data set before layout is rescaled once the size is known. onDraw paints grid lines every 15 px,
 * thicker every 75 px. It then draws the trace from the left edge at mid-height, with each sample
 * clamped to ±8 and scaled so that ±10 would span the full height.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ECGView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private val strokeDp = 1f
    private val gridDp = 5f

    /**
     * Half of the value range that maps to the full height. Trace values are clamped to 80% of it.
     */
    private val amplitudeLimit = 10f

    private var strokePx = 0f
    private var gridPx = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f

    private var columnCount = 0
    private var columnSpacing = 0f
    private var rowCount = 0
    private var rowSpacing = 0f

    private var paint: Paint? = null

    private var thinStrokePx = 0f
    private var samples: FloatArray? = null
    private var tracePath: Path? = null
    private var ecgPath: Path? = null
    private var pointCount: Int = 0

    private var dataStrings: Array<String>? = null
    private var xStep: Float = 0f
    private var yScale: Float = 0f

    private val thinStrokeDp = 1f

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, density 2.75 × 1
     * dp = 2.75, plus 0.5 is 3.25, which becomes 3 px.
     */
    private fun dpToPx(dipValue: Float): Int {
        return (context.resources.displayMetrics.density * dipValue + 0.5f).toInt()
    }

    private fun initPaints() {
        paint = Paint()
        tracePath = Path()
        ecgPath = Path()
    }

    private fun parseSamples() {
        // A non-numeric string throws inside the loop and is caught. samples is then the new array
        // with the later entries left at 0, while pointCount, xStep and yScale keep their previous
        // values.
        try {
            if (dataStrings == null) return
            var totalPoints = dataStrings!!.size
            // One sample per pixel at most. For example, 1000 strings on a 720 px wide view keep
            // only the first 720. Before layout the width is 0, so samples ends up empty.
            if (totalPoints > viewWidth) totalPoints = viewWidth.toInt()
            samples = FloatArray(totalPoints)
            for (i in samples!!.indices) {
                samples!![i] = dataStrings!![i].toFloat()
            }
            pointCount = samples!!.size
            // For example, 720 px / 720 samples gives 1 px per sample. With zero samples this
            // float division gives NaN, but onDraw returns before drawing an empty trace.
            xStep = viewWidth / pointCount
            // For example, a 400 px height gives 400 / 20 = 20 px per unit.
            yScale = viewHeight / (amplitudeLimit * 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.also { paint ->
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#EBEBEB")
            paint.strokeWidth = strokePx
            paint.isAntiAlias = true
            var x = 0
            while (x < viewWidth) {
                // The positions are raw pixels, not gridPx. With a step of 15, every fifth line
                // (0, 75, 150…) is drawn at 2 px.
                if (x % 75 == 0) {
                    paint.strokeWidth = 2f
                } else {
                    paint.strokeWidth = 1f
                }
                canvas.drawLine(x.toFloat(), 0f, x.toFloat(), viewHeight, paint)
                x += 15
            }

            var y = 0
            while (y < viewHeight) {
                if (y % 75 == 0) {
                    paint.strokeWidth = 2f
                } else {
                    paint.strokeWidth = 1f
                }
                canvas.drawLine(0f, y.toFloat(), viewWidth, y.toFloat(), paint)
                y += 15
            }
        }

        if (samples == null || samples!!.isEmpty()) {
            return
        }
        paint?.also { paint ->
            paint.reset()
            tracePath?.reset()
            ecgPath?.reset()
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#F13848")
            paint.strokeWidth = strokePx
            paint.isAntiAlias = true
            ecgPath?.also { path ->
                path.moveTo(0f, viewHeight / 2)
                samples?.forEachIndexed { index, sample ->
                    val x = index * xStep
                    var normalizedSample = sample
                    if (normalizedSample > 0) {
                        if (normalizedSample > amplitudeLimit * 0.8f) {
                            normalizedSample = amplitudeLimit * 0.8f
                        }
                    } else {
                        if (normalizedSample < -amplitudeLimit * 0.8f) {
                            normalizedSample = -amplitudeLimit * 0.8f
                        }
                    }
                    // Up is negative in screen coordinates. With height 400 and yScale 20, a
                    // sample of 12 is clamped to 8, giving y = 200 − 160 = 40.
                    val y = viewHeight / 2 - normalizedSample * yScale
                    path.lineTo(x, y)
                }
                canvas.drawPath(path, paint)
            }

        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()

        strokePx = dpToPx(strokeDp).toFloat()
        gridPx = dpToPx(gridDp).toFloat()

        columnCount = (viewWidth / gridPx).toInt()
        columnSpacing = viewWidth / columnCount

        rowCount = (viewHeight / gridPx).toInt()
        rowSpacing = viewHeight / rowCount
        thinStrokePx = dpToPx(thinStrokeDp).toFloat()
        // Parses again here because the cap and the scales depend on the size measured just above.
        parseSamples()
    }

    fun setData(data: List<String>) {
        // postInvalidate only schedules a redraw, so the draw normally sees the samples parsed
        // below even though it is requested first.
        postInvalidate()
        dataStrings = data.toTypedArray<String>()
        parseSamples()
    }
}
