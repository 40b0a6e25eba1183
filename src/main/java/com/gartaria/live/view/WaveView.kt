/*
 * Strokes a single path in mLineColor. On each draw, setData rebuilds the path from the current
 * size alone, as 100 points sloping down from the vertical middle. setLineColor changes the stroke
 * colour and asks for a redraw.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

open class WaveView : View {
    protected var mPaint: Paint? = null
    protected var mWidth = 0
    protected var mHeight = 0
    protected var mPath: Path? = null

    protected var mLineColor = Color.parseColor("#F13848")
    protected var mGridColor = Color.parseColor("#EBEBEB")
    protected var mSGridColor = Color.parseColor("#00EBEBEB")

    protected var mBackgroundColor = Color.parseColor("#FFFFFF")
    protected var mGridWidth = 50
    protected var mSGridWidth = 10

    var currentWaveValue: Int = 0
    var datCount: Int = 0

    companion object {}

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        mPaint = Paint()
        mPath = Path()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setData(ArrayList<String>())
        // STROKE outlines the path instead of filling the area it encloses.
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.color = mLineColor
        mPaint!!.strokeWidth = 5f
        canvas.drawPath(mPath!!, mPaint!!)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h

        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setData(ecgData: List<String>) {
        mPath!!.reset()
        //移动电子画笔到起点(0,mHeight/2)
        mPath!!.moveTo(0f, (mHeight / 2).toFloat())
        // The step is width / 100 in whole pixels. For example, 1000 px gives 10, so x runs
        // 0..990. A width under 100 gives 0 and stacks every point at x = 0.
        val x = mWidth / 100
        for (i in 0..99) {
            mPath!!.lineTo(
                (i * x).toFloat(), (mHeight / 2 + i * 2).toFloat()
            )
        }
        postInvalidate()
    }

    fun setLineColor(colorString: String?) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        // invalidate makes the next draw use the new colour.
        mLineColor = Color.parseColor(colorString);
        invalidate()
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
