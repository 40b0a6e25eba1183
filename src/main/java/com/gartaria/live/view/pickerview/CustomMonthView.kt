/*
 * Draws each day cell of the calendar's month grid. A selected day gets a filled circle with a
 * fixed 40px radius, and the day number is drawn with the selected, today, current-month or
 * other-month text paint. A 10px dot near the bottom of the cell is then coloured by the day's
 * scheme string: green, red or yellow, or the selected paint for "test". onDrawScheme draws
 * nothing, so a scheme shows only as that dot.
 */
package com.gartaria.live.view.pickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

internal class CustomMonthView(context: Context) : MonthView(context) {
    private val dotPaint = Paint()

    private var circleRadius // 内圆半径
            = 0

    /**
     * Returns the dot paint, whose colour is overwritten before each coloured dot is drawn.
     */
    fun getPaint(): Paint {
        return dotPaint
    }

    override fun onPreviewHook() {
        super.onPreviewHook()
        // Two fifths of the shorter cell side, using integer division: 100 gives 100 / 5 * 2 = 40.
        circleRadius = mItemWidth.coerceAtMost(mItemHeight) / 5 * 2
        mSchemePaint.style =
            Paint.Style.STROKE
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
        // The radius is a fixed 40px whatever the cell size.
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), 40f, mSelectedPaint)
        return false
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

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


        // This local shadows the inherited field of the same name and only picks the text paint,
        // so the inherited paint is left unchanged.
        val mSchemePaint: Paint
        if (isSelected) {
            mSchemePaint = mSelectTextPaint
            canvas?.drawText(calendar!!.getDay().toString(), cx.toFloat(), cy, mSchemePaint)
        } else {
            mSchemePaint =
                if (calendar!!.isCurrentDay()) mCurDayTextPaint else if (calendar.isCurrentMonth()) mCurMonthTextPaint else mOtherMonthTextPaint
            canvas!!.drawText(calendar.getDay().toString(), cx.toFloat(), cy, mSchemePaint)
        }


        // Dividing by 1 leaves the full cell height. The dot's centre sits 10px above the cell
        // bottom with radius 10, so the dot touches the bottom edge.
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
                // "test" days use the selected-day paint instead of a fixed colour.
                canvas?.drawCircle(cx.toFloat(), cyb.toFloat() - 10, 10F, mSelectedPaint)
            }
            else -> {

            }
        }
    }
}
