package com.gartaria.live.view.pickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

internal class CustomMonthView(context: Context) : MonthView(context) {
    private val dotPaint = Paint()

    /**
     * The integer division runs before the multiply, so a smaller side of 52 gives 52 / 5 = 10,
     * then 20, not 20.8.
     */
    private var circleRadius // 内圆半径
            = 0

    /**
     * dotPaint's colour is replaced on every green, red or yellow dot, so a colour set through
     * this getter lasts only until the next such dot.
     */
    fun getPaint(): Paint {
        return dotPaint
    }

    override fun q() {
        super.q()
        circleRadius = q.coerceAtMost(p) / 5 * 2
        h.style =
            Paint.Style.STROKE
    }

    override fun v(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + q / 2
        val cy = y + p / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), 40f, i)
        return false
    }

    override fun u(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun w(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {

        val cx = x + q / 2
        val cy = r + y


        // The calendar must be non-null here, because the text is read from it with !!.
        val mSchemePaint: Paint
        if (isSelected) {
            mSchemePaint = k
            canvas?.drawText(calendar!!.d().toString(), cx.toFloat(), cy, mSchemePaint)
        } else {
            mSchemePaint =
                if (calendar!!.p()) l else if (calendar.q()) b else c
            canvas!!.drawText(calendar.d().toString(), cx.toFloat(), cy, mSchemePaint)
        }


        val bottom = p / 1
        val cyb = y + bottom
        // The scheme string picks the dot colour. "test" draws with i instead of dotPaint, and any
        // other value draws no dot.
        when (calendar?.h()) {
            "green" -> {
                dotPaint.color = Color.parseColor("#6ECC88")
                // The dot is centred 10 px above y + p with radius 10, so its lowest point sits at
                // y + p.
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
                canvas?.drawCircle(cx.toFloat(), cyb.toFloat() - 10, 10F, i)
            }
            else -> {

            }
        }
    }
}
