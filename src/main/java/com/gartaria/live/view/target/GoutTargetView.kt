/*
 * Draws a chart from the bloodUricAcidTarget of a GoutTarget: the initial value in an orange
 * circle, an optional current value in a rounded box, and the target value in a blue box, joined
 * by orange quadratic curves with dashed drop lines. setData stores the GoutTarget and invalidates
 * the view. onDraw then passes it to drawTarget, which works out every shape from the measured
 * size and padding on each draw. When the initial value is above the target, the initial box sits
 * at the top and the target box sits low, so the curve slopes down; otherwise their heights swap.
 * For the last row, drawLabels receives the three rectangles, a label y position, startDate and
 * endDate.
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
import com.gartaria.live.bean.entity.homepage.GoutTarget
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.utils.DensityUtils

class GoutTargetView : BaseTargetView {
    /**
     * Number of rows. onDraw divides the height by it, and labels are drawn only for the row whose
     * index is count - 1.
     */
    private val count = 1

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetBoxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dashedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val targetPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set by setData and read only in onDraw. While it is null, the chart shows just the target
     * box with empty text.
     */
    private var data: GoutTarget? = null

    val namePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curvePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        fillPaint.color = Color.parseColor("#FFFF8C4A")
        fillPaint.strokeWidth = 15f

        targetBoxPaint.color = Color.parseColor("#0D8AFF")
        targetBoxPaint.strokeWidth = 15f

        dashedPaint.isAntiAlias = true
        dashedPaint.style = Paint.Style.STROKE
        dashedPaint.color = Color.parseColor("#FF9E67")
        // Dashes of 10 px on and 10 px off, starting 5 px into the pattern.
        val dashPathEffect =
            DashPathEffect(floatArrayOf(10f, 10f, 10f, 10f), 5f)  // 设置虚线样式
        dashedPaint.strokeWidth = 6f
        dashedPaint.pathEffect = dashPathEffect

        namePaint.color = Color.parseColor("#666666")
        namePaint.textSize = DensityUtils.dp2px(context, 12).toFloat()
        namePaint.textAlign = Paint.Align.CENTER

        targetPaint.color = Color.parseColor("#666666")
        targetPaint.textSize = DensityUtils.dp2px(context, 9).toFloat()
        targetPaint.textAlign = Paint.Align.CENTER


        textPaint.color = Color.parseColor("#FFFFFF")
        textPaint.textSize = DensityUtils.dp2px(context, 12).toFloat()
        textPaint.textAlign = Paint.Align.CENTER

        curvePaint.color = Color.parseColor("#FF8C4A")
        curvePaint.strokeWidth = 6f
        curvePaint.style = Paint.Style.STROKE
    }


    private fun drawTarget(
        canvas: Canvas,
        index: Int,
        itemHeight: Float,
        name: String,
        target: GoutTarget?
    ) {
        // A null target or a null bloodUricAcidTarget both leave data null, and every comparison
        // below then falls back to 0f.
        val data: HomePageHealthTarget? = target?.bloodUricAcidTarget
        val radius = itemHeight / 2
        // Without an initial value, the circle, its dashed line and any curve starting from it are
        // skipped.
        val hasData = data?.initialValue != null

        // The sign follows which way the value must move. With initial 500, target 360 and radius
        // 400, direction is 400 and the name row moves up by 400. Equal or missing values give 0.
        val direction = (if ((data?.initialValue ?: 0f) > (data?.targetValue ?: 0f)) {
            radius
        } else if ((data?.targetValue ?: 0f) > (data?.initialValue ?: 0f)) {
            -radius
        } else {
            0f
        }).toInt()

        val itemTopOffset = index * itemHeight

        val nameOffset = DensityUtils.dp2px(context, 12).toFloat()
        val rectTop =
            itemTopOffset + 0f + nameOffset - direction

        // 框高度至少为 70
        val boxHeight = (itemHeight / 3).coerceAtLeast(70f)
        val bottomBoxHeight = itemHeight / 5
        // Top offset that makes a box end boxHeight above the bottom padding. For example, a
        // height of 870, boxHeight 266.67 and no padding give 336.67.
        val sealedMarginBottom = measuredHeight - boxHeight * 2 - paddingBottom

        // The initial box goes to the top (0) when a fall is needed, and down to
        // sealedMarginBottom otherwise. correctionValue puts the target box at the opposite
        // height.
        val verticalOffset = if ((data?.initialValue ?: 0f) > (data?.targetValue ?: 0f)) {
            0f
        } else {
            sealedMarginBottom
        }

        val correctionValue = if ((data?.initialValue ?: 0f) > (data?.targetValue ?: 0f)) {
            sealedMarginBottom
        } else {
            0f
        }

        // 框宽度的一半
        val rectangleBoxRadius = 100f
        val circleRectangle = RectF(
            20f, rectTop,
            20f + rectangleBoxRadius * 2,
            rectTop + boxHeight
        )
        val centerY = circleRectangle.centerY()
        val centerX = circleRectangle.centerX()

        val leftRectangle = RectF(
            paddingLeft.toFloat(), verticalOffset,
            (paddingLeft + rectangleBoxRadius * 2), verticalOffset + boxHeight
        )

        // The current box starts 1.5 box widths (300 px) right of the left padding, plus 20. It is
        // 140 px wide and sits at itemHeight / 5 whatever the direction.
        val firstLeft = paddingLeft + 1.5f * (rectangleBoxRadius * 2)
        val rightRectangle = RectF(
            firstLeft + 20f, bottomBoxHeight,
            firstLeft + 140f + 20f,
            bottomBoxHeight + boxHeight / 2
        )

        // Placed 20 px in from the right edge of the view, and 200 px wide.
        val targetRectangle = RectF(
            measuredWidth - 20f - rectangleBoxRadius * 2, correctionValue,
            measuredWidth.toFloat() - 20f,
            correctionValue + boxHeight
        )

        val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics

        if (data?.currentValue != null) {
            val initialPath = Path()
            // Curves start and end at the text baseline of each box, which is fontMetrics.bottom
            // below the centre.
            initialPath.moveTo(leftRectangle.centerX(), leftRectangle.centerY() + fontMetrics.bottom)
            // The control point lies 200 px right of the start and 90 px below it, so the curve
            // bows downward.
            initialPath.quadTo(
                leftRectangle.centerX() + rectangleBoxRadius * 2,
                leftRectangle.centerY() + fontMetrics.bottom + 90f,
                rightRectangle.centerX(), rightRectangle.centerY() + fontMetrics.bottom
            )
            if (hasData) {
                canvas.drawPath(initialPath, curvePaint)
            }
            val targetPath = Path()
            targetPath.moveTo(rightRectangle.centerX(), rightRectangle.centerY() + fontMetrics.bottom)
            // The second leg, from the current box to the target box, bows 140 px below its start.
            targetPath.quadTo(
                rightRectangle.centerX() + rectangleBoxRadius * 2,
                rightRectangle.centerY() + fontMetrics.bottom + 140f,
                targetRectangle.centerX(), targetRectangle.centerY() + fontMetrics.bottom
            )
            // Drawn even without an initial value, because a current value exists.
            canvas.drawPath(targetPath, curvePaint)
        } else {
            val path = Path()
            path.moveTo(leftRectangle.centerX(), leftRectangle.centerY() + fontMetrics.bottom)
            path.quadTo(
                leftRectangle.centerX() + rectangleBoxRadius * 2,
                leftRectangle.centerY() + fontMetrics.bottom + 140f,
                targetRectangle.centerX(), targetRectangle.centerY() + fontMetrics.bottom
            )
            if (hasData) {
                canvas.drawPath(path, curvePaint)
            }
        }

        if (hasData) {

            // This dashed line runs down to boxHeight above the bottom of the view. Only row 0
            // draws it.
            if (index == 0) {
                canvas.drawLine(
                    leftRectangle.centerX(), leftRectangle.centerY(),
                    leftRectangle.centerX(), measuredHeight.toFloat() - boxHeight, dashedPaint
                )
            }
            // The 75 px radius is fixed and does not change with the box size.
            canvas.drawCircle(
                leftRectangle.centerX(), leftRectangle.centerY(), 75f,
                fillPaint
            )

            canvas.drawText(
                data?.initialValue?.toString() ?: "",
                leftRectangle.centerX(),
                leftRectangle.centerY() + fontMetrics.bottom, textPaint
            )
        }

        // The non-null check here also lets data be used without ?. in the block below.
        if (data?.currentValue != null) {
            canvas.drawLine(
                rightRectangle.centerX(), rightRectangle.centerY(),
                rightRectangle.centerX(), measuredHeight.toFloat() - boxHeight, dashedPaint
            )

            canvas.drawRoundRect(rightRectangle, 45f, 45f, fillPaint)

            canvas.drawText(
                data.currentValue?.toString() ?: "",
                rightRectangle.centerX(),
                rightRectangle.centerY() + fontMetrics.bottom, textPaint
            )
        }

        canvas.drawText(
            name,
            centerX,
            centerY + fontMetrics.bottom,
            namePaint
        )

        // The target box and its text are drawn in every case. With no data, the text is empty.
        canvas.drawRoundRect(targetRectangle, 45f, 45f, targetBoxPaint)
        canvas.drawText(
            data?.targetValue?.toString() ?: "",
            targetRectangle.centerX(),
            targetRectangle.centerY() + fontMetrics.bottom,
            textPaint
        )

        // With count set to 1 this is always true, so labels are drawn once, at the lower box
        // slot's bottom edge plus nameOffset.
        if (index == count - 1) {
            drawLabels(
                targetPaint, data,
                sealedMarginBottom + boxHeight + nameOffset,
                canvas,
                leftRectangle, rightRectangle, targetRectangle,
                startDate, endDate
            )
        }
    }

    fun setData(data: GoutTarget) {
        this.data = data
        // Schedules onDraw so the new values are painted.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Row height is the measured height minus 70, divided by count. For example, a view 870
        // tall gives 800.
        drawTarget(canvas, 0, (measuredHeight - 70f) / count, "", this.data)

    }
}
