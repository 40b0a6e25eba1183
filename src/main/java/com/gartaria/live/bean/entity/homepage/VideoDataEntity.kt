/*
 * Holds one page of video results with its paging counters; every field is nullable and can be
 * written only inside the class.
 */
package com.gartaria.live.bean.entity.homepage

class VideoDataEntity {

    var data: List<VideoListEntity>? = null
        private set
    var page: Int? = null
        private set
    var pageSize: Int? = null
        private set
    var total: Int? = null
        private set
    var totalPage: Int? = null
        private set
}
