/*
 * Shows a bottom-sheet calendar that marks the days of a list of daily report entries and reports
 * the day the user picks. show first scrolls to the given date and selects it, then turns each
 * entry into a marked Calendar through CANLENDAR.getSchemeCalendar. Every later selection reaches
 * onOk with a reformatted date. Only tapped selections dismiss the reused mdialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.R
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.utils.DateUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

import java.util.HashMap

class XCalendarDialog(private val layout: Int) {
    var mdialog: BottomDialog = BottomDialog("","")

    fun show(
        date: String,
        dataSelect:List<AnalysisDailyEntity>,
        onOk: (String,Boolean, Calendar, CalendarView ) -> Unit,
        onCancle: () -> Unit,
    ){
        mdialog.show().setCustomView(object : OnBindView<BottomDialog?>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val calendarView: CalendarView = v.findViewById(R.id.calendarView)
                val btnDismiss: TextView = v.findViewById(R.id.tv_dismiss)
                btnDismiss.setOnClickListener {
                    onCancle()
                    mdialog.dismiss()
                }
                // An empty date skips this step and leaves the calendar's own default position.
                // Otherwise the string must split on "-" into at least three numeric parts, or
                // toInt or the index throws.
                if (date.isNotEmpty()) {
                    val currentDate = date.split("-")
                    calendarView.scrollToCalendar(currentDate[0].toInt(), currentDate[1].toInt(), currentDate[2].toInt())
                    // The start and end of the range are the same, so exactly that one day is
                    // selected.
                    calendarView.setSelectCalendarRange(currentDate[0].toInt(), currentDate[1].toInt(), currentDate[2].toInt(),
                        currentDate[0].toInt(), currentDate[1].toInt(), currentDate[2].toInt());
                }
                // Keys are Calendar.toString(), so two entries for the same day collapse into one,
                // and the later entry's colour and text win.
                val map: MutableMap<String, Calendar> = HashMap()

                for (temp in dataSelect) {
                    // reportDate follows the same rule as date: three numeric parts separated by
                    // "-", or this line throws.
                    val currentDay = temp.reportDate.split("-")
                    val year = currentDay[0].toInt()
                    val month = currentDay[1].toInt()
                    val day = currentDay[2].toInt()
                    // Status 1 gets the green mark and "事"; any other status gets grey and "假".
                    val color = if (temp.status == 1) Color.parseColor("#26C6AC") else Color.parseColor("#EEEEEE")
                    val text = if (temp.status == 1) "事" else "假"
                    // The helper is called twice, once for the key and once for the value, and
                    // both calls get the same fields.
                    map[CANLENDAR.getSchemeCalendar(year, month, day,color,text).toString()] =
                        CANLENDAR.getSchemeCalendar(year, month, day,color,text)
                }
                // All marks are added in one call after the loop has finished.
                calendarView.addSchemeDate(map)
                calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
                    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                        // Selections with isClick false still reach onOk but keep the dialog open.
                        if (isClick) {
                            mdialog.dismiss()
                        }
                        // The string form of the picked calendar is converted with DateUtil.format
                        // between the two given patterns. onOk also gets the raw calendar and the
                        // view.
                        val date = DateUtil.format(calendar.toString(),"yyyy-MM-dd","yyyyMMdd")
                        onOk(date,isClick,calendar,calendarView)
                    }

                    // Picks outside the calendar's range do nothing, and the dialog stays open.
                    override fun onCalendarOutOfRange(calendar: Calendar?) {

                    }
                })
            }
        }).setAllowInterceptTouch(false).setCancelable(true)

    }
    object CANLENDAR {
        /**
         * Month and day are stored exactly as passed, and scheme holds the text shown on the mark.
         */
        fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
            val calendar = Calendar()
            calendar.year = year
            calendar.month = month
            calendar.day = day
            calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
            calendar.scheme = text
            return calendar
        }
    }


}
