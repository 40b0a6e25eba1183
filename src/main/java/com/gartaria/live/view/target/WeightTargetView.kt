/*
 * Draws one weight-goal card: a filled circle for the initial weight, a rounded tag for the
 * current weight and a rounded block for the target weight, with dashed guides, trend strokes and
 * bottom labels. setData stores a WeightTarget and invalidates the view. onDraw then passes that
 * data to drawWeightTarget as segment 0. The trend strokes and labels come from drawTrendLine and
 * drawLabels, inherited from BaseTargetView along with startDate and endDate. Each box is
 * recomputed from measuredWidth, measuredHeight and padding on every draw.
 */
package com.gartaria.live.view.target

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.WeightTarget
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R

class WeightTargetView : BaseTargetView {
    private var weightData: WeightTarget? = null
    /**
     * With one segment, index 0 is both the first and the last segment, so the dashed guides and
     * the bottom labels are drawn on every pass.
     */
    private val segmentCount = 1
    /**
     * These three paints keep Paint's default fill style, so the circle and rounded rectangles
     * drawn with them are filled and strokeWidth does not show.
     */
    private val initialCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFF8C4A")
        strokeWidth = 15f
    }
    private val currentBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EBF4FF")
        strokeWidth = 15f
    }
    private val targetBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0D8AFF")
        strokeWidth = 15f
    }
    private var dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF9E67")
        // Dashes and gaps are each 10 px long, and the phase of 5 starts the pattern halfway into
        // a dash.
        val intervals = floatArrayOf(10f, 10f, 10f, 10f)
        val phase = 5f
        val effect = DashPathEffect(intervals, phase)
        strokeWidth = 6f
        pathEffect = effect
    }
    /**
     * Text paints are centered on the x passed to drawText, so each label below is placed at its
     * box's centerX.
     */
    val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = DensityUtils.dp2px(context, 12).toFloat()
        textAlign = Paint.Align.CENTER
    }
    val targetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = DensityUtils.dp2px(context, 9).toFloat()
        textAlign = Paint.Align.CENTER
    }

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        textSize = DensityUtils.dp2px(context, 12).toFloat()
        textAlign = Paint.Align.CENTER
    }
    val textMiddlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0D8AFF")
        textSize = DensityUtils.dp2px(context, 9).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private val orangeStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF8C4A") // 橙色
        strokeWidth = 6f
        style = Paint.Style.STROKE
    }

    // Paint for the blue trend areas
    private val blueStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0D8AFF") // 蓝色
        strokeWidth = 6f
        style = Paint.Style.STROKE
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Lays out one segment from segmentHeight and draws the trend strokes first, then the initial
     * circle, current tag, name, target block and labels, so later shapes cover the strokes.
     */
    private fun drawWeightTarget(
        canvas: Canvas,
        segmentIndex: Int,
        segmentHeight: Float,
        name: String,
        data: WeightTarget?
    ) {
        val customPadding = 20f
        val customPaddingCenter = 140f
        val intical = 3
        val scope = 5
        val rectWidth = 200f
        val target = data?.weightTarget
        val space = segmentHeight / 2
        val hasInitValue = target?.initialValue != null
        val initil = target?.initialValue ?: 0f
        val end = target?.targetValue ?: 0f
        // Shifts by half a segment: up when the weight must drop, down when it must rise, and not
        // at all when the values are equal or both missing. Example: segmentHeight 500, initial 80
        // and target 70 give an offset of 250, so top is 12 dp in pixels minus 250.
        val offset = if (initil > end) space else if (end > initil) -space else 0f
        val top =
            segmentIndex * segmentHeight + 0f + DensityUtils.dp2px(context, 12) - offset.toInt()
        val bottom = segmentHeight / intical
        val rectHeight = segmentHeight / scope
        // Example: segmentHeight 500 gives bottom ≈166.7, which is kept. segmentHeight 150 gives
        // 50, which is raised to the 70 px floor.
        val finalHeight = if (bottom < 70F) 70F else bottom
        // Only the name text uses leftRect, and so only it uses top and the offset. The other
        // boxes are placed from padding and the view size.
        val leftRect =
            RectF(customPadding, top, customPadding + rectWidth, top + finalHeight)

        //名字矩形
        val centerX = leftRect.centerX()
        val centerY = leftRect.centerY()
        //左侧初始值
        val leftCirclePoint =
            RectF(paddingLeft.toFloat(), 0f, paddingLeft + rectWidth, finalHeight)
        //中间当前本次值
        val centerCircle = RectF(
            paddingLeft + 270f + customPadding,
            0f + rectHeight,
            paddingLeft + 270f + customPaddingCenter + customPadding,
            rectHeight + 60f
        )
        //右侧目标值
        val targetCircle = RectF(
            measuredWidth - customPadding - rectWidth,
            measuredHeight - 2 * finalHeight - paddingBottom,
            measuredWidth - customPadding,
            measuredHeight - finalHeight - paddingBottom
        )


        // fm.bottom serves as a spacing unit: each number sits one bottom above its box center and
        // each unit three bottoms below it.
        val fm = textPaint.fontMetrics
        //绘制趋势横线
        drawTrendLine(
            target,
            leftCirclePoint,
            centerCircle,
            targetCircle,
            200,
            fm.bottom,
            canvas,
            orangeStrokePaint,
            blueStrokePaint
        )


        // The initial circle and its guide appear only when initialValue is non-null, while the
        // offset above treats a null as 0.
        if (hasInitValue) {
            //绘制虚线
            if (segmentIndex == 0) {
                // The dashed guide runs from the circle center down to finalHeight above the
                // view's bottom edge.
                canvas.drawLine(
                    leftCirclePoint.centerX(),
                    leftCirclePoint.centerY(),
                    leftCirclePoint.centerX(),
                    measuredHeight - finalHeight, dashPaint
                )
            }
            canvas.drawCircle(leftCirclePoint.centerX(), leftCirclePoint.centerY(), 75f,initialCirclePaint)
            canvas.drawText(target?.initialValue?.toString() ?: "", leftCirclePoint.centerX(), leftCirclePoint.centerY() - (fm.bottom), textPaint)
            canvas.drawText(
                BaseApplication.getInstance().getString(R.string.kilograms),
                leftCirclePoint.centerX(),
                leftCirclePoint.centerY() + (fm.bottom * intical),
                textPaint
            )
        }

        // When there is no currentValue, the tag and its guide are skipped.
        data?.weightTarget?.currentValue?.let { it ->
            //绘制虚线
            if (segmentIndex == 0) {
                canvas.drawLine(
                    centerCircle.centerX(), centerCircle.centerY(),
                    centerCircle.centerX(), measuredHeight - finalHeight, dashPaint
                )
            }
            canvas.drawRoundRect(centerCircle, 15F, 15F, currentBackgroundPaint)
            canvas.drawText(
                "当前${it}kg",
                centerCircle.centerX(),
                centerCircle.centerY() + (fm.bottom),
                textMiddlePaint
            )
        }

        //绘制名字
        canvas.drawText(name, centerX, centerY + fm.bottom, namePaint)
        // The target block is always drawn. A null targetValue leaves its number text empty.
        canvas.drawRoundRect(targetCircle, 45F, 45F, targetBackgroundPaint)
        canvas.drawText(
            (target?.targetValue?.toString() ?: ""),
            targetCircle.centerX(),
            targetCircle.centerY() - (fm.bottom),
            textPaint
        )
        canvas.drawText(
            "公斤",
            targetCircle.centerX(),
            targetCircle.centerY() + (fm.bottom * intical),
            textPaint
        )

        //绘制底部标签

        if (segmentIndex == segmentCount - 1) {
            // The labels are anchored finalHeight below the target block's center.
            drawLabels(
                targetPaint,
                target,
                targetCircle.centerY() + finalHeight,
                canvas,
                leftCirclePoint,
                centerCircle,
                targetCircle, startDate, endDate
            )
        }
    }

    fun setData(data: WeightTarget) {
        weightData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: measuredHeight 570 gives segmentHeight (570 − 70) / 1 = 500. Because the name
        // is empty, the name text draws nothing.
        drawWeightTarget(
            canvas,
            0,
            (measuredHeight - 20f - 30f - 20f) / segmentCount,        "",
            weightData
        )
    }

    /**
     * Adds nothing to the parent's measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
