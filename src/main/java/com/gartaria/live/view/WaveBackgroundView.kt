/*
 * Paints a white background with two grids on it: fine lines every 10 px, then coarse lines every
 * 50 px on top. onSizeChanged stores the view size, and drawGrid spans the grid across it. The
 * paint's colour and stroke are reset before each grid.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

open class WaveBackgroundView : View {
    protected var mPaint: Paint? = null
    protected var mWidth = 0
    protected var mHeight = 0
    protected var mPath: Path? = null

    protected var mLineColor = Color.parseColor("#F13848")
    protected var mGridColor = Color.parseColor("#EBEBEB")
    protected var mSGridColor = Color.parseColor("#00EBEBEB")

    protected var mBackgroundColor = Color.parseColor("#FFFFFF")
    /**
     * Both grid spacings are divisors in drawGrid. A value of 0 would throw ArithmeticException on
     * the next draw.
     */
    protected var mGridWidth = 50
    protected var mSGridWidth = 10

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPath = Path()
    }

    fun drawGrid(canvas: Canvas) {
        // The whole canvas is filled first, so the grid always sits on the background colour.
        canvas.drawColor(mBackgroundColor)

        // 画细网格
        val cellWidth = mSGridWidth
        // Integer division, combined with the inclusive 0..count loops, gives count + 1 lines. For
        // example, a width of 1080 gives 108 and lines at 0, 10, …, 1080, so the last line never
        // lies past the edge.
        var horizontalCount = mWidth / cellWidth
        var verticalCount = mHeight / cellWidth

        // The fine colour has an alpha byte of 00, so these lines are drawn fully transparent.
        mPaint!!.color = mSGridColor
        mPaint!!.strokeWidth = 2f
        for (i in 0..horizontalCount) {
            canvas.drawLine(
                (i * mSGridWidth).toFloat(),
                0f,
                (i * mSGridWidth).toFloat(),
                mHeight.toFloat(),
                mPaint!!
            )
        }
        for (j in 0..verticalCount) {
            canvas.drawLine(
                0f,
                (j * mSGridWidth).toFloat(),
                mWidth.toFloat(),
                (j * mSGridWidth).toFloat(),
                mPaint!!
            )
        }

        // 粗网格每个格子重叠在细网格之上
        horizontalCount = mWidth / mGridWidth
        // With a 1080 × 600 view this gives 21 and 12, so there are 22 vertical and 13 horizontal
        // coarse lines. The last vertical line is at 1050.
        verticalCount = mHeight / mGridWidth
        mPaint!!.color = mGridColor //网格颜色
        mPaint!!.strokeWidth = 2f
        for (i in 0..horizontalCount) {
            canvas.drawLine(
                (i * mGridWidth).toFloat(),
                0f,
                (i * mGridWidth).toFloat(),
                mHeight.toFloat(),
                mPaint!!
            )
        }
        for (j in 0..verticalCount) {
            canvas.drawLine(
                0f,
                (j * mGridWidth).toFloat(),
                mWidth.toFloat(),
                (j * mGridWidth).toFloat(),
                mPaint!!
            )
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The grid is drawn on every frame, using the size last stored by onSizeChanged.
        drawGrid(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Before the first size change both values are 0, and each grid then shrinks to a single
        // zero-length line.
        mWidth = w
        mHeight = h

        super.onSizeChanged(w, h, oldw, oldh)
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }
}
