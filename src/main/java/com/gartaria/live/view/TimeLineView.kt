/*
 * Shows a vertical list of titled steps in which every step before the current position is
 * checked. setItems rebuilds one inflated row per entry and resets the position to zero. advance
 * then moves the position forward one step, and both re-apply the check states to all rows.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.whoyx.health.app.device.R

class TimeLineView : LinearLayout {
    constructor(context: Context?) : super(context) {
        setVerticalOrientation()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setVerticalOrientation()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setVerticalOrientation()
    }

    /**
     * Count of completed steps, and rows with an index below it are checked. For example, after
     * setItems with three entries and two advance calls it is 2, so rows 0 and 1 are checked and
     * row 2 is not.
     */
    var currentPosition = 0

    private fun setVerticalOrientation() = setOrientation(VERTICAL)

    private fun updateItemStates() {
        // 遍历到 childCount（含），越界项 getChildAt 返回 null 并被跳过
        for (index in 0..childCount) {
            val child = getChildAt(index)
            val checkbox: CheckBox? = child?.findViewById(R.id.cb_state)
            val titleTV = child?.findViewById<TextView>(R.id.tv_title)
            checkbox?.isChecked = index < currentPosition
            titleTV?.setTextColor(Color.parseColor("#333333"))
        }
    }

    data class TimeLineData(
        val state: Boolean,
        val title: String,
    )

    fun setItems(data: Array<TimeLineData>) {
        currentPosition = 0
        val layoutInflater = LayoutInflater.from(context)
        removeAllViews()
        data.forEach { itemData ->
            val child = layoutInflater.inflate(R.layout.view_timeline_item, this, false)
            child.findViewById<TextView>(R.id.tv_title).text = itemData.title
            addView(child)
        }

        updateItemStates()
    }

    fun advance() {
        currentPosition += 1
        updateItemStates()
    }


}
