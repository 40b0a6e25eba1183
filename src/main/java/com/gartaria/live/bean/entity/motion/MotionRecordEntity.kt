/*
 * Groups one date's exercise records; the date is required, but the list may be null.
 */
package com.gartaria.live.bean.entity.motion

class MotionRecordEntity constructor(recordDate: String, exerciseList: List<MotionEntity>?) {
    val recordDate: String
    val exerciseList: List<MotionEntity>?


    init {
        this.recordDate = recordDate
        this.exerciseList = exerciseList
    }
}
