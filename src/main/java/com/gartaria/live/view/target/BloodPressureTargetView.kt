/*
 * Draws a two-row chart of blood pressure targets, one row for systolic and one for diastolic
 * values, each taken from the HypertensionTarget passed to setHypertensionTarget. The setter only
 * stores the data and calls invalidate, so onDraw reads it on the next pass. onDraw splits the
 * measured height minus 70 px into two equal rows and calls drawRow for each. drawRow places a
 * name at the left, an optional initial-value box, an optional current-value box about a third of
 * the way across and a target box at the right edge, and joins them with curves. The last row also
 * hands its boxes to BaseTargetView.drawLabels.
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
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.bean.entity.homepage.HypertensionTarget
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R

class BloodPressureTargetView : BaseTargetView {
    /**
     * Number of rows; onDraw divides the height by it, and drawRow uses itemCount - 1 to find the
     * last row, where the labels are drawn.
     */
    private val itemCount = 2

    private val initialFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke with a 10 px on, 10 px off dash pattern, used for the vertical guides that run down
     * from the first row's initial and current boxes.
     */
    private var dashedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val targetPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val namePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Curve paints: orange for the segment that leaves the initial box, blue for the segment from
     * the current box to the target box.
     */
    private val initialLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Set only through setHypertensionTarget; while it is null, both rows draw with empty values.
     */
    private var hypertensionTarget: HypertensionTarget? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        initialFillPaint.color = Color.parseColor("#FFFF8C4A")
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

        targetLinePaint.color = Color.parseColor("#0D8AFF")
        targetLinePaint.strokeWidth = 6f
        targetLinePaint.style = Paint.Style.STROKE

    }




    /**
     * Draws one row in vertical slot position. If item is null, both values count as 0, no initial
     * or current box is drawn, and the target box shows an empty string. Curves and guides are
     * drawn before the boxes so the filled boxes cover their ends.
     */
    private fun drawRow(
        canvas: Canvas,
        position: Int,
        itemHeight: Float,
        content: String,
        item: HomePageHealthTarget?
    ) {
        val lineHeight = itemHeight / 8

        val hasInitialValue = item?.initialValue != null
        val initialValue = item?.initialValue ?: 0f
        val targetValue = item?.targetValue ?: 0f
        // offset between the initial row and the target row, depending on the direction of change
        val breakValue: Float =
            if (initialValue > targetValue) -lineHeight else if (targetValue > initialValue) lineHeight else 0f


        // The offset moves the name, initial and current boxes but not the target box. With
        // itemHeight 400, lineHeight is 50, so an initial value of 150 against a target of 130
        // gives -50 and targetTop = top + 50, while nameTop cancels back to top. No clamp is
        // applied here.
        var tHeight: Int = breakValue.toInt()
        val top: Float = position * itemHeight + DensityUtils.dp2px(context, 12)
        val targetTop: Float = (top - tHeight)
        val nameTop = targetTop + tHeight

        // Box height is a third of the row but never under 70 px; the dashed guide and the label
        // top also use it to stop short of the bottom.
        var initialHeight: Float = itemHeight / 3
        if (initialHeight < 70) {
            initialHeight = 70f
        }
        val nameWidth: Float = 160f
        val initialWidth: Float = nameWidth
        val targetWidth: Float = nameWidth

        val nameRectF =
            RectF(0f, targetTop, 0f + nameWidth, targetTop + initialHeight)
        val cx = nameRectF.centerX()
        val cy = nameRectF.centerY()

        // With nameWidth 160 the name box centre is at x 80, so the initial box spans 144 to 304.
        val initialLeft: Float = nameRectF.centerX() * 1.8f
        val initialRecF = RectF(
            initialLeft,
            targetTop,
            initialLeft + initialWidth,
            targetTop + initialHeight
        )

        // The current box starts a third of the way across plus one box width; with measuredWidth
        // 1080 it spans 520 to 680.
        val currentRecF: RectF
        currentRecF =
            RectF(
                measuredWidth / 3f + nameWidth, targetTop + 0f,
                measuredWidth / 3f + nameWidth + nameWidth,
                targetTop + initialHeight
            )

        // The target box sits flush with the right edge at the unshifted row top.
        val rect = RectF(
            measuredWidth - targetWidth,
            nameTop,
            measuredWidth.toFloat(),
            nameTop + initialHeight
        )

        val fontMetrics = textPaint.fontMetrics
        // fontMetrics.bottom is added to each centre y to push the baseline below the box centre,
        // so centre-aligned text sits roughly in the middle of the box.
        val en = fontMetrics.bottom

        // Without a current value, one curve runs from the initial box to the target box, bowing
        // 140 px down. It is built in every case but drawn only when an initial value exists.
        if (item?.currentValue == null) {
            val initialPath = Path()
            initialPath.moveTo(initialRecF.centerX(), initialRecF.centerY() + en)
            initialPath.quadTo(
                initialRecF.centerX() + nameWidth,
                initialRecF.centerY() + en + 140,
                rect.centerX(),
                rect.centerY() + en
            )
            if (hasInitialValue) canvas.drawPath(initialPath, initialLinePaint)
        } else {
            // With a current value the line is split. An orange curve runs from the initial box to
            // the current box, bowing 40 px, when an initial value exists. A blue curve then runs
            // from the current box to the target box, bowing 60 px.
            if (hasInitialValue) {
                val initialPath = Path()
                initialPath.moveTo(initialRecF.centerX(), initialRecF.centerY() + en)
                initialPath.quadTo(
                    initialRecF.centerX() + nameWidth,
                    initialRecF.centerY() + en + 40,
                    currentRecF.centerX(),
                    currentRecF.centerY() + en
                )

                canvas.drawPath(initialPath, initialLinePaint)
            }

            val targetPath = Path()
            targetPath.moveTo(currentRecF.centerX(), currentRecF.centerY() + en)
            targetPath.quadTo(
                currentRecF.centerX() + nameWidth,
                currentRecF.centerY() + en + 60,
                rect.centerX(),
                rect.centerY() + en
            )

            canvas.drawPath(targetPath, targetLinePaint)
        }


        if (hasInitialValue) {
            // Only the first row draws the dashed guide, from its box centre down to
            // measuredHeight - initialHeight, so it passes behind the second row's boxes, which
            // are drawn later.
            if (position == 0) {
                canvas.drawLine(
                    initialRecF.centerX(),
                    initialRecF.centerY(),
                    initialRecF.centerX(),
                    measuredHeight.toFloat() - initialHeight,
                    dashedPaint
                )
            }

            canvas.drawRoundRect(initialRecF, 30f, 30f, initialFillPaint)
            canvas.drawText(
                item?.initialValue?.toString() ?: "",
                initialRecF.centerX(),
                initialRecF.centerY() + en,
                textPaint
            )

        }

        // The name text is centred in nameRectF, which sits at the shifted targetTop.
        canvas.drawText(content, cx, cy + en, namePaint)

        canvas.drawRoundRect(rect, 30f, 30f, targetFillPaint)
        canvas.drawText(
            item?.targetValue?.toString() ?: "",
            rect.centerX(),
            rect.centerY() + en,
            textPaint
        )

        if (item?.currentValue != null) {
            if (position == 0) {
                canvas.drawLine(
                    currentRecF.centerX(),
                    currentRecF.centerY(),
                    currentRecF.centerX(),
                    measuredHeight.toFloat() - initialHeight,
                    dashedPaint
                )
            }

            // The current box uses a 45 px corner radius, against 30 px for the other boxes.
            canvas.drawRoundRect(currentRecF, 45f, 45f, initialFillPaint)
            canvas.drawText(
                item?.currentValue?.toString() ?: "",
                currentRecF.centerX(),
                currentRecF.centerY() + en,
                textPaint
            )
        }

        // On the last row, drawLabels gets that row's three boxes and a top of measuredHeight -
        // initialHeight plus paddingBottom, together with the inherited startDate and endDate.
        if (position == itemCount - 1) {
            val top = measuredHeight - initialHeight
            BaseTargetView.drawLabels(
                targetPaint,
                item,
                top + paddingBottom,
                canvas,
                initialRecF,
                currentRecF,
                rect,
                startDate,
                endDate
            )
        }
    }

    /**
     * Stores the data and requests a redraw; the drawing itself happens later in onDraw.
     */
    fun setHypertensionTarget(data: HypertensionTarget) {
        this.hypertensionTarget = data
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 70 px is left below the rows; with a measured height of 870, each row gets 400 px.
        val itemHeight = (measuredHeight - 70f) / itemCount

        // Row names come from string resources through the application instance rather than the
        // view's own context.
        val systolicPressure =
            BaseApplication.instance.getString(R.string.systolic_pressure)
        drawRow(canvas, 0, itemHeight, systolicPressure, hypertensionTarget?.sbpTarget)
        val diastolicPressure =
            BaseApplication.instance.getString(R.string.diastolic_pressure)
        drawRow(canvas, 1, itemHeight, diastolicPressure, hypertensionTarget?.dbpTarget)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
