/*
 * Groups the courses recorded on one date, and the list may be null.
 */
package com.gartaria.live.bean.entity.homepage

class CourseRecordDayEntity(val courseList: List<CourseEntity>? = null, val recordDate: String) {
}
