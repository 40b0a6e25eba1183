/*
 * A view that draws one red circle outline with an 8px stroke, centred in the view. All three
 * constructors set the same margin and paint, so the view looks the same whichever way it is
 * created.
 */
package com.gartaria.live.view.sleep

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.gartaria.live.utils.ViewUtil

class SleepView: View {

  val circlePaint: Paint = Paint()
  /**
   * 16dp converted to pixels. It is subtracted twice from the radius.
   */
  val Margin: Int

  constructor(context: Context) : super(context){
    Margin = ViewUtil.dp2px(context,16)
    circlePaint.color = Color.RED
    circlePaint.style = Paint.Style.STROKE
    circlePaint.strokeWidth = 8f
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context,attrs){
    Margin = ViewUtil.dp2px(context,16)
    circlePaint.color = Color.RED
    circlePaint.style = Paint.Style.STROKE
    circlePaint.strokeWidth = 8f
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr:
  Int) : super(context, attrs, defStyleAttr){
    Margin = ViewUtil.dp2px(context,16)
    circlePaint.color = Color.RED
    circlePaint.style = Paint.Style.STROKE
    circlePaint.strokeWidth = 8f
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The radius depends on height only. For example, height 300px with Margin 32px gives 150 - 64
    // = 86px. Width is ignored, so a view narrower than the circle cuts it off at the sides.
    canvas.drawCircle(width / 2f, height / 2f, height / 2f - Margin * 2, circlePaint)
  }
}
