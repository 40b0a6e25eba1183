/*
 * A horizontal pair of text fields, date then time, set to the current moment and separated by a
 * 5dp space. Tapping either field opens a picker dialog through DialogUtil, and the picked value
 * is formatted back into that field. getCurrentDateTime joins both fields into one string.
 */
package com.gartaria.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R
import java.text.SimpleDateFormat
import java.util.Date

class DateTimePickView : LinearLayout {
    lateinit var dateTextView: TextView
    lateinit var timeTextView: TextView

    /**
     * SimpleDateFormat built from a pattern alone uses the device's default locale and time zone.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val timeFormat = SimpleDateFormat("HH:mm")

    var mDefaultDate = ""

    var activity: Activity? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        initViews()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }


    private fun initViews() {
        if (activity == null && context is Activity) {
            activity = context as Activity
        }
        val dateTimeMillis = System.currentTimeMillis()

        dateTextView = TextView(context)
        // Both fields format the same millis value, so the date and the time come from one
        // instant.
        dateTextView.text = dateFormat.format(dateTimeMillis)
        dateTextView.setTextColor(this.resources.getColor(R.color.text_secondary_gray))
        dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        dateTextView.setOnClickListener(this::onDateClick)
        timeTextView = TextView(context)
        timeTextView.text = timeFormat.format(dateTimeMillis)
        timeTextView.setTextColor(this.resources.getColor(R.color.text_secondary_gray))
        timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        timeTextView.setOnClickListener(this::onTimeClick)

        addView(dateTextView)

        val space = Space(context)
        val layout = LayoutParams(DensityUtils.dp2px(context,5), LayoutParams.MATCH_PARENT)
        space.layoutParams = layout

        addView(space)

        addView(timeTextView)
    }

    private fun onDateClick(view: View) {
        // The picker is seeded by parsing the date field's current text. The callback subtracts
        // 1900 from the year and 1 from the month, because this Date constructor counts years from
        // 1900 and months from 0.
        DialogUtil.instance.showBirthDatePicker(
            DateUtils.parseDate(dateTextView.text.toString()),
            R.layout.view_weight_date_dialog,
            { year, month, day ->
                val date = Date(year - 1900, month - 1, day)
                dateTextView.text = dateFormat.format(date)
            },
            {})
    }

    private fun onTimeClick(view: View) {
        DialogUtil.instance.showDatePicker(R.layout.view_weight_time_dialog, { hour, minute, sec ->
            val date = Date()
            // Only the clock fields of today's date are replaced; the seconds are set, but
            // timeFormat drops them.
            date.hours = hour
            date.minutes = minute
            date.seconds = sec
            timeTextView.text = timeFormat.format(date)
        }, {})
    }

    /**
     * Joins the two texts with one space, in whatever form they currently hold, for example
     * yyyy-MM-dd HH:mm after picking.
     */
    fun getCurrentDateTime() = dateTextView.text.toString() + " " + timeTextView.text

    fun setDefaultDate(defaultDate: String) {
        this.mDefaultDate = defaultDate
        // The string is written as given, with no formatting or check, and becomes what the next
        // date tap parses.
        dateTextView.text = mDefaultDate
    }

    fun setEnable(isEnable: Boolean) {
        if (isEnable) {
            dateTextView.setOnClickListener(null)
            timeTextView.setOnClickListener(null)
        }
    }
}
