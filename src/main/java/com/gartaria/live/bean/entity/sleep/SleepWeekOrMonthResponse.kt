/*
 * Sums up sleep over a week or month. It holds the list of records, a total for each stage, and
 * status codes for total, deep and light sleep.
 */
package com.gartaria.live.bean.entity.sleep

class SleepWeekOrMonthResponse(
        val dataList: List<SleepEntity>,
        val totalSleepTime: Int,
        val deepSleepTime: Int,
        val lightSleepTime: Int,
        val remSleepTime: Int,
        val awakeTime: Int,
        val totalSleepTimeStatus: Int,
        val deepSleepTimeStatus: Int,
        val lightSleepTimeStatus: Int,
        val userSleepReportAppVoList: List<UserSleepReportAppVoList> = arrayListOf()
) {
    /**
     * Leaves out userSleepReportAppVoList, so printed output never shows the report entries.
     */
    override fun toString(): String {
        return "SleepWeekOrMonthResponse(dataList=$dataList, totalSleepTime=$totalSleepTime, deepSleepTime=$deepSleepTime, lightSleepTime=$lightSleepTime, remSleepTime=$remSleepTime, awakeTime=$awakeTime, totalSleepTimeStatus=$totalSleepTimeStatus, deepSleepTimeStatus=$deepSleepTimeStatus, lightSleepTimeStatus=$lightSleepTimeStatus)"
    }

}
