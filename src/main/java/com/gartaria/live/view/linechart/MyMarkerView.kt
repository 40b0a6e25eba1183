/*
 * Chart marker that shows a sleep-apnea hint and a ringed red dot only for entries whose data
 * converts to the string "1". refreshContent stores the highlighted entry and sets the text
 * visibility before the base class measures the view. draw then reads that stored entry to paint a
 * red dot with a white outline at the point. getOffset places the marker centred above the point.
 */
package com.gartaria.live.view.linechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.gartaria.live.R
import com.gartaria.live.utils.ViewUtil

class MyMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
    private var tvContent: TextView? = findViewById(R.id.tvContent)
    /**
     * Set by refreshContent and read in draw; null until the first highlight.
     */
    private var e: Entry? = null
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        this.e = e
        // data为"1"时显示呼吸暂停提示
        if (e.data!=null && TextUtils.equals("1",e.data.toString())){
            tvContent!!.text = resources.getString(R.string.sleep_apnea_time_point)
            tvContent!!.visibility = View.VISIBLE
        }else{
            tvContent!!.visibility = View.GONE
        }
        // Called after the visibility change so that the base measurement sees the updated text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // A 100 by 40 px marker is shifted by (-50, -40), which puts its bottom centre on the
        // point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        if (e != null && e!!.data!=null && TextUtils.equals("1",e!!.data.toString())) {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = context.resources.getColor(R.color.colorRed)
            canvas.drawCircle(posX, posY, ViewUtil.dp2px(context, 5).toFloat(), paint)
            // A second pass over the same 5 dp circle draws a 3 dp white outline on top of the red
            // fill.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ViewUtil.dp2px(context, 3).toFloat()
            paint.color = context.resources.getColor(R.color.white)
            canvas.drawCircle(posX, posY, ViewUtil.dp2px(context, 5).toFloat(), paint)
        }
    }
}
