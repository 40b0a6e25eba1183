/*
 * Draws day cells in the same way as CustomMonthView: a fixed 40px selected circle, the day number
 * with a paint chosen by state, and a coloured bottom dot for the green, red, yellow or "test"
 * schemes. It adds a ring on today's cell when the library asks for the scheme to be drawn. The
 * ring's colour comes from the day's scheme colour used as a resource id, its stroke is 3dp, and
 * its radius fits the shorter side of the cell. onPreviewHook sets up the ring paint, and
 * onDrawScheme only changes its colour.
 */
package com.gartaria.live.view.pickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.gartaria.live.utils.DensityUtils

class CustomMonthViewOne(context: Context) : MonthView(context) {
    private val dotPaint = Paint()
    /**
     * Assigned in the init block at the end of the class, which runs in textual order during
     * construction.
     */
    val circlePaint: Paint
    var circleWidth = 0
    private var circleRadius // 内圆半径
            = 0

    fun getPaint(): Paint {
        return dotPaint
    }

    override fun onPreviewHook() {
        super.onPreviewHook()
        // Integer math: a 100px shorter side gives 100 / 5 * 2 = 40.
        circleRadius = mItemWidth.coerceAtMost(mItemHeight) / 5 * 2
        mSchemePaint.style =
            Paint.Style.STROKE

        // This colour is only a default, because onDrawScheme replaces it before every ring it
        // draws.
        circlePaint.color = Color.parseColor("#ff0d8aff")
        // A 3dp ring stroke converted to pixels. It is also used to inset the ring radius by half
        // the stroke.
        circleWidth = DensityUtils.dp2px(context, 3)
        circlePaint.strokeWidth = circleWidth.toFloat()
        circlePaint.style = Paint.Style.STROKE
    }

    /**
     * Only days where calendar.isCurrentDay() is true get a ring. calendar.getSchemeColor() is used as a colour resource
     * id.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        if (calendar!!.isCurrentDay()) {
            circlePaint.color = resources.getColor(calendar.getSchemeColor())
            // The ring is centred on the cell at x and y, and the cell's shorter side sets its
            // radius: height 100 and circleWidth 9 give 50 - 4.5 = 45.5.
            if (mItemWidth > mItemHeight) {
                canvas!!.drawCircle(
                    x + mItemWidth / 2F, y + mItemHeight / 2F, mItemHeight / 2F - circleWidth / 2F,
                    circlePaint
                )
            } else {
                canvas!!.drawCircle(
                    x + mItemWidth / 2F, y + mItemHeight / 2F, mItemWidth / 2F - circleWidth / 2F,
                    circlePaint
                )
            }
        }
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // The radius is a fixed 40px, independent of the cell size and the ring size.
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), 40f, mSelectedPaint)
        return false
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {

        val cx = x + mItemWidth / 2
        val cy = mTextBaseLine + y


        // This local shadows the inherited mSchemePaint and chooses only the text paint for the
        // day number.
        val mSchemePaint: Paint
        if (isSelected) {
            mSchemePaint = mSelectTextPaint
            canvas?.drawText(calendar!!.getDay().toString(), cx.toFloat(), cy, mSchemePaint)
        } else {
            mSchemePaint =
                if (calendar!!.isCurrentDay()) mCurDayTextPaint else if (calendar.isCurrentMonth()) mCurMonthTextPaint else mOtherMonthTextPaint
            canvas!!.drawText(calendar.getDay().toString(), cx.toFloat(), cy, mSchemePaint)
        }


        // The dot is centred 10px above the cell bottom with radius 10, so it touches the bottom
        // edge.
        val bottom = mItemHeight / 1
        val cyb = y + bottom
        when (calendar?.getScheme()) {
            "green" -> {
                dotPaint.color = Color.parseColor("#6ECC88")
                canvas?.drawCircle(cx.toFloat(), cyb.toFloat() - 10, 10F, dotPaint)
            }

            "red" -> {
                dotPaint.color = Color.parseColor("#FF5D5D")
                canvas?.drawCircle(cx.toFloat(), cyb.toFloat() - 10, 10F, dotPaint)
            }

            "yellow" -> {
                dotPaint.color = Color.parseColor("#FF9900")
                canvas?.drawCircle(cx.toFloat(), cyb.toFloat() - 10, 10F, dotPaint)
            }

            "test" -> {
                // "test" days draw the dot with the selected-day paint.
                canvas?.drawCircle(cx.toFloat(), cyb.toFloat() - 10, 10F, mSelectedPaint)
            }
            else -> {

            }
        }
    }

    init {
        // Anti-aliased so that the ring's edges are drawn smoothly.
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
