/*
 * Provides a View base that holds the start and end date strings of a target period, plus two
 * stateless drawing helpers that subclasses call from their own onDraw. drawTrendLine joins the
 * centers of up to three boxes (initial, current, target) with quadratic curves. drawLabels writes
 * dates and captions under those same boxes, so both helpers must get the same rectangles in the
 * same order. The dates reach drawLabels only as arguments, so a subclass passes its startDate and
 * endDate fields in explicitly.
 */
package com.gartaria.live.view.target

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.utils.DateUtils

open class BaseTargetView : View {
    var startDate: String? = null
    var endDate: String? = null

    companion object {
        /**
         * Draws nothing when brandTarget is null or both its values are null. Each endpoint is a
         * box center moved down by lineHeight, and each control point sits offset pixels right of
         * the curve's start and further below it, so every curve sags downward.
         */
        fun drawTrendLine(
            brandTarget: HomePageHealthTarget?,
            leftRectF: RectF,
            middleRectF: RectF,
            rightRectF: RectF,
            offset: Int,
            lineHeight: Float, canvas: Canvas, linePaint: Paint, line2Paint: Paint
        ) {

            if (brandTarget?.currentValue != null) {//当前
                // With a current value, the initial-to-current curve uses linePaint with a 40 px
                // dip, and only when an initial value also exists.
                if (brandTarget?.initialValue != null) {
                    val path = Path()
                    path.moveTo(
                        leftRectF.centerX(),
                        leftRectF.centerY() + lineHeight
                    )           //移动到指定位置
                    path.quadTo(
                        leftRectF.centerX() + offset,
                        leftRectF.centerY() + lineHeight + 40,
                        middleRectF.centerX(),
                        middleRectF.centerY() + lineHeight
                    )
                    canvas.drawPath(path, linePaint)
                }
                //当前点-目标点
                val path2 = Path()
                // The current-to-target curve is drawn whenever currentValue exists, even with no
                // initial value, using line2Paint and a deeper 100 px dip.
                path2.moveTo(
                    middleRectF.centerX(),
                    middleRectF.centerY() + lineHeight
                )           //移动到指定位置
                path2.quadTo(
                    middleRectF.centerX() + offset,
                    middleRectF.centerY() + lineHeight + 100,
                    rightRectF.centerX(),
                    rightRectF.centerY() + lineHeight
                )
                canvas.drawPath(path2, line2Paint)
            } else {
                //当前无数据 初始点-目标点
                if (brandTarget?.initialValue != null) {
                    val path = Path()
                    // Without a current value, the curve skips the middle box and runs from
                    // initial to target with a 140 px dip.
                    val targetY = 140
                    path.moveTo(
                        leftRectF.centerX(),
                        leftRectF.centerY() + lineHeight
                    )           //移动到指定位置
                    path.quadTo(
                        leftRectF.centerX() + offset,
                        leftRectF.centerY() + lineHeight + targetY,
                        rightRectF.centerX(),
                        rightRectF.centerY() + lineHeight
                    )
                    canvas.drawPath(path, linePaint)
                }

            }
        }

        /**
         * Writes each date on baseline rectY and its caption lower down, centered on the box's x,
         * with dates reformatted to MM-dd.
         */
        fun drawLabels(
            targetPaint: Paint,
            brandTarget: HomePageHealthTarget?,
            rectY: Float,
            canvas: Canvas,
            leftRectF: RectF,
            middleRectF: RectF?,
            rightRectF: RectF,
            startDate: String?,
            endDate: String?
        ) {
            // Example: a font bottom of 3 px puts the captions 12 px below the dates.
            val lineHeight = targetPaint.fontMetrics.bottom * 4
            //初始
            if (brandTarget?.initialValue != null) {
                canvas.drawText(
                    DateUtils.reformatDate(startDate, "MM-dd"),
                    leftRectF.centerX(),
                    rectY,
                    targetPaint
                )
                canvas.drawText(
                    "初始",
                    leftRectF.centerX(),
                    rectY + lineHeight,
                    targetPaint
                )
            }
            //当前
            if (brandTarget?.currentValue != null && middleRectF != null) {
                // The current point gets only a date, taken from brandTarget.currentDate, and no
                // caption.
                canvas.drawText(
                    DateUtils.reformatDate(brandTarget?.currentDate, "MM-dd"),
                    middleRectF.centerX(),
                    rectY,
                    targetPaint
                )
            }
            //目标
            canvas.drawText(
                DateUtils.reformatDate(endDate, "MM-dd"),
                rightRectF.centerX(),
                rectY,
                targetPaint
            )
            // The target date and this caption have no condition, so they appear even for a null
            // brandTarget.
            canvas.drawText(
                "目标",
                rightRectF.centerX(),
                rectY + lineHeight,
                targetPaint
            )
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only stores the dates and does not invalidate, so they show on the next redraw, such as the
     * one setData triggers in a subclass.
     */
    fun setDates(startDate: String?, endDate: String?) {
        this.startDate = startDate
        this.endDate = endDate
    }

}
