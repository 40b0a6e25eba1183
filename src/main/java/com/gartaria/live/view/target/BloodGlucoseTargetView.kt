/*
 * Draws two rows of blood glucose targets, after-meal on top and fasting below, each with a name,
 * an initial value box, a current value box and a target box joined by trend curves. setData
 * stores the DiabetesTarget and invalidates. onDraw splits the measured height into rows and calls
 * drawReading once per row in index order. drawReading lays out the boxes, hands the curves to
 * drawTrendLine and, on the last row only, the dates and captions to drawLabels using the
 * inherited startDate and endDate. The paints are set up once in init and reused on every draw.
 */
package com.gartaria.live.view.target

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.DiabetesTarget
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.utils.DensityUtils

/**
 * @Description 血糖目标视图
 */
class BloodGlucoseTargetView : BaseTargetView {
    private var diabetesTarget: DiabetesTarget? = null
    /**
     * Number of rows: it divides the height in onDraw and makes index 1 the row that draws the
     * labels.
     */
    private val pointCount = 2
    private val valueBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val targetPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val namePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curveOrangePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curveBluePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        valueBarPaint.color = Color.parseColor("#FFFF8C4A")
        valueBarPaint.strokeWidth = 15f

        targetBarPaint.color = Color.parseColor("#0D8AFF")
        targetBarPaint.strokeWidth = 15f

        //虚线
        dashPaint.isAntiAlias = true

        dashPaint.style = Paint.Style.STROKE //设置空心
        dashPaint.color = Color.parseColor("#FF9E67")
        // Dashes of 10 px on and 10 px off, started 5 px into the pattern.
        val effect = DashPathEffect(
            floatArrayOf(10f, 10f, 10f, 10f),
            5f
        )
        dashPaint.strokeWidth = 6f
        dashPaint.pathEffect = effect

        //指标名称
        namePaint.color = Color.parseColor("#666666")
        namePaint.textSize = DensityUtils.dp2px(context, 12).toFloat()
        namePaint.textAlign = Paint.Align.CENTER
        //目标文字
        targetPaint.color = Color.parseColor("#666666")
        targetPaint.textSize = DensityUtils.dp2px(context, 9).toFloat()
        targetPaint.textAlign = Paint.Align.CENTER
        //value值文字
        textPaint.color = Color.parseColor("#FFFFFF")
        textPaint.textSize = DensityUtils.dp2px(context, 12).toFloat()
        textPaint.textAlign = Paint.Align.CENTER

        //曲线
        curveOrangePaint.color = Color.parseColor("#FF8C4A")
        curveOrangePaint.strokeWidth = 6f
        curveOrangePaint.style = Paint.Style.STROKE //设置空心

        curveBluePaint.color = Color.parseColor("#0D8AFF")
        curveBluePaint.strokeWidth = 6f
        curveBluePaint.style = Paint.Style.STROKE //设置空心
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Until this is called, each row shows only its name and an empty target box, and the bottom
     * row also shows the target date and caption.
     */
    fun setData(data: DiabetesTarget) {
        diabetesTarget = data
        invalidate()
    }

    /**
     * 画血糖的一个血糖数据
     */
    private fun drawReading(
        canvas: Canvas,
        index: Int,
        sectionHeight: Float,
        tag: String,
        brandTarget: HomePageHealthTarget?
    ) {
        // Rows shift by an eighth of the section according to the trend, with null values counted
        // as 0. Example: a 400 px section gives offset 50, and initial 7.0 with target 6.0 picks
        // -50.
        val offset = sectionHeight / 8
        val isCurve = brandTarget?.initialValue != null
        val y = when {
            (brandTarget?.initialValue ?: 0f) > (brandTarget?.targetValue
                ?: 0f) -> {//指标下降
                -offset
            }
            (brandTarget?.initialValue ?: 0f) < (brandTarget?.targetValue
                ?: 0f) -> {//指标上升
                offset
            }
            else -> {
                0f
            }
        }.toInt()
        //绘制饭后x轴高度
        val drawY = index * sectionHeight + 0 + DensityUtils.dp2px(context, 12)
        //记录饭后最终高度
        val drawY2 = drawY - y
        //空腹
        val drawY4 = drawY2 + y
        // drawY2 moves the name, initial and current boxes by -y, while drawY4 undoes the shift so
        // the target box stays at drawY. In the example above, the left boxes sit 50 px below the
        // target box. Bars are a third of the section but never shorter than 70 px.
        var barHeight = sectionHeight / 3
        if (barHeight < 70) barHeight = 70f

        // The name box spans x 0 to 160, so the initial box starts at 1.8 times its center, x 144.
        val barWidth = 160f
        //指标名称
        val startRect = RectF(0f, drawY2.toFloat(), barWidth, (drawY2 + barHeight))
        val rectX = startRect.centerX()
        val rectY = startRect.centerY()

        //绘制曲线方块
        val middleRect =
            RectF(startRect.centerX() * 1.8f, drawY2.toFloat(), (startRect.centerX() * 1.8f + barWidth), (drawY2 + barHeight))
        //当前值
        val lastLeft = measuredWidth / 3f
        // The current box starts barWidth right of one third of the width, so on a 1080 px view it
        // spans x 520 to 680.
        val lastRight = measuredWidth / 3f
        val lastRect =
            RectF(
                lastLeft + barWidth,
                drawY2 + 0f,
                (lastRight + barWidth + barWidth),
                (drawY2 + barHeight)
            )
        //目标方块
        val endRect =
            RectF(measuredWidth - 0f - barWidth, drawY4.toFloat(), (measuredWidth - 0f),
                (drawY4 + barHeight))
        val fm = textPaint.fontMetrics
        val lineHeight = fm.bottom

        // Curves are drawn before the boxes so the boxes cover the curve ends. The initial,
        // current and target boxes fill the left, middle and right slots.
        drawTrendLine(
            brandTarget,
            middleRect,
            lastRect,
            endRect,
            160,
            lineHeight,
            canvas,
            curveOrangePaint,
            curveBluePaint
        )
        if (isCurve) {  //画矩形 初始值+虚线+目标

            // Only the top row draws the dashed guide. It runs from the box center down to
            // measuredHeight minus barHeight, so one line crosses both rows.
            if (index == 0) {
                canvas.drawLine(
                    middleRect.centerX(),
                    middleRect.centerY(),
                    middleRect.centerX(),
                    (measuredHeight - barHeight).toFloat(),
                    dashPaint
                )
            }
            //血糖初始方块
            canvas.drawRoundRect(middleRect, 30f, 30f, valueBarPaint)

            val middleText = brandTarget?.initialValue?.toString() ?: ""
            canvas.drawText(
                middleText,
                middleRect.centerX(),
                middleRect.centerY() + lineHeight,
                textPaint
            )
        }
        //指标名称
        canvas.drawText(
            tag,
            rectX,
            rectY + lineHeight,
            namePaint
        )
        //目标矩形框
        canvas.drawRoundRect(endRect, 30f, 30f, targetBarPaint)

        // A null targetValue leaves the always-drawn target box with empty text.
        val targetText = brandTarget?.targetValue?.toString() ?: ""
        canvas.drawText(
            targetText,
            endRect.centerX(),
            endRect.centerY() + lineHeight,
            textPaint
        )
        //当前
        if (brandTarget?.currentValue != null) {
            if (index == 0) {
                canvas.drawLine(
                    lastRect.centerX(),
                    lastRect.centerY(),
                    lastRect.centerX(),
                    (measuredHeight - barHeight).toFloat(),
                    dashPaint
                )
            }
            canvas.drawRoundRect(lastRect, 45f, 45f, valueBarPaint)
            val currentText = brandTarget.currentValue?.toString() ?: ""
            canvas.drawText(
                currentText,
                lastRect.centerX(),
                lastRect.centerY() + lineHeight,
                textPaint
            )
        }

        // Labels are drawn once, from the bottom row, at the y where the dashed guides end, moved
        // down by paddingBottom.
        if (index == pointCount - 1) {
            drawLabels(
                targetPaint,
                brandTarget,
                (measuredHeight - barHeight + paddingBottom),
                canvas,
                middleRect,
                lastRect,
                endRect,
                startDate,
                endDate
            )
        }

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reserves 70 px for labels and splits the rest evenly. Example: an 870 px tall view gives
        // 400 px sections and bars of about 133 px.
        val barHeight = 70f
        val sectionHeight = (measuredHeight - barHeight) / pointCount
        /**-------------------饭后血糖 ----------------------*/
        drawReading(canvas, 0, sectionHeight, "餐后", diabetesTarget?.pbgTarget)
        /**-------------------空腹血糖 ----------------------*/
        drawReading(canvas, 1, sectionHeight, "空腹", diabetesTarget?.fbgTarget)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
