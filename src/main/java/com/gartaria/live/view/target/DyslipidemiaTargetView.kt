/*
 * Draws a lipid target chart with one row per lipid measure, read from the DyslipidemiaTarget
 * passed to setDyslipidemiaTarget. The setter stores the data and calls invalidate, and onDraw
 * then splits the height minus bottomPadding into itemCount slots. It calls drawRow for four rows
 * with hard-coded names, fed by tgTarget, tcTarget, hdlTarget and ldlTarget. Each row shows a
 * name, an optional initial-value box and a target box at the right, joined by a curve. The last
 * drawn row passes its boxes to BaseTargetView.drawLabels.
 */
package com.gartaria.live.view.target

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.utils.DensityUtils

class DyslipidemiaTargetView : BaseTargetView {
    /**
     * The height is split into five slots while onDraw fills four rows (0 to 3), so one slot stays
     * empty; drawRow uses itemCount - 2 to find row 3.
     */
    private var itemCount = 5

    private val initialFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dashed stroke, 10 px on and 10 px off, for the guide that drops from the first row's initial
     * box.
     */
    private var dashedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val targetPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val namePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Only the orange curve from the initial box to the target box exists here; there is no
     * current-value segment.
     */
    private val initialLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    private var dyslipidemiaTarget: DyslipidemiaTarget? = null
    /**
     * Pixels left below the rows; with measuredHeight 1070, each of the five slots is 200 px.
     */
    val bottomPadding = 70f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        initialFillPaint.color = Color.parseColor("#FFB74A")
        initialFillPaint.strokeWidth = 15f
        targetFillPaint.color = Color.parseColor("#0D8AFF")
        targetFillPaint.strokeWidth = 15f

        dashedPaint.isAntiAlias = true
        dashedPaint.style = Paint.Style.STROKE
        dashedPaint.color = Color.parseColor("#FF9E67")
        val pathEffect = DashPathEffect(floatArrayOf(10f, 10f, 10f, 10f), 5f)
        dashedPaint.strokeWidth = 6f
        dashedPaint.pathEffect = pathEffect

        namePaint.color = Color.parseColor("#666666")
        namePaint.textSize = DensityUtils.dp2px(context, 12).toFloat()
        namePaint.textAlign = Paint.Align.CENTER

        targetPaint.color = Color.parseColor("#666666")
        targetPaint.textSize = DensityUtils.dp2px(context, 9).toFloat()
        targetPaint.textAlign = Paint.Align.CENTER

        textPaint.color = Color.parseColor("#FFFFFF")
        textPaint.textSize = DensityUtils.dp2px(context, 12).toFloat()
        textPaint.textAlign = Paint.Align.CENTER

        initialLinePaint.color = Color.parseColor("#FF8C4A")
        initialLinePaint.strokeWidth = 6f
        initialLinePaint.style = Paint.Style.STROKE

    }




    /**
     * Lays out a row like the blood pressure chart, but with no current-value box, 20 px side
     * margins and a reversed offset sign, so a higher initial value lifts the initial box above
     * the target box. A null item draws only the name and an empty target box.
     */
    private fun drawRow(
        canvas: Canvas,
        position: Int,
        itemHeight: Float,
        content: String,
        item: HomePageHealthTarget?
    ) {
        // The offset step is a sixth of the row; 200 px rows give 33.3 px, which toInt truncates
        // to 33.
        val lineHeight = itemHeight / 6

        val hasInitialValue = item?.initialValue != null
        val initialValue = item?.initialValue ?: 0f
        val targetValue = item?.targetValue ?: 0f
        // offset between the initial row and the target row, depending on the direction of change
        val breakValue: Float =
            if (initialValue > targetValue) lineHeight else if (targetValue > initialValue) -lineHeight else 0f

        // limit the offset to half a row in either direction
        var tHeight: Int = breakValue.toInt()
        // With itemHeight 300 the limit is 150, so a step of 50 passes unchanged.
        if (tHeight > 0 && tHeight > itemHeight / 2) {
            tHeight = (itemHeight / 2).toInt()
        } else if (tHeight < 0 && tHeight < -itemHeight / 2) {
            tHeight = -(itemHeight / 2).toInt()
        }

        val top: Float = position * itemHeight + DensityUtils.dp2px(context, 12)
        // The name and initial boxes sit at targetTop; nameTop cancels the offset and puts the
        // target box at the row top.
        val targetTop: Float = (top - tHeight)
        val nameTop = targetTop + tHeight

        // A third of the row, with a 70 px floor; the guide end and the label top are both
        // measured up from the bottom by this height.
        var initialHeight: Float = itemHeight / 3
        if (initialHeight < 70) {
            initialHeight = 70f
        }
        val nameWidth: Float = 160f
        val initialWidth: Float = nameWidth
        val targetWidth: Float = nameWidth

        val nameRectF =
            RectF(20f, targetTop, 20f + nameWidth, targetTop + initialHeight)
        val cx = nameRectF.centerX()
        val cy = nameRectF.centerY()

        // The name box centre is at x 100, so the initial box spans 180 to 340, starting right
        // where the name box ends.
        val initialLeft: Float = nameRectF.centerX() * 1.8f
        val initialRecF = RectF(
            initialLeft,
            targetTop,
            initialLeft + initialWidth,
            targetTop + initialHeight
        )

        // The target box keeps a 20 px gap from the right edge.
        val rect = RectF(
            measuredWidth - 20f - targetWidth,
            nameTop,
            measuredWidth.toFloat() - 20f,
            nameTop + initialHeight
        )

        val fontMetrics = textPaint.fontMetrics
        val en = fontMetrics.bottom


        // The guide is drawn first, then the curve, then the box, so the filled box covers both
        // line ends at its centre.
        if (hasInitialValue) {
            if (position == 0) {
                canvas.drawLine(
                    initialRecF.centerX(),
                    initialRecF.centerY(),
                    initialRecF.centerX(),
                    measuredHeight.toFloat() - initialHeight,
                    dashedPaint
                )
            }
            val initialPath = Path()
            initialPath.moveTo(initialRecF.centerX(), initialRecF.centerY() + en)
            // The control point sits nameWidth to the right of the initial centre and 40 px lower,
            // so the curve bows downward.
            initialPath.quadTo(
                initialRecF.centerX() + nameWidth,
                initialRecF.centerY() + en + 40,
                rect.centerX(),
                rect.centerY() + en
            )

            canvas.drawPath(initialPath, initialLinePaint)

            canvas.drawRoundRect(initialRecF, 30f, 30f, initialFillPaint)
            canvas.drawText(
                item?.initialValue?.toString() ?: "",
                initialRecF.centerX(),
                initialRecF.centerY() + en,
                textPaint
            )

        }

        canvas.drawText(content, cx, cy + en, namePaint)

        canvas.drawRoundRect(rect, 30f, 30f, targetFillPaint)
        canvas.drawText(
            item?.targetValue?.toString() ?: "",
            rect.centerX(),
            rect.centerY() + en,
            textPaint
        )

        // itemCount - 2 is row 3, the last row onDraw draws. Null is passed for the absent current
        // box, and no paddingBottom is added to the label top.
        if (position == itemCount - 2) {
            BaseTargetView.drawLabels(
                targetPaint,
                item,
                measuredHeight - initialHeight,
                canvas,
                initialRecF,
                null,
                rect,
                startDate,
                endDate
            )
        }
    }

    /**
     * Stores the data and requests a redraw; onDraw reads it on the next pass.
     */
    fun setDyslipidemiaTarget(data: DyslipidemiaTarget) {
        this.dyslipidemiaTarget = data
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = (measuredHeight - bottomPadding) / itemCount

        drawRow(canvas, 0, itemHeight, "甘油三脂", dyslipidemiaTarget?.tgTarget)
        drawRow(canvas, 1, itemHeight, "总胆固醇", dyslipidemiaTarget?.tcTarget)
        drawRow(canvas, 2, itemHeight, "高密度脂蛋白", dyslipidemiaTarget?.hdlTarget)
        drawRow(canvas, 3, itemHeight, "低密度脂蛋白", dyslipidemiaTarget?.ldlTarget)
    }

}
