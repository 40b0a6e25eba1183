/*
 * Summarises course records between two dates, with one entry per day and a total count.
 */
package com.gartaria.live.bean.entity.homepage

class CourseRecordEntity(val courseCount: Long, val dataList: List<CourseRecordDayEntity>? = null, val endDate: String, val startDate: String) {
}
