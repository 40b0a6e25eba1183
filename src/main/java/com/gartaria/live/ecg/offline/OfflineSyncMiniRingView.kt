/*
 * Draws a small progress ring: a white disc in the centre, a light grey full track, and an arc
 * from the top whose sweep follows ringProgress, or a full red ring while ringError is set.
 * onSizeChanged derives the stroke width and arc bounds from the view width, and onDraw uses them.
 * Setting either public property invalidates the view so it redraws.
 */
package com.gartaria.live.ecg.offline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.whoyx.health.app.device.R

class OfflineSyncMiniRingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {

  var ringProgress: Int = 0
    set(value) {
      // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0, and the sweep never passes a full
      // turn.
      field = value.coerceIn(0, 100)
      invalidate()
    }

  var ringError: Boolean = false
    set(value) {
      field = value
      invalidate()
    }

  /**
   * Stays 0 until the first layout, when onSizeChanged sets it.
   */
  private var strokeWidth: Float = 0f
  private val centerPaint: Paint
  private val trackPaint: Paint
  private val progressPaint: Paint
  private val arcRect = RectF()

  init {
    centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = ContextCompat.getColor(context, R.color.white)
    }

    trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
      color = ContextCompat.getColor(context, R.color.color_ffe4e4e4) // 浅灰
    }

    progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // 圆环宽度按视图宽度等比缩放（宽度的 4/56）
    val base = w.toFloat()
    // Scales with width: a 56px-wide view gets a 4px stroke, and a 112px view gets an 8px stroke.
    val stroke = base * 4f / 56f
    strokeWidth = stroke
    trackPaint.strokeWidth = stroke
    progressPaint.strokeWidth = stroke

    // Half the stroke is inset so the stroke stays inside the view; only paddingLeft is used, and
    // it is applied to all four sides.
    val inset = paddingLeft + stroke / 2f
    arcRect.set(inset, inset, w - inset, h - inset)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val cx = width / 2f
    val cy = height / 2f
    val side = width.coerceAtMost(height).toFloat()

    // 中心实心白圆：半径约为 (side - stroke) / 2，去掉圆环
    val innerRadius = (side - strokeWidth) / 2f - (strokeWidth / 2f)

    // The radius works out to side/2 - stroke, so side 56 with stroke 4 gives 24.
    canvas.drawCircle(cx, cy, innerRadius, centerPaint)

    // 背景圆环
    canvas.drawArc(arcRect, -90f, 360f, false, trackPaint)

    // ring 色：绿，错误时红
    val ringColor = ContextCompat.getColor(context, if (ringError) R.color.color_f66c6c else R.color.text_green)
    progressPaint.color = ringColor

    // An error forces a full circle whatever the progress; otherwise progress 50 gives 180
    // degrees, drawn clockwise from -90 (the top).
    val sweep = if (ringError) 360f else (360f * ringProgress / 100f)
    // At zero progress without an error, only the grey track shows.
    if (sweep > 0f) {
      canvas.drawArc(arcRect, -90f, sweep, false, progressPaint)
    }
  }
}
