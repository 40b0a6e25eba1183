/*
 * Describes one course episode: its order, lock state, status code and replay identifiers.
 */
package com.gartaria.live.bean.entity.homepage

class CourseEntity {

    var serialNum : Int? = null // 章节顺序，1表示第一期
        private set
    var title: String? = null // 节目名称
        private set
    var imageUrl: String? = null // 封面图地址
        private set
    var locked : Int? = null // 0表示课程未解锁，1表示课程已解锁
        private set
    var intro: String? = null // 介绍
        private set
    var status: Int? = null // 课程状态,1表示数字已解锁，课程准备中，2表示直播中，3表示直播结束，4且6表示回放，5且7则为声音点播
        private set
    /**
     * The default of -1 means no replay record has been assigned yet.
     */
    var recordId : Int = -1 // 回放记录ID，用来请求UID使用，默认设置为-1
    var uid: String = ""
    var duration : Int? = null // 课程时长

    /**
     * Compare locked with these: 0 means locked and 1 means unlocked.
     */
    companion object {
        /** Values of [locked]. */
        const val STATUS_LOCK = 0
        const val STATUS_UNLOCK = 1
    }
}
